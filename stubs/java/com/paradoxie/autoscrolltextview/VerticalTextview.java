/*
 * Stand-in for AutoScrollTextView (com.paradoxie.autoscrolltextview), not served: only the members
 * the app calls. A TextSwitcher that shows the texts of its list in turn, sliding each one up,
 * and reports taps with the position of the text shown.
 */
package com.paradoxie.autoscrolltextview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;

public class VerticalTextview extends TextSwitcher {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final ArrayList<String> texts = new ArrayList<>();
    private float textSize = 14f;
    private int padding = 5;
    private int textColor = Color.BLACK;
    private long stillTime = 3000;
    private int currentIndex = -1;
    private boolean scrolling;
    private OnItemClickListener onItemClickListener;

    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            if (!scrolling || texts.isEmpty()) {
                return;
            }
            currentIndex = (currentIndex + 1) % texts.size();
            setText(texts.get(currentIndex));
            postDelayed(this, stillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(() -> {
            TextView view = new TextView(getContext());
            styleText(view);
            view.setMaxLines(1);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setGravity(Gravity.CENTER_VERTICAL);
            return view;
        });
        setAnimTime(300);
        setOnClickListener(v -> {
            if (onItemClickListener != null && currentIndex >= 0 && currentIndex < texts.size()) {
                onItemClickListener.onItemClick(currentIndex);
            }
        });
    }

    private void styleText(TextView view) {
        view.setTextSize(textSize);
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(textColor);
    }

    /** Text size in sp, padding in pixels on every side, and text colour. */
    public void setText(float textSize, int padding, int textColor) {
        this.textSize = textSize;
        this.padding = padding;
        this.textColor = textColor;
        for (int i = 0; i < getChildCount(); i++) {
            styleText((TextView) getChildAt(i));
        }
    }

    public void setTextList(ArrayList<String> titles) {
        texts.clear();
        texts.addAll(titles);
        // This stub shows the first text at once, and startAutoScroll then waits a full still time
        // before the second. AutoScrollTextView instead resets to no text shown, and its
        // startAutoScroll shows the first text straight away.
        currentIndex = texts.isEmpty() ? -1 : 0;
        setCurrentText(texts.isEmpty() ? "" : texts.get(0));
    }

    public void setTextStillTime(long time) {
        stillTime = time;
    }

    public void setAnimTime(long animDuration) {
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void startAutoScroll() {
        scrolling = true;
        removeCallbacks(showNext);
        postDelayed(showNext, stillTime);
    }

    public void stopAutoScroll() {
        scrolling = false;
        removeCallbacks(showNext);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
