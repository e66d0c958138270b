/*
 * Loads withdrawal info through withdrawInfoApi and shows it: available amount, single-withdrawal
 * limits, fee rate, pay-password flag, default card and recent records. Subclasses swap only that
 * request, the title and the pay-password source. Every edit of the amount field recomputes the
 * over-limit hint and the fee. Submitting runs ordered checks, then either sends the user to set a
 * pay password or starts the cash flow through Tools.startActivityForCash. Two fields are shared
 * across the flow: withdrawInfo, which stays null until the first successful load and gates
 * "withdraw all" and submit, and bankCard, the card that will be submitted. Results from the
 * card-add screen, the cash flow and the password setup come back through onActivityResult or
 * onNewIntent; a submitted withdrawal or a return via onNewIntent reloads the info.
 */
package com.galretec.merchant.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.BankCardWithdrawAdapter;
import com.galretec.merchant.adapters.WithdrawListAdapter;
import com.galretec.merchant.beans.BankCardData;
import com.galretec.merchant.beans.BankCardItem;
import com.galretec.merchant.beans.WithdrawIndexData;
import com.galretec.merchant.beans.WithdrawInfo;
import com.galretec.merchant.beans.WithdrawInfo2;
import com.galretec.merchant.beans.WithdrawRecord;
import com.galretec.merchant.databinding.ActivityWithdrawBinding;
import com.galretec.merchant.databinding.PopupWithdrawChoiceBinding;
import com.galretec.merchant.interfaces.OnDialogClickListener;
import com.galretec.merchant.interfaces.OnWithdrawRecordClickListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.GsonUtils;
import com.galretec.merchant.utils.MathExtend;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.TDevice;
import com.galretec.merchant.utils.Tools;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 余额提现（普通用户）
 * 可提现金额、提现银行卡、提现金额与手续费、最近提现记录；输入支付密码（RandomNumberActivity 银行卡提现）后提交。
 * WithdrawForSellerActivity / WithdrawForAgentActivity 只换了提现信息接口和标题。
 */
