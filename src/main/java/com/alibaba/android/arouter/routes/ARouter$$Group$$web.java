/*
 * Fills the web route group: /web/hybrid, /web/norm and /web/pure each open a different web
 * activity. All three declare url, and hybrid and norm add title. Only hybrid takes the extra
 * flags needRefresh, isHideTopBar, isShowInputBox and isVerticalScreen, whose type codes differ
 * from the one used for url.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellatec.webservice.hybrid.HybridWebActivity;
import com.tellatec.webservice.normal.NormalWebActivity;
import com.tellatec.webservice.pure.PureWebActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/web/hybrid", RouteMeta.build(RouteType.ACTIVITY, HybridWebActivity.class, "/web/hybrid", "web", new HashMap<String, Integer>() {{put("title", 8); put("url", 8); put("needRefresh", 3); put("isHideTopBar", 0); put("isShowInputBox", 0); put("isVerticalScreen", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/web/norm", RouteMeta.build(RouteType.ACTIVITY, NormalWebActivity.class, "/web/norm", "web", new HashMap<String, Integer>() {{put("title", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/web/pure", RouteMeta.build(RouteType.ACTIVITY, PureWebActivity.class, "/web/pure", "web", new HashMap<String, Integer>() {{put("url", 8); }}, -1, Integer.MIN_VALUE));
  }
}
