package com.galretec.common.common;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a button (e.g. "get verification code"): while running the button is disabled and
 * shows tmpString with the seconds left; at the end it shows defaultString again.
 */
public class CountDownButtonHelper {

    private final TextView button;
    private final CountDownTimer countDownTimer;
    private OnFinishListener listener;

    /**
     * @param max      length of the countdown in seconds
     * @param interval seconds between updates
     */
    public CountDownButtonHelper(final TextView button, final String defaultString,
                                 final String tmpString, int max, int interval) {
        this.button = button;
        countDownTimer = new CountDownTimer(max * 1000L, interval * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(tmpString + "(" + (millisUntilFinished + 999) / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(defaultString);
                if (listener != null) {
                    listener.finish();
                }
            }
        };
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public void start() {
        button.setEnabled(false);
        countDownTimer.start();
    }

    public interface OnFinishListener {
        void finish();
    }
}
