/*
 * Shared base for the app's fragments that builds modal prompts from TipsDialog layouts. Each show
 * method inflates either the one-button or the two-button dialog layout, fills its message view,
 * wires the buttons, sets whether it can be cancelled and shows it. Confirm handlers dismiss the
 * dialog first and then run their action. The login-expired prompt also logs the user out: it
 * blanks the cached token, stops push delivery, finishes every activity tracked by the stack
 * manager and opens the login screen. onAttach keeps the host in mActivity for subclasses.
 */
package com.galretec.merchant.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import cn.jpush.android.api.JPushInterface;

import com.galretec.common.common.ActivityStackManager;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.CacheDataUtil;
import com.galretec.common.widgets.TipsDialog;
import com.galretec.merchant.R;
import com.galretec.merchant.interfaces.OnDialogClickListener;
import com.galretec.merchant.ui.LoginActivity;
import com.galretec.merchant.ui.PayPasswordSettingSmsNewActivity;

/**
 * @description: fragment基类
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Host captured in onAttach, so it stays null until the fragment is attached.
     */
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an AppCompatActivity. Any other Context throws
        // ClassCastException here, before a subclass's own onAttach checks run.
        mActivity = (AppCompatActivity) context;
    }


    /**
     * 显示登录失效dialog提示
     */
    protected void showLoginExpireDialog(String msg){

        // Uses getActivity(), so call this only while attached. The one-button layout provides
        // tv_dialog_msg_info and btnConfirm_exit.
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(getActivity(), R.layout.dialog_message_btn_one);

        TextView tv_dialog_msg_info = (TextView) tipsDialog.findViewById(R.id.tv_dialog_msg_info);
        tv_dialog_msg_info.setText(msg);
        Button btnConfirm_exit = (Button) tipsDialog.findViewById(R.id.btnConfirm_exit);

        btnConfirm_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                // Session state is cleared before LoginActivity is started, so the login screen
                // does not open while the old token is still cached.
                CacheDataUtil.getInstance().setToken(getActivity(),"");
                // 登出时不再接收推送
                JPushInterface.stopPush(getActivity());
                ActivityStackManager.getInstance().finishAllActivities();
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });

        // Not cancelable, so the back key cannot skip the logout and only the button closes it.
        tipsDialog.setCancelable(false);
        tipsDialog.show();
    }

    /**
     * 显示没有支付密码dialog
     */
    protected void showPayPassDialog(){

        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(getActivity(), R.layout.dialog_message_btn_two);

        TextView tv_dialog_msg_info2 = (TextView) tipsDialog.findViewById(R.id.tv_dialog_msg_info2);
        // The message comes from the shared AppConfig.passwordHint rather than an argument. The
        // confirm button is relabelled to lead to pay-password setup.
        tv_dialog_msg_info2.setText(AppConfig.passwordHint);
        Button btnConfirm_exit = (Button) tipsDialog.findViewById(R.id.btnConfirm_exit);
        btnConfirm_exit.setText("去设置");
        Button btnCancel_exit = (Button) tipsDialog.findViewById(R.id.btnCancel_exit);

        btnConfirm_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                startActivity(new Intent(getActivity(), PayPasswordSettingSmsNewActivity.class));
            }
        });

        btnCancel_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });

        // Cancelable, unlike the one-button prompts, because declining is allowed. Cancelling only
        // dismisses the dialog.
        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }


    /**
     * 显示提示信息dialog
     */
    protected void showMsgDialog(String msg){

        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(getActivity(), R.layout.dialog_message_btn_one);

        TextView tv_dialog_msg_info = (TextView) tipsDialog.findViewById(R.id.tv_dialog_msg_info);
        tv_dialog_msg_info.setText(msg);
        Button btnConfirm_exit = (Button) tipsDialog.findViewById(R.id.btnConfirm_exit);

        btnConfirm_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });

        // Only the confirm button closes this prompt.
        tipsDialog.setCancelable(false);
        tipsDialog.show();
    }

    /**
     * 显示提示信息dialog  点击确定后触发接口回调
     */
    protected void showMsgDialog(String msg,final OnDialogClickListener onDialogClickListener){

        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(getActivity(), R.layout.dialog_message_btn_one);

        TextView tv_dialog_msg_info = (TextView) tipsDialog.findViewById(R.id.tv_dialog_msg_info);
        tv_dialog_msg_info.setText(msg);
        Button btnConfirm_exit = (Button) tipsDialog.findViewById(R.id.btnConfirm_exit);

        btnConfirm_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                // Runs after dismiss, so the callback may open another dialog or leave the screen.
                // The listener must be non-null, or this click throws NullPointerException.
                onDialogClickListener.onDialogClick();
            }
        });

        tipsDialog.setCancelable(false);
        tipsDialog.show();
    }

    /**
     * 显示确认取消dialog  点击确定后 触发接口回调
     */
    protected void showConfirmDialog(String msg,String confirmOk,final OnDialogClickListener onDialogClickListener){

        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(getActivity(), R.layout.dialog_message_btn_two);

        TextView tv_dialog_msg_info2 = (TextView) tipsDialog.findViewById(R.id.tv_dialog_msg_info2);
        tv_dialog_msg_info2.setText(msg);
        Button btnConfirm_exit = (Button) tipsDialog.findViewById(R.id.btnConfirm_exit);
        // confirmOk relabels only the confirm button. The cancel button keeps its layout text and
        // just dismisses, without calling the listener.
        btnConfirm_exit.setText(confirmOk);
        Button btnCancel_exit = (Button) tipsDialog.findViewById(R.id.btnCancel_exit);

        btnConfirm_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                onDialogClickListener.onDialogClick();
            }
        });

        btnCancel_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });

        // A back-key cancel, like the cancel button, never reaches onDialogClickListener.
        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }
}
