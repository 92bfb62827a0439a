package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The pass group for test builds that leave the app's root table (ARouter$$Root$$app) out with the
 * areas it names; where that table is built it maps the same group.
 */
public class ARouter$$Root$$passtest implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("pass", ARouter$$Group$$pass.class);
  }
}
