package com.tellatec.passservice.bindWx.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/**
 * Reply to passport/wechat/bind and passport/wechat/unbound; no field is read.
 */
public class BindWxModel extends BaseModel<BindWxModel> {
}
