/*
 * Holds a temporary storage credential and an upload target as parsed by fastjson, each annotated
 * field read from the JSON key named in its JSONField. The three temp fields have no annotation,
 * so fastjson matches them by their own field names if such keys appear, and they stay null
 * otherwise. toString writes out every field in a single line.
 */
package com.tellatec.image.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

/**
 * token bean
 **/
public class TempTokenResponse extends BaseModel<TempTokenResponse> {
    @JSONField(name = "tmpSecretId")
    public String tmpSecretId;              //临时秘钥id
    @JSONField(name = "tmpSecretKey")
    public String tmpSecretKey;             //临时秘钥 key
    @JSONField(name = "sessionToken")
    public String sessionToken;
    @JSONField(name = "startTime")
    public String startTime;
    @JSONField(name = "expiredTime")
    public String expiredTime;
    @JSONField(name = "requestId")
    public String requestId;
    @JSONField(name = "bucket")
    public String bucket;
    @JSONField(name = "region")
    public String region;
    @JSONField(name = "fileDir")
    public String fileDir;              //文件存储的路径，用户图片存储文件夹
    /**
     * The key is matched as StaticUrl with a capital S, unlike every other key here.
     */
    @JSONField(name = "StaticUrl")
    public String staticUrl;

    /**
     * This field and the two below carry no JSONField, so their JSON keys are the field names
     * themselves.
     */
    public String tempFileDir;              //文件路径
    public String tempFileId;               //文件id
    public String tempImgUrl;               //网络可访问图片地址

    @Override
    public String toString() {
        // Lists the fields in declaration order, credential and token fields included; a null
        // field prints as the word null through string concatenation.
        return "TempTokenResponse{" +
                "tmpSecretId='" + tmpSecretId + '\'' +
                ", tmpSecretKey='" + tmpSecretKey + '\'' +
                ", sessionToken='" + sessionToken + '\'' +
                ", startTime='" + startTime + '\'' +
                ", expiredTime='" + expiredTime + '\'' +
                ", requestId='" + requestId + '\'' +
                ", bucket='" + bucket + '\'' +
                ", region='" + region + '\'' +
                ", fileDir='" + fileDir + '\'' +
                ", staticUrl='" + staticUrl + '\'' +
                ", tempFileDir='" + tempFileDir + '\'' +
                ", tempFileId='" + tempFileId + '\'' +
                ", tempImgUrl='" + tempImgUrl + '\'' +
                '}';
    }
}
