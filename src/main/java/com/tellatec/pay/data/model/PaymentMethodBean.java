package com.tellatec.pay.data.model;

/**
 * One pay method entry; isChecked is the list's own selection state.
 */
public class PaymentMethodBean {
    public boolean isBalance;
    public boolean isWeiXin;
    public boolean isZhiFuBao;
    public boolean isChecked;
    public String name;
    public int type;

    public boolean isWeiXin() {
        return isWeiXin;
    }

    public boolean isZhiFuBao() {
        return isZhiFuBao;
    }
}
