/*
 * Puts subclass rows at positions 0 to size-1 and, unless the state is LOADING_COMPLETE, one
 * footer after them, telling the two apart by view type. Subclasses create and fill rows through
 * onCreateRowHolder and onBindRow. They may override onRowClick to route taps elsewhere.
 * setLoadState changes the footer and redraws the whole list.
 */
package com.selsazo.campuslist.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of a paged home list followed by a footer line while more rows are loading (LOADING) or
 * when there are no more (LOADING_END). LOADING_COMPLETE, the initial state, shows no footer.
 * A tapped row goes to onRowClick, which hands its position to the ClickListener when one is set.
 */
public abstract class LoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int LOADING = 1;
    public static final int LOADING_COMPLETE = 2;
    public static final int LOADING_END = 3;

    /**
     * A negative value cannot clash with the row type 0.
     */
    private static final int TYPE_FOOTER = -1;

    private int loadState = LOADING_COMPLETE;

    protected Context mContext;
    protected List<T> mList;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void ClickListener(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    LoadMoreAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    protected abstract RecyclerView.ViewHolder onCreateRowHolder(ViewGroup parent);

    protected abstract void onBindRow(RecyclerView.ViewHolder holder, int position);

    protected void onRowClick(View view, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.ClickListener(view, position);
        }
    }

    private int getRowCount() {
        return mList.size();
    }

    @Override
    public int getItemCount() {
        // For example, 10 rows give 11 items in LOADING or LOADING_END and 10 in LOADING_COMPLETE.
        // Any other state value also adds a footer, which then reads "没有更多了".
        return getRowCount() + (loadState == LOADING_COMPLETE ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // In that example, position 10 is the footer.
        return position < getRowCount() ? 0 : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) {
            return onCreateRowHolder(parent);
        }
        // The footer is a bare TextView built in code, and onBindViewHolder relies on this when it
        // casts itemView to TextView.
        TextView footer = new TextView(parent.getContext());
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 30, 0, 30);
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (position < getRowCount()) {
            onBindRow(holder, position);
            // A new listener is set on each bind and replaces the one from the holder's earlier
            // use.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRowClick(v, position);
                }
            });
        } else {
            ((TextView) holder.itemView).setText(loadState == LOADING ? "正在加载..." : "没有更多了");
        }
    }
}
