/*
 * Carries a payment prepay result: fastjson puts the JSON "prepay" value into content and
 * "tradeNo" into the trade number.
 */
package com.tellatec.pay.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

public class PayPrepayResponse extends BaseModel<PayPrepayResponse> {
    @JSONField(name = "prepay")
    public String content;
    @JSONField(name = "tradeNo")
    public String tradeNo;
}
