/*
 * A merchant's message inbox screen that loads pages of messages from a Retrofit service with
 * RxJava and shows them in a pull-to-refresh RecyclerView. A refresh requests page 1 and replaces
 * the list. A load-more requests the next page and appends it, with curPageIndex and pageCounts
 * deciding whether more pages remain. The toolbar button switches the adapter between mode 0
 * (tapping opens a message) and mode 1 (tapping selects it for a batch mark-read), and only when
 * hasUnread finds an unread item. Mark-read calls share setReadSubscribe, the tip dialog and the
 * mark-read button, and leaving the screen posts a MessageRefreshEvent on the default EventBus.
 */
package com.galretec.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretec.common.bean.MessageData;
import com.galretec.common.bean.MessageInfo;
import com.galretec.common.bean.MessageItem;
import com.galretec.common.bean.MessageMarkReadData;
import com.galretec.common.bean.MessageRefreshEvent;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.adapters.MessageAdapter;
import com.galretec.merchant.interfaces.OnMessageItemClickListener;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.widgets.FooterRreshLayout;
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

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every server reply is handled the same way: status "0000" takes the success path, "0002" opens
 * the login-expired dialog with the server message, and any other status shows that message.
 */
public class MessageListActivity extends BaseActivity implements View.OnClickListener{

    private TextView tvNoDataHintMsg;
    /**
     * Holds the list from the latest successful refresh and stays null until then; hasUnread scans
     * only this list, not pages added later by load-more.
     */
    private List<MessageItem> items;
    private SmartRefreshLayout refreshLayout;
    private MessageAdapter messageAdapter;
    private LinearLayout selectAllLnr;
    /**
     * Only the most recent list request is kept here, so onDestroy can cancel just that one.
     */
    private Subscription subscribe;
    private TextView handleBtn;
    /**
     * It is never assigned in this class, so it keeps the int default of 0 that hasUnread compares
     * each status against.
     */
    private static int UNREAD_CODE;
    /**
     * pageCounts is the server's page total and starts at -1 until a successful reply sets it;
     * curPageIndex is the last page requested and is moved forward before a load-more is sent.
     */
    private int pageCounts = -1, curPageIndex = 1;
    /**
     * The loading dialog is shared by both mark-read requests; their onStart shows it and their
     * onCompleted or onError dismisses it.
     */
    private QMUITipDialog tipDialog;
    private TextView markReadTv;
    private Subscription setReadSubscribe;

