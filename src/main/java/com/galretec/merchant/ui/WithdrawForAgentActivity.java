/*
 * This is the agent variant of the balance withdrawal screen. It keeps all of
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
 * 代理商余额提现：提现信息来自 cash/index2.html，其余同 WithdrawForNormalActivity。
 */
@Route(path = "/app/ui/WithdrawForAgentActivity")
public class WithdrawForAgentActivity extends WithdrawForNormalActivity {

    @Override
    protected String getWithdrawTitle() {
        return "代理商提现";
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
     * "bank" field that is a string is not used here.
     */
    @Override
    protected Observable<WithdrawIndexData> withdrawInfoApi(RetrofitService service, Map<String, String> params) {
        return service.uniPayWithdrawAgentInfo(params);
    }
}
