/*
 * Shows customer service contacts fetched from the server in a two-column grid. The list request
 * starts as soon as the screen is created. transformData flattens the QQ, WeChat and phone lists
 * of the reply into items with connect types 0, 1 and 2, which the adapter shows. Tapping an item
 * acts on its type: QQ asks for confirmation and then opens a chat URI, WeChat copies the account
 * to the clipboard with a short tip, and phone opens a bottom sheet whose first entry opens the
 * dialer. The route annotation registers the screen under a path so the router can open it.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.widgets.TipsDialog;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.CustomerServiceAdapter;
import com.galretec.merchant.beans.CustomerServiceData;
import com.galretec.merchant.beans.CustomerServiceInfo;
import com.galretec.merchant.beans.CustomerServiceItem;
import com.galretec.merchant.interfaces.OnCustomerServiceItemClickListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(path = "/app/ui/OnlineCustomerServiceActivity")
public class OnlineCustomerServiceActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    /**
     * Handle of the contact list request, unsubscribed in onDestroy if it is still running.
     */
    private Subscription serviceSubscribe;
    private CustomerServiceAdapter adapter;
    /**
     * Loading dialog shown from the request subscriber's onStart while the contact list loads.
     */
    private QMUITipDialog tipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_customer_service);
        initStatusBar();
        iniWidgets();
    }


    private void iniWidgets(){
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        TextView toolbar_title = (TextView) findViewById(R.id.tv_toolbar_title);
        toolbar_title.setText("客服热线");
        TextView back = (TextView) findViewById(R.id.btn_toolbar_back);
        back.setOnClickListener(this);

        mRecyclerView = (RecyclerView)findViewById(R.id.recycler_customer_service);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter calls imageItemClickListener with the tapped item; that field is already set
        // here because field initializers run in the constructor, before onCreate.
        adapter = new CustomerServiceAdapter(this, imageItemClickListener);
        mRecyclerView.setAdapter(adapter);
        // Sent only after the adapter is attached, since onNext adds the results to it directly.
        customerService();//请求网络
    }

    private void initStatusBar(){
        LinearLayout status = (LinearLayout) findViewById(R.id.status_bar);
        status.setVisibility(View.VISIBLE);
        int barHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) status.getLayoutParams();
        params.height = barHeight;
        status.setLayoutParams(params);
        StatusUtils.setStatusBar(this,true,false);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_toolbar_back:
                finish();
                break;
        }
    }

    /**
     * The connect type set in transformData chooses the action; types other than 0, 1 and 2 do
     * nothing.
     */
    private OnCustomerServiceItemClickListener imageItemClickListener =
            new OnCustomerServiceItemClickListener() {
                @Override
                public void onItemClick(CustomerServiceItem csItem) {
                    int connectType = csItem.getConnectType();
                    if (connectType ==0){//QQcontact;
                        showConnectQQDialog(csItem);
                    }else if (connectType==1){//wechat;
                        copyToClipboard(csItem.getConnectValue());
                    }else if (connectType ==2){//phone;打电话
                        // Centered sheet with no title, no cancel button, no drag and no check
                        // mark, offering a call to this item's number.
                        showPhoneBottomSheetList(true, false, false,
                                null,2, false, false,csItem.getConnectValue());
                    }
                }
            };

    //获取客服热线
    private void customerService(){
        // The request carries no parameters; the empty map is still passed to the service method.
        LinkedHashMap<String,String> params = new LinkedHashMap<>();

        serviceSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .customerService(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Subscriber<CustomerServiceData>() {
                            @Override
                            public void onCompleted() {
                                tipDialog.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                tipDialog.dismiss();
                                Toast.makeText(OnlineCustomerServiceActivity.this,R.string.network_crash,Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(CustomerServiceData customerServiceData) {
                                // Only status "0000" fills the grid, and its items are appended to
                                // the adapter; any other status shows the server message instead.
                                if("0000".equals(customerServiceData.getStatus())){
                                    CustomerServiceInfo serviceInfo = customerServiceData.getInfo();

                                    List<CustomerServiceItem> csItems = transformData(serviceInfo);
                                    adapter.addMore(csItems);
                                } else {
                                    Toast.makeText(OnlineCustomerServiceActivity.this, customerServiceData.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                                tipDialog.show();
                            }
                        }
                );
    }


    /**
     * Builds items in a fixed order: all QQ entries, then WeChat, then phone. Phone names get a
     * running number from 1, so two numbers become "电话客服1" and "电话客服2". Returns null when the
     * reply has no info object.
     */
    private List<CustomerServiceItem> transformData(CustomerServiceInfo serviceInfo){
        if (serviceInfo!=null){
            List<CustomerServiceItem> csItems = new ArrayList<>();
            List<String> qq_service = serviceInfo.getQq_service();
            List<String> wx_service = serviceInfo.getWx_service();
            List<String> tel_service = serviceInfo.getTel_service();
            for (String qq:qq_service){
                CustomerServiceItem csItem = new CustomerServiceItem();
                csItem.setConnectType(0);
                csItem.setConnectValue(qq);
                csItem.setConnectName("QQ客服");
                csItems.add(csItem);
            }
            for (String wx : wx_service){
                CustomerServiceItem csItem = new CustomerServiceItem();
                csItem.setConnectType(1);
                csItem.setConnectValue(wx);
                csItem.setConnectName("微信客服");
                csItems.add(csItem);
            }

            int i =0;
            for (String tel : tel_service){
                CustomerServiceItem csItem = new CustomerServiceItem();
                csItem.setConnectType(2);
                csItem.setConnectValue(tel);
                csItem.setConnectName("电话客服"+(++i));
                csItems.add(csItem);
            }
            return csItems;
        }else {
            return null;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the request if it is still running so its callbacks do not update the dialog or
        // adapter of a destroyed screen.
        if (serviceSubscribe!=null && !serviceSubscribe.isUnsubscribed()){
            serviceSubscribe.unsubscribe();
        }
    }

    //打开QQ联系对话框
    private void showConnectQQDialog(final CustomerServiceItem csItem){
        // Asks before leaving the app. Confirm opens the QQ chat URI for the item's value with
        // ACTION_VIEW; cancel or a touch outside only closes the dialog.
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(this, R.layout
                .dialog_message_btn_two);
        TextView message = (TextView) tipsDialog.findViewById(R.id.tv_dialog_msg_info2);
        message.setText("确定要跳转到QQ吗?");
        Button btnConfirmExit = (Button) tipsDialog.findViewById(R.id.btnConfirm_exit);
        Button btnCancelExit = (Button) tipsDialog.findViewById(R.id.btnCancel_exit);
        btnConfirmExit.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tipsDialog.dismiss();
                        // The contact value is appended as the uin parameter, so a value of 12345
                        // gives a URI ending in "&uin=12345".
                        String url = "mqqwpa://im/chat?chat_type=wpa&uin="+csItem.getConnectValue();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }

                }
                );
        btnCancelExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipsDialog.dismiss();

            }
        });
        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }


    /**
     * 复制内容到剪贴板
     *
     * @param copyStr
     */
    private void copyToClipboard(String copyStr) {
        // Null or empty values are skipped, so nothing is copied and no tip appears.
        if (!TextUtils.isEmpty(copyStr)){
            ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            manager.setPrimaryClip(ClipData.newPlainText("Label", copyStr));
            final QMUITipDialog copySuccess = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                    .setTipWord("客服账号复制成功，请到微信添加")
                    .create();
            copySuccess.show();
            // The success tip is closed after 1500 ms by a runnable posted on the recycler view,
            // which runs it on the main thread.
            mRecyclerView.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            copySuccess.dismiss();
                        }
                    }, 1500);
        }
    }


    /**
     * Builds a list sheet with two entries: position 0 is the call entry and position 1 is "取消".
     * Each tap closes the sheet, and only position 0 dials.
     */
    private void showPhoneBottomSheetList(boolean isControllerGravity, boolean isHasCancel, boolean isHasColorIcon, CharSequence title, int itemCount,
                                          boolean isAllowDrag, boolean isNeedCorner, final String telPhone) {
        QMUIBottomSheet.BottomListSheetBuilder bottomListSheetBuilder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        bottomListSheetBuilder.setGravityCenter(isControllerGravity)
                .setSkinManager(QMUISkinManager.defaultInstance(this))
                .setTitle(title)
                .setAddCancelBtn(isHasCancel)
                .setAllowDrag(isAllowDrag)
                .setNeedRightMark(isNeedCorner)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        if(position==0)
                            callPhone(telPhone);
                    }
                });

        // A checked index is set only when the right mark is requested; the caller in this class
        // passes false, so it is skipped there.
        if (isNeedCorner) {
            bottomListSheetBuilder.setCheckedIndex(40);
        }

        // The label puts a tab between the word and the number, e.g. "呼叫\t12345678".
        bottomListSheetBuilder.addItem(String.format("呼叫\t%1$s",telPhone));
        bottomListSheetBuilder.addItem("取消");
        bottomListSheetBuilder.build().show();
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user.
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }
}
