/*
 * Holds one configurable entry with id, icon, title, tips and router, set either through the
 * five-argument constructor or by fastjson through the no-argument one.
 */
package com.tellatec.minebusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;

public class MineConfigModel {
    public MineConfigModel() {
    }

    public MineConfigModel(String id, String iconUrl, String title, String tips, String router) {
        this.id = id;
        this.iconUrl = iconUrl;
        this.title = title;
        this.tips = tips;
        this.router = router;
    }

    public String id;
    public String iconUrl;
    public String title;
    public String tips;
    public String router;

    public String type; //跳转类型

    /**
     * Starts as an empty string, so it stays non-null when the markTips key is absent.
     */
    @JSONField(name ="markTips")
    public String cornerMark = "";
    public boolean isShowing;

}
