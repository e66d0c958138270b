/*
 * Holds three payment objects, named account, alipay and weixin. Any of them may be null, because
 * nothing here requires one to be set. Getters return the stored objects themselves.
 */
package com.galretec.merchant.beans;

public class CreateCouponOrderPayment {

    private PaymentAccount account;

    private PaymentAlipay alipay;

    private PaymentWexin weixin;

    public PaymentAccount getAccount() {
        return account;
    }

    public void setAccount(PaymentAccount account) {
        this.account = account;
    }

    public PaymentAlipay getAlipay() {
        return alipay;
    }

    public void setAlipay(PaymentAlipay alipay) {
        this.alipay = alipay;
    }

    public PaymentWexin getWeixin() {
        return weixin;
    }

    public void setWeixin(PaymentWexin weixin) {
        this.weixin = weixin;
    }
}
