/*
 * Lets the user create a new advert or edit an existing one, chosen by the "type" extra and, for
 * edits, the "id" extra. In create mode the form starts enabled. In edit mode it starts disabled,
 * and getAdInfo fills it and enables it once the advert's details load. Recipients come from
 * CustomersChooseActivity: onActivityResult stores the chosen uids in advertInfo and shows the
 * names in tvNickNames. Submitting validates the form in checkInputAndCommit, then createAdAndEdit
 * posts to the add or edit endpoint and, on status "0000", returns STATUS_UPDATE_OK to the caller
 * after a short delay.
 */
package com.galretec.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galretec.common.base.view.BaseActivity;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.utils.Utils;
import com.galretec.common.utils.statusbarutil.StatusBarUtil;
import com.galretec.mine.bean.AdvertInfoBean;
import com.galretec.mine.bean.CustomersBean;
import com.galretec.mine.databinding.ActivityAdMarketingCreateBinding;
import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.kuyu.base.callback.OkCallback;
import com.kuyu.base.net.HttpCaller;
import com.kuyu.base.parser.OkTextParser;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ADMarketingCreateActivity
        extends BaseActivity<ActivityAdMarketingCreateBinding> {
    /**
     * In edit mode this is replaced by the parsed details. The chooser result only sets its
     * receive_uids, which is the value sent on submit.
     */
    private AdvertInfoBean  advertInfo = new AdvertInfoBean();
    /**
     * Screen mode from the "type" extra: TYPE_CREATE (1) or TYPE_EDIT (2). TYPE_GET_INFO has the
     * same value as TYPE_EDIT, so the details check in initData matches edit mode.
     */
    private int             type;
    //创建类型
    public final static int TYPE_CREATE = 1;
    //编辑类型
    public final static int       TYPE_EDIT     = 2;
    //获取广告详情
    public final static int       TYPE_GET_INFO = 2;
    //更新成功
    public final static int       STATUS_UPDATE_OK = 3;
    //选择客户
    public final static int       CHOOSE_CUSTOMERS = 4;
    /**
     * Created on the first call to showWaitingDialog and reused after that.
     */
    private             QMUITipDialog waitDialog;
    /**
     * Advert id from the "id" extra. It is sent with the details request and, in edit mode, with
     * the update.
     */
    private             String        adId;
    private             Gson          gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        setListener();
    }

    private void initData() {
        setTransparentStatusBar(false);
        Utils.INSTANCE
                .setImmersiveStatusOrNavBar(this, false, false, false);

        if (StatusBarUtil.isNeedSetStatusBarMargin()) {
            TitleBar          titleBar     = getTitleBar();
            LinearLayout.LayoutParams param =
                    (LinearLayout.LayoutParams) titleBar.getLayoutParams();
            param.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
            titleBar.setLayoutParams(param);
        }
        //获取广告类型参数
        Intent intent = getIntent();
        // Falls back to -1 when the extra is missing, which the check below treats as invalid.
        type = intent.getIntExtra("type", -1);
        adId = intent.getStringExtra("id");
        // Any value other than 1 or 2 shows an error toast and finishes the screen.
        if (type != TYPE_CREATE && type != TYPE_EDIT) {
            ToastUtils.showShort("参数错误");
            finish();
        }
        //根据类型设置界面数据
        setTitle(type == TYPE_EDIT ? "编辑广告" : "新建广告");
        // An edit starts read-only and is enabled only when getAdInfo succeeds. A failed or
        // rejected load leaves the form disabled.
        setViewEnable(type == TYPE_CREATE);
        gson = new Gson();
        // Because TYPE_GET_INFO equals TYPE_EDIT, this request runs only in edit mode.
        if (type == TYPE_GET_INFO) {
            //请求广告详情，设置数据
            getAdInfo();
        }
    }

    /**
     * 设置界面是否可操作
     *
     * @param b
     */
    private void setViewEnable(boolean b) {
        // Covers the recipient picker, reject text, submit button and both inputs, so a disabled
        // form can neither open the chooser nor submit.
        getBinding().tvNickNames.setEnabled(b);
        getBinding().tvRejectDes.setEnabled(b);
        getBinding().tvCreateAd.setEnabled(b);
        getBinding().etAdBody.setEnabled(b);
        getBinding().etAdTitle.setEnabled(b);
    }

    private void setListener() {
        getBinding().tvNickNames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ADMarketingCreateActivity.this,
                        CustomersChooseActivity.class);
                // Passes the currently selected uids under "chooseIds".
                intent.putExtra("chooseIds", advertInfo.getReceive_uids());
                startActivityForResult(intent, CHOOSE_CUSTOMERS);
            }
        });
        getBinding().tvCreateAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the screen's type field; any other value makes the button do nothing.
                if (type == TYPE_EDIT) {
                    //编辑广告
                    checkInputAndCommit(TYPE_EDIT);
                } else if (type == TYPE_CREATE) {
                    //新建广告
                    checkInputAndCommit(TYPE_CREATE);
                }
            }
        });
    }

    /**
     * 检查输入数据并提交
     */
    public void checkInputAndCommit(int type) {
        String title =
                getBinding().etAdTitle.getText().toString().trim();
        String body =
                getBinding().etAdBody.getText().toString().trim();
        // Recipients are checked before the text, so when both are missing only the recipient
        // toast is shown.
        if (advertInfo.getReceive_uids().isEmpty()) {
            ToastUtils.showShort("请选择要投放的客户");
            return;
        }
        // The text was trimmed above, so a title or body made only of whitespace counts as empty.
        if (title.isEmpty() || body.isEmpty()) {
            ToastUtils.showShort("广告标题和内容均不能为空");
            return;
        }
        // adId is whatever the intent carried; createAdAndEdit sends it only for edits.
        createAdAndEdit(type, adId, title, body, advertInfo.getReceive_uids());

    }

    /**
     * 获取广告详情
     */
    public void getAdInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", ConstantOnly.token);
        map.put("id", adId);
        HttpCaller.post().url(AppConfig.baseCommonUrl + "advert/info.html")
                .tag(this).setParams(map)
                .enqueue(new OkCallback<String>(new OkTextParser()) {
                    @Override
                    public void onSuccess(int code, String desc) {
                        try {
                            JSONObject jsonObject = new JSONObject(desc);
                            // Any other message is ignored without a toast, and the form stays
                            // disabled.
                            if (jsonObject
                                    .optString("message")
                                    .equals("请求成功")) {
                                setViewEnable(true);
                                // Fills the bean from info. The same info is parsed again below as
                                // a plain JSONObject to read receive_nickname as text.
                                advertInfo = gson.fromJson(jsonObject.optString("info"),
                                                AdvertInfoBean.class);
                                //根据状态设置拒绝原因可视化
                                getBinding().tvRejectDes.setVisibility(advertInfo.getStatus().equals("3") ? View.VISIBLE : View.GONE);
                                // Only status "3" makes the reject reason visible, but its text is
                                // set in every case.
                                getBinding().tvRejectDes.setText(advertInfo.getDeal_info());
                                getBinding().etAdTitle.setText(advertInfo.getTitle());
                                getBinding().etAdBody.setText(advertInfo.getContent());
                                String receiveInfo = new JSONObject(jsonObject.optString("info")).optString("receive_nickname");
                                //匹配引号里的nickName字段
                                String regex = "\"(.*?)\"";
                                Pattern pattern = Pattern.compile(regex);
                                Matcher matcher = pattern.matcher(receiveInfo);
                                StringBuilder nickNameBuilder = new StringBuilder();
                                while (matcher.find()){
                                    nickNameBuilder.append(matcher.group(1)).append(",");
                                }
                                String nickNames = nickNameBuilder.toString();
                                // Drops the trailing comma. With no matches the builder is empty
                                // and substring(0, 0) yields "".
                                nickNames = nickNames.substring(0,nickNames.length() > 0 ? nickNames.length() - 1 : 0);
                                getBinding().tvNickNames.setText(nickNames);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showShort("当前网络不稳定，请稍后再试~");
                    }
                });
    }

    /**
     * 编辑、创建广告
     *
     * @param type
     * @param id
     * @param title
     * @param content
     * @param receive_uids
     */
    public void createAdAndEdit(int type, String id, String title,
                                String content, String receive_uids) {
        showWaitingDialog(true);
        Map<String, String> map = new HashMap<>();
        map.put("token", ConstantOnly.token);
        map.put("title", title);
        map.put("content", content);
        map.put("receive_uids", receive_uids);
        // The id is sent only for edits. The URL picks add for TYPE_CREATE and edit otherwise.
        if (type == TYPE_EDIT) {
            map.put("id", id);
        }
        HttpCaller.post()
                .url(AppConfig.baseCommonUrl
                        + (type == TYPE_CREATE ? "advert/add.html" :
                        "advert/edit.html")).tag(this).setParams(map)
                .enqueue(new OkCallback<String>(new OkTextParser()) {
                    @Override
                    public void onSuccess(int code, String desc) {
                        // The dialog is dismissed before parsing, so a malformed response still
                        // clears it.
                        showWaitingDialog(false);
                        try {
                            JSONObject jsonObject = new JSONObject(desc);
                            // The server's message is shown for every parsed response, whether it
                            // reports success or not.
                            ToastUtils
                                    .showShort(jsonObject.optString("message"));
                            // Only status "0000" closes the screen. Other statuses leave the form
                            // open for another try.
                            if (jsonObject.optString("status")
                                    .equals("0000")) {
                                //延时0.6秒结束界面
                                final Timer timer = new Timer();
                                // After 600 ms this sets STATUS_UPDATE_OK, which
                                // ADMarketingActivity uses to reload its list, and then finishes.
                                // Cancelling the Timer ends its thread once the task is done.
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        setResult(STATUS_UPDATE_OK);
                                        finish();
                                        timer.cancel();
                                    }
                                }, 600);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showShort("当前网络不稳定，请稍后再试~");
                        showWaitingDialog(false);
                    }
                });
    }

    /**
     * 显示等待界面
     *
     * @param b
     */
    public void showWaitingDialog(boolean b) {
        if (waitDialog == null) {
            waitDialog = new QMUITipDialog.Builder(ADMarketingCreateActivity.this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("请求中").create();
        }
        // true shows the loading dialog and false dismisses it.
        if (b) {
            waitDialog.show();
        } else {
            waitDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged with this activity in getAdInfo and createAdAndEdit.
        HttpCaller.cancel(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only the chooser's request code with result code 100 and non-null data.
        if (requestCode == CHOOSE_CUSTOMERS && resultCode == 100 && data != null) {
            //选择客户信息后返回，刷新界面信息
            List<CustomersBean> chooseList = null;
            try {
                // Unchecked cast of the serialized list. A null list throws inside the try and is
                // swallowed.
                chooseList = (List<CustomersBean>) data.getSerializableExtra("chooseList");
                StringBuilder nicknames = new StringBuilder();
                StringBuilder uids = new StringBuilder();
                // Builds names and uids in the same order, comma-joined. For example, customers A
                // and B with uids 7 and 9 give "A,B," and "7,9," before trimming.
                for (int i = 0; i < chooseList.size(); i++) {
                    CustomersBean customersBean = chooseList.get(i);
                    nicknames.append(customersBean.getNickName()).append(",");
                    uids.append(customersBean.getUid()).append(",");
                }
                // Removes the trailing comma. An empty list makes deleteCharAt(-1) throw, the
                // catch swallows it, and the previous selection is kept.
                String ids = nicknames.deleteCharAt(nicknames.length() - 1).toString();
                uids.deleteCharAt(uids.length() - 1);
                getBinding().tvNickNames.setText(ids);
                // Only the uids are stored in advertInfo; the names are just displayed.
                advertInfo.setReceive_uids(uids.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
