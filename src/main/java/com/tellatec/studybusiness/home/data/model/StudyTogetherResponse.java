package com.tellatec.studybusiness.home.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/**
 * course/v1/ai_answer_exercise: its data is the new answer.
 */
public class StudyTogetherResponse extends BaseModel<ExcerptStateBean> {
}
