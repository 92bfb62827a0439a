/*
 * Carries the lesson and course ids, a list of StudyTabSet tabs and one StudyOriginExample, plus
 * the isEmptyTabData flag.
 */
package com.tellatec.studybusiness.home.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

/**
 * course/v1/study_apply_info: the "use" area of a lesson.
 */
public class StudyApplyInfoResponse extends BaseModel<StudyApplyInfoResponse> {
    public String lesson_id;
    public String course_id;
    public boolean isEmptyTabData;
    public List<StudyTabSet> tab_set;
    public StudyOriginExample origin_example;
}
