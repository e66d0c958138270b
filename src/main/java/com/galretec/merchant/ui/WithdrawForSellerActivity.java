/*
 * This is the seller variant of the balance withdrawal screen. It keeps all of
 * WithdrawForNormalActivity's loading, validation and submit flow, and changes only the title, the
 * pay-password return source and the request that loads withdrawal info.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galretec.merchant.beans.WithdrawIndexData;
import com.galretec.merchant.interfaces.RetrofitService;

import java.util.Map;

import rx.Observable;

/**
 * 商家（user_type 01）余额提现：提现信息来自 cash/index3.html，其余同 WithdrawForNormalActivity。
 */
@Route(path = "/app/ui/WithdrawForSellerActivity")
public class WithdrawForSellerActivity extends WithdrawForNormalActivity {

    @Override
    protected String getWithdrawTitle() {
        return "商家提现";
    }

    /**
     * 设置支付密码后回到账户余额页（perform2Back 没有本页的来源值）。
     */
    @Override
    protected int getPayPassSource() {
        return 6;
    }

    /**
     * This endpoint already yields WithdrawIndexData, so the parent's raw-JSON fallback for a
     * string "bank" field is not used here.
     */
    @Override
    protected Observable<WithdrawIndexData> withdrawInfoApi(RetrofitService service, Map<String, String> params) {
        return service.uniPayWithdrawSeller(params);
    }
}
