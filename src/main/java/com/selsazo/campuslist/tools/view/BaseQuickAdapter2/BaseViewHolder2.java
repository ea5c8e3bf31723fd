/*
 * Caches each child view of a RecyclerView row by id in a SparseArray on first lookup, and offers
 * setters that all go through that cache. Each setter returns the holder, so calls can be chained.
 * The cast in getView is unchecked, so the caller's declared type must match the real view, or a
 * ClassCastException arises where the result is assigned.
 */
package com.selsazo.campuslist.tools.view.BaseQuickAdapter2;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder of BaseQuickAdapter2: finds a row's views by id once and sets their text, colours,
 * images and visibility.
 */
public class BaseViewHolder2 extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id and kept as long as the holder lives, so a recycled row reuses its earlier
     * lookups.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder2(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // An id that is not in this row gives null, and the setters below then throw a
            // NullPointerException.
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder2 setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder2 setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder2 setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder2 setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /**
     * visible true shows the view, false takes it out of the layout (GONE).
     */
    public BaseViewHolder2 setGone(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder2 setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
