/*
 * Holds one AI course entry deserialized with fastjson, mapping JSON keys onto differently named
 * fields through JSONField, and turns its status code into a display label.
 */
package com.tellatec.homebusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class AiCourseListModel implements Serializable {
    /**
     * Status codes meant for comparison with status, which has no JSONField and so binds under its
     * own name.
     */
    public static final String status_lock = "1";       // 1 不展示
    public static final String status_complete = "4";   // 4 已完成
    public static final String status_playing = "3";    // 3 课程已就绪
    @JSONField(name = "id")
    public String id;

    @JSONField(name = "title")
    public String aiCourseTitle;

    @JSONField(name = "videoUrl")
    public String videoUrl;

    @JSONField(name = "label")
    public String aiCourseSubTitle;

    /**
     * Stays locked when the JSON has no isLock key.
     */
    @JSONField(name = "isLock")
    public boolean aiCourseIsLock = true;

    @JSONField(name = "imageUrl")
    public String aiCourseImgUrl;

    @JSONField(name = "imageUrlBlurLevelOne")
    public String aiCourseImgSemiFuzzyUrl;

    @JSONField(name = "imageUrlBlurLevelTwo")
    public String aiCourseImgFlashUrl;

    public String status;

    @JSONField(name = "time")
    public String time;

    @JSONField(name = "target")
    public String target;

    @JSONField(name = "tags")
    public List<String> tags;

    /**
     * Keeps "0" when learnTimes is absent.
     */
    @JSONField(name = "learnTimes")
    public String aiCourseCount = "0";
    public String router= "";
    public String learnDateDesc = "";
    public boolean isSelectCurrent = false;


    /**
     * Maps status 1, 2 and 3 to the labels not shown, coming soon and ready; any other value,
     * including 4, gives an empty string. status must be non-null.
     */
    public String getShowStatusStr() {
        if (status.equals("1")) {
            return "不展示";
        } else if (status.equals("2")) {
            return "即将上课";
        } else if (status.equals("3")) {
            return "课程已就绪";
        }
        return "";
    }

    /**
     * True for every status except 1; status must be non-null.
     */
    public boolean isShowStatus() {
        return !status.equals("1");
    }

}
