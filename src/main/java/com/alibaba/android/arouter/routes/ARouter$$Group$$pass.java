/*
 * Fills the pass route group for ARouter. It holds six activity routes for phone binding, login
 * and the user-info screens, plus two provider routes for the login and user-info services. Each
 * parameter map lists the names a route declares, each paired with the library's type code.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellatec.passservice.bindPhoneNumber.ui.BindPhoneNumberActivity;
import com.tellatec.passservice.login.LoginServiceImpl;
import com.tellatec.passservice.login.ui.LoginActivity;
import com.tellatec.passservice.user.UserInfoServiceImpl;
import com.tellatec.passservice.user.ui.UserInfoActivity;
import com.tellatec.passservice.user.ui.UserInfoAddChildActivity;
import com.tellatec.passservice.user.ui.UserInfoChangeNameActivity;
import com.tellatec.passservice.user.ui.UserInfoMineAddChildActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$pass implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/pass/bind_phone_number", RouteMeta.build(RouteType.ACTIVITY, BindPhoneNumberActivity.class, "/pass/bind_phone_number", "pass", new HashMap<String, Integer>() {{put("weiXinOpenid", 8); }}, -1, Integer.MIN_VALUE));
    // UserInfoChangeNameActivity takes three parameters: changeType, roleId and currentName.
    atlas.put("/pass/change_name", RouteMeta.build(RouteType.ACTIVITY, UserInfoChangeNameActivity.class, "/pass/change_name", "pass", new HashMap<String, Integer>() {{put("changeType", 8); put("roleId", 8); put("currentName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/pass/edit", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/pass/edit", "pass", new HashMap<String, Integer>() {{put("roleId", 8); }}, -1, Integer.MIN_VALUE));
    // The add-child screen declares both isFirstGuide and tempToken.
    atlas.put("/pass/edit_add_child", RouteMeta.build(RouteType.ACTIVITY, UserInfoAddChildActivity.class, "/pass/edit_add_child", "pass", new HashMap<String, Integer>() {{put("isFirstGuide", 8); put("tempToken", 8); }}, -1, Integer.MIN_VALUE));
    // A null map means the route declares no parameters.
    atlas.put("/pass/edit_add_child_mine", RouteMeta.build(RouteType.ACTIVITY, UserInfoMineAddChildActivity.class, "/pass/edit_add_child_mine", "pass", null, -1, Integer.MIN_VALUE));
    atlas.put("/pass/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/pass/login", "pass", null, -1, Integer.MIN_VALUE));
    // Providers are fetched rather than launched; ARouter$$Providers$$app also lists these two
    // paths under their service interface names.
    atlas.put("/pass/login_service", RouteMeta.build(RouteType.PROVIDER, LoginServiceImpl.class, "/pass/login_service", "pass", null, -1, Integer.MIN_VALUE));
    atlas.put("/pass/userinfo_service", RouteMeta.build(RouteType.PROVIDER, UserInfoServiceImpl.class, "/pass/userinfo_service", "pass", null, -1, Integer.MIN_VALUE));
  }
}
