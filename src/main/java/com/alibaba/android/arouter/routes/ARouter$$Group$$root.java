/*
 * Registers the root group's two activity routes: main, with parameters subPage and index under
 * codes 8 and 3, and splash, with none.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sysarex.ciyuan.MainActivity;
import com.sysarex.ciyuan.splash.SplashActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$root implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path and the key are the same string, and group "root" is given explicitly.
    atlas.put("/root/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/root/main", "root", new HashMap<String, Integer>() {{put("subPage", 8); put("index", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/root/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/root/splash", "root", null, -1, Integer.MIN_VALUE));
  }
}
