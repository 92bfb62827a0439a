package com.tellatec.studybusiness.home.data.model;

/**
 * What the bottom commit bar hands on: type "1" lets the AI write, "2" co-creates with content.
 */
public class StudyCommitModel {
    public String step_id;
    public String type;
    public String content;
    public String lessonId;
    public String courseId;
}
