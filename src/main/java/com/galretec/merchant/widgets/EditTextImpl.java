/*
 * Calls updateCoupon on the listener set through setUpdateListener after every text change,
 * whether typed or set in code.
 */
package com.galretec.merchant.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.galretec.merchant.services.UpdateCouponInterface;

/**
 * An EditText that tells its update listener each time its text changes.
 */
public class EditTextImpl extends AppCompatEditText {
    /**
     * Null until setUpdateListener is called; a later call replaces it.
     */
    private UpdateCouponInterface updateListener;

    public EditTextImpl(Context context) {
        super(context);
    }

    public EditTextImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUpdateListener(UpdateCouponInterface updateListener) {
        this.updateListener = updateListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Needed because onTextChanged also runs from the TextView constructor, before any
        // listener exists.
        if (updateListener != null) {
            updateListener.updateCoupon();
        }
    }
}
