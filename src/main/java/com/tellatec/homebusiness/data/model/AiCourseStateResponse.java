/*
 * Holds a course's learning state and derives display text, a color and visibility flags from the
 * progress, learnCount and status strings, all of which default to empty.
 */
package com.tellatec.homebusiness.data.model;

import android.text.TextUtils;

import com.tellatec.archservice.data.ov.BaseModel;

public class AiCourseStateResponse extends BaseModel<AiCourseStateResponse> {

    /**
     * progress
     * 1：未学习
     */
    public String progress = "";

    public String uploadNotesRouter = "";

    /**
     * 学习次数
     */
    public String learnCount = "";


    /**
     * 课程状态
     * 1——不展示
     * 2——即将上课
     * 3——课程就绪
     */
    public String status = "";

    public String time = "";

    /**
     * The lock icon shows only for progress 1 (not yet learned); the red dot in isShowNoteRedDot
     * shows only for progress 2.
     */
    public boolean isShowNoteLock() {
        return "1".equals(progress);
    }

    public boolean isShowNoteRedDot() {
        return "2".equals(progress);
    }

    /**
     * An empty or zero learnCount falls back to the status label, where status 1 or an unknown
     * status gives an empty string. Any other count is reported, e.g. learnCount 3 gives 学过3次.
     */
    public String getLearnStr() {
        if (TextUtils.isEmpty(learnCount) || "0".equals(learnCount)) {
            if (status.equals("1")) {
                return "";
            } else if (status.equals("2")) {
                return "即将上课";
            } else if (status.equals("3")) {
                return "课程已就绪";
            }
        } else {
            return  "学过" + learnCount + "次";
        }
        return "";
    }

    /**
     * Returns one of two hex color strings: the first for an empty or zero count, the second once
     * the course has been learned.
     */
    public String getLearnTvColor() {
        if (TextUtils.isEmpty(learnCount) || "0".equals(learnCount)) {
            return "#5AC15E";
        } else {
            return "#B9B5B3";
        }
    }

    /**
     * Hidden only when the count is empty or zero and status is 1.
     */
    public boolean isShowLearnCount() {
        if (TextUtils.isEmpty(learnCount) || "0".equals(learnCount)) {
            if (status.equals("1")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Progress 1 gives the start-class label; any other value, including empty, gives the review
     * label.
     */
    public String getGotoStudyTxt() {
        if (progress.equals("1")) {
            return "开始上课";
        } else {
            return "复习一遍";
        }
    }
}
