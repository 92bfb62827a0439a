/*
 * Router route group: one provider route, /router/json_service, which points at
 * JsonSerializationService; ARouter$$Providers$$app also registers this class under its interface.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellatec.router.JsonSerializationService;

import java.util.Map;

public class ARouter$$Group$$router implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/router/json_service", RouteMeta.build(RouteType.PROVIDER, JsonSerializationService.class, "/router/json_service", "router", null, -1, Integer.MIN_VALUE));
  }
}
