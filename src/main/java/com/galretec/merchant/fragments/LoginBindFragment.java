/*
 * Phone-and-password login screen hosted as a fragment whose activity must implement
 * OnLoginBindListener. Views are bound in onViewCreated. The login button validates both fields,
 * posts a password login through the Retrofit service on an IO thread, and handles the reply on
 * the main thread. A successful reply stores the token in both CacheDataUtil and
 * ConstantOnly.token and then notifies the host. Other statuses show the expiry dialog from
 * BaseFragment or a toast. The request subscription and loading dialog are shared between
 * performLogin and onDestroy, which cancels and closes them.
 */
package com.galretec.merchant.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.merchant.R;
import com.galretec.merchant.beans.LoginData;
import com.galretec.merchant.interfaces.RetrofitService;
import com.galretec.merchant.ui.ForgetPassWordActivity;
import com.galretec.merchant.utils.RetrofitUtils;
import com.galretec.merchant.widgets.ClearEditText;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 * Use the {@link LoginBindFragment#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class LoginBindFragment extends BaseFragment implements View.OnClickListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Set in onAttach from the host. onAttach throws if the host does not implement the interface,
     * so this is non-null once attached.
     */
    private OnLoginBindListener mListener;

    private String mParam1;
    private String mParam2;

    private ClearEditText phoneEdt;
    private ClearEditText passwordEdt;

    private Button loginBindBtn;

    private QMUITipDialog tipDialog;
    /**
     * Holds the latest login request. It is replaced on each button press and unsubscribed in
     * onDestroy.
     */
    private Subscription loginSubscribe;

    public LoginBindFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LoginBindFragment.
     */
    public static LoginBindFragment newInstance(String param1, String param2) {
        // Arguments go through the Bundle so they survive the framework recreating the fragment.
        LoginBindFragment fragment = new LoginBindFragment();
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login_bind, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // One loading dialog is reused for every request: shown in onStart and dismissed on
        // completion or error.
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载")
                .create();

        phoneEdt = view.findViewById(R.id.edt_loginBind_phone);
        passwordEdt = view.findViewById(R.id.edt_loginBind_password);
        TextView forgetPasswordTv = view.findViewById(R.id.tv_loginBind_forgetPassword);
        loginBindBtn = view.findViewById(R.id.btn_perform_loginBind);

        forgetPasswordTv.setOnClickListener(this);
        loginBindBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both clickable views share this listener and are told apart by their id.
        switch (v.getId()){
            case R.id.btn_perform_loginBind:
                // 执行登录绑定
                performLogin();
                break;
            case R.id.tv_loginBind_forgetPassword:
                // 打开忘记密码
                startActivity(new Intent(getActivity(), ForgetPassWordActivity.class));
                break;
        }
    }

    private void performLogin() {
        String phone = phoneEdt.getText().toString().trim();
        // Both fields are trimmed, so whitespace-only input counts as empty and stops here with a
        // toast before any request is made.
        if (TextUtils.isEmpty(phone)){
            Toast.makeText(getActivity(), "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        String password = passwordEdt.getText().toString().trim();
        if (TextUtils.isEmpty(password)){
            Toast.makeText(getActivity(), "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }

        // 密码登录：密码通过 code 字段提交
        Map<String,String> map = new LinkedHashMap<>();
        // The LinkedHashMap keeps the request entries in the order type, phone, code.
        map.put("type", "pass");
        map.put("phone",phone);
        map.put("code",password);

        // subscribeOn runs the network call on the IO scheduler. observeOn delivers every callback
        // on the main thread, where views and toasts may be touched.
        loginSubscribe = RetrofitUtils.getInstance().create(RetrofitService.class)
                .login(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginData>() {
                    @Override
                    public void onCompleted() {
                        // An RxJava 1 stream ends with either onCompleted or onError, never both,
                        // so each terminal path restores the button and hides the loader itself.
                        loginBindBtn.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getActivity(), R.string.network_crash, Toast.LENGTH_SHORT).show();
                        loginBindBtn.setEnabled(true);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onNext(LoginData loginData) {
                        // Status "0000" saves the token to the cache and the static field before
                        // notifying the host, so the host can rely on it. Status "0002" shows the
                        // logout prompt, and any other status shows the server message.
                        if("0000".equals(loginData.getStatus())){
                            String token = loginData.getInfo().getToken();
                            CacheDataUtil.getInstance().setToken(getActivity(),token);
                            ConstantOnly.token = token;

                            if (mListener != null){
                                mListener.onLoginBindSuccess();
                            }
                        }else if (TextUtils.equals("0002", loginData.getStatus())){
                            showLoginExpireDialog(loginData.getMessage());
                        }else{
                            Toast.makeText(getActivity(), loginData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs on the subscribing thread before the request. That is the
                        // main thread here, since performLogin starts from a click. Disabling the
                        // button stops repeated taps from firing overlapping logins while one is
                        // pending.
                        loginBindBtn.setEnabled(false);
                        tipDialog.show();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops later callbacks from touching views and getActivity() after destroy.
        // A dialog still showing is closed so it does not outlive the fragment.
        if (loginSubscribe != null && !loginSubscribe.isUnsubscribed()){
            loginSubscribe.unsubscribe();
        }
        if (tipDialog != null && tipDialog.isShowing()){
            tipDialog.dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        // BaseFragment.onAttach runs first, so the host must be both an AppCompatActivity and an
        // OnLoginBindListener.
        super.onAttach(context);
        if (context instanceof OnLoginBindListener) {
            mListener = (OnLoginBindListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnLoginBindListener");
        }
    }

    /**
     * Callback the host implements to react once the token has been stored.
     */
    public interface OnLoginBindListener {
        void onLoginBindSuccess();
    }
}
