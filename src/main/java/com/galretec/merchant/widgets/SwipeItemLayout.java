package com.galretec.merchant.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The merchant screens' swipe-to-reveal row: the same as the common one, whose
 * OnSwipeItemTouchListener and closeAllItems it shares.
 */
public class SwipeItemLayout extends com.galretec.common.widgets.SwipeItemLayout {

    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
