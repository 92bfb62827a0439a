package com.tellatec.studybusiness.home.data.model;

public class StudyGoldenSentenceSet {
    public String content;
    public String source;
    public String ai_appreciation;
    public String sentence_id;
    public boolean is_excerpt;
    /**
     * Set on the client: the sentence's index in the lesson.
     */
    public int position;
}
