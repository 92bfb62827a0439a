/*
 * Maps service interface names to their implementations, so ARouter can return a provider looked
 * up by class instead of by path. The SerializationService key makes JsonSerializationService the
 * library's object serializer. The login and user-info entries reuse the path and group of their
 * routes in the router and pass groups, so both kinds of lookup reach the same class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.tellatec.passservice.login.LoginServiceImpl;
import com.tellatec.passservice.user.UserInfoServiceImpl;
import com.tellatec.router.JsonSerializationService;

import java.util.Map;

public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonSerializationService.class, "/router/json_service", "router", null, -1, Integer.MIN_VALUE));
    providers.put("com.tellatec.serviceinterface.interfacc.ILoginService", RouteMeta.build(RouteType.PROVIDER, LoginServiceImpl.class, "/pass/login_service", "pass", null, -1, Integer.MIN_VALUE));
    providers.put("com.tellatec.serviceinterface.interfacc.IUserInfoService", RouteMeta.build(RouteType.PROVIDER, UserInfoServiceImpl.class, "/pass/userinfo_service", "pass", null, -1, Integer.MIN_VALUE));
  }
}
