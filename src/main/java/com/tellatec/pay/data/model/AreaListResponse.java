/*
 * A reply whose list field holds the top AreaItemBean entries.
 */
package com.tellatec.pay.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

public class AreaListResponse extends BaseModel<AreaListResponse> {
    public List<AreaItemBean> list;
}
