package com.tellatec.image.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/**
 * Result of a face-image report: the image key and whether the report went through.
 */
public class CloneImgResponse extends BaseModel<CloneImgResponse> {
    public String imgKey;
    public boolean isSuccess;
    public String errorStr;

    public CloneImgResponse() {
    }
}
