/*
 * Lets the user edit their nickname on a screen pre-filled from an intent extra. Pressing the
 * toolbar action either closes the screen at once, when the trimmed text equals the starting
 * value, or sends the new name to the server with the session token. The request runs on an io
 * thread and reports back on the main thread; while it is pending, the action button is disabled
 * and a loading dialog is shown. On the accepted status the name is written to the local
 * "user_info" cache, the activity finishes and a PersonInfoRefreshEvent is posted on the default
 * EventBus. The request's subscription is kept so onDestroy can cancel it.
 */
package com.galretec.merchant.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.GalreTecApplication;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.ModifyPersonData;
import com.galretec.merchant.beans.PersonInfoRefreshEvent;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.utils.Logout;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.StatusUtils;
import com.galretec.merchant.utils.TDevice;
import com.galretec.merchant.widgets.ClearEditText;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.vdurmont.emoji.EmojiParser;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetNickNameActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra key for the starting nickname; iniWidgets calls length() on the value it reads, so the
     * launching intent must supply a non-null string.
     */
    public static final String Key_Nick_Name = "nick-name";
    private ClearEditText editText;
    private QMUITipDialog tipDialog;
    /**
     * Starting nickname, compared with the edited text so an unchanged name sends no request.
     */
    private String nickNameStr;
    private TextView handleBtn;
    /**
     * Held so onDestroy can cancel a request that is still pending.
     */
    private Subscription myMainInfoSubscribe;

    @Override
    protected void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);
        setContentView(R.layout.activity_set_nickname);
        initStatusBar();
        iniWidgets();
    }

    private void iniWidgets() {
        // Built once here, then shown in the request subscriber's onStart and dismissed in its
        // terminal callbacks.
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        TextView titleTv = findViewById(R.id.tv_toolbar_title);
        TextView backBtn = findViewById(R.id.btn_toolbar_back);
        handleBtn = findViewById(R.id.btn_toolbar_handle);
        editText = findViewById(R.id.edt_set_nickName);
        titleTv.setText("设置昵称");
        backBtn.setOnClickListener(this);
        handleBtn.setText("完成");
        handleBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
        handleBtn.setOnClickListener(this);
        nickNameStr = getIntent().getStringExtra(Key_Nick_Name);
        // The extra goes through StatusUtils' unicode conversion and back, and the result is what
        // the field displays.
        String unicodeNickName = StatusUtils.string2Unicode(nickNameStr);
        editText.setText(StatusUtils.unicode2String(unicodeNickName));
        // Places the caret at the end of the pre-filled text, measured by the length of the extra.
        editText.setSelection(nickNameStr.length());
        //监听输入框内容变化
        watchTextChange();
    }

    private void initStatusBar() {
        LinearLayout statusBarLnr = findViewById(R.id.status_bar);
        statusBarLnr.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarLnr.getLayoutParams();
        params.height = statusBarHeight;
        statusBarLnr.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true, false);
    }

    private void watchTextChange() {
        // The watcher only logs; afterTextChanged logs the current text's unicode form and that
        // form converted back, with no validation or button-state change.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入文字:" + count, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                String unicodeStr = StatusUtils.string2Unicode(editText.getText().toString());
                Log.e("输入文字unicode:", unicodeStr);
                Log.e("输入文字unicode==>String:", StatusUtils.unicode2String(unicodeStr));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_toolbar_back:
                TDevice.hideSoftInputWindow(this);
                finish();
                break;
            case R.id.btn_toolbar_handle:
                // Trimming makes whitespace-only input count as empty and keeps surrounding spaces
                // out of the request.
                String nickName = editText.getText().toString().trim();
                if (TextUtils.isEmpty(nickName)) {
                    Toast.makeText(this, "请先填写您的昵称", Toast.LENGTH_SHORT).show();
                } else {
                    TDevice.hideSoftInputWindow(this);
                    // Compares the trimmed text with the untrimmed extra, so a starting name "
                    // Amy" left as is becomes "Amy" and still goes to the server.
                    if (TextUtils.equals(nickName, nickNameStr)) {
                        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        setNickName(nickName);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void setNickName(String nickName) {
        //不是1到15个非空白字符时,把其中的表情转成别名
        Pattern pattern = Pattern.compile("^\\S{1,15}$");
        Matcher matcher = pattern.matcher(nickName);
        // Only a name that fails the pattern is converted, so a short name without spaces keeps
        // any emoji as is.
        if (!matcher.matches()) {
            Log.e("=========","=========");
            nickName = EmojiParser.parseToAliases(nickName, EmojiParser.FitzpatrickAction.PARSE);
        }
        // Insertion order puts token before nickname in the request parameters.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", ConstantOnly.token);
        params.put("nickname", nickName);
        // Final copy for the anonymous subscriber, holding the possibly converted name so the
        // cache stores exactly what was sent.
        final String transformStr = nickName;
        myMainInfoSubscribe = RetrofitUtils.getInstance()
                .create(RetrofitService.class)
                .setPersonInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ModifyPersonData>() {
                    @Override
                    public void onCompleted() {
                        // RxJava delivers either onCompleted or onError, and both re-enable the
                        // button and dismiss the dialog, so the screen is usable again after any
                        // outcome.
                        handleBtn.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleBtn.setEnabled(true);
                        tipDialog.dismiss();
                        Toast.makeText(SetNickNameActivity.this, R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ModifyPersonData mData) {
                        // Status "0000" saves locally, finishes and posts the refresh event;
                        // "0002" opens showLoginExpireDialog with the server message; any other
                        // status only shows the message and keeps the screen open.
                        if ("0000".equals(mData.getStatus())) {
                            updateNick(transformStr);
                            finish();
                            // finish() only schedules destruction, so this post still runs.
                            EventBus.getDefault().post(new PersonInfoRefreshEvent());
                        } else if (TextUtils.equals("0002", mData.getStatus())) {
                            showLoginExpireDialog(mData.getMessage());
                        } else {
                            Toast.makeText(SetNickNameActivity.this, mData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        handleBtn.setEnabled(false);
                        tipDialog.show();
                    }
                });
    }


    /**
     * Writes the nickname into the "user_info" record synchronously on the calling thread, which
     * is the main thread when reached from onNext.
     */
    private void updateNick(String nickName) {
        GalreTecApplication myApplication = (GalreTecApplication) getApplication();
        CacheDataUtil.getInstance().getDataManager(SetNickNameActivity.this).updateNickName("user_info", nickName);
    }

    /**
     * Performs the same cache write on an io thread and returns the resulting id to the main
     * thread.
     */
    private void updateNickName(final String nickName) {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                GalreTecApplication myApplication = (GalreTecApplication) getApplication();
                int nickNameId = CacheDataUtil.getInstance().getDataManager(SetNickNameActivity.this).updateNickName("user_info", nickName);
                subscriber.onNext(nickNameId);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer id) {
                        // Only a positive id is logged; a non-positive id or an error produces no
                        // output.
                        if (id > 0) {
                            Logout.e("id222", "更新成功!");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps the pending callbacks from touching the views and dialog of a destroyed
        // activity.
        if ((myMainInfoSubscribe != null) && (!myMainInfoSubscribe.isUnsubscribed())) {
            myMainInfoSubscribe.unsubscribe();
        }
    }
}
