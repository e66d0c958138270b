package com.galretec.common.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts {@code space} px between the items of a list laid out in {@code orientation}
 * (RecyclerView.VERTICAL or HORIZONTAL), and before the first or after the last item when asked.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int space;
    private final boolean includeFirst;
    private final boolean includeLast;

    public SpacesItemDecoration(int orientation, int space, boolean includeFirst, boolean includeLast) {
        this.orientation = orientation;
        this.space = space;
        this.includeFirst = includeFirst;
        this.includeLast = includeLast;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int before = position > 0 || includeFirst ? space : 0;
        int after = position == state.getItemCount() - 1 && includeLast ? space : 0;
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.left = before;
            outRect.right = after;
        } else {
            outRect.top = before;
            outRect.bottom = after;
        }
    }
}