@Route(path = "/app/ui/WithdrawForNormalActivity")
public class WithdrawForNormalActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for AddBankCardActivity; onActivityResult matches it to pick up the new card.
     */
    private static final int Request_Add_Bank_Card = 0x102;

    private ActivityWithdrawBinding binding;
    private WithdrawListAdapter adapter;
    private BankCardWithdrawAdapter bankAdapter;
    private PopupWindow bankPopup;
    /**
     * The last info shown. It stays null until a load succeeds, and while it is null, "withdraw
     * all" and submit do nothing.
     */
    private WithdrawInfo withdrawInfo;
    // 提现银行卡：接口给的默认卡，或用户在弹窗中选的卡
    private BankCardItem bankCard;
    /**
     * These are kept so onDestroy can unsubscribe pending requests, which stops their callbacks
     * from touching the views of a destroyed activity.
     */
    private Subscription infoSubscribe, bankSubscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWithdrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvWithdrawTitle.setText(getWithdrawTitle());
        binding.tvWithdrawAllGo.setText("全部提现");
        binding.tvWithdrawThanAll.setText("输入金额超过可提现金额");
        binding.tvWithdrawThanAll.setVisibility(View.GONE);
        binding.tvWithdrawListNoData.setText("暂无提现记录");
        binding.btnWithdrawExe.setText("提现");

        adapter = new WithdrawListAdapter(recordClickListener, this);
        binding.recyclerWithdrawList.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerWithdrawList.setAdapter(adapter);

        binding.btnWithdrawExe.setOnClickListener(this);
        binding.tvWithdrawAllGo.setOnClickListener(this);
        binding.lnrWithdrawBankCard.setOnClickListener(this);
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
                updateMoneyHint();
            }
        });
        // Starts with placeholder card text and bankCard null, so the first loaded info can fill
        // in the server's default card.
        showBankCard(null);
        getWithdrawInfo();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 设置支付密码后回到这里（AppConfig.curSource），重新读取提现信息
        getWithdrawInfo();
    }

    protected String getWithdrawTitle() {
        return "余额提现";
    }

    /**
     * 设置支付密码后返回的页面（见 PayPasswordSettingSmsNewActivity.perform2Back）。
     */
    protected int getPayPassSource() {
        return 7;
    }

    /**
     * 提现信息接口 cash/index.html。未绑卡时 "bank" 为字符串，WithdrawInfo 解析不了，
     * 这时按 WithdrawInfo2 读取，银行卡留空。
     */
    protected Observable<WithdrawIndexData> withdrawInfoApi(RetrofitService service, Map<String, String> params) {
        // Reads status and message from the raw body, then chooses the parser by the type of
        // "bank": a JSON object parses straight into WithdrawInfo, while anything else goes
        // through WithdrawInfo2 and field copying.
        return service.withdrawInfo(params).map(new Func1<ResponseBody, WithdrawIndexData>() {
            @Override
            public WithdrawIndexData call(ResponseBody responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    WithdrawIndexData data = new WithdrawIndexData();
                    data.setStatus(jsonObject.optString("status"));
                    data.setMessage(jsonObject.optString("message"));
                    JSONObject info = jsonObject.optJSONObject("info");
                    if (info != null && info.opt("bank") instanceof JSONObject) {
                        data.setInfo(GsonUtils.getObject(info.toString(), WithdrawInfo.class));
                    } else if (info != null) {
                        WithdrawInfo2 info2 = GsonUtils.getObject(info.toString(), WithdrawInfo2.class);
                        // Copies every field except the bank, because here "bank" is not an object
                        // that WithdrawInfo can take.
                        WithdrawInfo withdraw = new WithdrawInfo();
                        withdraw.setAccount_money(info2.getAccount_money());
                        withdraw.setCan_cash_money(info2.getCan_cash_money());
                        withdraw.setCash_fee_rate(info2.getCash_fee_rate());
                        withdraw.setCash_min_money(info2.getCash_min_money());
                        withdraw.setCash_max_money(info2.getCash_max_money());
                        withdraw.setPaypass(info2.getPaypass());
                        withdraw.setLog(info2.getLog());
                        data.setInfo(withdraw);
                    }
                    return data;
                } catch (IOException | JSONException e) {
                    // Wraps the checked exception as unchecked so it reaches the subscriber's
                    // onError, which shows the network toast.
                    throw Exceptions.propagate(e);
                }
            }
        });
    }

    /**
     * Sends the login token as the only parameter. Each call replaces infoSubscribe with the new
     * request.
     */
    private void getWithdrawInfo() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        infoSubscribe = withdrawInfoApi(RetrofitUtils.getInstance().create(RetrofitService.class), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WithdrawIndexData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(WithdrawForNormalActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(WithdrawIndexData data) {
                        // "0000" shows the info, "0002" opens the login-expired dialog with the
                        // server message, and any other status shows the server message as a
                        // toast.
                        if ("0000".equals(data.getStatus())) {
                            showWithdrawInfo(data.getInfo());
                        } else if (TextUtils.equals("0002", data.getStatus())) {
                            showLoginExpireDialog(data.getMessage());
                        } else {
                            Toast.makeText(WithdrawForNormalActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * A null info leaves the screen and withdrawInfo as they were.
     */
    private void showWithdrawInfo(WithdrawInfo info) {
        if (info == null) {
            return;
        }
        withdrawInfo = info;
        binding.tvWithdrawBalance.setText(String.format("可提现金额：￥%1$s", info.getCan_cash_money()));
        binding.tvWithdrawScope.setText(String.format("单笔提现金额%1$s~%2$s元", info.getCash_min_money(), info.getCash_max_money()));
        // 用户已选的卡优先
        if (bankCard == null) {
            showBankCard(info.getBank());
        }
        // A null log is treated as an empty list, so the adapter always gets a list and the
        // empty-state text shows.
        List<WithdrawRecord> log = info.getLog() == null ? new ArrayList<WithdrawRecord>() : info.getLog();
        adapter.refreshAddData(log);
        binding.tvWithdrawListNoData.setVisibility(log.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerWithdrawList.setVisibility(log.isEmpty() ? View.GONE : View.VISIBLE);
        // Recomputes the hint and fee, because the available amount and fee rate just changed
        // while an amount may already be typed.
        updateMoneyHint();
    }

    /**
     * Sets bankCard as well as the labels, so the card shown is always the card that withdraw()
     * submits.
     */
    private void showBankCard(BankCardItem card) {
        bankCard = card;
        if (card == null) {
            binding.tvWithdrawBankName.setText("请选择提现银行卡");
            binding.tvWithdrawBankNum.setText("");
            binding.tvWithdrawBankCardNo.setText("");
            return;
        }
        // A null card number is treated as empty; for example "6222021234567890" shows "尾号7890",
        // and a number of four characters or fewer is shown whole.
        String bankNum = card.getBank_num() == null ? "" : card.getBank_num();
        binding.tvWithdrawBankName.setText(card.getBank_name());
        binding.tvWithdrawBankNum.setText(bankNum.length() > 4
                ? String.format("尾号%1$s", bankNum.substring(bankNum.length() - 4)) : bankNum);
        binding.tvWithdrawBankCardNo.setText(TDevice.hideCardNumber(bankNum));
    }

    /**
     * 金额超过可提现金额时提示，并按费率算出手续费（两位小数，四舍五入）。
     */
    private void updateMoneyHint() {
        // An unparsable or blank amount gives null, which clears the over-limit hint and leaves
        // the fee at 0.00.
        BigDecimal money = toMoney(binding.edtWithdrawMoney.getText().toString());
        BigDecimal canCash = withdrawInfo == null ? null : toMoney(withdrawInfo.getCan_cash_money());
        // The hint shows only when both values parse, so an unparsable available amount never
        // shows it.
        boolean over = money != null && canCash != null && money.compareTo(canCash) > 0;
        binding.tvWithdrawThanAll.setVisibility(over ? View.VISIBLE : View.GONE);
        String fee = "0.00";
        // The rate is checked with toMoney first, so MathExtend gets numeric text; for example
        // amount 100 at rate "0.006" gives 0.600, shown as "0.60".
        if (money != null && withdrawInfo != null && toMoney(withdrawInfo.getCash_fee_rate()) != null) {
            fee = new BigDecimal(MathExtend.multiply(money.toPlainString(), withdrawInfo.getCash_fee_rate()))
                    .setScale(2, RoundingMode.HALF_UP).toPlainString();
        }
        binding.tvWithdrawFeeMoney.setText(String.format("手续费：￥%1$s", fee));
    }

    /**
     * Trims the text, then returns null for null, blank or non-numeric input, so every caller
     * reads null as "no value"; for example " 12.5 " gives 12.5 and "abc" gives null.
     */
    static BigDecimal toMoney(String text) {
        if (text == null || TextUtils.isEmpty(text.trim())) {
            return null;
        }
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_withdraw_exe:
                withdraw();
                break;
            case R.id.tv_withdraw_allGo:
                if (withdrawInfo != null) {
                    // Puts the raw available-amount string into the field; setText fires
                    // afterTextChanged, so the hint and fee refresh. The next line moves the
                    // cursor to the end.
                    binding.edtWithdrawMoney.setText(withdrawInfo.getCan_cash_money());
                    binding.edtWithdrawMoney.setSelection(binding.edtWithdrawMoney.getText().length());
                }
                break;
            case R.id.lnr_withdraw_bankCard:
                getBankCards();
                break;
            case R.id.lnr_withdraw_record:
                startActivity(new Intent(this, WithdrawRecordActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: info loaded, positive amount, not over the available amount, within the
     * min and max limits, card chosen, pay password set. The first failure shows a toast and
     * stops.
     */
    private void withdraw() {
        if (withdrawInfo == null) {
            return;
        }
        BigDecimal money = toMoney(binding.edtWithdrawMoney.getText().toString());
        if (money == null || money.signum() <= 0) {
            Toast.makeText(this, "请输入提现金额", Toast.LENGTH_SHORT).show();
            return;
        }
        BigDecimal canCash = toMoney(withdrawInfo.getCan_cash_money());
        // A limit that does not parse is skipped rather than blocking the withdrawal.
        if (canCash != null && money.compareTo(canCash) > 0) {
            Toast.makeText(this, "输入金额超过可提现金额", Toast.LENGTH_SHORT).show();
            return;
        }
        BigDecimal min = toMoney(withdrawInfo.getCash_min_money());
        BigDecimal max = toMoney(withdrawInfo.getCash_max_money());
        if ((min != null && money.compareTo(min) < 0) || (max != null && money.compareTo(max) > 0)) {
            // Reuses the limits text already on screen as the toast message.
            Toast.makeText(this, binding.tvWithdrawScope.getText(), Toast.LENGTH_SHORT).show();
            return;
        }
        if (bankCard == null) {
            Toast.makeText(this, "请选择提现银行卡", Toast.LENGTH_SHORT).show();
            return;
        }
        // A paypass of "0" leads to the pay-password setup. The source is stored in
        // AppConfig.curSource before that screen opens, so it knows which page to return to.
        if ("0".equals(withdrawInfo.getPaypass())) {
            showConfirmDialog(AppConfig.passwordHint, "去设置", new OnDialogClickListener() {
                @Override
                public void onDialogClick() {
                    AppConfig.curSource = getPayPassSource();
                    startActivity(new Intent(WithdrawForNormalActivity.this, PayPasswordSettingSmsNewActivity.class));
                }
            });
            return;
        }
        // Sends the card id and the amount as plain text; toPlainString keeps "1E+2" from staying
        // in exponent form and gives "100".
        Tools.startActivityForCash(bankCard.getId(), money.toPlainString(), this);
    }

    /**
     * 选择提现银行卡：有卡时弹出列表，没有卡时去添加（AddBankCardActivity 返回新卡）。
     */
    private void getBankCards() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        // Only the first page of cards is requested.
        params.put("page", "1");
        bankSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .bankCardList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BankCardData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(WithdrawForNormalActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BankCardData data) {
                        if ("0000".equals(data.getStatus())) {
                            List<BankCardItem> list = data.getInfo() == null ? null : data.getInfo().getList();
                            // A missing or empty card list opens the add-card screen, marked as
                            // coming from withdrawal; the new card comes back under
                            // Request_Add_Bank_Card.
                            if (list == null || list.isEmpty()) {
                                Intent intent = new Intent(WithdrawForNormalActivity.this, AddBankCardActivity.class);
                                intent.putExtra(AddBankCardActivity.Key_AddBankCard_From, AddBankCardActivity.From_Page_Withdraw);
                                startActivityForResult(intent, Request_Add_Bank_Card);
                            } else {
                                showBankPopup(list);
                            }
                        } else if (TextUtils.equals("0002", data.getStatus())) {
                            showLoginExpireDialog(data.getMessage());
                        } else {
                            Toast.makeText(WithdrawForNormalActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * The popup and its adapter are created once and reused. On each show, the selection flags are
     * reset to match the current bankCard by id and the list is reloaded.
     */
    private void showBankPopup(List<BankCardItem> list) {
        if (bankPopup == null) {
            PopupWithdrawChoiceBinding popupBinding = PopupWithdrawChoiceBinding.inflate(getLayoutInflater());
            bankAdapter = new BankCardWithdrawAdapter();
            popupBinding.lvPopupBankInChoice.setAdapter(bankAdapter);
            popupBinding.lvPopupBankInChoice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Marks the tapped card, makes it the withdrawal card and closes the popup.
                    bankAdapter.checkSelectedItem(position);
                    showBankCard(bankAdapter.getItem(position));
                    bankPopup.dismiss();
                }
            });
            bankPopup = new PopupWindow(popupBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // With a background set, outside touches allowed and the focusable flag passed above,
            // a touch outside the popup dismisses it.
            bankPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            bankPopup.setOutsideTouchable(true);
        }
        for (BankCardItem item : list) {
            item.setSelected(bankCard != null && TextUtils.equals(item.getId(), bankCard.getId()));
        }
        bankAdapter.clearData();
        bankAdapter.addMore(list);
        bankPopup.showAsDropDown(binding.lnrWithdrawBankCard);
    }

    /**
     * Opens the record's details screen, passing the record id under "key-withdraw-item", the
     * extra WithdrawRecordDetailsActivity reads.
     */
    private OnWithdrawRecordClickListener recordClickListener = new OnWithdrawRecordClickListener() {
        @Override
        public void onItemClick(WithdrawRecord item) {
            Intent intent = new Intent(WithdrawForNormalActivity.this, WithdrawRecordDetailsActivity.class);
            intent.putExtra("key-withdraw-item", item.getId());
            startActivity(intent);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (87 == requestCode && 86 == resultCode) {
            // 提现申请已提交：清空金额，刷新余额与记录
            binding.edtWithdrawMoney.setText("");
            getWithdrawInfo();
        } else if (Request_Add_Bank_Card == requestCode && RESULT_OK == resultCode && data != null) {
            BankCardItem card = (BankCardItem) data.getSerializableExtra("bank-card-item");
            if (card != null) {
                showBankCard(card);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes pending requests and dismisses a showing popup, so no callback or window
        // stays tied to the destroyed activity.
        if (infoSubscribe != null && !infoSubscribe.isUnsubscribed()) {
            infoSubscribe.unsubscribe();
        }
        if (bankSubscribe != null && !bankSubscribe.isUnsubscribed()) {
            bankSubscribe.unsubscribe();
        }
        if (bankPopup != null && bankPopup.isShowing()) {
            bankPopup.dismiss();
        }
    }
}
