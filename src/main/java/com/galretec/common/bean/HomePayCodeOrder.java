/*
 * Holds one pay-code order as a shop logo, a shop nickname and three money values, and carries
 * them through an Android Parcel. Every value is a String, amounts included, so any arithmetic or
 * comparison needs parsing first, and null or empty amounts have to be handled where they are
 * read. writeToParcel and the Parcel constructor handle the five strings in one fixed order.
 */
package com.galretec.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HomePayCodeOrder implements Parcelable {
    private String shop_logo;
    private String shop_nickname;
    /**
     * pay_money, order_money and discount_money are kept as received text; no relation between
     * them is computed or checked here.
     */
    private String pay_money;
    private String order_money;
    private String discount_money;

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getShop_nickname() {
        return shop_nickname;
    }

    public void setShop_nickname(String shop_nickname) {
        this.shop_nickname = shop_nickname;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getDiscount_money() {
        return discount_money;
    }

    public void setDiscount_money(String discount_money) {
        this.discount_money = discount_money;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format: shop_logo, shop_nickname, pay_money, order_money,
        // discount_money, and the Parcel constructor mirrors it line for line.
        dest.writeString(shop_logo);
        dest.writeString(shop_nickname);
        dest.writeString(pay_money);
        dest.writeString(order_money);
        dest.writeString(discount_money);
    }

    public HomePayCodeOrder() {
    }

    protected HomePayCodeOrder(Parcel in) {
        shop_logo = in.readString();
        shop_nickname = in.readString();
        pay_money = in.readString();
        order_money = in.readString();
        discount_money = in.readString();
    }

    public static final Creator<HomePayCodeOrder> CREATOR = new Creator<HomePayCodeOrder>() {
        @Override
        public HomePayCodeOrder createFromParcel(Parcel in) {
            return new HomePayCodeOrder(in);
        }

        @Override
        public HomePayCodeOrder[] newArray(int size) {
            return new HomePayCodeOrder[size];
        }
    };
}
