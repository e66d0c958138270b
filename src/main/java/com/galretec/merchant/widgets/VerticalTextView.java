/*
 * Rotates through a list of one-line texts in a TextSwitcher whose two TextViews it builds itself
 * through makeView and styles from shared fields. setTextList loads the texts and shows the first
 * without animation; startAutoScroll posts the showNext runnable, which advances currentIndex
 * modulo the list size, slides the next text in and reposts itself after stillTime until
 * stopAutoScroll removes it. The click listener reads currentIndex to report which text was on
 * screen.
 */
package com.galretec.merchant.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of one-line texts one at a time, each scrolling up into view after the previous
 * one has stayed for the still time. A click reports the position of the text shown.
 */
public class VerticalTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private final List<String> textList = new ArrayList<>();
    private float textSize = 16;
    private int textPadding = 5;
    private int textColor = Color.BLACK;
    private long stillTime = 3000;
    /**
     * -1 means nothing shown yet, and the click listener ignores clicks while it stays -1.
     */
    private int currentIndex = -1;
    private OnItemClickListener itemClickListener;

    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            if (!textList.isEmpty()) {
                // Wraps around: with three texts, index 2 becomes (2 + 1) % 3 = 0, so the rotation
                // never runs past the end.
                currentIndex = (currentIndex + 1) % textList.size();
                setText(textList.get(currentIndex));
            }
            // Reposts even when the list is empty, so texts set later start rotating without
            // another startAutoScroll call; a changed stillTime takes effect from this post on.
            postDelayed(this, stillTime);
        }
    };

    public VerticalTextView(Context context) {
        this(context, null);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFactory makes the switcher create both of its child TextViews through makeView now,
        // so the style fields, already at their initial values, are applied to them.
        setFactory(this);
        setAnimTime(300);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && currentIndex >= 0 && currentIndex < textList.size()) {
                    itemClickListener.onItemClick(currentIndex);
                }
            }
        });
    }

    /** Text size (sp), padding (px) and colour of the texts. */
    public void setText(float textSize, int padding, int textColor) {
        this.textSize = textSize;
        this.textPadding = padding;
        this.textColor = textColor;
        // makeView styles a view only when it is created, so the existing children must be
        // restyled here for new values to show.
        for (int i = 0; i < getChildCount(); i++) {
            style((TextView) getChildAt(i));
        }
    }

    public void setAnimTime(long animDuration) {
        // The incoming text starts one parent height below (y = 1) and slides to 0; the outgoing
        // one moves from 0 to one height above (y = -1), giving the upward scroll.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setTextStillTime(long stillTime) {
        this.stillTime = stillTime;
    }

    /** Replaces the texts and shows the first one. */
    public void setTextList(List<String> texts) {
        textList.clear();
        textList.addAll(texts);
        currentIndex = -1;
        if (!textList.isEmpty()) {
            currentIndex = 0;
            // setCurrentText shows the first text without running the in and out animations.
            setCurrentText(textList.get(0));
        }
    }

    public void startAutoScroll() {
        // Removing first keeps a single pending showNext, so repeated calls do not make the texts
        // advance twice per stillTime.
        removeCallbacks(showNext);
        postDelayed(showNext, stillTime);
    }

    public void stopAutoScroll() {
        removeCallbacks(showNext);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        style(textView);
        return textView;
    }

    private void style(TextView textView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setPadding(textPadding, textPadding, textPadding, textPadding);
        textView.setTextColor(textColor);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
