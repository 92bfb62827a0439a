/*
 * Holds the top provinces in list; cities and districts nest in each item's child list.
 */
package com.tellatec.passservice.user.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

/**
 * Province tree of passport/v1/config/area.
 */
public class AreaListResponse extends BaseModel<AreaListResponse> {
    public List<AreaItemBean> list;
}
