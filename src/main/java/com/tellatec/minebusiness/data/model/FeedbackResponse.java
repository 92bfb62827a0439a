/*
 * Self-typed BaseModel subclass whose body is empty.
 */
package com.tellatec.minebusiness.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

public class FeedbackResponse extends BaseModel<FeedbackResponse> {
}
