/*
 * Lists the user's bank cards with pull-to-refresh and paged load-more, and lets the user add,
 * edit or delete a card. A refresh always asks for page 1 and records the total page count from
 * the reply. Load-more advances curPageIndex and compares it with that total to decide when to
 * stop, rolling the index back whenever a request fails. The toolbar button opens the add-card
 * screen only when the cached user info carries an id card number, and otherwise offers real-name
 * authentication. A delete runs after a bottom sheet and a confirm dialog, and then autoRefresh
 * reloads the list; a posted BankCardListRefreshEvent reloads it too.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.widgets.TipsDialog;
import com.galretec.merchant.GalreTecApplication;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.MyBankCardListAdapter;
import com.galretec.merchant.beans.BankCardData;
import com.galretec.merchant.beans.BankCardDelData;
import com.galretec.merchant.beans.BankCardInfo;
import com.galretec.merchant.beans.BankCardItem;
import com.galretec.merchant.beans.BankCardListRefreshEvent;
import com.galretec.merchant.interfaces.OnMyBankCardItemClickListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.widgets.FooterRreshLayout;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * ARouter resolves this path string to this activity.
 */
@Route(path = "/app/ui/MyBankCardActivity")
public class MyBankCardActivity extends BaseActivity implements View.OnClickListener {

    private MyBankCardListAdapter bankCardListAdapter;
    /**
     * listSubscribe holds whichever list request, refresh or load-more, started last, and
     * delSubscribe holds the latest delete; onDestroy cancels both.
     */
    private Subscription listSubscribe, delSubscribe;

    private TextView noDataTv;
    private SmartRefreshLayout refreshLayout;

