/*
 * Shows one withdrawal record. onCreate inflates the detail rows into the page container, then
 * requests the record with the login token and the id from the "key-withdraw-item" extra. On
 * success, showDetails fills the rows; a "0002" status opens the login-expired dialog, and other
 * failures show a toast. The request is kept so onDestroy can cancel it.
 */
package com.galretec.merchant.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.WithdrawRecordDetailsData;
import com.galretec.merchant.beans.WithdrawRecordDetailsInfo;
import com.galretec.merchant.databinding.ActivityWithdrawRecordDetailsBinding;
import com.galretec.merchant.databinding.IncludeLayoutWithdrawRecordDetailsBinding;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.TDevice;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提现记录详情（WithdrawRecordActivity、提现页的记录项，extra "key-withdraw-item" 为记录ID）
 */
public class WithdrawRecordDetailsActivity extends BaseActivity {

    private IncludeLayoutWithdrawRecordDetailsBinding details;
    private Subscription withdrawDetailsSubscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWithdrawRecordDetailsBinding binding = ActivityWithdrawRecordDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This two-argument inflate adds the included rows straight into binding.lnrWithdraw;
        // details keeps references to them for showDetails.
        details = IncludeLayoutWithdrawRecordDetailsBinding.inflate(getLayoutInflater(), binding.lnrWithdraw);
        // The id goes from the extra to the request without a check.
        withdrawDetails(getIntent().getStringExtra("key-withdraw-item"));
    }

    private void withdrawDetails(String id) {
        Map<String, String> param = new LinkedHashMap<>();
        param.put("token", ConstantOnly.token);
        param.put("cash_id", id);
        withdrawDetailsSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .withdrawDetails(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WithdrawRecordDetailsData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(WithdrawRecordDetailsActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(WithdrawRecordDetailsData data) {
                        // "0000" fills the rows, "0002" opens the login-expired dialog, and any
                        // other status shows the server message.
                        if ("0000".equals(data.getStatus())) {
                            showDetails(data.getInfo());
                        } else if (TextUtils.equals("0002", data.getStatus())) {
                            showLoginExpireDialog(data.getMessage());
                        } else {
                            Toast.makeText(WithdrawRecordDetailsActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * A null info leaves the rows as inflated.
     */
    private void showDetails(WithdrawRecordDetailsInfo info) {
        if (info == null) {
            return;
        }
        // 0 待审核 1 提现通过并打款 2 驳回/失败
        if ("0".equals(info.getStatus())) {
            details.tvWithdrawDetailsTitle.setTextColor(getResources().getColor(R.color.black, null));
            details.tvWithdrawDetailsTitle.setText("提现待审中");
        } else if ("1".equals(info.getStatus())) {
            details.tvWithdrawDetailsTitle.setTextColor(getResources().getColor(R.color.blue_font, null));
            details.tvWithdrawDetailsTitle.setText("提现通过并打款");
        } else if ("2".equals(info.getStatus())) {
            details.tvWithdrawDetailsTitle.setTextColor(getResources().getColor(R.color.text_error_hint, null));
            details.tvWithdrawDetailsTitle.setText("提现驳回/失败");
        }
        // Amount and fee get a "￥" prefix; for example a cash_money of "100.00" shows "￥100.00".
        details.tvWithdrawDetailsMoney.setText(String.format("￥%1$s", info.getCash_money()));
        details.tvWithdrawDetailsBalance.setText(String.format("手续费￥%1$s", info.getFee_money()));
        // Shows the bank account masked by TDevice.encryptBankAcct, followed by the bank name in
        // parentheses.
        details.tvWithdrawDetailsFreezeAccount.setText(String.format("%1$s(%2$s)",
                TDevice.encryptBankAcct(info.getBank_account()), info.getBank_name()));
        details.tvWithdrawDetailsTime.setText(info.getCreate_time());
        details.tvWithdrawDetailsDes.setText(info.getInfo());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending request so its callback does not update views after the activity is
        // destroyed.
        if (withdrawDetailsSubscribe != null && !withdrawDetailsSubscribe.isUnsubscribed()) {
            withdrawDetailsSubscribe.unsubscribe();
        }
    }
}
