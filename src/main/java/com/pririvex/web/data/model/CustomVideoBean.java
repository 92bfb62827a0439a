/*
 * Carries a video's identifiers, signature, play URL and seek time as public fields with plain
 * accessors; the one constructor fills every field at once.
 */
package com.pririvex.web.data.model;

public class CustomVideoBean {

    public String playerId = "";
    public String id = "";
    public String fileId = "";
    public String appId = "";
    public String sign = "";
    /**
     * Boxed Long, so it can hold null if the constructor or setSeekTime receives null, and
     * unboxing that value would throw NullPointerException.
     */
    public Long seekTime = 0L;
    public String playUrl = "";

    /**
     * Values are stored as given, so null arguments replace the empty-string defaults; playUrl
     * comes before seekTime here, unlike the field order.
     */
    public CustomVideoBean(String playerId, String id, String fileId, String appId, String sign, String playUrl, Long seekTime) {
        this.playerId = playerId;
        this.id = id;
        this.fileId = fileId;
        this.appId = appId;
        this.sign = sign;
        this.playUrl = playUrl;
        this.seekTime = seekTime;
    }

    public String getAppId() {
        return appId;
    }

    public String getFileId() {
        return fileId;
    }

    public String getId() {
        return id;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPlayerId() {
        return playerId;
    }

    public Long getSeekTime() {
        return seekTime;
    }

    public String getSign() {
        return sign;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setSeekTime(Long seekTime) {
        this.seekTime = seekTime;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
