/*
 * Lays its visible children in one left-to-right row, all aligned to the top padding, each next
 * child starting two thirds of the way into the previous one. Measuring and layout both skip
 * children that are GONE, and the measured width adds the full width of the first child but two
 * thirds of each later one's.
 */
package views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A row of views (avatars) piled on one another: each child starts a third of its width before
 * the previous one ends.
 */
public class PileView extends ViewGroup {

    public PileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Starts at the padding; the comparison below uses this to tell whether a child has been
        // counted yet.
        int width = getPaddingLeft() + getPaddingRight();
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // E.g. three 30 px avatars give 30 + 20 + 20 = 70 px plus padding.
            width += width > getPaddingLeft() + getPaddingRight() ? child.getMeasuredWidth() * 2 / 3 : child.getMeasuredWidth();
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            // The next child starts two thirds into this one and, drawn later, covers its last
            // third.
            left += child.getMeasuredWidth() * 2 / 3;
        }
    }
}
