/*
 * Declares no fields, so a parsed reply carries only what BaseModel holds.
 */
package com.tellatec.pay.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

public class SkuInfoResponse extends BaseModel<SkuInfoResponse> {
}
