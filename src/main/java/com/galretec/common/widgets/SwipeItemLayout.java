/*
 * Puts a menu just right of the row's content and reveals it by scrolling the view horizontally by
 * up to menuWidth. Layout computes menuWidth; open, close, dragBy and settle keep the scroll
 * within 0 to menuWidth, with animated moves driven by the OverScroller through computeScroll. The
 * nested listener, added to a RecyclerView, picks the row per gesture, passes finger movement to
 * dragBy and calls settle on release.
 */
package com.galretec.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row whose menu is revealed by swiping it to the left. The first child is the row's
 * content and fills the width; the other children are the menu, laid side by side to its right.
 * Swiping in a RecyclerView needs its {@link OnSwipeItemTouchListener}.
 */
public class SwipeItemLayout extends ViewGroup {
    /**
     * Runs the animation started by smoothScrollTo; computeScroll applies its position frame by
     * frame.
     */
    private final OverScroller scroller;
    /**
     * Sum of the visible menu children's widths, recomputed on each layout; it is the largest
     * scroll offset, reached when the row is fully open.
     */
    private int menuWidth;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        // The content is measured first, and its size resolved against the parent's specs becomes
        // the size of the whole row.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        int menuHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            menu.measure(getChildMeasureSpec(widthMeasureSpec, 0, menu.getLayoutParams().width), menuHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The content takes the full row width from x 0, pushing the menus past the right
            // edge: a 300 px row with menus 80 and 100 px wide puts them at 300 and 380, and
            // menuWidth becomes 180.
            int w = i == 0 ? r - l : child.getMeasuredWidth();
            child.layout(x, 0, x + w, b - t);
            x += w;
            if (i > 0) {
                menuWidth += w;
            }
        }
        // A scroll kept from a wider menu is clamped, so the row never shows empty space past the
        // last menu.
        if (getScrollX() > menuWidth) {
            scrollTo(menuWidth, 0);
        }
    }

    public boolean isOpen() {
        // Any positive scroll counts as open, including a partly dragged or still animating row.
        return getScrollX() > 0;
    }

    public void open() {
        smoothScrollTo(menuWidth);
    }

    public void close() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        // Stops any running animation first, so the new one starts from the current offset and
        // lasts 250 ms.
        scroller.forceFinished(true);
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        postInvalidateOnAnimation();
    }

    /** Follows a finger moved by {@code dx} px, staying within the menu width. */
    void dragBy(int dx) {
        scroller.forceFinished(true);
        // A leftward move has negative dx and increases the scroll. With menuWidth 180, scroll 150
        // and dx -50, the result 200 is clamped to 180.
        scrollTo(Math.max(0, Math.min(menuWidth, getScrollX() - dx)), 0);
    }

    /** After a drag: opens when more than half of the menu shows, else closes. */
    void settle() {
        // With menuWidth 180, scrolls above 90 open and 90 or less close.
        if (getScrollX() > menuWidth / 2) {
            open();
        } else {
            close();
        }
    }

    @Override
    public void computeScroll() {
        // Each step reposts an invalidation, so the next frame calls this again until the
        // animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        scroller.forceFinished(true);
        // A detached row is reset to closed, so a reused view does not come back showing its menu.
        scrollTo(0, 0);
    }

    /** Closes every open row of the list. */
    public static void closeAllItems(RecyclerView recyclerView) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            SwipeItemLayout item = find(recyclerView.getChildAt(i));
            if (item != null && item.isOpen()) {
                item.close();
            }
        }
    }

    /**
     * Returns the view itself or, depth first, the first SwipeItemLayout among its descendants, or
     * null when there is none.
     */
    static SwipeItemLayout find(View view) {
        if (view instanceof SwipeItemLayout) {
            return (SwipeItemLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SwipeItemLayout item = find(group.getChildAt(i));
                if (item != null) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Lets the rows of a RecyclerView be swiped open. A touch on another row first closes the open
     * one and does nothing else.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int touchSlop;
        private SwipeItemLayout target;
        private float downX;
        private float downY;
        private float lastX;
        private boolean dragging;
        /**
         * Set when a down event closed another row; the rest of that gesture is then intercepted
         * and does nothing else.
         */
        private boolean closingOther;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    downX = lastX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    closingOther = false;
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    // Null when the touch lands between rows or on a row holding no
                    // SwipeItemLayout.
                    target = child == null ? null : find(child);
                    for (int i = 0; i < rv.getChildCount(); i++) {
                        SwipeItemLayout item = find(rv.getChildAt(i));
                        if (item != null && item != target && item.isOpen()) {
                            item.close();
                            closingOther = true;
                        }
                    }
                    // Intercepting from the down event takes the whole gesture, so a tap that
                    // closes another row does not also click anything.
                    return closingOther;
                }
                case MotionEvent.ACTION_MOVE: {
                    if (closingOther) {
                        return true;
                    }
                    float dx = e.getX() - downX;
                    // A drag starts only when horizontal movement passes the touch slop and
                    // exceeds vertical movement, so vertical list scrolling wins otherwise.
                    if (target != null && !dragging && Math.abs(dx) > touchSlop
                            && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                        dragging = true;
                        // lastX is reset here so the first dragBy measures from the point where
                        // the drag began, not from the down point.
                        lastX = e.getX();
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean intercepted = closingOther;
                    target = null;
                    closingOther = false;
                    return intercepted;
                default:
                    return closingOther || dragging;
            }
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (dragging && target != null) {
                        // Moves by the distance since the previous event only, so each move adds
                        // just its own increment.
                        target.dragBy((int) (e.getX() - lastX));
                        lastX = e.getX();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging && target != null) {
                        target.settle();
                    }
                    target = null;
                    dragging = false;
                    closingOther = false;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