    /**
     * Status "1" goes straight to the detail screen; any other status is first marked read on the
     * server, and only a success reply opens the detail screen.
     */
    private OnMessageItemClickListener onMessageItemClickListener = new OnMessageItemClickListener() {
        @Override
        public void onItemClick(MessageItem item, int position) {
            int curMode = messageAdapter.getCurMode();
            if (curMode == 0) {
                if (TextUtils.equals(item.getStatus(),"1")){
                    Intent intent = new Intent(MessageListActivity.this, MessageItemDetailsActivity.class);
                    intent.putExtra("key-message-details", item.getId());
                    startActivity(intent);
                } else {
                    markReadItemMessage(item);
                }
            } else if (curMode == 1) {
                // In mode 1 a tap only flips the item's selection, and the whole list is redrawn
                // so its checked state updates.
                messageAdapter.toggleItem(item);
                messageAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        initStatusBar();
        iniWidgets();
    }

    /**
     * Builds the toolbar, refresh layout, list and select-all bar, then starts the first load.
     */
    private void iniWidgets() {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        TextView title = findViewById(R.id.tv_toolbar_title);
        tvNoDataHintMsg = findViewById(R.id.tvNoDataHintMsg);
        title.setText("消息");
        findViewById(R.id.btn_toolbar_back).setOnClickListener(this);
        handleBtn = findViewById(R.id.btn_toolbar_handle);
        handleBtn.setText("标记已读");
        handleBtn.setTextColor(getResources().getColor(R.color.main_color));
        handleBtn.setOnClickListener(this);

        refreshLayout = findViewById(R.id.refreshLayout_myMessage);
        ClassicsHeader classicsHeader= new ClassicsHeader(this);
        classicsHeader.setEnableLastTime(false);
        classicsHeader.setAccentColor(getColor(R.color.refresh_header_accent));
        classicsHeader.setPrimaryColor(getColor(R.color.refresh_header));
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setEnableRefresh(true);
        // A list too short to fill the screen will not trigger load-more.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setRefreshFooter(new FooterRreshLayout(this, AppConfig.footerNoDataHint));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Hides the hint an earlier empty refresh showed before the list reloads.
                tvNoDataHintMsg.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                getMessageListRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getMessageListLoadMore();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_myMessage);
        // The adapter starts in mode 0, so taps open messages until the toolbar button switches it
        // to selection mode.
        messageAdapter = new MessageAdapter(onMessageItemClickListener, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(messageAdapter);

        selectAllLnr = findViewById(R.id.lnr_myMessage_selectAll);
        CheckBox checkBox = findViewById(R.id.chk_myMessage_selectAll);
        // Checking or unchecking select-all selects or clears every item through the adapter and
        // then redraws the list.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                messageAdapter.selectAll(isChecked);
                messageAdapter.notifyDataSetChanged();
            }
        });
        markReadTv = findViewById(R.id.tv_myMessage_markRead);
        markReadTv.setOnClickListener(this);
        // Comes last because the refresh it starts calls onRefresh, which needs the listeners and
        // the adapter set above.
        refreshLayout.autoRefresh();
    }

    /**
     * Sizes a placeholder view to the status bar height so the toolbar sits below the system
     * status bar.
     */
    private void initStatusBar() {
        LinearLayout status_bar = findViewById(R.id.status_bar);
        status_bar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)status_bar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        status_bar.setLayoutParams(layoutParams);
        StatusUtils.setStatusBar(this, true, false);
    }

    /**
     * Switches between normal mode and selection mode; isClick is true only for a toolbar tap, so
     * the "暂无未读消息" toast appears only when the user asked.
     */
    private void updateDisplay(boolean isClick) {
        // hasUnread returns true when at least one item has status 0. False hides the selection
        // bar and puts the label back, but it leaves the adapter mode as it was.
        if (!hasUnread()) {
            selectAllLnr.setVisibility(View.GONE);
            handleBtn.setText("标记已读");
            if (isClick) {
                Toast.makeText(this, "暂无未读消息", Toast.LENGTH_LONG).show();
            }
            return;
        }
        // The button label doubles as the mode flag: "标记已读" means normal mode, so a tap enters
        // selection mode; any other label, such as "取消", leaves it.
        String text = handleBtn.getText().toString();
        if (TextUtils.equals("标记已读", text)) {
            selectAllLnr.setVisibility(View.VISIBLE);
            messageAdapter.setMode(1);
            handleBtn.setText("取消");
        }  else {
            handleBtn.setText("标记已读");
            selectAllLnr.setVisibility(View.GONE);
            messageAdapter.setMode(0);
        }
    }

    /**
     * Requires items to be non-null and every status to parse as an int, since Integer.valueOf
     * throws on anything else. It stops at the first item whose status equals UNREAD_CODE.
     */
    private boolean hasUnread() {
        List<MessageItem> data = items;
        int size = data.size();
        for (int i = 0; i < size; i++) {
            int status = Integer.valueOf(data.get(i).getStatus());
            if (status == UNREAD_CODE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sent on every exit path (toolbar back and the hardware back key), so other screens can
     * reload their message state.
     */
    private void sendPostNotify() {
        EventBus.getDefault().post(new MessageRefreshEvent());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_toolbar_back:
                finish();
                sendPostNotify();
                break;
            case R.id.tv_myMessage_markRead:
                // getSelectedItem is expected to return a non-null list; an empty selection stops
                // here with a toast and sends no request.
                List<MessageItem> selectedMessageIds = messageAdapter.getSelectedItem();
                if (selectedMessageIds.isEmpty()) {
                    Toast.makeText(this, "请先选中未读消息", Toast.LENGTH_SHORT).show();
                    return;
                }
                StringBuilder stringBuilder = new StringBuilder();
                for (MessageItem messageItem : selectedMessageIds) {
                    stringBuilder.append(messageItem.getId()).append(",");
                }
                // Drops the trailing comma left by the loop; for example, ids "12" and "15" build
                // "12,15," and become "12,15". It cannot underflow because the list was checked as
                // non-empty.
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                String ids = stringBuilder.toString();
                Logout.e("消息====",ids);
                markReadAllMessage(ids);
                break;
            case R.id.btn_toolbar_handle:
                // items is null until the first successful refresh, and hasUnread must not see a
                // null list.
                if (items != null && items.size() > 0) {
                    updateDisplay(true);
                }
                break;
        }
    }

    /**
     * Reloads page 1 and replaces the shown list. The pull gesture and the autoRefresh call in
     * iniWidgets both start it.
     */
    private void getMessageListRefresh() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        // A refresh always requests page 1; curPageIndex is reset to 1 once it succeeds, so a
        // load-more that runs afterwards requests page 2.
        map.put("page",String.valueOf(1));
        map.put("type","");
        subscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .messageList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MessageData>() {
                    @Override
                    public void onCompleted() {
                        // For example, pageCounts 3 leaves load-more enabled, while a total of 1
                        // marks the footer as having no more data. If no reply has set pageCounts
                        // yet, it is still -1 and falls into the no-more-data branch.
                        if (pageCounts > 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishRefreshWithNoMoreData();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Only ends the refresh animation; the list and page counters keep their
                        // earlier values.
                        refreshLayout.finishRefresh();
                        Toast.makeText(MessageListActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(MessageData messageData) {
                        if ("0000".equals(messageData.getStatus())){
                            MessageInfo info = messageData.getInfo();
                            if (info!=null){
                                pageCounts = Integer.parseInt(info.getPage());
                                curPageIndex = 1;
                                // Clears the previous list before the field is pointed at the new
                                // one.
                                if (items != null) {
                                    items.clear();
                                }
                                items = info.getList();
                                messageAdapter.refreshAddData(items);
                            }
                            // Runs on every "0000" reply, even when info is null; a null or empty
                            // items then shows the no-data hint.
                            updateMsgUI(items);
                        } else if (TextUtils.equals("0002",messageData.getStatus())){
                            showLoginExpireDialog(messageData.getMessage());
                        } else{
                            Toast.makeText(MessageListActivity.this, messageData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /**
     * Both branches keep the refresh layout visible so the user can pull again; only the no-data
     * hint changes.
     */
    private void updateMsgUI(List<MessageItem> items) {
        if (items != null && items.size() > 0){
            tvNoDataHintMsg.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            tvNoDataHintMsg.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the page after curPageIndex and appends it. Every path except a success reply moves
     * the index back, so the next attempt asks for the same page.
     */
    private void getMessageListLoadMore() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        // Advanced before the request so the page number sent and the check in onCompleted agree;
        // for example, curPageIndex 1 sends "2".
        curPageIndex ++;
        map.put("page",String.valueOf(curPageIndex));
        map.put("type","");
        subscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .messageList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MessageData>() {
                    @Override
                    public void onCompleted() {
                        // With pageCounts 3, page 2 gives 2 < 3 and keeps load-more on, while page
                        // 3 gives 3 < 3, which is false, and ends it with no more data.
                        if (curPageIndex < pageCounts) {
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Undoes the increment above because the page never arrived; onCompleted
                        // does not run after onError, so the footer is closed here.
                        curPageIndex--;
                        refreshLayout.finishLoadMore();
                        Toast.makeText(MessageListActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(MessageData messageData) {
                        if ("0000".equals(messageData.getStatus())){
                            MessageInfo info = messageData.getInfo();
                            List<MessageItem> loadMoreItems;
                            if (info!=null){
                                // Server totals are re-read on each page, so a total that changes
                                // between requests also changes the end-of-list check in
                                // onCompleted.
                                pageCounts = Integer.parseInt(info.getPage());
                                loadMoreItems = info.getList();
                                messageAdapter.loadMoreAddData(loadMoreItems);
                            }
                        } else if (TextUtils.equals("0002",messageData.getStatus())){
                            curPageIndex--;
                            showLoginExpireDialog(messageData.getMessage());
                        } else{
                            curPageIndex--;
                            Toast.makeText(MessageListActivity.this, messageData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });

    }

    /**
     * Posts the refresh event when the back key goes down, then leaves the key to the default
     * handling, which closes the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            sendPostNotify();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Cancels outstanding requests so their callbacks no longer update views or show toasts for a
     * destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        if (setReadSubscribe != null && !setReadSubscribe.isUnsubscribed()) {
            setReadSubscribe.unsubscribe();
        }
    }


    /**
     * Marks every selected message read in one request, with ids as the comma-joined string built
     * in onClick.
     */
    private void markReadAllMessage(String ids) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        map.put("ids",ids);
        setReadSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .messageRead(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MessageMarkReadData>() {
                    @Override
                    public void onCompleted() {
                        // onStart disabled this button and showed the dialog, so both end
                        // callbacks undo that to allow another attempt.
                        markReadTv.setEnabled(true);
                        tipDialog.dismiss();
                    }
                    @Override
                    public void onError(Throwable e) {
                        markReadTv.setEnabled(true);
                        Toast.makeText(MessageListActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(MessageMarkReadData messageMarkReadData) {
                        if ("0000".equals(messageMarkReadData.getStatus())){
                            // Updates the adapter's copies first, so the updateDisplay call that
                            // follows judges unread state after the change.
                            messageAdapter.markItems2Read(ids);
                            // With isClick false this shows no toast. If nothing unread remains,
                            // it hides the bar; otherwise a label that is not "标记已读" flips back to
                            // it and mode 0.
                            updateDisplay(false);
                            showMsgDialog("操作成功");
                        } else if (TextUtils.equals("0002",messageMarkReadData.getStatus())){
                            showLoginExpireDialog(messageMarkReadData.getMessage());
                        } else{
                            showMsgDialog(messageMarkReadData.getMessage());
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Disabling the button while the request runs stops a second tap from
                        // sending a duplicate request.
                        markReadTv.setEnabled(false);
                        tipDialog.show();
                    }
                });
    }

    /**
     * Handles a mode-0 tap on an unread message by marking just that id read, then opening its
     * details only if the server accepts it.
     */
    private void markReadItemMessage(MessageItem item) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        // A single id needs no joining, so it is sent as it stands in the same "ids" field as the
        // batch request.
        map.put("ids",item.getId());
        setReadSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .messageRead(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MessageMarkReadData>() {
                    @Override
                    public void onCompleted() {
                        markReadTv.setEnabled(true);
                        tipDialog.dismiss();
                    }
                    @Override
                    public void onError(Throwable e) {
                        markReadTv.setEnabled(true);
                        tipDialog.dismiss();
                        Toast.makeText(MessageListActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(MessageMarkReadData messageMarkReadData) {
                        if ("0000".equals(messageMarkReadData.getStatus())){
                            // The item is marked read in the adapter before the detail screen
                            // opens, so the list already shows it as read when the user comes
                            // back.
                            messageAdapter.markItem2Read(item);
                            Intent intent = new Intent(MessageListActivity.this, MessageItemDetailsActivity.class);
                            intent.putExtra("key-message-details", item.getId());
                            startActivity(intent);
                        } else if (TextUtils.equals("0002",messageMarkReadData.getStatus())){
                            showLoginExpireDialog(messageMarkReadData.getMessage());
                        } else{
                            Toast.makeText(MessageListActivity.this, messageMarkReadData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        markReadTv.setEnabled(false);
                        tipDialog.show();
                    }
                });
    }
}
