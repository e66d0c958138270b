/*
 * Loads the shop's withdrawable balance, per-withdrawal limits, pay-password flag and recent
 * records. It then checks a typed amount against these values before handing it to the
 * pay-password screen. A TextWatcher shows the over-balance hint as the user types, and withdraw()
 * repeats that check along with the positive-amount and min/max checks. The loaded info is kept in
 * withdrawInfo; until the first load succeeds, the withdraw-all and withdraw actions do nothing.
 * The info is reloaded on a new intent and when the pay-password screen returns the expected
 * result, so the balance and records reflect the new withdrawal.
 */
package com.galretec.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.WithdrawListAdapter;
import com.galretec.merchant.beans.SellerCentreWithdrawData;
import com.galretec.merchant.beans.SellerCentreWithdrawInfo;
import com.galretec.merchant.beans.WithdrawRecord;
import com.galretec.merchant.databinding.ActivityWithdrawNewBinding;
import com.galretec.merchant.interfaces.OnDialogClickListener;
import com.galretec.merchant.interfaces.OnWithdrawRecordClickListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.Tools;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商家中心--店铺余额提现
 * 提现到店铺的结算卡，无手续费；输入支付密码（RandomNumberActivity 商户提现）后提交。
 */
public class SellerCentreWithdrawActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View binding used for every view except the shared toolbar, which is found by id.
     */
    private ActivityWithdrawNewBinding binding;
    /**
     * Shows the withdrawal records from the info reply. Item taps go to recordClickListener.
     */
    private WithdrawListAdapter adapter;
    /**
     * The last info that loaded successfully, or null before then. Its amounts are strings and are
     * always read through toMoney.
     */
    private SellerCentreWithdrawInfo withdrawInfo;
    /**
     * The latest info request. Each reload replaces it, and onDestroy cancels it.
     */
    private Subscription infoSubscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWithdrawNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("余额提现");
        findViewById(R.id.btn_toolbar_back).setOnClickListener(this);
        // The labels of the shared layout are set in code here for the shop wording.
        binding.tvWithdrawAllGo.setText("全部提现");
        binding.tvWithdrawThanAll.setText("输入金额超过可提现金额");
        binding.tvWithdrawThanAll.setVisibility(View.GONE);
        binding.tvWithdrawListNoData.setText("暂无提现记录");
        binding.btnWithdrawExe.setText("提现");
        // 店铺提现到结算卡，不选卡，也不收手续费
        binding.lnrWithdrawBankCard.setVisibility(View.GONE);
        binding.tvWithdrawFeeMoney.setVisibility(View.GONE);

        adapter = new WithdrawListAdapter(recordClickListener, this);
        binding.recyclerWithdrawList.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerWithdrawList.setAdapter(adapter);

        binding.btnWithdrawExe.setOnClickListener(this);
        binding.tvWithdrawAllGo.setOnClickListener(this);
        binding.lnrWithdrawRecord.setOnClickListener(this);
        binding.edtWithdrawMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both amounts go through toMoney. If either is null (for example an empty field,
                // or info not yet loaded), the hint stays hidden. With a balance of "100.00", the
                // input "100.01" shows the hint and "100" does not.
                BigDecimal money = WithdrawForNormalActivity.toMoney(s.toString());
                BigDecimal canCash = withdrawInfo == null ? null : WithdrawForNormalActivity.toMoney(withdrawInfo.getCan_cash_money());
                boolean over = money != null && canCash != null && money.compareTo(canCash) > 0;
                binding.tvWithdrawThanAll.setVisibility(over ? View.VISIBLE : View.GONE);
            }
        });
        // First load. Later reloads go through the same method.
        getWithdrawInfo();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 设置支付密码后回到这里（AppConfig.curSource 8），重新读取提现信息
        getWithdrawInfo();
    }

    /**
     * Fetches the info. Only a "0000" reply updates the screen; any other reply keeps the earlier
     * withdrawInfo.
     */
    private void getWithdrawInfo() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        infoSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .uniPayShopperWithdrawInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SellerCentreWithdrawData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SellerCentreWithdrawActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SellerCentreWithdrawData data) {
                        if ("0000".equals(data.getStatus())) {
                            showWithdrawInfo(data.getInfo());
                        } else if (TextUtils.equals("0002", data.getStatus())) {
                            showLoginExpireDialog(data.getMessage());
                        } else {
                            Toast.makeText(SellerCentreWithdrawActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showWithdrawInfo(SellerCentreWithdrawInfo info) {
        // A null info leaves the earlier withdrawInfo and the views unchanged.
        if (info == null) {
            return;
        }
        withdrawInfo = info;
        // Amounts are shown as the server sends them; for example, can_cash_money "250.00"
        // displays 可提现金额：￥250.00.
        binding.tvWithdrawBalance.setText(String.format("可提现金额：￥%1$s", info.getCan_cash_money()));
        binding.tvWithdrawScope.setText(String.format("单笔提现金额%1$s~%2$s元", info.getCash_min_money(), info.getCash_max_money()));
        // A missing log is treated as empty, so the no-data text is shown instead of the list.
        List<WithdrawRecord> log = info.getLog() == null ? new ArrayList<WithdrawRecord>() : info.getLog();
        adapter.refreshAddData(log);
        binding.tvWithdrawListNoData.setVisibility(log.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerWithdrawList.setVisibility(log.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_withdraw_exe:
                withdraw();
                break;
            case R.id.tv_withdraw_allGo:
                if (withdrawInfo != null) {
                    // Fills the field with the server's balance string, which also fires the
                    // watcher. The cursor is then moved to the end.
                    binding.edtWithdrawMoney.setText(withdrawInfo.getCan_cash_money());
                    binding.edtWithdrawMoney.setSelection(binding.edtWithdrawMoney.getText().length());
                }
                break;
            case R.id.lnr_withdraw_record:
                startActivity(new Intent(this, SellerCentreWithdrawRecordActivity.class));
                break;
            case R.id.btn_toolbar_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void withdraw() {
        if (withdrawInfo == null) {
            return;
        }
        // Checks run in this order: positive amount, balance, single-withdrawal range, pay
        // password. The first failure shows a toast and stops.
        BigDecimal money = WithdrawForNormalActivity.toMoney(binding.edtWithdrawMoney.getText().toString());
        if (money == null || money.signum() <= 0) {
            Toast.makeText(this, "请输入提现金额", Toast.LENGTH_SHORT).show();
            return;
        }
        BigDecimal canCash = WithdrawForNormalActivity.toMoney(withdrawInfo.getCan_cash_money());
        // If the balance does not parse, this check is skipped rather than blocking the
        // withdrawal.
        if (canCash != null && money.compareTo(canCash) > 0) {
            Toast.makeText(this, "输入金额超过可提现金额", Toast.LENGTH_SHORT).show();
            return;
        }
        BigDecimal min = WithdrawForNormalActivity.toMoney(withdrawInfo.getCash_min_money());
        BigDecimal max = WithdrawForNormalActivity.toMoney(withdrawInfo.getCash_max_money());
        // Each bound applies only if it parses. With min 10 and max 5000, both 9.99 and 5000.01
        // are rejected, and the toast reuses the range text set in showWithdrawInfo.
        if ((min != null && money.compareTo(min) < 0) || (max != null && money.compareTo(max) > 0)) {
            Toast.makeText(this, binding.tvWithdrawScope.getText(), Toast.LENGTH_SHORT).show();
            return;
        }
        // A paypass of "0" stops the withdrawal and offers to set a password. The confirm callback
        // sets AppConfig.curSource before starting that screen.
        if ("0".equals(withdrawInfo.getPaypass())) {
            showConfirmDialog(AppConfig.passwordHint, "去设置", new OnDialogClickListener() {
                @Override
                public void onDialogClick() {
                    AppConfig.curSource = 8;
                    startActivity(new Intent(SellerCentreWithdrawActivity.this, PayPasswordSettingSmsNewActivity.class));
                }
            });
            return;
        }
        // toPlainString keeps the value out of scientific notation, so a BigDecimal such as 1E+2
        // is passed as "100".
        Tools.startActivityForSellerCash(money.toPlainString(), this);
    }

    /**
     * Opens the record detail screen, passing only the record id under that screen's key.
     */
    private OnWithdrawRecordClickListener recordClickListener = new OnWithdrawRecordClickListener() {
        @Override
        public void onItemClick(WithdrawRecord item) {
            Intent intent = new Intent(SellerCentreWithdrawActivity.this, SellerCentreWithdrawRecordDetailsActivity.class);
            intent.putExtra(SellerCentreWithdrawRecordDetailsActivity.Key_Withdraw_Item, item.getId());
            startActivity(intent);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request/result pair clears the field and reloads. Any other result from a
        // started screen leaves the form as it is.
        if (87 == requestCode && 86 == resultCode) {
            // 提现申请已提交：清空金额，刷新余额与记录
            binding.edtWithdrawMoney.setText("");
            getWithdrawInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (infoSubscribe != null && !infoSubscribe.isUnsubscribed()) {
            infoSubscribe.unsubscribe();
        }
    }
}
