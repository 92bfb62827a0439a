/*
 * Response carrying the theme list, a skuId that stays "7" when the key is absent, and whether all
 * themes are unlocked, read from benefits_all.
 */
package com.tellatec.homebusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

public class ThemeListResponse extends BaseModel<ThemeListResponse> {
    @JSONField(name = "list")
    public List<ThemeListModel> list;

    @JSONField(name = "skuId")
    public String skuId = "7";

    /**
     * 是否全部解锁
     */
    @JSONField(name = "benefits_all")
    public boolean isUnlockAll;
}
