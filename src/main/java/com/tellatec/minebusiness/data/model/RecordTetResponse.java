/*
 * Self-typed BaseModel carrying a single string field, text, null by default.
 */
package com.tellatec.minebusiness.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

public class RecordTetResponse extends BaseModel<RecordTetResponse> {
    public String text;
}
