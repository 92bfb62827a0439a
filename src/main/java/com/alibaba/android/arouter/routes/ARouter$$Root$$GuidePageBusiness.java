/*
 * Maps the group name "guide" to ARouter$$Group$$guide, whose routes all pass that same string as
 * their group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$GuidePageBusiness implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("guide", ARouter$$Group$$guide.class);
  }
}
