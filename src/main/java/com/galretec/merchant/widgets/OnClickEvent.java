package com.galretec.merchant.widgets;

import android.view.View;

/**
 * A click listener that passes on a click to {@link #singleClick(View)} only when more than the
 * given interval (ms) has gone by since the last one it passed on.
 */
public abstract class OnClickEvent implements View.OnClickListener {
    private final long interval;
    private long lastClickTime;

    public OnClickEvent(long interval) {
        this.interval = interval;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > interval) {
            lastClickTime = now;
            singleClick(v);
        }
    }

    public abstract void singleClick(View v);
}