    /**
     * Stays -1 until a refresh reply with status "0000" and info sets it; with -1, the refresh
     * completion treats the list as one page and closes load-more.
     */
    private int pageCounts = -1;  //总页数
    /**
     * Page number of the last page put into the adapter; load-more raises it before each request
     * and lowers it again on every failure path.
     */
    private int curPageIndex = 1; //当前索引
    /**
     * One loading dialog shared by the first list load and by delete requests.
     */
    private QMUITipDialog tipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_card);
        // Pairs with unregister in onDestroy; EventBus requires the class to have a @Subscribe
        // method, and onEventMainThread provides it.
        EventBus.getDefault().register(this);
        initStatusBar();
        iniWidgets();
    }

    private void iniWidgets() {
        // Built first because the first list load and the delete flow both show and dismiss it.
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        TextView titleTv = findViewById(R.id.tv_toolbar_title);
        titleTv.setText("银行卡");

        TextView backBtn = findViewById(R.id.btn_toolbar_back);
        backBtn.setOnClickListener(this);

        TextView handleBtn = findViewById(R.id.btn_toolbar_handle);
        handleBtn.setText("添加");
        handleBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
        handleBtn.setOnClickListener(this);

        noDataTv = findViewById(R.id.tv_myBank_noData);

        RecyclerView bankCardListView = findViewById(R.id.recycler_myBank_list);
        bankCardListAdapter = new MyBankCardListAdapter(onMyBankCardItemClickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bankCardListView.setLayoutManager(linearLayoutManager);
        bankCardListView.setAdapter(bankCardListAdapter);

        refreshLayout = findViewById(R.id.refreshLayout_myBank_list);

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setEnableLastTime(false);
        classicsHeader.setAccentColor(getColor(R.color.refresh_header_accent));
        classicsHeader.setPrimaryColor(getColor(R.color.refresh_header));
        refreshLayout.setRefreshHeader(classicsHeader);

        refreshLayout.setEnableRefresh(true);
        // Load-more stays off while the list does not fill the screen, so a short first page
        // cannot trigger it.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        FooterRreshLayout footerRreshLayout = new FooterRreshLayout(this, AppConfig.footerNoDataHint);
        refreshLayout.setRefreshFooter(footerRreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getBankListRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getBankListLoadMore();
            }
        });

        // Only this first load shows the dialog, which the refresh's onNext or onError dismisses;
        // later pull-to-refresh calls run without it.
        tipDialog.show();
        getBankListRefresh();

    }

    private void initStatusBar() {
        LinearLayout linearLayout = findViewById(R.id.status_bar);
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.setBackgroundColor(Color.RED);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.height = statusBarHeight;
        linearLayout.setLayoutParams(layoutParams);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_toolbar_back:
                finish();
                break;
            case R.id.btn_toolbar_handle:
                // Adding a card depends on real-name verification.
                checkRealNameVerify();
                break;
        }
    }

    private void checkRealNameVerify(){
        GalreTecApplication application = (GalreTecApplication) getApplication();
        // If no user info is cached, the tap does nothing.
        PersonalInfo perInfo = CacheDataUtil.getInstance().getDataManager(this).getUserInfo();
        if(null != perInfo){
            // TextUtils.isEmpty is true for both null and "", so either counts as not verified.
            if(TextUtils.isEmpty(perInfo.getIdcard())){
                //未实名认证
                showRealNameVerifyDialog();
            }else{
                //已经实名认证
                Intent intent = new Intent(MyBankCardActivity.this, AddBankCardActivity.class);
                startActivity(intent);
            }
        }
    }

    private void showRealNameVerifyDialog(){
        // Same two-button layout as showDelDialog; the message view and buttons are found by id in
        // it.
        TipsDialog tipsDialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_btn_two);

        TextView tipsTv = tipsDialog.findViewById(R.id.tv_dialog_msg_info2);
        tipsTv.setText("您还未实名认证,去认证");
        Button certainBtn = tipsDialog.findViewById(R.id.btnConfirm_exit);
        Button cancelBtn = tipsDialog.findViewById(R.id.btnCancel_exit);

        certainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                Intent intent = new Intent(MyBankCardActivity.this, RealNameAuthenticateActivity.class);
                startActivity(intent);
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });

        // Lets the back key close the dialog without choosing either button.
        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }

    private OnMyBankCardItemClickListener onMyBankCardItemClickListener = new OnMyBankCardItemClickListener() {
        // Tapping a card body does nothing; only the delete action opens the sheet.
        @Override
        public void onItemClick(BankCardItem item) { }

        @Override
        public void onItemDeleteClick(BankCardItem item) {
            // Centred items with no title, no built-in cancel button, no drag-to-dismiss and no
            // check mark.
            showSimpleBottomSheetList(true,
                    false,
                    false,
                    null, 3, false, false, item);
        }
    };

    private void showSimpleBottomSheetList(boolean isGravityCenter,
                                           boolean addCancelBtn,
                                           boolean skinChange,
                                           CharSequence title,
                                           final int count,
                                           boolean allowDragDismiss,
                                           boolean hasTopSelectItem,
                                           BankCardItem item) {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        builder.setGravityCenter(isGravityCenter)
                .setSkinManager(QMUISkinManager.defaultInstance(this))
                .setTitle(title)
                .setAddCancelBtn(addCancelBtn)
                .setAllowDrag(allowDragDismiss)
                .setNeedRightMark(hasTopSelectItem)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        // Positions follow the addItem order below: 0 edits, 1 deletes, and 2, the
                        // last item, only dismisses the sheet.
                        if(0 == position){
                            Intent intent = new Intent(MyBankCardActivity.this, EditBankCardActivity.class);
                            intent.putExtra("bank-card-item", item.getId());
                            startActivity(intent);
                        }else if(1 == position){
                            showDelDialog(item.getId());
                        }
                    }
                });
        // onItemDeleteClick passes false, so no checked index is set on that path.
        if (hasTopSelectItem) {
            builder.setCheckedIndex(40);
        }
        builder.addItem("编辑银行卡");
        builder.addItem("删除银行卡");
        builder.addItem("取消");
        builder.build().show();
    }

    private void showDelDialog(final String bankCardID){
        TipsDialog tipsDialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_btn_two);

        TextView tipsTv = tipsDialog.findViewById(R.id.tv_dialog_msg_info2);
        tipsTv.setText("确定要删除该银行卡吗?");
        Button certainBtn = tipsDialog.findViewById(R.id.btnConfirm_exit);
        Button cancelBtn = tipsDialog.findViewById(R.id.btnCancel_exit);

        certainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                // The delete request is sent only after this second confirmation.
                delBankItem(bankCardID);
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });

        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }

    private void getBankListRefresh(){

        Map<String, String> params = new LinkedHashMap<>();

        params.put("token", ConstantOnly.token);
        // The index is reset to 1 once the refresh succeeds, so load-more continues from page 2.
        params.put("page", String.valueOf(1));

        listSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .bankCardList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BankCardData>() {
                    // A reply with page "3" sets pageCounts to 3 and keeps the footer open. A
                    // reply with page "1", or a first load whose status is not "0000" so
                    // pageCounts stays -1, ends with no more data.
                    @Override
                    public void onCompleted() {
                        // Only a total above one page keeps load-more open.
                        if (pageCounts > 1) {
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);
                        } else {
                            refreshLayout.finishRefreshWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava does not call onCompleted after onError, so the refresh has to be
                        // finished here as well.
                        if(tipDialog.isShowing())
                            tipDialog.dismiss();
                        Toast.makeText(MyBankCardActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        refreshLayout.finishRefreshWithNoMoreData();
                    }


                    @Override
                    public void onNext(BankCardData bankCardData) {
                        if(tipDialog.isShowing())
                            tipDialog.dismiss();
                        if("0000".equals(bankCardData.getStatus())){
                            BankCardInfo info = bankCardData.getInfo();
                            if(null != info){
                                // The reply's total is read on every refresh, so the load-more
                                // comparisons use the latest count.
                                pageCounts = Integer.parseInt(info.getPage());
                                curPageIndex = 1;
                                List<BankCardItem> list = info.getList();
                                // An empty list clears the adapter and shows the no-data text,
                                // while the refresh layout stays visible so the user can still
                                // pull to reload.
                                if(list.isEmpty()){
                                    bankCardListAdapter.clearData();
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    noDataTv.setVisibility(View.VISIBLE);
                                }else{
                                    refreshLayout.setVisibility(View.VISIBLE);
                                    noDataTv.setVisibility(View.GONE);
                                    bankCardListAdapter.refreshAddData(list);
                                }
                            }

                        }else if(TextUtils.equals("0002", bankCardData.getStatus())){
                            showLoginExpireDialog(bankCardData.getMessage());
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Runs before the request goes out, hiding the no-data text until the
                        // reply decides whether it is needed.
                        noDataTv.setVisibility(View.GONE);
                    }
                });
    }

    private void getBankListLoadMore(){
        Map<String, String> params = new LinkedHashMap<>();

        params.put("token", ConstantOnly.token);
        // Raising the index first means the request asks for the next page; each failure path
        // below lowers it so a retry asks for the same page again.
        curPageIndex++;
        params.put("page", String.valueOf(curPageIndex));

        listSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .bankCardList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BankCardData>() {
                    @Override
                    public void onCompleted() {
                        // With pageCounts 3, loading page 2 leaves 2 < 3 and keeps the footer
                        // open, while loading page 3 gives 3 < 3 false and shows no more data.
                        if(curPageIndex < pageCounts)
                            refreshLayout.finishLoadMore();
                        else
                            refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyBankCardActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        // No onCompleted follows onError, so the load-more is finished here, and
                        // the decrement lets the next pull retry the same page.
                        --curPageIndex;
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onNext(BankCardData bankCardData) {
                        if("0000".equals(bankCardData.getStatus())){
                            BankCardInfo info = bankCardData.getInfo();
                            if(null != info){
                                // Updated on each page so the comparison in onCompleted uses the
                                // newest total.
                                pageCounts = Integer.parseInt(info.getPage());
                                List<BankCardItem> list = info.getList();
                                bankCardListAdapter.loadMoreAddData(list);

                            }

                        }else if(TextUtils.equals("0002", bankCardData.getStatus())){
                            // Rolled back before the dialog, so after logging in again the same
                            // page is requested.
                            --curPageIndex;
                            showLoginExpireDialog(bankCardData.getMessage());
                        }else{
                            --curPageIndex;
                            Toast.makeText(MyBankCardActivity.this, bankCardData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    private void delBankItem(String bankCardId){
        Map<String, String> params = new LinkedHashMap<>();

        params.put("token", ConstantOnly.token);
        params.put("bank_id", bankCardId);

        delSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .bankCardDel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BankCardDelData>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted follows onNext, so the dialog shown in onStart is dismissed
                        // after any reload has been started.
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyBankCardActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        // No onCompleted follows an error, so the dialog is dismissed here too.
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(BankCardDelData data) {
                        if("0000".equals(data.getStatus())){
                            // autoRefresh fires the OnRefreshListener set in iniWidgets, which
                            // calls getBankListRefresh and reloads page 1 without the deleted
                            // card.
                            refreshLayout.autoRefresh();
                        }else if(TextUtils.equals("0002", data.getStatus())){
                            showLoginExpireDialog(data.getMessage());
                        }else{
                            Toast.makeText(MyBankCardActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Shows the loading dialog before the delete request is sent.
                        tipDialog.show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so EventBus stops holding this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        if(listSubscribe != null && !listSubscribe.isUnsubscribed())
            listSubscribe.unsubscribe();

        if(delSubscribe != null && !delSubscribe.isUnsubscribed())
            delSubscribe.unsubscribe();
    }

    /**
     * With no threadMode given, EventBus calls this on the thread that posted the event, and every
     * BankCardListRefreshEvent reloads page 1.
     */
    @Subscribe
    public void onEventMainThread(BankCardListRefreshEvent event){
        getBankListRefresh();
    }
}
