/*
 * Shows one tappable text row per DataBean and paints it from its checkd flag. The adapter holds
 * the caller's list itself, so the caller changes checkd on the items and calls a notify method to
 * repaint. Taps only report the row's position to the listener.
 */
package com.selsazo.campuslist.ui.release.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.release.bean.DoingsClassBean;

import java.util.List;

/**
 * Activity classes to choose from when publishing; the checked one is drawn red on the checked
 * background. The screen does the checking in its listener. TaskTypeAdapter shows the reward types
 * the same way.
 */
public class DoingsTypeAdapter extends RecyclerView.Adapter<DoingsTypeAdapter.ViewHolder> {

    /**
     * The caller's list, kept by reference and read on every bind and count; it must not be null.
     */
    private List<? extends DoingsClassBean.DataBean> mList;
    private Context mContext;

    /**
     * Null until set; while it is null, taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onClickListener(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public DoingsTypeAdapter(List<? extends DoingsClassBean.DataBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvName.setText(mList.get(position).getName());
        // Worked case: checkd true gives home_checkd and red text, false gives home_uncheckd and
        // #252525. Both branches set both properties, so a recycled row never keeps the previous
        // item's look.
        if (mList.get(position).isCheckd()) {
            holder.tvName.setBackgroundResource(R.mipmap.home_checkd);
            holder.tvName.setTextColor(Color.RED);
        } else {
            holder.tvName.setBackgroundResource(R.mipmap.home_uncheckd);
            holder.tvName.setTextColor(Color.parseColor("#252525"));
        }
        // The position is the one this row was bound at, and each bind replaces the old listener.
        // The null check runs at tap time, so a listener set after binding still receives taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClickListener(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
