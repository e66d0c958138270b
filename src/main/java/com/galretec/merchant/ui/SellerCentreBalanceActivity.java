/*
 * Shows the merchant's account balance and a list of bill entries, and routes taps to bill
 * details, the bill record list or withdrawal. Each time the screen resumes, getMyMainInfo sends
 * the cached token to the balance endpoint on an IO thread and handles the reply on the main
 * thread. The reply fills the balance text and either the list or an empty-state label. The
 * loading dialog is shown when the subscriber starts and dismissed on completion or error.
 * Withdrawal goes through checkPayPwd, which reads the cached user info and may first ask the user
 * to set a payment password.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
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
 * 卖家中心-余额界面
 *
 */

@Route(path = "/app/ui/SellerCentreBalanceActivity")
public class SellerCentreBalanceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shown only when the returned log has entries; noDataTv is shown in its place when the log is
     * empty.
     */
    private RecyclerView mRecyclerView;
    private MyBillListAdapter billListAdapter;
    /**
     * Holds the most recent balance request so onDestroy can cancel it; each resume overwrites it
     * with a new request.
     */
    private Subscription myMainInfoSubscribe;
    /**
     * Built once in iniWidgets and reused by every request, so show and dismiss calls always
     * target the same dialog.
     */
    private QMUITipDialog tipDialog;
    private TextView noDataTv, moneyTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_centre_balance);
        initStatusBar();
        // Must run after setContentView, because every findViewById inside it needs the inflated
        // layout.
        iniWidgets();
    }

    private void iniWidgets() {
        tipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在加载").create();
        TextView titleTv = findViewById(R.id.tv_toolbar_title);
        titleTv.setText("商户余额");
        TextView backTv = findViewById(R.id.btn_toolbar_back);
        backTv.setOnClickListener(this);
        //绑定UI
        moneyTv = findViewById(R.id.tv_myBalance_money);
        TextView withdrawButton = findViewById(R.id.btn_myBalance_withdraw);
        withdrawButton.setOnClickListener(this);
        TextView billListTextView = findViewById(R.id.tv_myBalance_billDetails);
        billListTextView.setOnClickListener(this);
        noDataTv = findViewById(R.id.tv_myBalance_noData);
        mRecyclerView = findViewById(R.id.recycler_myBalance_list);
        //RecyclerView初始化
        billListAdapter = new MyBillListAdapter(onMyBillItemClickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        //设置RecyclerView分隔线
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(billListAdapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate means the balance and list are requested again
        // after returning from withdrawal or password screens.
        getMyMainInfo();
    }

    /**
     * 设置Activity状态栏
     */
    private void initStatusBar() {
        LinearLayout decorView = findViewById(R.id.status_bar);
        decorView.setVisibility(View.VISIBLE); //获取高度
        int statusBarHeight = StatusUtils.getStatusBarHeight(this); //重新设置LinearLayout高度
        // The cast requires the status_bar view's parent to be a LinearLayout; sizing this
        // placeholder to the status bar height keeps the toolbar below it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) decorView.getLayoutParams();
        params.height = statusBarHeight;
        decorView.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View view) {
        // Dispatches the three views registered in iniWidgets; any other id falls through to the
        // empty default.
        switch (view.getId()) {
            case R.id.tv_myBalance_billDetails://账单详单
                startActivity(new Intent(this, SellerCentreBalanceRecordActivity.class));
                break;
            case R.id.btn_myBalance_withdraw://余额提现
                checkPayPwd();
                break;
            case R.id.btn_toolbar_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 监测是否设置了支付密码，未设置则弹窗提示设置
     *
     */
    private void checkPayPwd() {
        GalreTecApplication app = (GalreTecApplication) getApplication();
        PersonalInfo personalInfo = CacheDataUtil.getInstance().getDataManager(this).getUserInfo();
        // If the cached user info is null or its paypass value is empty, neither the dialog nor
        // the withdrawal screen opens, so the tap does nothing.
        if (personalInfo != null) {
            String hasSetPayPwd = personalInfo.getPaypass();
            if (!TextUtils.isEmpty(hasSetPayPwd)) {
                // Only the exact string "0" counts as not set; any other non-empty value, such as
                // "1", opens the withdrawal screen directly.
                if ("0".equals(hasSetPayPwd)) {//未设置
                    showPayPwdDialog();
                } else {
                    startActivity(new Intent(SellerCentreBalanceActivity.this, SellerCentreWithdrawActivity.class));
                }
            }
        }
    }

    private void showPayPwdDialog() {
        // Uses the shared two-button message layout; the view ids below must exist in
        // dialog_message_btn_two or findViewById returns null.
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_btn_two);
        TextView tvMsgContent = tipsDialog.findViewById(R.id.tv_dialog_msg_info2);
        tvMsgContent.setText("还没有设置支付密码");
        //获取确认按钮
        Button btnConfirm = tipsDialog.findViewById(R.id.btnConfirm_exit);
        btnConfirm.setText("去设置");
        //取消按钮
        Button btnCancel = tipsDialog.findViewById(R.id.btnCancel_exit);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            //设置具体操作内容
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                // The dialog is dismissed before navigating. The entry marker in
                // AppConfig.curSource is assigned after startActivity returns, but the new screen
                // starts only after this handler finishes, so it already sees the value.
                Intent intent = new Intent(SellerCentreBalanceActivity.this, PayPasswordSettingSmsNewActivity.class);
                startActivity(intent);
                //设置支付密码入口的标识
                AppConfig.curSource = 8;
            }
        });
        //为取消按钮添加点击事件
        btnCancel.setOnClickListener(new View.OnClickListener() {
            //设置具体操作内容
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });
        // Lets the back key or an outside tap close the dialog without either button.
        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }

    /**
     * 点击账单详情后的接口回调
     */
    private OnMyBillItemClickListener onMyBillItemClickListener = new OnMyBillItemClickListener() {
        @Override
        public void onItemClick(BillListItem billListItem) {
            Intent intent = new Intent(SellerCentreBalanceActivity.this, SellerCentreBalanceRecordDetailsActivity.class);
            // The receiving screen must read the id under this exact extra key.
            intent.putExtra("my-bill-item-id", billListItem.getId());
            startActivity(intent);
        }
    };

    private void getMyMainInfo() {
        // Only the token is sent; a LinkedHashMap keeps insertion order for the query string.
        Map<String, String> queryMap = new LinkedHashMap<>();
        queryMap.put("token", ConstantOnly.token);
        myMainInfoSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).uniPayShopperBalance(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyBillListData>() {
                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SellerCentreBalanceActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(MyBillListData myBillListData) {
                        // Status "0000" means success, "0002" triggers the login-expired dialog
                        // with the server message, and any other status only shows the message as
                        // a toast.
                        if ("0000".equals(myBillListData.getStatus())) {
                            //显示余额和账单列表
                            MyBillListInfo myBillListInfo = myBillListData.getInfo();
                            String money = myBillListInfo.getAccount_money();
                            // The amount string is shown unchanged after a yuan sign; for example,
                            // an account_money of "12.50" is displayed as "￥12.50".
                            moneyTv.setText(String.format("￥%1$s", money));
                            List<BillListItem> billList = myBillListInfo.getLog();
                            if (billList.isEmpty()) {
                                noDataTv.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            } else {
                                noDataTv.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                // The list is handed to the adapter only in the non-empty case,
                                // and the visibility of both views is switched so exactly one of
                                // them shows.
                                billListAdapter.loadMoreAddData(billList);
                            }
                        } else if (TextUtils.equals("0002", myBillListData.getStatus())) {
                            showLoginExpireDialog(myBillListData.getMessage());
                        } else {
                            Toast.makeText(SellerCentreBalanceActivity.this, myBillListData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs on the thread that calls subscribe, which is the main
                        // thread from onResume, so showing the dialog here is done on the UI
                        // thread.
                        tipDialog.show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later callbacks from touching views or the dialog after the activity is
        // destroyed; only the subscription stored last is cancelled here.
        if (myMainInfoSubscribe != null && !myMainInfoSubscribe.isUnsubscribed()) {
            myMainInfoSubscribe.unsubscribe();
        }
    }
}
