/*
 * Holds what is shown about a shop: shoper_id, name, nickname, logo, a return_percent and an
 * account_money value. All six are strings that stay null until set. Callers must parse the
 * percent and the money before doing any arithmetic with them.
 */
package com.galretec.merchant.beans;

public class Pay2SellerScanInfo {

    /**
     * The percent is kept as text, so this class cannot check whether it falls in any range.
     */
    private String return_percent;

    private String account_money;

    private String shop_logo;

    private String shop_name;

    private String shop_nickname;

    /**
     * The shop identifier is kept as a string, and its accessors come first in the class.
     */
    private String shoper_id;


    public String getShoper_id() {
        return shoper_id;
    }

    public void setShoper_id(String shoper_id) {
        this.shoper_id = shoper_id;
    }

    public String getShop_nickname() {
        return shop_nickname;
    }

    public void setShop_nickname(String shop_nickname) {
        this.shop_nickname = shop_nickname;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getReturn_percent() {
        return return_percent;
    }

    public void setReturn_percent(String return_percent) {
        this.return_percent = return_percent;
    }

    public String getAccount_money() {
        return account_money;
    }

    public void setAccount_money(String account_money) {
        this.account_money = account_money;
    }
}
