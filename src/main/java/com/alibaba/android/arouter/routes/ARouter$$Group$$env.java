/*
 * Fills the env route group for ARouter with a single activity route, /env/activity, which opens
 * DeveloperActivity and declares no parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellatec.minebusiness.ui.DeveloperActivity;

import java.util.Map;

public class ARouter$$Group$$env implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/env/activity", RouteMeta.build(RouteType.ACTIVITY, DeveloperActivity.class, "/env/activity", "env", null, -1, Integer.MIN_VALUE));
  }
}
