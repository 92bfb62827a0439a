/*
 * Registers three activity routes of the pay group, each with its own new parameter map keyed by
 * name, into the atlas passed by the caller.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellatec.pay.ui.AddressAddActivity;
import com.tellatec.pay.ui.AddressListActivity;
import com.tellatec.pay.ui.CheckoutActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // addressId is declared on both addressadd and addresslist with the same code 8, in separate
    // map instances.
    atlas.put("/pay/addressadd", RouteMeta.build(RouteType.ACTIVITY, AddressAddActivity.class, "/pay/addressadd", "pay", new HashMap<String, Integer>() {{put("from", 8); put("addressId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/pay/addresslist", RouteMeta.build(RouteType.ACTIVITY, AddressListActivity.class, "/pay/addresslist", "pay", new HashMap<String, Integer>() {{put("addressId", 8); }}, -1, Integer.MIN_VALUE));
    // The cashierdesk path targets CheckoutActivity and takes only sku_id.
    atlas.put("/pay/cashierdesk", RouteMeta.build(RouteType.ACTIVITY, CheckoutActivity.class, "/pay/cashierdesk", "pay", new HashMap<String, Integer>() {{put("sku_id", 8); }}, -1, Integer.MIN_VALUE));
  }
}
