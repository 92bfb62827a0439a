/*
 * Holds one avatar choice: a numeric id, an image address and a selected flag, which fastjson
 * reads from and writes to JSON.
 */
package com.tellatec.passservice.user.data.model;

import com.alibaba.fastjson.annotation.JSONField;

public class SelectAvatarItemModel {
    private int id;

    /**
     * fastjson maps this field to the JSON key "url" instead of "imgUrl".
     */
    @JSONField(name = "url")
    private String imgUrl;

    /**
     * The JSON key "status" carries this boolean.
     */
    @JSONField(name = "status")
    private boolean selected;

    public SelectAvatarItemModel() {}

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public SelectAvatarItemModel(int id, String imgUrl, boolean selected) {
        this.id = id;
        this.imgUrl = imgUrl;
        this.selected = selected;
    }
}
