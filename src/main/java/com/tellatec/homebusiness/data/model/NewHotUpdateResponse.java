package com.tellatec.homebusiness.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/**
 * ability/v1/dict/get: the dictionary value of the key asked for (the newest hot-update version).
 */
public class NewHotUpdateResponse extends BaseModel<NewHotUpdateResponse> {
    public String value;
}
