package com.galretec.common.utils;

/**
 * Values shared across screens: the login token sent with every request, search modes, extra
 * keys and route paths.
 */
public class ConstantOnly {

    /** The login token; set on login and sent as the "token" parameter of requests. */
    public static String token = "";

    /** Search modes passed as the "search_type" extra; 0 means none was given. */
    public static final int SEARCH_TYPE_INDEX = 1;
    public static final int SEARCH_TYPE_MALL = 2;

    /** Order detail list mode in which each goods row can be appraised. */
    public static final int APPRAISE_ADD = 1;

    public static final String maxValueAlert = "已达到最大可购买数量";
    public static final String minValueAlert = "购买数量不能少于1件";

    /** Extra keys of the pay-password screen. */
    public static final String KEY_SHOPERID = "key_shoper_id";
    public static final String KEY_SHOPNAME = "key_shop_name";
    public static final String KEY_MONEY = "key_money";
    public static final String KEY_CHEAPMONEY = "key_cheap_money";
    public static final String KEY_CASHMONEY = "key_cash_money";
    public static final String KEY_COUPONID = "key_coupon_id";
    public static final String KEY_ORDERID = "key_order_id";
    public static final String KEY_BANKID = "key_bank_id";

    public static final String APP_INVITEFRIENDS_ACTIVITY = "/app/ui/InviteFriendsActivity";
}
