/*
 * Puts five activity routes of the probe group into the caller's atlas. The four hybrid web routes
 * each build an identical nine-entry parameter map, while the video route declares its own seven
 * names. Every map is a fresh anonymous HashMap, so changing a shared parameter set needs an edit
 * on each line that should change.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pririvex.web.hybrid.HybridWebActivity;
import com.pririvex.web.hybrid.HybridWebCameraActivity;
import com.pririvex.web.hybrid.HybridWebLandActivity;
import com.pririvex.web.hybrid.HybridWebPortraitActivity;
import com.pririvex.web.hybrid.video.CprobeVideoPlayerActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$probe implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key cameraCorrection keeps its capital while the stored path is lowercased; the same split
    // holds for openLandPage, openPortraitPage and videoActivity.
    atlas.put("/probe/cameraCorrection", RouteMeta.build(RouteType.ACTIVITY, HybridWebCameraActivity.class, "/probe/cameracorrection", "probe", new HashMap<String, Integer>() {{put("entry", 3); put("nextEntry", 3); put("data", 8); put("userScheduleDetailId", 3); put("needRefresh", 3); put("title", 8); put("url", 8); put("showNav", 3); put("direction", 3); }}, -1, Integer.MIN_VALUE));
    // Parameter codes here are 3 for entry, nextEntry, userScheduleDetailId, needRefresh, showNav
    // and direction, and 8 for data, title and url.
    atlas.put("/probe/home", RouteMeta.build(RouteType.ACTIVITY, HybridWebActivity.class, "/probe/home", "probe", new HashMap<String, Integer>() {{put("entry", 3); put("nextEntry", 3); put("data", 8); put("userScheduleDetailId", 3); put("needRefresh", 3); put("title", 8); put("url", 8); put("showNav", 3); put("direction", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/probe/openLandPage", RouteMeta.build(RouteType.ACTIVITY, HybridWebLandActivity.class, "/probe/openlandpage", "probe", new HashMap<String, Integer>() {{put("entry", 3); put("nextEntry", 3); put("data", 8); put("userScheduleDetailId", 3); put("needRefresh", 3); put("title", 8); put("url", 8); put("showNav", 3); put("direction", 3); }}, -1, Integer.MIN_VALUE));
    // HybridWebPortraitActivity gets the same nine names and codes as the landscape route above.
    atlas.put("/probe/openPortraitPage", RouteMeta.build(RouteType.ACTIVITY, HybridWebPortraitActivity.class, "/probe/openportraitpage", "probe", new HashMap<String, Integer>() {{put("entry", 3); put("nextEntry", 3); put("data", 8); put("userScheduleDetailId", 3); put("needRefresh", 3); put("title", 8); put("url", 8); put("showNav", 3); put("direction", 3); }}, -1, Integer.MIN_VALUE));
    // All seven video parameters, autoClose included, carry code 8.
    atlas.put("/probe/videoActivity", RouteMeta.build(RouteType.ACTIVITY, CprobeVideoPlayerActivity.class, "/probe/videoactivity", "probe", new HashMap<String, Integer>() {{put("appId", 8); put("sign", 8); put("watermarkTip", 8); put("id", 8); put("autoClose", 8); put("fileId", 8); put("playUrl", 8); }}, -1, Integer.MIN_VALUE));
  }
}
