/*
 * Describes one selectable user entry for a list, filled from JSON keys that differ from the field
 * names, plus local view state and gender helpers.
 */
package com.tellatec.minebusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 用户实体类
 */
public class AddChildListBean implements Serializable {

    @JSONField(name = "userId")
    public String uid;
    /**
     * The JSON key realname fills text.
     */
    @JSONField(name = "realname")
    public String text; //用户昵称

    @JSONField(name = "hasBenefits")
    public boolean haveEquity;//是否有权益

    @JSONField(name = "isCurrentUser")
    public boolean isCurrentUser;//是否为当前选中用户

    @JSONField(name = "avatar")
    public String iconUrl; //头像
    /**
     * viewType starts at 1 and isChecked at false; neither has a JSONField annotation.
     */
    public int viewType = 1;//item 类型
    public boolean isChecked = false;//是否选中
    public String gradeName;//年级名字
    public String gender;
    public boolean isHaveEquity() {
        return haveEquity;
    }

    /**
     * equals is called on the literal, so a null gender gives false here and in isWoman instead of
     * throwing; "1" counts as man, "2" as woman, anything else as neither.
     */
    public boolean isMan(){
        return ("1").equals(gender);
    }

    public boolean isWoman(){
        return ("2").equals(gender);
    }
}
