/*
 * Reserves space after each child in getItemOffsets and paints the drawable into it in onDraw;
 * both use thickness, so the divider fills exactly the gap.
 */
package com.galretec.merchant.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a drawable as the divider after each item of a list laid out in {@code orientation}
 * (RecyclerView.VERTICAL or HORIZONTAL); the drawable's size is the divider's thickness.
 */
public class ItemDecorationDivider extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int orientation;

    public ItemDecorationDivider(Context context, int drawableRes, int orientation) {
        this.divider = ContextCompat.getDrawable(context, drawableRes);
        this.orientation = orientation;
    }

    /**
     * A drawable with no intrinsic size, such as a ColorDrawable reporting -1, still gets a 1 px
     * divider.
     */
    private int thickness() {
        int size = orientation == RecyclerView.HORIZONTAL
                ? divider.getIntrinsicWidth() : divider.getIntrinsicHeight();
        return Math.max(size, 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (orientation == RecyclerView.HORIZONTAL) {
            // The gap goes right of each item in horizontal lists and below it otherwise, the last
            // item included.
            outRect.set(0, 0, thickness(), 0);
        } else {
            outRect.set(0, 0, 0, thickness());
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int size = thickness();
        // Only attached children are drawn, which covers everything the list shows.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == RecyclerView.HORIZONTAL) {
                // Starting past the right margin puts the divider in the offset space, spanning
                // the parent's height inside its padding.
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(), left + size,
                        parent.getHeight() - parent.getPaddingBottom());
            } else {
                // Vertical lists mirror this: below the bottom margin, across the width inside the
                // padding.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + size);
            }
            divider.draw(c);
        }
    }
}
