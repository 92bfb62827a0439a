/*
 * A reply model with the balance kept as text plus one DouShenVip entry.
 */
package com.tellatec.pay.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

public class PayBalanceResponse extends BaseModel<PayBalanceResponse> {
    public String balance;
    public DouShenVip doushenVip;
}
