/*
 * Registration screen that creates an account from a phone number, a password entered twice, an
 * optional invite code and an SMS code, and links a QQ or WeChat openid if one was set through the
 * setters before submitting. onClick sends the code button to performValidateCode and then
 * getValidateCode, which requests the SMS and starts a 60-second countdown. It sends the register
 * button to performRegister, which checks the input, posts it, stores the returned token and then
 * chains into getPersonalInfo. getPersonalInfo saves the profile and opens the main screen. Both
 * network steps share one loading dialog, and onDestroy cancels the countdown and the three
 * request subscriptions.
 */
package com.galretec.merchant.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.galretec.common.bean.PersonalInfo;
import com.galretec.common.common.ActivityStackManager;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.widgets.TipsDialog;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.PersonalInfoData;
import com.galretec.merchant.beans.RegisterUserData;
import com.galretec.merchant.beans.SmsValidateCodeData;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.ui.UserProtocolActivity;
import com.galretec.merchant.utils.CountDownTimerUtils;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.utils.TDevice;
import com.galretec.merchant.utils.Tools;
import com.galretec.merchant.widgets.ClearEditText;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Use the {@link RegisterBindFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RegisterBindFragment extends BaseFragment implements View.OnClickListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    /**
     * Both values are read back from the arguments bundle in onCreate; nothing else in this class
     * reads them.
     */
    private String mParam2;

    private ClearEditText phoneEdt, passwordEdt,password2Edt,inviteCodeEdt,validateCodeEdt;
    private CheckBox chk_registerbind_protocol;
    private TextView validateCodeTv;;
    private TextView tv_registerbind_protocol;
    private Button registerBtn;
    private QMUITipDialog tipDialog;
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Sent with the register request as wechat_openid and qq_openid, and null becomes an empty
     * string. They are read only when register is pressed, so the setters must run before that to
     * take effect.
     */
    private String openid_QQ,openid_Wechat;
    /**
     * Kept so onDestroy can stop requests still in flight. The register callback also checks
     * personalInfoSubscribe to decide who closes the shared loading dialog.
     */
    private Subscription smsSubscribe;
    private Subscription registerSubscribe;
    private Subscription personalInfoSubscribe;

    public RegisterBindFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RegisterBindFragment.
     */
    public static RegisterBindFragment newInstance(String param1, String param2) {
        // Values go into the arguments bundle rather than fields so they are still there when the
        // system recreates the fragment; onCreate copies them into mParam1 and mParam2.
        RegisterBindFragment fragment = new RegisterBindFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    //设置qq openid
    public void setOpenid(String openid){
        this.openid_QQ = openid;
    }

    //设置微信id
    public void setOpenid_Wechat(String openid_Wechat){
        this.openid_Wechat = openid_Wechat;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_register_bind, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One loading dialog is built per view and reused: the register request and the
        // personal-info request both show it and dismiss it.
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();
        phoneEdt = view.findViewById(R.id.edt_register_phone);
        passwordEdt = view.findViewById(R.id.edt_register_password);
        password2Edt = view.findViewById(R.id.edt_register_password2);
        inviteCodeEdt = view.findViewById(R.id.edt_register_inviteCode);
        validateCodeEdt = view.findViewById(R.id.edt_register_validateCode);
        validateCodeTv = view.findViewById(R.id.tv_register_getValidateCode);
        chk_registerbind_protocol = view.findViewById(R.id.chk_registerbind_protocol);
        tv_registerbind_protocol = view.findViewById(R.id.tv_registerbind_protocol);
        tv_registerbind_protocol.setOnClickListener(this);
        registerBtn = view.findViewById(R.id.btn_register_exeBind);
        validateCodeTv.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the three views given this listener in onViewCreated reach here; any other id falls
        // through and does nothing.
        switch (v.getId()){
            case R.id.tv_register_getValidateCode:{
                String phoneStr = phoneEdt.getText().toString().trim();
                performValidateCode(phoneStr);
                break;
            }
            case R.id.btn_register_exeBind:{
                TDevice.hideSoftInputWindow(getActivity());
                performRegister();
                break;
            }
            case R.id.tv_registerbind_protocol:{
                startActivity(new Intent(getActivity(), UserProtocolActivity.class));
                break;
            }
        }
    }

    /*执行注册*/
    private void performRegister() {
        // Checks run in a fixed order and the first failure shows its message and returns, so no
        // request is sent. Fields are trimmed first, so a password of "abc12" plus spaces has
        // length 5 and gets the 6-20 message.
        final String phoneStr = phoneEdt.getText().toString().trim();
        final String passwordStr = passwordEdt.getText().toString().trim();
        String password2Str = password2Edt.getText().toString().trim();
        final String inviteCodeStr = inviteCodeEdt.getText().toString().trim();
        String validateCodeStr = validateCodeEdt.getText().toString().trim();
        if (TextUtils.isEmpty(phoneStr)){
            Toast.makeText(getActivity(),"请输入手机号码",Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(passwordStr)){
            Toast.makeText(getActivity(),"请输入密码",Toast.LENGTH_SHORT).show();
            return;
        }

        if (passwordStr.length()<6){
            Toast.makeText(getActivity(),"请输入6-20位密码",Toast.LENGTH_SHORT).show();
            return;
        }

        if (passwordStr.length()>20){
            Toast.makeText(getActivity(),"请输入6-20位密码",Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(password2Str)){
            Toast.makeText(getActivity(),"请输入确认密码",Toast.LENGTH_SHORT).show();
            return;
        }

        // Both passwords are compared after trimming, so "abc123 " and "abc123" count as equal.
        if (!passwordStr.equals(password2Str)){
            Toast.makeText(getActivity(),"两次输入的密码不一致",Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(validateCodeStr)){
            Toast.makeText(getActivity(),"请输入验证码",Toast.LENGTH_SHORT).show();
            return;
        }

        // Unlike the other checks, a missing protocol agreement is reported with a dialog instead
        // of a toast.
        if (!chk_registerbind_protocol.isChecked()){
            showMsgDialog("请您同意协议");
            return;
        }else{
            Log.e("注册并绑定微信id："+openid_Wechat,"注册并绑定qqid"+openid_QQ);
            // Every key is always sent: an empty invite code and null openids become empty
            // strings. LinkedHashMap keeps the parameters in insertion order.
            Map<String,String> map = new LinkedHashMap<>();
            map.put("phone",phoneStr);
            map.put("code",validateCodeStr);
            map.put("pass", passwordStr);
            map.put("inviteCode",TextUtils.isEmpty(inviteCodeStr)?"":inviteCodeStr);
            map.put("wechat_openid",null == openid_Wechat?"":openid_Wechat);
            map.put("qq_openid",null == openid_QQ?"":openid_QQ);
            registerSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                    .registerUser(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<RegisterUserData>() {
                        @Override
                        public void onCompleted() {
                            // On success, onNext has already started getPersonalInfo, so that
                            // request is still subscribed and the dialog stays open for it to
                            // dismiss. The dialog is closed here only when no personal-info
                            // request is running, for example after a failure status.
                            registerBtn.setEnabled(true);
                            if (null == personalInfoSubscribe || personalInfoSubscribe.isUnsubscribed()) {
                                tipDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(getActivity(), R.string.network_crash, Toast.LENGTH_SHORT).show();
                            registerBtn.setEnabled(true);
                            tipDialog.dismiss();
                        }

                        @Override
                        public void onNext(RegisterUserData registerUserData) {
                            Log.e("==============",registerUserData.getStatus());
                            // "0000" stores the token and continues to the profile, "0002" shows
                            // the login-expired dialog, and any other status just shows the server
                            // message.
                            if ("0000".equals(registerUserData.getStatus())) {
                                String token = registerUserData.getInfo().getToken();//获取登录凭证
                                CacheDataUtil.getInstance().setToken(getActivity(), token);
                                // Both the cached and the in-memory token are set before
                                // getPersonalInfo, which builds its request from
                                // ConstantOnly.token.
                                ConstantOnly.token = token;
                               //获取个人信息
                                getPersonalInfo();
                            }else if(TextUtils.equals("0002",registerUserData.getStatus())){
                                showLoginExpireDialog(registerUserData.getMessage());
                            } else {
                                Toast.makeText(getActivity(), registerUserData.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            // onStart runs before the request goes out, so the button stays
                            // disabled until onCompleted or onError. This stops a second tap from
                            // sending a duplicate registration.
                            registerBtn.setEnabled(false);
                            tipDialog.show();
                        }
                    });
        }

    }

    /*获取个人信息*/
    private void getPersonalInfo() {
        // Depends on ConstantOnly.token having been set by a successful registration; it is called
        // only from the register success branch.
        Map<String ,String> map = new LinkedHashMap<>();
        map.put("token",ConstantOnly.token);
        personalInfoSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .personalInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PersonalInfoData>() {
                    @Override
                    public void onCompleted() {
                        // Closes the dialog that the register request left open for this call.
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getActivity(), R.string.network_crash, Toast.LENGTH_SHORT).show();
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(PersonalInfoData personalInfoData) {
                        if ("0000".equals(personalInfoData.getStatus())){
                            PersonalInfo infoData = personalInfoData.getInfo();
                            // The profile is saved locally before the page change, so the main
                            // screen starts with the logged-in user's data.
                            Tools.updateLoginLocalInfo(getActivity(),infoData);//保存用户信息
                            // The activity stack is cleared before the main screen opens, so the
                            // registration pages are not left behind it.
                            ActivityStackManager.getInstance().finishAllActivities();//清空页面
                            Tools.jumpToMain(getActivity());//去主页
                        }else{
                            Toast.makeText(getActivity(), personalInfoData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        tipDialog.show();
                    }
                });
    }


    /*执行获取验证码*/
    public void performValidateCode(String phoneStr){
        // Two checks guard the request, emptiness first and then the mobile-number format from
        // TDevice.isMobileNo. Only a number that passes both reaches getValidateCode. The method
        // is public, so a caller may pass a number directly instead of reading phoneEdt.
        if (TextUtils.isEmpty(phoneStr)) {
            Toast.makeText(getActivity(), "请先输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        } else { //验证手机号是否有效
            if (!TDevice.isMobileNo(phoneStr)) {
                Toast.makeText(getActivity(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return;
            }else{
                getValidateCode(phoneStr);
            }
        }
    }

    /*获取验证码*/
    private void getValidateCode(String phoneStr) {
        Map<String ,String> map = new LinkedHashMap<>();
        map.put("phone",phoneStr);
        smsSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .registerSMS(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SmsValidateCodeData>() {
                    // No loading dialog is used for the SMS request, so there is nothing to close
                    // here.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getActivity(), R.string.network_crash, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(SmsValidateCodeData smsValidateCodeData) {
                        // Only a "0000" status shows the server message and starts the countdown;
                        // statuses other than the three handled here give no feedback.
                        if ("0000".equals(smsValidateCodeData.getStatus())){
                            Toast.makeText(getActivity(), smsValidateCodeData.getMessage(), Toast.LENGTH_SHORT).show();
                            //获取验证码成功后，开始倒计时
                            if (null != mCountDownTimerUtils){
                                // A countdown left from an earlier request is cancelled first so
                                // two timers never drive validateCodeTv at once.
                                mCountDownTimerUtils.cancel();
                            }
                            // 60000 ms in total with a 1000 ms tick gives 60 one-second steps on
                            // the get-code text view.
                            mCountDownTimerUtils = new CountDownTimerUtils(validateCodeTv, 60000, 1000);
                            mCountDownTimerUtils.start();
                        } else if (TextUtils.equals(smsValidateCodeData.getStatus(), "1002")) {
                            showHasRegisteredDialog();
                        }else if (TextUtils.equals("0002",smsValidateCodeData.getStatus())){
                            showLoginExpireDialog(smsValidateCodeData.getMessage());
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    //显示已注册框
    protected void showHasRegisteredDialog() {
        // Builds a one-button message dialog whose only button dismisses it. setCancelable(true)
        // also lets the user close it without the button.
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(getActivity(), R.layout.dialog_message_btn_one);
        TextView tv_dialog_msg_info =  tipsDialog.findViewById(R.id.tv_dialog_msg_info);
        tv_dialog_msg_info.setText("该手机号已注册");
        Button btnConfirm_exit =  tipsDialog.findViewById(R.id.btnConfirm_exit);
        btnConfirm_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });
        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled so it stops updating validateCodeTv after the fragment is gone.
        // Each subscription still active is unsubscribed so no callback touches the views or
        // getActivity() after destruction; a null check covers requests never started.
        super.onDestroy();
        if (null != mCountDownTimerUtils){
            mCountDownTimerUtils.cancel();
        }
        if (null != smsSubscribe && !smsSubscribe.isUnsubscribed()){
            smsSubscribe.unsubscribe();
        }
        if (null != registerSubscribe && !registerSubscribe.isUnsubscribed()){
            registerSubscribe.unsubscribe();
        }
        if (null != personalInfoSubscribe && !personalInfoSubscribe.isUnsubscribed()){
            personalInfoSubscribe.unsubscribe();
        }
    }
}
