/*
 * Lists recruitment entries in a RecyclerView. Each row shows title, time and site, plus a
 * horizontal strip of post tags drawn by a nested TagAdapter over that entry's getPost() list. Row
 * taps go to the optional OnItemClickListener with the position captured at bind time.
 */
package com.selsazo.campuslist.ui.my.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.home.adapter.TagAdapter;
import com.selsazo.campuslist.ui.my.bean.HomePageRecruimentBean;

import java.util.List;

public class HomePageRecruimentAdapter extends RecyclerView.Adapter<HomePageRecruimentAdapter.ViewHolder> {

    private List<HomePageRecruimentBean> mList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HomePageRecruimentAdapter(List<HomePageRecruimentBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_homepage_recruitment, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvTitle.setText(mList.get(position).getTitle());
        holder.tvTime.setText(mList.get(position).getTime());
        holder.tvAddress.setText(mList.get(position).getSite());
        // A new horizontal layout manager and TagAdapter are set on every bind. They replace the
        // ones a recycled holder had, so the tag strip always matches this row's list.
        holder.mRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        TagAdapter tagAdapter = new TagAdapter(mList.get(position).getPost(), mContext);
        holder.mRecycler.setAdapter(tagAdapter);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at tap time, so it may be set after rows are bound.
                if (onItemClickListener!=null){
                    onItemClickListener.OnItemClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.mRecycler)
        RecyclerView mRecycler;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener{
        void OnItemClick(View v,int position);
    }
}
