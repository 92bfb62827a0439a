package com.pririvex.web.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/** Answer of the face detection endpoint: whether the photo shows a person. */
public class FaceScanResp extends BaseModel<FaceScanResp> {
    public boolean is_exist;
}
