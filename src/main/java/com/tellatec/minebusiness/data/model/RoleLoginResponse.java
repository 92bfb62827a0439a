/*
 * Self-typed BaseModel carrying one string, token, null until assigned.
 */
package com.tellatec.minebusiness.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

public class RoleLoginResponse extends BaseModel<RoleLoginResponse> {
    public String token;
}
