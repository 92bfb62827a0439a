/*
 * Fills the ladder route group: /ladder/full launches BarchartActivity and declares one parameter,
 * jsonStr, with the library's type code, so a value read from the route's URI query is put into
 * the intent with that type.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pririvex.web.ui.BarchartActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$ladder implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ladder/full", RouteMeta.build(RouteType.ACTIVITY, BarchartActivity.class, "/ladder/full", "ladder", new HashMap<String, Integer>() {{put("jsonStr", 8); }}, -1, Integer.MIN_VALUE));
  }
}
