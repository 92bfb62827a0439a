/*
 * Self-typed BaseModel holding a user_auth list of UserAuthModel, null until set.
 */
package com.tellatec.minebusiness.data.model;

import java.util.List;
import com.tellatec.archservice.data.ov.BaseModel;

public class UserAuthResponse extends BaseModel<UserAuthResponse> {
    public List<UserAuthModel> user_auth;
}
