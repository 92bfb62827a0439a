/*
 * Holds one lesson of a theme, mapping JSON keys such as coverPic, subTitle and sentence onto
 * differently named fields. The four-argument constructor fills only the aiCourse fields, where
 * the image is an int rather than a URL. The no-argument constructor leaves every field at its
 * default.
 */
package com.tellatec.homebusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ThemeLessonListModel {
    @JSONField(name = "coverPic")
    public String iconUrl;
    @JSONField(name = "subTitle")
    public String lessonName;
    @JSONField(name = "id")
    public String lessonId;
    @JSONField(name = "topicId")
    public String themeId;
    @JSONField(name = "courseId")
    public String courseId;
    @JSONField(name = "sentence")
    public String goldText;
    public String aiCourseCount;

    public int aiCourseImgUrl;
    public String aiCourseTitle;
    public String aiCourseSubTitle;
    public boolean aiCourseIsLock;

    public ThemeLessonListModel(int aiCourseImgUrl, String aiCourseTitle, String aiCourseSubTitle, boolean aiCourseIsLock) {
        this.aiCourseImgUrl = aiCourseImgUrl;
        this.aiCourseTitle = aiCourseTitle;
        this.aiCourseSubTitle = aiCourseSubTitle;
        this.aiCourseIsLock = aiCourseIsLock;
    }

    public ThemeLessonListModel() {

    }

    /**
     * Fixed answers: this type is never an excerpt and is always online.
     */
    public boolean isExcerptBean() {
        return false;
    }

    public boolean isOnlineBean() {
        return true;
    }
}
