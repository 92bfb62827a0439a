package com.tellatec.pay.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/**
 * Checkout details of one SKU; needAddress is 1 when the goods are shipped.
 */
public class CheckInfoResponse extends BaseModel<CheckInfoResponse> {
    public CheckSkuInfo info;
    public int needAddress;
    public AddressBean address;

    public static class CheckSkuInfo {
        public String price;
        public int stonePrice;
        public String spuName;
        public String name;
        public String cover;
    }
}
