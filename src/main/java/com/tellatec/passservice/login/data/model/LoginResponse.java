package com.tellatec.passservice.login.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/**
 * Login result of passport/v1/login/*: which step follows (choose a role, fill in the first
 * profile, or done), the token, and for WeChat a maskId when a phone must be bound first.
 */
public class LoginResponse extends BaseModel<LoginResponse> {
    public boolean isNeedChooseRole;
    public boolean isInfoFinish;
    public TokenInfo tokenInfo;
    public String maskId;
    public String message;

    public static class TokenInfo {
        public String token;
    }
}
