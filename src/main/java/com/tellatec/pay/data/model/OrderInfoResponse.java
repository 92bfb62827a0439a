package com.tellatec.pay.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/**
 * State of one order as the pay result page shows it.
 */
public class OrderInfoResponse extends BaseModel<OrderInfoResponse> {
    public boolean isPay;
    public String orderNo;
    public String orderName;
    public String orderPayTime;
    public String payMoney;
    public String payStone;
    public String wuXingShiCount;
    public String channelName;
}
