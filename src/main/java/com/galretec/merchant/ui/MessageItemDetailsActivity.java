/*
 * Shows the title and body of one message. When the intent carries a message id under
 * Key_Message_Details, the details are fetched from the server and written into the two views when
 * the response arrives. Otherwise the text is read straight from notification keys in the intent's
 * extras. The request's subscription is kept so it can be cancelled in onDestroy.
 */
package com.galretec.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galretec.common.bean.MessageItem;
import com.galretec.common.bean.MessageItemDetailsData;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageItemDetailsActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Extra name that callers use to pass the message id.
     */
    public static final String Key_Message_Details = "key-message-details";
    String messageID,title,content;
    private Subscription subscribe;
    private TextView contentTv,messageTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_item_details);
        initStatusBar();
        iniWidgets();
    }

    private void iniWidgets() {
        TextView titleTv = (TextView) findViewById(R.id.tv_toolbar_title);
        titleTv.setText("消息详情");
        findViewById(R.id.btn_toolbar_back).setOnClickListener(this);
        messageTitle = (TextView) findViewById(R.id.messageTitle);
        contentTv = (TextView) findViewById(R.id.tv_msgDetails_content);

        Intent intent = getIntent();
        if (intent !=null){
            messageID = intent.getStringExtra(Key_Message_Details);
            // An empty or missing id sends the screen down the notification path instead of the
            // server request.
            if (TextUtils.isEmpty(messageID)){
                //判断是否是正常的跳转
                Bundle bundle= getIntent().getExtras();
                // With no extras, title and content stay null, and setText leaves both views
                // blank.
                if (bundle!=null){//避免 上个页面没有数据传递过来，而导空指针.
                    title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                    content = bundle.getString("cn.jpush.android.ALERT");
                }
                messageTitle.setText(title);
                contentTv.setText(content);
            }else {
                getMessageItem(messageID);
            }
        }
    }

    private void initStatusBar() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.status_bar);
        linearLayout.setVisibility(View.VISIBLE);
        int height = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        params.height = height;
        linearLayout.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_toolbar_back: //返回
                finish();
                break;
        }
    }

    /**
     * Sends the token and the message id. The response is observed on the main thread so that
     * onNext can set the text views directly.
     */
    private void getMessageItem(String msgID){
        Map<String, String> map = new LinkedHashMap<>();
        map.put("token", ConstantOnly.token);
        map.put("id", msgID);
        subscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .messageDetails(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MessageItemDetailsData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MessageItemDetailsActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(MessageItemDetailsData myMainInfoData) {
                        // Status "0000" fills the views from the returned item. "0002" opens the
                        // login-expired dialog with the server's message. Any other status shows
                        // that message as a toast.
                        if ("0000".equals(myMainInfoData.getStatus())) {
                            MessageItem messageItem = myMainInfoData.getInfo();
                            messageTitle.setText(messageItem.getTitle());
                            contentTv.setText(messageItem.getContent());
                        } else if (TextUtils.equals("0002",myMainInfoData.getStatus())){
                            showLoginExpireDialog(myMainInfoData.getMessage());
                        } else {
                            Toast.makeText(MessageItemDetailsActivity.this, myMainInfoData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a request that is still pending, so a late response does not reach the views of
        // a destroyed activity.
        if (subscribe!=null&&!subscribe.isUnsubscribed()){
            subscribe.unsubscribe();
        }
    }
}
