/*
 * A reply model whose only own field is the string id.
 */
package com.tellatec.pay.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

public class AddressAddResp extends BaseModel<AddressAddResp> {
    public String id;
}
