/*
 * Manages the user's delivery addresses: it lists them, opens the form to add or edit one, and
 * deletes one after confirmation. With my-goods-address-from set to From_Choice, tapping a row
 * returns that address as the result and closes the screen. The list is loaded on create, on
 * pull-to-refresh, after a delete succeeds and on each GoodsAddressRefreshEvent. One loading
 * dialog is shared by the first load and by deletes. Both subscriptions and the EventBus
 * registration are released in onDestroy.
 */
package com.galretec.merchant.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.bean.MyGoodsAddressItem;
import com.galretec.common.bean.MyGoodsAddressListData;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.mall.bean.GoodsAddressRefreshEvent;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.MyGoodsAddressListAdapter;
import com.galretec.merchant.beans.AddGoodsAddressData;
import com.galretec.merchant.databinding.ActivityMyGoodsAddressBinding;
import com.galretec.merchant.interfaces.OnDialogClickListener;
import com.galretec.merchant.interfaces.OnMyGoodsAddressItemClickListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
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
 * 我的收货地址: lists the user's delivery addresses, adds, edits and deletes them. Started with
 * my-goods-address-from = 1 (for a result), a tap on an address hands it back to the caller under
 * goods-address-item with RESULT_OK and closes the list.
 */
@Route(path = "/app/ui/MyGoodsAddressActivity")
public class MyGoodsAddressActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra that picks the mode. Any value other than From_Choice, including a missing
     * extra (0), gives plain management.
     */
    public static final String Key_From = "my-goods-address-from";
    /**
     * Key used both to return a picked address and to pass an address to the edit form.
     */
    public static final String Key_Goods_Address_Item = "goods-address-item";
    /**
     * Value of Key_From when a screen opens the list to pick an address.
     */
    public static final int From_Choice = 1;

    private ActivityMyGoodsAddressBinding binding;
    private MyGoodsAddressListAdapter addressListAdapter;
    /**
     * Kept so onDestroy can cancel a list load or delete that is still running.
     */
    private Subscription listSubscribe, delSubscribe;
    /**
     * Shared by the first load and by deletes. Pull-to-refresh loads do not show it.
     */
    private QMUITipDialog tipDialog;
    private int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyGoodsAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Add, edit and delete on the form post GoodsAddressRefreshEvent, which reloads the list.
        EventBus.getDefault().register(this);
        // Read before the widgets are built, because the title and the row-tap behaviour depend on
        // it.
        from = getIntent().getIntExtra(Key_From, 0);
        initStatusBar();
        iniWidgets();
    }

    private void iniWidgets() {
        // Created before the first request, because every callback below may dismiss it.
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        TextView titleTv = findViewById(R.id.tv_toolbar_title);
        titleTv.setText(from == From_Choice ? "选择收货地址" : "我的收货地址");
        findViewById(R.id.btn_toolbar_back).setOnClickListener(this);
        TextView handleBtn = findViewById(R.id.btn_toolbar_handle);
        handleBtn.setText("添加");
        handleBtn.setTextColor(Color.parseColor("#FA3A70"));
        handleBtn.setOnClickListener(this);

        // The listener field has its initializer, so it is set when the instance is constructed,
        // before onCreate runs, and is never null here.
        addressListAdapter = new MyGoodsAddressListAdapter(onAddressItemClickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerMyGoodAddress.setLayoutManager(linearLayoutManager);
        binding.recyclerMyGoodAddress.setAdapter(addressListAdapter);

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setEnableLastTime(false);
        classicsHeader.setAccentColor(getColor(R.color.refresh_header_accent));
        classicsHeader.setPrimaryColor(getColor(R.color.refresh_header));
        binding.refreshLayoutMyGoodAddress.setRefreshHeader(classicsHeader);
        // The whole address book comes back in one response, so only pull-to-refresh is enabled
        // and there is no paging.
        binding.refreshLayoutMyGoodAddress.setEnableLoadMore(false);
        binding.refreshLayoutMyGoodAddress.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getAddressList();
            }
        });

        // Shown only for the first load. onNext or onError dismisses it.
        tipDialog.show();
        getAddressList();
    }

    private void initStatusBar() {
        LinearLayout statusBar = findViewById(R.id.status_bar);
        statusBar.setVisibility(View.VISIBLE);
        // The placeholder view is sized to the system status bar height, so the content starts
        // below the status bar.
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        params.height = statusBarHeight;
        statusBar.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_toolbar_back) {
            finish();
        } else if (id == R.id.btn_toolbar_handle) {
            Intent intent = new Intent(this, AddGoodsAddressActivity.class);
            // The default address's phone is offered as the usual number on the form.
            intent.putExtra("phonehint", addressListAdapter.getDefaultPhone());
            startActivity(intent);
        }
    }

    private OnMyGoodsAddressItemClickListener onAddressItemClickListener = new OnMyGoodsAddressItemClickListener() {
        @Override
        public void onItemClick(MyGoodsAddressItem item) {
            // In management mode a row tap does nothing. Only edit and delete act.
            if (from == From_Choice) {
                Intent data = new Intent();
                data.putExtra(Key_Goods_Address_Item, item);
                // The item travels as an extra, so it must be Parcelable or Serializable.
                setResult(RESULT_OK, data);
                finish();
            }
        }

        @Override
        public void onItemDeleteClick(final MyGoodsAddressItem item) {
            // The delete request is sent only after the user confirms. Cancelling leaves the
            // address in place.
            showConfirmDialog("确定要删除该地址吗?", "确定", new OnDialogClickListener() {
                @Override
                public void onDialogClick() {
                    delAddress(item.getAddress_id());
                }
            });
        }

        @Override
        public void onItemEditClick(MyGoodsAddressItem item) {
            // AddGoodsAddressActivity edits (and can delete) the address passed in goods-address-item.
            Intent intent = new Intent(MyGoodsAddressActivity.this, AddGoodsAddressActivity.class);
            intent.putExtra(Key_Goods_Address_Item, item);
            intent.putExtra("phonehint", addressListAdapter.getDefaultPhone());
            startActivity(intent);
        }
    };

    /**
     * Loads the whole address book. An empty book shows the no-data text; the list stays pullable.
     */
    private void getAddressList() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);

        // Each call replaces listSubscribe, so onDestroy can only cancel the most recent load.
        listSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .myGoodsAddressList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyGoodsAddressListData>() {
                    @Override
                    public void onCompleted() {
                        // The refresh spinner stops on completion and on error, because either one
                        // ends the request.
                        binding.refreshLayoutMyGoodAddress.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Checked because refresh loads never show the dialog.
                        if (tipDialog.isShowing())
                            tipDialog.dismiss();
                        Toast.makeText(MyGoodsAddressActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        binding.refreshLayoutMyGoodAddress.finishRefresh();
                    }

                    @Override
                    public void onNext(MyGoodsAddressListData data) {
                        if (tipDialog.isShowing())
                            tipDialog.dismiss();
                        if ("0000".equals(data.getStatus())) {
                            List<MyGoodsAddressItem> list = data.getInfo();
                            // A null or empty list clears the adapter and shows the no-data text.
                            // The refresh layout stays visible so the user can still pull to
                            // reload.
                            if (list == null || list.isEmpty()) {
                                addressListAdapter.clearData();
                                binding.refreshLayoutMyGoodAddress.setVisibility(View.VISIBLE);
                                binding.tvMyGoodNoData.setVisibility(View.VISIBLE);
                            } else {
                                binding.refreshLayoutMyGoodAddress.setVisibility(View.VISIBLE);
                                binding.tvMyGoodNoData.setVisibility(View.GONE);
                                addressListAdapter.refreshAddData(list);
                            }
                        } else if (TextUtils.equals("0002", data.getStatus())) {
                            // Status "0002" means the login has expired, so the login-expired
                            // dialog takes over, and that dialog can only log out.
                            showLoginExpireDialog(data.getMessage());
                        } else {
                            Toast.makeText(MyGoodsAddressActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void delAddress(String addressId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        params.put("address_id", addressId);

        delSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .delGoodsAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddGoodsAddressData>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        tipDialog.show();
                    }

                    @Override
                    public void onCompleted() {
                        // Dismissed in onCompleted and onError, which covers both ways the request
                        // can end.
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        tipDialog.dismiss();
                        Toast.makeText(MyGoodsAddressActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(AddGoodsAddressData data) {
                        if ("0000".equals(data.getStatus())) {
                            Toast.makeText(MyGoodsAddressActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                            // After a successful delete the whole list is reloaded, so the adapter
                            // matches the server.
                            getAddressList();
                        } else if (TextUtils.equals("0002", data.getStatus())) {
                            showLoginExpireDialog(data.getMessage());
                        } else {
                            Toast.makeText(MyGoodsAddressActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * With no threadMode given, EventBus delivers on the posting thread. The method name does not
     * make delivery happen on the main thread.
     */
    @Subscribe
    public void onEventMainThread(GoodsAddressRefreshEvent event) {
        getAddressList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so events stop reaching the activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        // Cancelling keeps late responses from touching the views and dialog of the destroyed
        // activity.
        if (listSubscribe != null && !listSubscribe.isUnsubscribed())
            listSubscribe.unsubscribe();
        if (delSubscribe != null && !delSubscribe.isUnsubscribed())
            delSubscribe.unsubscribe();
    }
}
