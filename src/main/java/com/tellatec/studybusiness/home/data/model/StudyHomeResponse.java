package com.tellatec.studybusiness.home.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/**
 * study/course/my_course and the POST study_apply_info; no field of it is read.
 */
public class StudyHomeResponse extends BaseModel<StudyHomeResponse> {
}
