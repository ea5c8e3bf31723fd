package com.selsazo.campuslist.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps of space pixels between the cells of a grid of spanCount columns (none at the outer
 * edges).
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;

    public RecyclerItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view that has no adapter position, such as one being removed, gets no offsets.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // Splits each gap so every cell loses the same width. With space 30 and 3 columns, column
        // 0 gets left 0 and right 20, column 1 gets 10 and 10, and column 2 gets 20 and 0.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // A top gap for every row but the first. This assumes each item fills exactly one span.
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
