/*
 * Shows the account balance and its list of bill entries, fetched from the server each time the
 * screen resumes, and sends the withdraw button to one of several withdrawal screens. onCreate
 * builds the views once through iniWidgets. onResume calls getMyMainInfo, which posts the token,
 * shows a loading dialog while the request runs on the io scheduler, and on the main thread fills
 * the balance text and the list adapter. onClick dispatches by view id; withdraw reads the cached
 * PersonalInfo and picks a screen by user_type, and types "00" and "02" go through checkPayPwd
 * first. onDestroy unsubscribes the pending request and dismisses the dialog.
 */
package com.galretec.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.widgets.TipsDialog;
import com.galretec.merchant.GalreTecApplication;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.MyBillListAdapter;
import com.galretec.merchant.interfaces.OnMyBillItemClickListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.mine.bean.BillListItem;
import com.galretec.mine.bean.MyBillListData;
import com.galretec.mine.bean.MyBillListInfo;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 账户余额
 */
public class AccountBalanceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by onNext with account_money behind a yuan sign.
     */
    private TextView moneyTv;
    private MyBillListAdapter billListAdapter;
    /**
     * After a successful response exactly one of noDataTv and mRecyclerView is visible, depending
     * on whether the log list is empty.
     */
    private TextView noDataTv;
    private RecyclerView mRecyclerView;

    /**
     * Holds the latest balance request; each onResume replaces it, so onDestroy can only
     * unsubscribe the most recent one.
     */
    private Subscription myMainInfoSubscribe;

    /**
     * One loading dialog shared by all requests: shown in onStart, dismissed in onCompleted or
     * onError.
     */
    private QMUITipDialog tipDialog;
    /**
     * Opens the detail screen for a tapped bill row, passing the item's id under the
     * "my-bill-item-id" extra key.
     */
    private OnMyBillItemClickListener onMyBillItemClickListener = new OnMyBillItemClickListener() {
        @Override
        public void onItemClick(BillListItem item) {
            Intent intent = new Intent(AccountBalanceActivity.this, MyBillRecordDetailsActivity.class);
            intent.putExtra("my-bill-item-id", item.getId());
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_balance);
        // Both helpers look up views in the layout, so they must run after setContentView.
        initStatusBar();
        iniWidgets();
    }

    private void iniWidgets() {
        // Built once here and reused by every request rather than created per call.
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        TextView toolbar_title = findViewById(R.id.tv_toolbar_title);
        toolbar_title.setText("账户余额");
        TextView toolbar_back_btn = findViewById(R.id.btn_toolbar_back);
        toolbar_back_btn.setOnClickListener(this);

        moneyTv = findViewById(R.id.tv_myBalance_money);

        TextView withdrawBtn = findViewById(R.id.btn_myBalance_withdraw);
        withdrawBtn.setOnClickListener(this);

        TextView billDetailsBtn = findViewById(R.id.tv_myBalance_billDetails);
        billDetailsBtn.setOnClickListener(this);

        noDataTv = findViewById(R.id.tv_myBalance_noData);
        mRecyclerView = findViewById(R.id.recycler_myBalance_list);
        billListAdapter = new MyBillListAdapter(onMyBillItemClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(billListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so balance and list are fetched again after the
        // user comes back from a withdrawal or settings screen.
        getMyMainInfo();
    }

    private void initStatusBar() {
        LinearLayout statusBar = (LinearLayout) findViewById(R.id.status_bar);
        statusBar.setVisibility(View.VISIBLE);
        // Sizes the placeholder bar to the system status bar height so the toolbar content starts
        // below it.
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        mLayoutParams.height = statusBarHeight;
        statusBar.setLayoutParams(mLayoutParams);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_toolbar_back:
                finish();
                break;
            case R.id.btn_myBalance_withdraw:
                GalreTecApplication application = (GalreTecApplication) getApplication();
                PersonalInfo personalInfo = CacheDataUtil.getInstance()
                        .getDataManager(this).getUserInfo();
                // Without cached user info the tap does nothing.
                if (personalInfo != null) {
                    String user_type = personalInfo.getUser_type();
                    // For example "00" or "02" goes to checkPayPwd, "01" to
                    // WithdrawForSellerActivity, and any other value, null included, to
                    // WithdrawForAgentActivity; TextUtils.equals compares null without throwing.
                    if (TextUtils.equals("00", user_type) || TextUtils.equals("02", user_type)) {
                        checkPayPwd(personalInfo);
                    } else if (TextUtils.equals("01", user_type)) {
                        Intent withdrawIntent = new Intent(AccountBalanceActivity.this, WithdrawForSellerActivity.class);
                        startActivity(withdrawIntent);
                    } else {
                        Intent withdrawIntent = new Intent(AccountBalanceActivity.this, WithdrawForAgentActivity.class);
                        startActivity(withdrawIntent);
                    }
                }
                break;
            case R.id.tv_myBalance_billDetails:
                startActivity(new Intent(AccountBalanceActivity.this, MyBillRecordActivity.class));
                break;
        }
    }

    private void checkPayPwd(PersonalInfo userInformation) {
        if (userInformation != null) {
            String paypass = userInformation.getPaypass();
            // A null or empty paypass does nothing; "0" shows the set-password prompt; any other
            // non-empty value opens WithdrawForNormalActivity.
            if (!TextUtils.isEmpty(paypass)) {
                if ("0".equals(paypass)) {
                    showPayPwdDialog();
                } else {
                    Intent intent = new Intent(AccountBalanceActivity.this, WithdrawForNormalActivity.class);
                    startActivity(intent);
                }
            }
        }
    }

    private void showPayPwdDialog() {
        // Reuses a generic two-button dialog layout; the message and confirm label are overwritten
        // below, the cancel button keeps its layout text.
        final TipsDialog tipsDialog = TipsDialog
                .createTipsDialog(this, R.layout.dialog_message_btn_two);
        TextView miss = tipsDialog.findViewById(R.id.tv_dialog_msg_info2);
        miss.setText("还没有设置支付密码");
        final Button confirmBtn = tipsDialog.findViewById(R.id.btnConfirm_exit);
        confirmBtn.setText("去设置");
        Button cancelBtn = tipsDialog.findViewById(R.id.btnCancel_exit);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                startActivity(new Intent(AccountBalanceActivity.this, PayPasswordSettingSmsNewActivity.class));
                // Sets the shared AppConfig.curSource marker together with opening the
                // password-setting screen.
                AppConfig.curSource = 6;
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });
        // Lets back press or an outside tap close the prompt as well as the cancel button.
        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }

    private void getMyMainInfo() {
        // LinkedHashMap keeps the parameters in insertion order.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("token", ConstantOnly.token);
        // The call runs on the io thread while every callback below runs on the main thread, so
        // they can touch views directly.
        myMainInfoSubscribe = RetrofitUtils.getInstance()
                .create(RetrofitService.class)
                .myAccountBalance(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyBillListData>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs on the subscribing thread, the main thread here, before the
                        // request starts.
                        tipDialog.show();
                    }

                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No onCompleted follows onError, so the dialog must also be dismissed
                        // here.
                        Toast.makeText(AccountBalanceActivity.this, R.string.network_crash, Toast.LENGTH_SHORT)
                                .show();
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(MyBillListData data) {
                        String status = data.getStatus();
                        // Status "0000" updates the screen, "0002" passes the server message to
                        // showLoginExpireDialog, and any other status only shows the message as a
                        // toast, leaving the earlier balance and list unchanged.
                        if ("0000".equals(status)) {
                            MyBillListInfo info = data.getInfo();
                            String account_money = info.getAccount_money();
                            // For example account_money "12.50" is shown as "￥12.50".
                            moneyTv.setText(String.format("￥%1$s", account_money));

                            List<BillListItem> log = info.getLog();
                            // Expects the server to send a non-null log list, since isEmpty is
                            // called on it directly.
                            if (log.isEmpty()) {
                                noDataTv.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            } else {
                                noDataTv.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                // Rows reach the adapter only through loadMoreAddData; an empty
                                // list leaves the adapter untouched and only switches visibility.
                                billListAdapter.loadMoreAddData(log);
                            }
                        } else if (TextUtils.equals("0002", status)) {
                            showLoginExpireDialog(data.getMessage());
                        } else {
                            Toast.makeText(AccountBalanceActivity.this, data.getMessage()
                                    , Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a request still in flight so its callbacks do not update views of a destroyed
        // activity.
        if (myMainInfoSubscribe != null && !myMainInfoSubscribe.isUnsubscribed()) {
            myMainInfoSubscribe.unsubscribe();
        }
        // Closes a dialog still showing so its window does not outlive the activity.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }
}
