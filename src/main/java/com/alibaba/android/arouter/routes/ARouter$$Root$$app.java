/*
 * Lists the app's route groups by name, each against its group class. ARouter reads this map at
 * startup and loads a group's routes only when a path in that group is first used, so a route's
 * group name must appear here for the route to resolve.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("env", ARouter$$Group$$env.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("ladder", ARouter$$Group$$ladder.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("pass", ARouter$$Group$$pass.class);
    routes.put("pay", ARouter$$Group$$pay.class);
    routes.put("probe", ARouter$$Group$$probe.class);
    routes.put("root", ARouter$$Group$$root.class);
    routes.put("router", ARouter$$Group$$router.class);
    routes.put("study", ARouter$$Group$$study.class);
    routes.put("web", ARouter$$Group$$web.class);
  }
}
