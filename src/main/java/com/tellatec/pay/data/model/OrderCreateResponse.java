package com.tellatec.pay.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/**
 * The answer to creating a recharge order (account.MineApi.createRechargeOrder); no field is read.
 */
public class OrderCreateResponse extends BaseModel<OrderCreateResponse> {
}
