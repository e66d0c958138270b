/*
 * Holds three Strings, qrcode, shop_nickname and operator_realname, behind plain getters and
 * setters with no checks.
 */
package com.galretec.mine.bean;

public class SellerCentreMoneyQrInfo {

    /**
     * qrcode is stored as given; this class neither builds nor validates it, and it is null until
     * setQrcode runs.
     */
    private String qrcode;
    private String shop_nickname;
    private String operator_realname;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getShop_nickname() {
        return shop_nickname;
    }

    public void setShop_nickname(String shop_nickname) {
        this.shop_nickname = shop_nickname;
    }

    public String getOperator_realname() {
        return operator_realname;
    }

    public void setOperator_realname(String operator_realname) {
        this.operator_realname = operator_realname;
    }
}
