package com.tellatec.studybusiness.home.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * course/v1/user_excerpt_update: answers by step_id and the excerpted sentences by sentence_id.
 */
public class StudyExcerptResponse extends BaseModel<StudyExcerptResponse> {
    public Map<String, ExcerptStateBean> answer = new HashMap<>();
    public Map<String, Object> sentence = new HashMap<>();
}
