/*
 * Holds one theme: cover and detail images, integer lock and online flags, and its id and name
 * read from the id and topicName keys.
 */
package com.tellatec.homebusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ThemeListModel {
    @JSONField(name = "coverPic")
    public String iconUrl;
    @JSONField(name = "detailPic")
    public String detailPic;
    @JSONField(name = "isLock")
    public int isLock;
    @JSONField(name = "isOnline")
    public int isOnline;
    /**
     * Starts false and has no JSONField.
     */
    public boolean isAnimaOneCount = false;


    /**
     * 专题id
     */
    @JSONField(name = "id")
    public String themeId;
    /**
     * 专题名称
     */
    @JSONField(name = "topicName")
    public String themeName;


}
