/*
 * View group holding one ImageView per shown picture URL, each loaded with Glide and cropped to a
 * square cell. setUrlList rebuilds the children, and onMeasure and onLayout then share cellSize
 * and columns, which both derive from the child count, so the grid shape follows how many views
 * exist, not how many URLs. Height comes from the number of rows, while width is whatever the
 * parent offers. Tapping a cell hands its index and the full URL list to onClickImage, which
 * subclasses override to open another viewer.
 */
package com.selsazo.campuslist.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selsazo.campuslist.ui.my.activity.PhotoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a post in a grid: one picture alone is shown larger, four in two columns, the
 * others in three columns; at most nine unless setIsShowAll(true). A tap opens the pictures full
 * screen at the one tapped.
 */
public class MyNineGridLayout extends ViewGroup {
    /**
     * Cap on the children created while isShowAll is false.
     */
    private static final int MAX_COUNT = 9;

    /**
     * Holds every URL, including those beyond the cap, so the viewer still gets all pictures.
     */
    private final ArrayList<String> urls = new ArrayList<>();
    /**
     * Read only in setUrlList, so setIsShowAll must be called before it to have an effect.
     */
    private boolean isShowAll = false;
    /**
     * In pixels; 5 dp by default.
     */
    private int spacing;

    public MyNineGridLayout(Context context) {
        this(context, null);
    }

    public MyNineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(5);
    }

    public void setIsShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
    }

    /**
     * The gap between pictures, in dp.
     */
    public void setSpacing(int spacing) {
        // Takes dp and stores pixels, e.g. 4 dp at density 3 gives 12 px.
        this.spacing = dp(spacing);
        requestLayout();
    }

    public void setUrlList(List<String> urlList) {
        // The entries go into this view's own list, so later changes to the caller's list do not
        // reach it.
        urls.clear();
        if (urlList != null) {
            urls.addAll(urlList);
        }
        removeAllViews();
        int count = shownCount();
        for (int i = 0; i < count; i++) {
            // Captured per cell, so each listener reports its own index.
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickImage(position, urls);
                }
            });
            addView(imageView);
            Glide.with(getContext()).load(urls.get(i)).into(imageView);
        }
        // An empty or null list hides the view, so it takes no space.
        setVisibility(count == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    /**
     * Opens the picture viewer with all the pictures, at position.
     */
    protected void onClickImage(int position, ArrayList<String> urls) {
        Intent intent = new Intent(getContext(), PhotoActivity.class);
        intent.putStringArrayListExtra("data", urls);
        intent.putExtra("position", position);
        getContext().startActivity(intent);
    }

    private int shownCount() {
        return isShowAll ? urls.size() : Math.min(urls.size(), MAX_COUNT);
    }

    private int columns() {
        int count = getChildCount();
        // E.g. 4 pictures give a 2 by 2 grid; 5 give 3 columns over 2 rows.
        return count == 1 ? 1 : count == 4 ? 2 : 3;
    }

    private int cellSize(int width) {
        if (getChildCount() == 1) {
            // A single picture takes two thirds of the inner width.
            return width * 2 / 3;
        }
        // Otherwise a third of the width left after two gaps, also for four pictures, e.g. width
        // 300 px and spacing 15 give (300 - 30) / 3 = 90 px.
        return (width - spacing * 2) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int height = 0;
        if (count > 0) {
            int cell = cellSize(width - getPaddingLeft() - getPaddingRight());
            // Ceiling division, e.g. 7 children in 3 columns give (7 + 2) / 3 = 3 rows.
            int rows = (count + columns() - 1) / columns();
            int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(spec, spec);
            }
            // E.g. 3 rows of 90 px with spacing 15 give 300 px plus padding.
            height = rows * cell + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int cell = cellSize(r - l - getPaddingLeft() - getPaddingRight());
        int columns = columns();
        for (int i = 0; i < count; i++) {
            // Cells fill row by row, left to right.
            int left = getPaddingLeft() + (i % columns) * (cell + spacing);
            int top = getPaddingTop() + (i / columns) * (cell + spacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
