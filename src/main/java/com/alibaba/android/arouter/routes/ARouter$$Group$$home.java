/*
 * Fills the caller's atlas with six activity routes of the home group. Each entry pairs a path key
 * with a RouteMeta naming the target activity, its lowercased path, the group "home", an optional
 * map from parameter name to integer code, priority -1 and Integer.MIN_VALUE extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellatec.homebusiness.ui.CourseListActivity;
import com.tellatec.homebusiness.ui.HomeActivity;
import com.tellatec.homebusiness.ui.ThemeLessonListActivity;
import com.tellatec.homebusiness.ui.ThemeListActivity;
import com.tellatec.homebusiness.ui.aiinteractive.AiCourseListActivity;
import com.tellatec.homebusiness.ui.aiviewpager.ViewpagerActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key is camel case but the stored path is lowercased, and no parameters are declared, so
    // null goes in place of the map.
    atlas.put("/home/aiViewpagerActivity", RouteMeta.build(RouteType.ACTIVITY, ViewpagerActivity.class, "/home/aiviewpageractivity", "home", null, -1, Integer.MIN_VALUE));
    // Each double-brace HashMap is a new instance per entry, so routes that declare the same
    // names, such as theme_id, do not share one map.
    atlas.put("/home/aicourselist", RouteMeta.build(RouteType.ACTIVITY, AiCourseListActivity.class, "/home/aicourselist", "home", new HashMap<String, Integer>() {{put("theme_id", 8); put("theme_name", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/courselist", RouteMeta.build(RouteType.ACTIVITY, CourseListActivity.class, "/home/courselist", "home", new HashMap<String, Integer>() {{put("course_type_id", 8); }}, -1, Integer.MIN_VALUE));
    // "/home/home" leads to ThemeListActivity, while HomeActivity sits under "/home/homeold"; both
    // declare the same word_id parameter with code 8.
    atlas.put("/home/home", RouteMeta.build(RouteType.ACTIVITY, ThemeListActivity.class, "/home/home", "home", new HashMap<String, Integer>() {{put("word_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/homeold", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/home/homeold", "home", new HashMap<String, Integer>() {{put("word_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/themelessonlist", RouteMeta.build(RouteType.ACTIVITY, ThemeLessonListActivity.class, "/home/themelessonlist", "home", new HashMap<String, Integer>() {{put("theme_id", 8); put("theme_name", 8); }}, -1, Integer.MIN_VALUE));
  }
}
