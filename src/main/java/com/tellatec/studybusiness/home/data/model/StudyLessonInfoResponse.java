/*
 * Carries the lesson name, a list of video entries and the golden sentences.
 */
package com.tellatec.studybusiness.home.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * course/v1/lesson_info: the lesson's name, its video and its golden sentences.
 */
public class StudyLessonInfoResponse extends BaseModel<StudyLessonInfoResponse> {
    public String lesson_name;
    public List<VideoSet> video_set;
    /**
     * Starts as an empty list rather than null, unlike video_set.
     */
    public List<StudyGoldenSentenceSet> golden_sentence_set = new ArrayList<>();

    public static class VideoSet {
        public String file_id;
        public String sign;
        public String cover_url;
    }
}
