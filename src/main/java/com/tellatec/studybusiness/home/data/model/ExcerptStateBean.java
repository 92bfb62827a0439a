package com.tellatec.studybusiness.home.data.model;

/**
 * One AI answer of a step; answer_type "2" is a co-created one.
 */
public class ExcerptStateBean {
    public String content;
    public String answer_type;
    public boolean is_excerpt;
    public String user_answer_id;
    public String step_id;
}
