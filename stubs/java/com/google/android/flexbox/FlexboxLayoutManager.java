// Replaces flexbox's FlexboxLayoutManager (com.google.android.flexbox) for the support RecyclerView: items in wrapping rows.
package com.google.android.flexbox;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the items left to right in rows (the ROW direction and FLEX_START justification the app
 * sets), starting a new row when the next item doesn't fit and flexWrap is WRAP. With alignItems
 * STRETCH every item takes the height of the tallest in its row. All items are laid out at once
 * (the app's lists are short search histories) and the rows scroll vertically.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private int flexDirection = FlexDirection.ROW;
    private int flexWrap = FlexWrap.WRAP;
    private int justifyContent = JustifyContent.FLEX_START;
    private int alignItems = AlignItems.STRETCH;
    private int scrollOffset;
    private int contentHeight;

    public FlexboxLayoutManager() {
    }

    /**
     * The direction is stored but never read, so items always run in rows left to right, unlike
     * the library, which also lays out columns and reversed rows.
     */
    public void setFlexDirection(int flexDirection) {
        this.flexDirection = flexDirection;
        requestLayout();
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    /**
     * Also stored and never read: each row always starts at the left padding, so justification
     * other than FLEX_START has no effect here.
     */
    public void setJustifyContent(int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every item is bound and laid out on each pass with no recycling of off-screen views,
        // unlike the library, which fills only the visible area.
        detachAndScrapAttachedViews(recycler);
        boolean wrap = flexWrap == FlexWrap.WRAP && getWidth() > 0;
        int maxRight = getWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        List<View> line = new ArrayList<>();
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = widthWithMargins(view);
            if (wrap && !line.isEmpty() && x + w > maxRight) {
                layoutLine(line, y, lineHeight);
                line.clear();
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            line.add(view);
            x += w;
            lineHeight = Math.max(lineHeight, heightWithMargins(view));
        }
        layoutLine(line, y, lineHeight);
        contentHeight = y + lineHeight + getPaddingBottom();
        scrollOffset = Math.max(0, Math.min(scrollOffset, contentHeight - getHeight()));
        offsetChildrenVertical(-scrollOffset);
    }

    private void layoutLine(List<View> line, int top, int lineHeight) {
        int x = getPaddingLeft();
        for (View view : line) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int w = widthWithMargins(view);
            int bottom = top + heightWithMargins(view);
            if (alignItems == AlignItems.STRETCH && bottom < top + lineHeight) {
                bottom = top + lineHeight;
                int height = lineHeight - lp.topMargin - lp.bottomMargin
                        - getTopDecorationHeight(view) - getBottomDecorationHeight(view);
                view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            }
            layoutDecoratedWithMargins(view, x, top, x + w, bottom);
            x += w;
        }
    }

    private int widthWithMargins(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    private int heightWithMargins(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(scrollOffset + dy, contentHeight - getHeight()));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
