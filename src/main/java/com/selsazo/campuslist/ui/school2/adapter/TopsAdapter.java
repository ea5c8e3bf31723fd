/*
 * Binds each pinned item in the caller's list to a centre-cropped picture loaded by Glide, and
 * passes each tap, by adapter position, to an optional listener. The list and context are held by
 * reference, so the item count and pictures come from whatever the list holds at bind time. The
 * click handler reads the listener field only when tapped, so the listener can be set after the
 * adapter is attached.
 */
package com.selsazo.campuslist.ui.school2.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.school2.bean.TrendsTopDataBean;

import java.util.List;

/**
 * Grid of the campus circle's pinned items, one picture each; a tap is handed to the
 * OnItemClickListener, which opens the item by its type.
 */
public class TopsAdapter extends RecyclerView.Adapter<TopsAdapter.ViewHolder> {
    private List<TrendsTopDataBean.DataBean.TuijianBean> mList;
    private Context mContext;
    private OnItemClickListener listener;

    /**
     * The list is kept by reference; the caller refills it and calls notifyDataSetChanged.
     */
    public TopsAdapter(List<TrendsTopDataBean.DataBean.TuijianBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_school_tops, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Glide's request is tied to mContext, and centerCrop fills the item's ImageView by
        // cropping any overflow. The position captured here is the bind-time index, so if the list
        // changes without a notify, the listener receives an index that no longer matches.
        Glide.with(mContext).load(mList.get(position).getPic()).apply(new RequestOptions().centerCrop()).into(holder.imgTops);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // mList must not be null, since the count is read straight from it.
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgTops;

        ViewHolder(View view) {
            super(view);
            // item_school_tops must contain R.id.img_tops, or imgTops is null and onBindViewHolder
            // fails.
            imgTops = view.findViewById(R.id.img_tops);
        }
    }

    /**
     * position is the adapter index, so the caller can use it with its own copy of the list to
     * find the tapped item and its type.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
