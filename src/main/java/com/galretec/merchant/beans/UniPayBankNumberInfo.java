package com.galretec.merchant.beans;

/**
 * 银联支付开户行名称和联行号
 */
public class UniPayBankNumberInfo {
    /**
     * lbnk_no and lbnk_nm are two independent Strings; the class does no lookup, so whether a pair
     * matches depends on whoever sets them.
     */
    private String lbnk_no;
    private String lbnk_nm;

    public String getLbnk_no() {
        return lbnk_no;
    }

    public void setLbnk_no(String lbnk_no) {
        this.lbnk_no = lbnk_no;
    }

    public String getLbnk_nm() {
        return lbnk_nm;
    }

    public void setLbnk_nm(String lbnk_nm) {
        this.lbnk_nm = lbnk_nm;
    }
}
