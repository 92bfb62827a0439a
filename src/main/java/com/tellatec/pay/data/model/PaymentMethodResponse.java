/*
 * Wraps a list of PaymentMethodBean entries in a BaseModel reply model.
 */
package com.tellatec.pay.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

public class PaymentMethodResponse extends BaseModel<PaymentMethodResponse> {
    public List<PaymentMethodBean> paymentMethodList;
}
