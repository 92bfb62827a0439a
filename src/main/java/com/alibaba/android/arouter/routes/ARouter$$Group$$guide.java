/*
 * Registers three activity routes of the guide group into the caller's atlas map, each keyed by
 * path and built with no parameter map, priority -1 and Integer.MIN_VALUE extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellatec.guidepagebusiness.ui.GuidePageActivity;
import com.tellatec.guidepagebusiness.ui.GuidePageDigitalCloneActivity;
import com.tellatec.guidepagebusiness.ui.GuidePageNewActivity;

import java.util.Map;

public class ARouter$$Group$$guide implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the capitals of PageDigitalClone while the path stored in RouteMeta is
    // lowercased, so the two strings differ.
    atlas.put("/guide/PageDigitalClone", RouteMeta.build(RouteType.ACTIVITY, GuidePageDigitalCloneActivity.class, "/guide/pagedigitalclone", "guide", null, -1, Integer.MIN_VALUE));
    atlas.put("/guide/newpage", RouteMeta.build(RouteType.ACTIVITY, GuidePageNewActivity.class, "/guide/newpage", "guide", null, -1, Integer.MIN_VALUE));
    atlas.put("/guide/page", RouteMeta.build(RouteType.ACTIVITY, GuidePageActivity.class, "/guide/page", "guide", null, -1, Integer.MIN_VALUE));
  }
}
