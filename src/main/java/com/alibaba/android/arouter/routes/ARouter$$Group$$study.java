/*
 * Adds three activity routes of the study group to the caller's atlas, each with its own newly
 * built map from parameter name to integer code.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellatec.studybusiness.home.ui.GoodWordsActivity;
import com.tellatec.studybusiness.home.ui.StudyActivity;
import com.tellatec.studybusiness.home.ui.VideoPlayerActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$study implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The player route declares seven names across codes 0, 3 and 8: progressReport alone has 0,
    // while progress and courseId have 3. Key commonPlayer keeps its capital, but its path does
    // not.
    atlas.put("/study/commonPlayer", RouteMeta.build(RouteType.ACTIVITY, VideoPlayerActivity.class, "/study/commonplayer", "study", new HashMap<String, Integer>() {{put("progressReport", 0); put("appId", 8); put("sign", 8); put("progress", 3); put("courseId", 3); put("url", 8); put("fileId", 8); }}, -1, Integer.MIN_VALUE));
    // goodwords and study both take just lessonId under code 8.
    atlas.put("/study/goodwords", RouteMeta.build(RouteType.ACTIVITY, GoodWordsActivity.class, "/study/goodwords", "study", new HashMap<String, Integer>() {{put("lessonId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/study/study", RouteMeta.build(RouteType.ACTIVITY, StudyActivity.class, "/study/study", "study", new HashMap<String, Integer>() {{put("lessonId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
