package com.tellatec.passservice.user.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/**
 * Reply to passport/v1/role/register; no field is read.
 */
public class CreateRoleResponse extends BaseModel<CreateRoleResponse> {
}
