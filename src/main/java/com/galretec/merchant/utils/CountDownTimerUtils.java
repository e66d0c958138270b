/*
 * Drives a verification-code button from an Android CountDownTimer. Each tick disables the button
 * and shows the whole seconds left; when the timer finishes, the button is re-enabled with retry
 * text. The caller builds it with the button, total duration and tick interval, then calls
 * start().
 */
package com.galretec.merchant.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可点，显示剩余秒数；结束后恢复为可点击的“重新获取”
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView mTextView;

    /**
     * @param textView          获取验证码的按钮
     * @param millisInFuture    倒计时总时长（毫秒）
     * @param countDownInterval 间隔（毫秒）
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Disabled again on every tick, so the button stays unclickable for the whole countdown.
        mTextView.setClickable(false);
        mTextView.setEnabled(false);
        // Adding 999 before dividing rounds up, so 59001 ms shows 60 and 1 ms shows 1 rather than
        // 0.
        mTextView.setText(String.format("%1$ss后重新获取", (millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setClickable(true);
        mTextView.setEnabled(true);
    }
}
