/*
 * Loads the eleven activity routes of the mine group into the given atlas, one put per path, so a
 * repeated key would replace the earlier RouteMeta under Map rules. Routes without declared
 * parameters pass null, and the others pass a new map from parameter name to integer code. Every
 * entry shares group "mine", priority -1 and Integer.MIN_VALUE extra, and each key equals its
 * stored path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellatec.minebusiness.ui.AddChildDialogActivity;
import com.tellatec.minebusiness.ui.AddChildListActivity;
import com.tellatec.minebusiness.ui.CreateCloneActivity;
import com.tellatec.minebusiness.ui.MineActivity;
import com.tellatec.minebusiness.ui.MyBalanceActivity;
import com.tellatec.minebusiness.ui.MyChildListActivity;
import com.tellatec.minebusiness.ui.MyCreationActivity;
import com.tellatec.minebusiness.ui.PayResultActivity;
import com.tellatec.minebusiness.ui.SettingInnerActivity;
import com.tellatec.minebusiness.ui.SettingsActivity;
import com.tellatec.minebusiness.ui.ShareActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // One parameter name here is itself path-shaped, "/addchildlist/params", and is stored exactly
    // as written beside the plain name "type".
    atlas.put("/mine/addchildlist", RouteMeta.build(RouteType.ACTIVITY, AddChildListActivity.class, "/mine/addchildlist", "mine", new HashMap<String, Integer>() {{put("/addchildlist/params", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    // The changechild path leads to AddChildDialogActivity, not to a class named after the path.
    atlas.put("/mine/changechild", RouteMeta.build(RouteType.ACTIVITY, AddChildDialogActivity.class, "/mine/changechild", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/createclone", RouteMeta.build(RouteType.ACTIVITY, CreateCloneActivity.class, "/mine/createclone", "mine", new HashMap<String, Integer>() {{put("fromType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/mineactivity", RouteMeta.build(RouteType.ACTIVITY, MineActivity.class, "/mine/mineactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/mybalance", RouteMeta.build(RouteType.ACTIVITY, MyBalanceActivity.class, "/mine/mybalance", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/mychildlist", RouteMeta.build(RouteType.ACTIVITY, MyChildListActivity.class, "/mine/mychildlist", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/mycreation", RouteMeta.build(RouteType.ACTIVITY, MyCreationActivity.class, "/mine/mycreation", "mine", null, -1, Integer.MIN_VALUE));
    // key_trade_no and key_biz_type are registered with different codes, 8 and 3.
    atlas.put("/mine/payresult", RouteMeta.build(RouteType.ACTIVITY, PayResultActivity.class, "/mine/payresult", "mine", new HashMap<String, Integer>() {{put("key_trade_no", 8); put("key_biz_type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/settings", RouteMeta.build(RouteType.ACTIVITY, SettingsActivity.class, "/mine/settings", "mine", null, -1, Integer.MIN_VALUE));
    // A three-segment path still belongs to group "mine", because the group argument is passed
    // explicitly on each entry.
    atlas.put("/mine/settings/inner", RouteMeta.build(RouteType.ACTIVITY, SettingInnerActivity.class, "/mine/settings/inner", "mine", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Codes differ per name: trainId and wordId share 8 while isHomeJump gets 0.
    atlas.put("/mine/share", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/mine/share", "mine", new HashMap<String, Integer>() {{put("trainId", 8); put("wordId", 8); put("isHomeJump", 0); }}, -1, Integer.MIN_VALUE));
  }
}
