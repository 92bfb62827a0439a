/*
 * Holds one course entry and derives progress display flags from its integer status.
 */
package com.tellatec.homebusiness.data.model;

public class CourseListModel {
    public String courseName;
    public String couseUrl;
    public int courseId;
    public int progress;
    public int duration;
    public String coverUrl;
    public int status;

    /**
     * 是否进度 100%
     */
    public boolean isProgressComplete() {
        // Checks status, not progress: only status 3 reports complete.
        return status == 3;
    }

    /**
     * 是否展示进度百分比，当status==1时不展示
     */
    public boolean isShowProgress() {
        return status != 1;
    }


}
