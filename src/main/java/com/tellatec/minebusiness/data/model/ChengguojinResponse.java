/*
 * Self-typed BaseModel carrying one string field, balance, null until set.
 */
package com.tellatec.minebusiness.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

public class ChengguojinResponse extends BaseModel<ChengguojinResponse> {
    public String balance;
}
