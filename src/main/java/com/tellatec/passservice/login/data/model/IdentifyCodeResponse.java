package com.tellatec.passservice.login.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/**
 * Reply to a code request (SMS, voice) and to logout; no field is read.
 */
public class IdentifyCodeResponse extends BaseModel<IdentifyCodeResponse> {
}
