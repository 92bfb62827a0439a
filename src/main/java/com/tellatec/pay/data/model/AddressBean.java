package com.tellatec.pay.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/**
 * A delivery address; isDefault is "1" for the default one.
 */
public class AddressBean extends BaseModel<AddressBean> {
    public String id;
    public String name;
    public String phone;
    public String province;
    public String city;
    public String district;
    public String address;
    public String remark;
    public String isDefault;
}
