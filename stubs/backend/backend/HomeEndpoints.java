package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The home area (homebusiness, home.api): word cards and their collection, the theme packs and their
 * lessons, the L-series courses with their grades and progress, the nightStar AI courses, the homepage
 * benefit pop-up and the dictionary (hot-update version). Seed keys: wordCards, courses, lessons (shared),
 * themes, homePopups, dict (this area's).
 */
public class HomeEndpoints implements Area {
    /** Collected word ids by user id. */
    private final Map<String, Set<Integer>> collections = new HashMap<>();
    /** Reported L-series progress (seconds) by user id, then course id. */
    private final Map<String, Map<String, Integer>> progress = new HashMap<>();
    /** Pop-ups read (traceId) by user id. */
    private final Map<String, Set<String>> readPopups = new HashMap<>();

    @Override
    public void register(Backend backend) {
        backend.post("app/v1/random/word", request -> randomWord(backend, request));
        backend.post("app/v1/word/collection", request -> {
            String userId = request.session().role().userId;
            int id = Integer.parseInt(request.required("id"));
            if (backend.seed.find("wordCards", String.valueOf(id)) == null) throw Refusal.notFound("单词不存在");
            Set<Integer> set = collections.computeIfAbsent(userId, k -> new HashSet<>());
            if ("1".equals(request.required("is_like"))) set.add(id); else set.remove(id);
            // the app parses the answer's data as its (empty) HomeCollectionResponse
            return new JSONObject();
        });
        backend.post("v1/course/colorTopic", request -> themes(backend, request));
        backend.post("v1/course/colorTopicInfo", request -> themeLessons(backend, request));
        backend.get("ability/v1/lSeriesCourse/gradeList", request -> grades(backend, request, "lSeries"));
        backend.get("ability/v1/lSeriesCourse/list", request -> lSeriesCourses(backend, request));
        backend.post("ability/v1/lSeriesCourse/reportProgress", request -> {
            String userId = request.session().role().userId;
            String courseId = request.required("courseId");
            if (course(backend, courseId) == null) throw Refusal.notFound("课程不存在");
            int seconds = Integer.parseInt(request.required("progress"));
            progress.computeIfAbsent(userId, k -> new HashMap<>()).put(courseId, seconds);
            return new JSONObject();
        });
        backend.get("ability/v2/nightStar/ownGradeList", request -> grades(backend, request, "nightStar"));
        backend.get("ability/v2/nightStar/courseList", request -> nightStarCourses(backend, request));
        backend.get("ability/v2/nightStar/courseDetail", request -> nightStarDetail(backend, request));
        backend.get("ability/v1/notify/homepagePopup", request -> {
            Set<String> read = readPopups.computeIfAbsent(request.session().role().userId, k -> new HashSet<>());
            JSONObject popup = backend.seed.object("homePopups");
            JSONObject answer = new JSONObject(true);
            String traceId = popup.getString("traceId");
            answer.put("traceId", read.contains(traceId) ? "" : traceId);
            answer.put("list", read.contains(traceId) ? new JSONArray() : backend.absolute(popup.getJSONArray("list")));
            return answer;
        });
        backend.post("ability/v1/notify/readNotifyNew", request -> {
            readPopups.computeIfAbsent(request.session().role().userId, k -> new HashSet<>()).add(request.required("traceId"));
            // the app parses the answer's data as its (empty) ReportEquityResponse
            return new JSONObject();
        });
        backend.get("ability/v1/dict/get", request -> {
            String value = backend.seed.object("dict").getString(request.required("key"));
            if (value == null) throw Refusal.notFound("字典项不存在");
            JSONObject answer = new JSONObject(true);
            answer.put("value", value);
            return answer;
        });
    }

    /** The caller's user id, or null when the call carries no (known) token. */
    private static String userIdOrNull(Backend backend, Request request) {
        String token = request.token();
        if (token == null) return null;
        try {
            State.Session session = backend.state.session(token);
            return session.role == null ? null : session.role.userId;
        } catch (Refusal refusal) {
            return null;
        }
    }

    /** A page of the word cards; with id on the first page, that card comes first. */
    private Object randomWord(Backend backend, Request request) {
        int page = Math.max(1, parseInt(request.optional("page"), 1));
        int size = Math.max(1, parseInt(request.optional("page_size"), 10));
        String first = request.optional("id");
        List<Object> all = new ArrayList<>(backend.seed.array("wordCards"));
        if (!first.isEmpty() && page == 1) {
            for (int i = 0; i < all.size(); i++) {
                if (String.valueOf(((JSONObject) all.get(i)).get("id")).equals(first)) {
                    all.add(0, all.remove(i));
                    break;
                }
            }
        }
        String userId = userIdOrNull(backend, request);
        Set<Integer> collected = userId == null ? new HashSet<>() : collections.getOrDefault(userId, new HashSet<>());
        JSONArray cards = new JSONArray();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            JSONObject card = (JSONObject) backend.absolute(all.get(i));
            card.put("url", backend.url("static/word_" + card.get("id") + ".html"));
            card.put("is_collection", collected.contains(card.getInteger("id")) ? 1 : 0);
            cards.add(card);
        }
        JSONObject answer = new JSONObject(true);
        answer.put("data", cards);
        answer.put("page", String.valueOf(page));
        answer.put("page_size", String.valueOf(size));
        return answer;
    }

    /** The theme packs; a pack is locked unless it is free or the role holds the benefits. */
    private Object themes(Backend backend, Request request) {
        String userId = userIdOrNull(backend, request);
        boolean all = userId != null && request.session().role().hasBenefits;
        JSONArray list = new JSONArray();
        for (Object item : backend.seed.array("themes")) {
            JSONObject theme = (JSONObject) item;
            JSONObject out = new JSONObject(true);
            out.put("id", theme.getString("id"));
            out.put("topicName", theme.getString("topicName"));
            out.put("coverPic", backend.url(theme.getString("coverPic")));
            out.put("detailPic", backend.url(theme.getString("detailPic")));
            out.put("isOnline", theme.getIntValue("isOnline"));
            out.put("isLock", all || theme.getBooleanValue("free") ? 0 : 1);
            list.add(out);
        }
        JSONObject answer = new JSONObject(true);
        answer.put("list", list);
        answer.put("skuId", backend.seed.object("themeSku").getString("skuId"));
        answer.put("benefits_all", all);
        return answer;
    }

    private Object themeLessons(Backend backend, Request request) {
        String topicId = request.required("topicId");
        JSONObject theme = backend.seed.find("themes", topicId);
        if (theme == null) throw Refusal.notFound("主题不存在");
        JSONArray list = new JSONArray();
        for (Object id : theme.getJSONArray("lessons")) {
            JSONObject lesson = backend.seed.find("lessons", String.valueOf(id));
            JSONObject out = new JSONObject(true);
            out.put("id", lesson.getString("id"));
            out.put("topicId", topicId);
            out.put("courseId", lesson.getString("courseId"));
            out.put("subTitle", lesson.getString("name"));
            out.put("coverPic", backend.url(lesson.getString("cover")));
            out.put("sentence", lesson.getJSONArray("sentences").getString(0));
            list.add(out);
        }
        JSONObject answer = new JSONObject(true);
        answer.put("list", list);
        return answer;
    }

    private static JSONObject course(Backend backend, String id) {
        return backend.seed.find("courses", id);
    }

    /** The grades that have courses of the series; the current one is the role's grade when it has courses. */
    private Object grades(Backend backend, Request request, String series) {
        request.session();
        Map<Integer, String> names = new LinkedHashMap<>();
        for (Object item : backend.seed.array("courses")) {
            JSONObject course = (JSONObject) item;
            if (!series.equals(course.getString("series"))) continue;
            int grade = course.getIntValue("grade");
            JSONObject seedGrade = backend.seed.find("grades", String.valueOf(grade));
            names.put(grade, seedGrade == null ? String.valueOf(grade) : seedGrade.getString("name"));
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<Integer, String> entry : names.entrySet()) {
            JSONObject grade = new JSONObject(true);
            grade.put("grade", entry.getKey());
            grade.put("nameDes", entry.getValue());
            list.add(grade);
        }
        int current = parseInt(request.session().role().gradeId, 0);
        JSONObject answer = new JSONObject(true);
        answer.put("currentGrade", names.containsKey(current) ? current : names.keySet().stream().findFirst().orElse(0));
        answer.put("gradeList", list);
        return answer;
    }

    /** The grade asked for, else the current one of the grade list. */
    private int gradeOf(Backend backend, Request request, String series) {
        String asked = request.optional("grade");
        if (!asked.isEmpty()) return parseInt(asked, 0);
        return ((JSONObject) grades(backend, request, series)).getIntValue("currentGrade");
    }

    private Object lSeriesCourses(Backend backend, Request request) {
        String userId = request.session().role().userId;
        int grade = gradeOf(backend, request, "lSeries");
        Map<String, Integer> done = progress.getOrDefault(userId, new HashMap<>());
        JSONArray list = new JSONArray();
        String seriesName = "";
        for (Object item : backend.seed.array("courses")) {
            JSONObject course = (JSONObject) item;
            if (!"lSeries".equals(course.getString("series")) || course.getIntValue("grade") != grade) continue;
            seriesName = course.getString("seriesName");
            int duration = course.getIntValue("duration");
            Integer seconds = done.get(course.getString("id"));
            JSONObject out = new JSONObject(true);
            out.put("courseId", course.getIntValue("id"));
            out.put("courseName", course.getString("name"));
            out.put("couseUrl", backend.url("static/course_" + course.getString("id") + ".mp4"));
            out.put("coverUrl", backend.url(course.getString("cover")));
            out.put("duration", duration);
            out.put("progress", seconds == null ? 0 : Math.min(seconds, duration));
            out.put("status", seconds == null ? 1 : seconds >= duration ? 3 : 2);
            list.add(out);
        }
        JSONObject answer = new JSONObject(true);
        answer.put("seriesName", seriesName);
        answer.put("courseList", list);
        return answer;
    }

    private JSONObject nightStarCourse(Backend backend, JSONObject course) {
        JSONObject out = new JSONObject(true);
        String id = course.getString("id");
        JSONObject lesson = backend.seed.find("lessons", course.getJSONArray("lessons").getString(0));
        out.put("id", id);
        out.put("title", course.getString("name"));
        out.put("label", course.getString("label"));
        out.put("videoUrl", backend.url("static/course_" + id + ".mp4"));
        out.put("imageUrl", backend.url(course.getString("cover")));
        out.put("imageUrlBlurLevelOne", backend.url(course.getString("cover")));
        out.put("imageUrlBlurLevelTwo", backend.url(course.getString("cover")));
        out.put("isLock", false);
        out.put("status", "3");
        out.put("time", course.getString("time"));
        out.put("target", course.getString("target"));
        out.put("tags", course.getJSONArray("tags"));
        out.put("learnTimes", "0");
        out.put("router", "/study/study?lessonId=" + lesson.getString("id"));
        out.put("learnDateDesc", "");
        return out;
    }

    private Object nightStarCourses(Backend backend, Request request) {
        int grade = gradeOf(backend, request, "nightStar");
        JSONArray list = new JSONArray();
        for (Object item : backend.seed.array("courses")) {
            JSONObject course = (JSONObject) item;
            if ("nightStar".equals(course.getString("series")) && course.getIntValue("grade") == grade) {
                list.add(nightStarCourse(backend, course));
            }
        }
        JSONObject answer = new JSONObject(true);
        answer.put("list", list);
        return answer;
    }

    private Object nightStarDetail(Backend backend, Request request) {
        request.session();
        JSONObject course = course(backend, request.required("id"));
        if (course == null || !"nightStar".equals(course.getString("series"))) throw Refusal.notFound("课程不存在");
        JSONObject answer = new JSONObject(true);
        answer.put("progress", "1");
        answer.put("uploadNotesRouter", "/mine/mycreation");
        answer.put("learnCount", "0");
        answer.put("status", "3");
        answer.put("time", course.getString("time"));
        return answer;
    }

    private static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
