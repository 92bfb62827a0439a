/*
 * Empty subclass of BaseModel, parameterized with itself, that adds no fields or behavior.
 */
package com.tellatec.guidepagebusiness.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

public class GuidePageResponse extends BaseModel<GuidePageResponse> {

}
