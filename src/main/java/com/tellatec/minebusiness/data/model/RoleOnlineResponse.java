/*
 * Self-typed BaseModel with one boolean, result, which defaults to false.
 */
package com.tellatec.minebusiness.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

public class RoleOnlineResponse extends BaseModel<RoleOnlineResponse> {
    public boolean result;
}
