/*
 * Declares no fields of its own; it only parameterizes BaseModel with itself.
 */
package com.tellatec.homebusiness.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

public class HomeCollectionResponse extends BaseModel<HomeCollectionResponse> {
}
