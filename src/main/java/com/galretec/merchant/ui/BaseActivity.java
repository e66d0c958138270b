/*
 * Base activity for the app's screens. It registers each instance with ActivityStackManager from
 * creation until destruction, and it runs ARouter injection on create. It also builds the shared
 * TipsDialog prompts: login expired, no payment password, plain message, message with a callback,
 * and confirm/cancel. The one-button dialogs are not cancelable, so the user must press the
 * button. The two-button dialogs can be dismissed with back.
 */
package com.galretec.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galretec.common.common.ActivityStackManager;
import com.galretec.common.utils.AppConfig;
import com.galretec.common.utils.ConstantOnly;
import com.galretec.common.widgets.TipsDialog;
import com.galretec.merchant.R;
import com.galretec.merchant.interfaces.OnDialogClickListener;
import com.galretec.merchant.utils.Tools;

/**
 * @description: activity基类
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, so the stack manager already tracks the activity while
        // the framework restores it.
        ActivityStackManager.getInstance().onCreated(this);
        super.onCreate(savedInstanceState);
        // Fills the @Autowired fields from the route extras. It runs after super.onCreate, so
        // subclasses can read those fields in their own onCreate after calling super.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so the stack manager drops the activity while it is
        // still valid.
        ActivityStackManager.getInstance().onDestroyed(this);
        super.onDestroy();
    }

    /**
     * 显示登录失效dialog提示
     */
    protected void showLoginExpireDialog(String msg) {

        // The one-button layout must contain tv_dialog_msg_info and btnConfirm_exit. A missing
        // view makes the casts below return null and the next call throw.
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_btn_one);

        TextView tv_dialog_msg_info = (TextView) tipsDialog.findViewById(R.id.tv_dialog_msg_info);
        tv_dialog_msg_info.setText(msg);
        Button btnConfirm_exit = (Button) tipsDialog.findViewById(R.id.btnConfirm_exit);

        btnConfirm_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token sent with requests and the stored one are both cleared; runExit also
                // drops the push alias and finishes the tracked activities before login opens.
                tipsDialog.dismiss();
                ConstantOnly.token = "";
                Tools.runExit(BaseActivity.this);
                ARouter.getInstance().build("/app/ui/LoginActivity").navigation(BaseActivity.this);
            }
        });

        // Back cannot dismiss this dialog, so the only way out is the button that logs out.
        tipsDialog.setCancelable(false);
        tipsDialog.show();
    }

    /**
     * 显示没有支付密码dialog
     */
    protected void showPayPassDialog() {

        // The text comes from AppConfig.passwordHint, and the confirm button is relabelled to lead
        // to the payment-password setup screen.
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_btn_two);

        TextView tv_dialog_msg_info2 = (TextView) tipsDialog.findViewById(R.id.tv_dialog_msg_info2);
        tv_dialog_msg_info2.setText(AppConfig.passwordHint);
        Button btnConfirm_exit = (Button) tipsDialog.findViewById(R.id.btnConfirm_exit);
        btnConfirm_exit.setText("去设置");
        Button btnCancel_exit = (Button) tipsDialog.findViewById(R.id.btnCancel_exit);

        btnConfirm_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                startActivity(new Intent(BaseActivity.this, PayPasswordSettingSmsNewActivity.class));
            }
        });

        btnCancel_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });

        // Back dismisses the dialog the same way the cancel button does, with nothing else
        // happening.
        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }

    /**
     * 显示提示信息dialog
     */
    protected void showMsgDialog(String msg) {

        // Only informs the user: the button just dismisses the dialog, and back cannot close it.
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_btn_one);

        TextView tv_dialog_msg_info = (TextView) tipsDialog.findViewById(R.id.tv_dialog_msg_info);
        tv_dialog_msg_info.setText(msg);
        Button btnConfirm_exit = (Button) tipsDialog.findViewById(R.id.btnConfirm_exit);

        btnConfirm_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });

        tipsDialog.setCancelable(false);
        tipsDialog.show();
    }

    /**
     * 显示提示信息dialog  点击确定后触发接口回调
     */
    protected void showMsgDialog(String msg, final OnDialogClickListener onDialogClickListener) {

        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_btn_one);

        TextView tv_dialog_msg_info = (TextView) tipsDialog.findViewById(R.id.tv_dialog_msg_info);
        tv_dialog_msg_info.setText(msg);
        Button btnConfirm_exit = (Button) tipsDialog.findViewById(R.id.btnConfirm_exit);

        btnConfirm_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                // The dialog is dismissed first, so it is already gone by the time the callback
                // runs.
                onDialogClickListener.onDialogClick();
            }
        });

        tipsDialog.setCancelable(false);
        tipsDialog.show();
    }

    /**
     * 显示确认取消dialog  点击确定后 触发接口回调
     */
    protected void showConfirmDialog(String msg, String confirmOk, final OnDialogClickListener onDialogClickListener) {

        // The two-button layout must contain tv_dialog_msg_info2, btnConfirm_exit and
        // btnCancel_exit. confirmOk is used as the label of the confirm button.
        final TipsDialog tipsDialog = TipsDialog.createTipsDialog(this, R.layout.dialog_message_btn_two);

        TextView tv_dialog_msg_info2 = (TextView) tipsDialog.findViewById(R.id.tv_dialog_msg_info2);
        tv_dialog_msg_info2.setText(msg);
        Button btnConfirm_exit = (Button) tipsDialog.findViewById(R.id.btnConfirm_exit);
        btnConfirm_exit.setText(confirmOk);
        Button btnCancel_exit = (Button) tipsDialog.findViewById(R.id.btnCancel_exit);

        btnConfirm_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                // The callback runs only from the confirm button. Cancel and back close the dialog
                // without calling it.
                onDialogClickListener.onDialogClick();
            }
        });

        btnCancel_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });

        tipsDialog.setCancelable(true);
        tipsDialog.show();
    }
}
