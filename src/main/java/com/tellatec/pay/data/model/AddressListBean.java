/*
 * A reply whose list field holds AddressBean entries, each one address.
 */
package com.tellatec.pay.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

public class AddressListBean extends BaseModel<AddressListBean> {
    public List<AddressBean> list;
}
