/*
 * Self-typed BaseModel with ten public string fields, null until set: avatar, several texts and
 * names, creation time, app details and a QR code URL.
 */
package com.tellatec.minebusiness.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

public class MineShareResponse extends BaseModel<MineShareResponse> {
    public String avatar;
    public String descTitleTop;
    public String shareText;
    public String wordName;
    public String achievement;
    public String realName;
    public String createTime;
    public String appName;
    public String appDescription;
    public String qrCodeUrl;
}
