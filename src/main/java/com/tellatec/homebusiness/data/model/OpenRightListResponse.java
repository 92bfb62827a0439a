/*
 * Response carrying the rights groups from list and a traceId that stays empty when the key is
 * absent.
 */
package com.tellatec.homebusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

public class OpenRightListResponse extends BaseModel<OpenRightListResponse> {

    @JSONField(name = "traceId")
    public String traceId = "";

    @JSONField(name = "list")
    public List<OpenRightListModel> list;
}
