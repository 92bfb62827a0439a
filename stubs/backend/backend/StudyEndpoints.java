/*
 * Serves the study routes from the seed's lessons and lessonStudy entries plus two in-memory maps
 * keyed by user id then lesson id, which last as long as this instance. ai_answer_exercise needs a
 * session with a role. It builds its text from the lesson's example with either the first golden
 * sentence (type 1) or user_prompt (type 2), and stores it per step, replacing any earlier answer
 * to that step. excerpt() is the only writer of the excerpt map. lesson_info marks a sentence when
 * its id (lessonId_n, counted from 1) is in that map, and marks none for a caller without a usable
 * session or role. user_excerpt_update returns both maps for one lesson, and my_course only checks
 * the session.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The study area (studybusiness, app.study): a lesson's info (video, golden sentences), its "use" tabs,
 * the AI answers of a step and the user's excerpts. Seed keys: lessons, courses (shared), lessonStudy
 * (this area's: appreciations, sources, tabs and skills by lesson id).
 */
public class StudyEndpoints implements Area {
    /** Answers by user id, then lesson id, then step id. */
    private final Map<String, Map<String, Map<String, JSONObject>>> answers = new HashMap<>();
    /** Excerpted sentence ids by user id, then lesson id (the excerpt page marks them). */
    private final Map<String, Map<String, Map<String, Object>>> excerpts = new HashMap<>();
    private int nextAnswer = 1;

    @Override
    public void register(Backend backend) {
        backend.get("course/v1/lesson_info", request -> lessonInfo(backend, request));
        backend.any("course/v1/study_apply_info", request -> applyInfo(backend, request));
        backend.post("course/v1/ai_answer_exercise", request -> answer(backend, request));
        backend.get("course/v1/user_excerpt_update", request -> {
            String userId = request.session().role().userId;
            String lessonId = lesson(backend, request).getString("id");
            JSONObject answer = new JSONObject(true);
            answer.put("answer", answers.getOrDefault(userId, new HashMap<>()).getOrDefault(lessonId, new LinkedHashMap<>()));
            answer.put("sentence", excerpts.getOrDefault(userId, new HashMap<>()).getOrDefault(lessonId, new LinkedHashMap<>()));
            return answer;
        });
        backend.get("study/course/my_course", request -> {
            request.session();
            return new JSONObject();
        });
    }

    /** Marks a golden sentence of a lesson as excerpted by the user (what the excerpt page saves). */
    public void excerpt(String userId, String lessonId, String sentenceId) {
        excerpts.computeIfAbsent(userId, k -> new HashMap<>()).computeIfAbsent(lessonId, k -> new LinkedHashMap<>())
                .put(sentenceId, System.currentTimeMillis());
    }

    private static JSONObject lesson(Backend backend, Request request) {
        JSONObject lesson = backend.seed.find("lessons", request.required("lesson_id"));
        if (lesson == null) throw Refusal.notFound("课程不存在");
        return lesson;
    }

    private static String userIdOrNull(Backend backend, Request request) {
        try {
            State.Session session = backend.state.session(request.token());
            return session.role == null ? null : session.role.userId;
        } catch (Refusal refusal) {
            return null;
        }
    }

    private Object lessonInfo(Backend backend, Request request) {
        JSONObject lesson = lesson(backend, request);
        String lessonId = lesson.getString("id");
        JSONObject study = backend.seed.object("lessonStudy").getJSONObject(lessonId);
        String userId = userIdOrNull(backend, request);
        Map<String, Object> marked = userId == null ? new HashMap<>()
                : excerpts.getOrDefault(userId, new HashMap<>()).getOrDefault(lessonId, new HashMap<>());
        JSONArray sentences = new JSONArray();
        JSONArray texts = lesson.getJSONArray("sentences");
        for (int i = 0; i < texts.size(); i++) {
            String id = lessonId + "_" + (i + 1);
            JSONObject sentence = new JSONObject(true);
            sentence.put("sentence_id", id);
            sentence.put("content", texts.getString(i));
            sentence.put("source", study == null ? "" : study.getJSONArray("sources").getString(i));
            sentence.put("ai_appreciation", study == null ? "" : study.getJSONArray("appreciation").getString(i));
            sentence.put("is_excerpt", marked.containsKey(id));
            sentences.add(sentence);
        }
        JSONObject video = new JSONObject(true);
        video.put("file_id", lesson.getString("videoFileId"));
        video.put("sign", "sign_" + Integer.toHexString(lesson.getString("videoFileId").hashCode()));
        video.put("cover_url", backend.url(lesson.getString("cover")));
        JSONArray videos = new JSONArray();
        videos.add(video);
        JSONObject answer = new JSONObject(true);
        answer.put("lesson_name", lesson.getString("name"));
        answer.put("video_set", videos);
        answer.put("golden_sentence_set", sentences);
        return answer;
    }

    private Object applyInfo(Backend backend, Request request) {
        JSONObject lesson = lesson(backend, request);
        JSONObject study = backend.seed.object("lessonStudy").getJSONObject(lesson.getString("id"));
        JSONArray tabs = new JSONArray();
        if (study != null) {
            for (Object item : study.getJSONArray("tabs")) {
                JSONObject tab = (JSONObject) item;
                JSONObject out = new JSONObject(true);
                for (String key : new String[]{"step_id", "tab_name", "title", "sub_title"}) out.put(key, tab.getString(key));
                JSONArray contents = new JSONArray();
                for (String type : new String[]{"example", "practice"}) {
                    JSONObject content = (JSONObject) tab.getJSONObject(type).clone();
                    content.put("type", type);
                    contents.add(content);
                }
                out.put("tab_content_set", contents);
                tabs.add(out);
            }
        }
        JSONObject answer = new JSONObject(true);
        answer.put("lesson_id", lesson.getString("id"));
        answer.put("course_id", lesson.getString("courseId"));
        answer.put("isEmptyTabData", tabs.isEmpty());
        answer.put("tab_set", tabs);
        if (study != null) {
            JSONObject origin = new JSONObject(true);
            origin.put("name", "原句");
            origin.put("content", lesson.getString("example"));
            origin.put("skill_set", study.getJSONArray("skills"));
            answer.put("origin_example", origin);
        }
        return answer;
    }

    /** Type "1": the AI writes after the lesson's example; "2": it goes on from the user's own words. */
    private Object answer(Backend backend, Request request) {
        String userId = request.session().role().userId;
        JSONObject lesson = lesson(backend, request);
        String type = request.required("type");
        String stepId = request.required("step_id");
        String example = lesson.getString("example");
        String content;
        if ("1".equals(type)) {
            content = "仿照“" + example + "”：" + lesson.getJSONArray("sentences").getString(0);
        } else if ("2".equals(type)) {
            content = request.required("user_prompt") + "——" + example;
        } else {
            throw Refusal.bad("type 错误");
        }
        JSONObject answer = new JSONObject(true);
        answer.put("content", content);
        answer.put("answer_type", type);
        answer.put("is_excerpt", false);
        answer.put("user_answer_id", String.valueOf(nextAnswer++));
        answer.put("step_id", stepId);
        answers.computeIfAbsent(userId, k -> new HashMap<>()).computeIfAbsent(lesson.getString("id"), k -> new LinkedHashMap<>())
                .put(stepId, answer);
        return answer;
    }
}
