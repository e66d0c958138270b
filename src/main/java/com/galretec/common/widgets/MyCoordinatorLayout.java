/*
 * Subclasses CoordinatorLayout without changing any behaviour; its three constructors forward
 * their arguments to the matching superclass constructors, covering creation from code, from
 * inflated XML and with a default style attribute.
 */
package com.galretec.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The app's CoordinatorLayout, used as a screen root.
 */
public class MyCoordinatorLayout extends CoordinatorLayout {

    public MyCoordinatorLayout(Context context) {
        super(context);
    }

    public MyCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
