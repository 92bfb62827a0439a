/*
 * Registers one interceptor class, LoginInterceptor, in the caller's map under key 1.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.sysarex.ciyuan.LoginInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // A later put with key 1 would replace this class under Map rules.
    interceptors.put(1, LoginInterceptor.class);
  }
}
