/*
 * Two int constants, 1 and 2, plus three callbacks for a text change, a focus change and a delayed
 * handling step.
 */
package com.galretec.merchant.interfaces;

/**
 * 更新银行信息动作
 */
public interface UpdateBankInterface {
    public static final int TYPE_BANK_CODE = 1;
    public static final int TYPE_DETAIL_CODE = 2;

    void textChanged();
    void onFocus(boolean hasFocus);
    void delayHandle();
}
