package com.selsazo.campuslist.tools.view.BaseQuickAdapter2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter with one row layout: each row is inflated from layoutResId and handed to
 * convert with its item; a tap on a row goes to the OnItemClickListener.
 */
public abstract class BaseQuickAdapter2 extends RecyclerView.Adapter<BaseViewHolder2> {

    protected Context mContext;
    protected String TAG = getClass().getSimpleName();
    protected List mData;
    private final int mLayoutResId;
    private OnItemClickListener mOnItemClickListener;

    public BaseQuickAdapter2(int layoutResId, @Nullable List data) {
        this.mLayoutResId = layoutResId;
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never meet null.
        this.mData = data == null ? new ArrayList() : data;
    }

    protected abstract void convert(BaseViewHolder2 helper, Object item);

    /**
     * The list given here becomes the adapter's list (not a copy).
     */
    public void setNewData(@Nullable List data) {
        this.mData = data == null ? new ArrayList() : data;
        notifyDataSetChanged();
    }

    /**
     * Replaces the item at index and redraws that row.
     */
    public void setData(int index, Object data) {
        // index must be from 0 to size - 1, or List.set throws. Only that row is redrawn.
        mData.set(index, data);
        notifyItemChanged(index);
    }

    /**
     * This adapter has no load-more row: the whole list is redrawn.
     */
    public void notifyLoadMoreToLoading() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // mContext stays null until the first row is created.
        mContext = parent.getContext();
        final BaseViewHolder2 holder = new BaseViewHolder2(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the row is tapped, not when it is created, because the
                // holder is reused for other rows. NO_POSITION means the row is leaving the list,
                // so the tap is dropped.
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter2.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
        convert(holder, mData.get(position));
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter2 adapter, View view, int position);
    }
}
