/*
 * Makes a full-screen page fit above the soft keyboard: a global-layout listener on the content's
 * first child compares the visible window bottom with the root height, then shrinks the child to
 * the visible area or restores its original height.
 */
package com.galretec.merchant.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 沉浸式（全屏）页面中 adjustResize 不起作用，软键盘会盖住输入框：
 * 监听布局变化，把内容高度改为键盘以上的可见高度。
 */
public class SoftHideKeyBoardUtil {

    private final View mChildOfContent;
    private final ViewGroup.LayoutParams layoutParams;
    /**
     * Starts at 0, so the first layout with a non-zero visible bottom runs the check.
     */
    private int usableHeightPrevious;
    /** The height the layout asked for (usually match_parent), given back when the keyboard closes. */
    private final int originalHeight;

    /**
     * Nothing is returned; the listener registered in the constructor holds the instance.
     */
    public static void assistActivity(Activity activity) {
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        layoutParams = mChildOfContent.getLayoutParams();
        originalHeight = layoutParams.height;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int visibleBottom = r.bottom;
        // Skipping an unchanged bottom matters because requestLayout below fires the listener
        // again.
        if (visibleBottom != usableHeightPrevious) {
            int heightSansKeyboard = mChildOfContent.getRootView().getHeight();
            // The keyboard counts as open when over a quarter of the root is hidden, e.g. root
            // 2000 px and visible bottom 1200 px hide 800 px, more than 500.
            if (heightSansKeyboard - visibleBottom > heightSansKeyboard / 4) {
                // 键盘弹出：内容只占到键盘上沿
                int[] location = new int[2];
                mChildOfContent.getLocationOnScreen(location);
                // Measured from the child's top on screen, e.g. top 100 px gives height 1100 px.
                layoutParams.height = visibleBottom - location[1];
            } else {
                // 键盘收起
                layoutParams.height = originalHeight;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = visibleBottom;
        }
    }
}
