package com.selsazo.campuslist.ui.home.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Rows of a paged home list followed by a footer line while more rows are loading (LOADING) or
 * when there are no more (LOADING_END). LOADING_COMPLETE, the initial state, shows no footer.
 */
public abstract class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int LOADING = 1;
    public static final int LOADING_COMPLETE = 2;
    public static final int LOADING_END = 3;

    private static final int TYPE_FOOTER = -1;

    private int loadState = LOADING_COMPLETE;

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    protected abstract int getRowCount();

    protected abstract RecyclerView.ViewHolder onCreateRowHolder(ViewGroup parent);

    protected abstract void onBindRow(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return getRowCount() + (loadState == LOADING_COMPLETE ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position < getRowCount() ? 0 : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) {
            return onCreateRowHolder(parent);
        }
        TextView footer = new TextView(parent.getContext());
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 30, 0, 30);
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < getRowCount()) {
            onBindRow(holder, position);
        } else {
            ((TextView) holder.itemView).setText(loadState == LOADING ? "正在加载..." : "没有更多了");
        }
    }
}
