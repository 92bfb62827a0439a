/*
 * Empty subclass of BaseModel, typed with itself; adds no fields or methods.
 */
package com.tellatec.image.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

public class ReportCloneStateResponse extends BaseModel<ReportCloneStateResponse> {
}
