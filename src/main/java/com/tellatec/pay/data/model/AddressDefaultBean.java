package com.tellatec.pay.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/**
 * Answer of set-default, edit and delete; no field is read.
 */
public class AddressDefaultBean extends BaseModel<AddressDefaultBean> {
}
