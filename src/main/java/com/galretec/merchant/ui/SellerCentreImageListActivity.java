/*
 * Shows the shop's images in a four-column grid loaded with sellerCentreImageList, deletes one
 * after a confirmation dialog, and opens an upload screen from a button. images holds the server's
 * list: getImageList replaces it, and a successful delImage removes the entry locally through
 * updateImageList. updateImageList then passes the list to the adapter and hides the upload button
 * once there are nine or more images. A SellerCentreImagesRefreshEvent clears the adapter and
 * fetches again. Both requests show tipDialog from onStart and dismiss it in onCompleted or
 * onError, and onDestroy unregisters from EventBus and cancels the last request of each kind.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.widgets.TipsDialog;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.SellerCentreImageAdapter;
import com.galretec.merchant.beans.SellerCentreImageDelData;
import com.galretec.merchant.beans.SellerCentreImagesData;
import com.galretec.merchant.beans.SellerCentreImagesItem;
import com.galretec.merchant.beans.SellerCentreImagesRefreshEvent;
import com.galretec.merchant.interfaces.OnSellerCentreImageSeeItemClickListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SellerCentreImageListActivity extends BaseActivity implements View.OnClickListener {
    private QMUITipDialog tipDialog;
    private SellerCentreImageAdapter imgAdapter;
    /**
     * Each field holds only the most recent request of its kind; onDestroy cancels these.
     */
    private Subscription imageListSubscribe, delImageSubscribe;
    /**
     * Null until the first successful load; a delete edits this list in place instead of fetching
     * it again.
     */
    private List<SellerCentreImagesItem> images;
    /**
     * Kept as a field because updateImageList changes its visibility after every load or delete.
     */
    private Button uploadBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_centre_image_list);

        // Needed for onEventMainThread to receive SellerCentreImagesRefreshEvent; it is paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        initStatusBar();

        iniWidgets();
    }

    private void iniWidgets() {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("店内形象");
        findViewById(R.id.btn_toolbar_back).setOnClickListener(this);

        RecyclerView imageRecyclerView = findViewById(R.id.recycler_sellerCentre_image);
        // Four images per row.
        imageRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        imgAdapter = new SellerCentreImageAdapter(this, imageItemClickListener);
        imageRecyclerView.setAdapter(imgAdapter);

        uploadBtn = findViewById(R.id.btn_sellerCentre_upload);
        uploadBtn.setOnClickListener(this);

        // The list loads once here; later reloads come only from the refresh event.
        getImageList();
    }

    private void initStatusBar() {
        LinearLayout linearLayout = findViewById(R.id.status_bar);
        linearLayout.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams statusParams = ((LinearLayout.LayoutParams) linearLayout.getLayoutParams());
        statusParams.height = statusBarHeight;
        linearLayout.setLayoutParams(statusParams);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_toolbar_back:
                finish();
                break;
            case R.id.btn_sellerCentre_upload:
                startActivity(new Intent(this, SellerCentreImageUploadActivity.class));
                break;
        }
    }

    /**
     * Fetches the list with the token. The 0000 branch stores it and shows it, 0002 goes to
     * showLoginExpireDialog, and other statuses show a toast with the server message.
     */
    private void getImageList() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        imageListSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).sellerCentreImageList(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SellerCentreImagesData>() {
                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        tipDialog.dismiss();
                        Toast.makeText(SellerCentreImageListActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onNext(SellerCentreImagesData sellerCentreImagesData) {
                        if ("0000".equals(sellerCentreImagesData.getStatus())) {
                            images = sellerCentreImagesData.getInfo();
                            // Null skips the removal step, so the list is shown as received.
                            updateImageList(null);
                        } else if (TextUtils.equals("0002", sellerCentreImagesData.getStatus())) {
                            showLoginExpireDialog(sellerCentreImagesData.getMessage());
                        } else {
                            Toast.makeText(SellerCentreImageListActivity.this, sellerCentreImagesData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onStart() {
                        super.onStart();
                        tipDialog.show();
                    }
                });
    }

    /**
     * id is final so the subscriber can use it. The local list is changed only on the 0000 branch,
     * so a failed delete leaves the grid as it was.
     */
    private void delImage(final String id) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        map.put("id", id);
        delImageSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class).sellerCentreImageDel(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SellerCentreImageDelData>() {
                    @Override
                    public void onCompleted() {
                        tipDialog.dismiss();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SellerCentreImageListActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        tipDialog.dismiss();
                    }
                    @Override
                    public void onNext(SellerCentreImageDelData sellerCentreImageDelData) {
                        if ("0000".equals(sellerCentreImageDelData.getStatus())) {
                            updateImageList(id);
                        } else if (TextUtils.equals("0002", sellerCentreImageDelData.getStatus())) {
                            showLoginExpireDialog(sellerCentreImageDelData.getMessage());
                        } else {
                            Toast.makeText(SellerCentreImageListActivity.this, sellerCentreImageDelData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onStart() {
                        super.onStart();
                        tipDialog.show();
                    }
                });
    }

    /**
     * onItemClick does nothing; the delete action asks for confirmation before any request.
     */
    private OnSellerCentreImageSeeItemClickListener imageItemClickListener = new OnSellerCentreImageSeeItemClickListener() {
        @Override
        public void onItemClick(SellerCentreImagesItem imagesItem, int position) {

        }
        @Override
        public void onItemDelClick(SellerCentreImagesItem imagesItem, int position) {
            showDelDialog(imagesItem.getId());
        }
    };

    /**
     * With an id, every item whose id matches is removed from images, not just the first. The list
     * is then shown, and the upload button is set by its size. With null, only the display step
     * runs.
     */
    private void updateImageList(String imageID) {
        if (imageID != null && images != null && images.size() > 0) {
            Iterator<SellerCentreImagesItem> iterator = images.iterator();
            while (iterator.hasNext()) {
                // Removing through the iterator avoids the ConcurrentModificationException that a
                // list remove would cause during this loop.
                if (iterator.next().getId().equals(imageID))
                    iterator.remove();
            }
        }
        if (images != null) {
            imgAdapter.addMore(images);
            // For example, 9 images hide the button; deleting one leaves 8 and shows it again.
            if (images.size() >= 9)
                uploadBtn.setVisibility(View.GONE);
            else
                uploadBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (imageListSubscribe != null && !imageListSubscribe.isUnsubscribed())
            imageListSubscribe.unsubscribe();
        if (delImageSubscribe != null && !delImageSubscribe.isUnsubscribed())
            delImageSubscribe.unsubscribe();
    }

    @Subscribe
    public void onEventMainThread(SellerCentreImagesRefreshEvent event) {
        // The adapter is cleared before fetching, so if the fetch fails the grid stays empty.
        imgAdapter.clearData();
        getImageList();
    }

    /**
     * Confirm closes this dialog before delImage, so the loading dialog replaces it. Cancel, or
     * the back key since the dialog is cancelable, closes it without deleting.
     */
    private void showDelDialog(final String imageID) {
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_btn_two);
        TextView msgTV = tipsDialog.findViewById(R.id.tv_dialog_msg_info2);
        msgTV.setText("确定要删除该图片吗?");
        Button confirmBtn = tipsDialog.findViewById(R.id.btnConfirm_exit);
        Button cancelBtn = tipsDialog.findViewById(R.id.btnCancel_exit);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipsDialog.dismiss();

                delImage(imageID);
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipsDialog.dismiss();
            }
        });
        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }
}
