/*
 * Shows balance records grouped into sections, one item_balance row per list element, each with a
 * time label above a nested list. onBindViewHolder gives the row's RecyclerView a vertical
 * LinearLayoutManager and a BalanceDataAdapter over that element's data list, so each section
 * renders its own entries. Row taps go to an optional listener with the row position.
 */
package com.selsazo.campuslist.ui.my.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.my.bean.BalanceBean;

import java.util.List;

public class BalanceAllAdapter extends RecyclerView.Adapter<BalanceAllAdapter.ViewHolder>{
    private List<BalanceBean.DataBeanX.ListBean> mList;
    private Context mContext;

    public BalanceAllAdapter(List<BalanceBean.DataBeanX.ListBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }
    private OnItemClickListener onItemClickListener;
    /**
     * item点击监听
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_balance, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvTime.setText(mList.get(position).getText());
        // A new layout manager and a new BalanceDataAdapter are made on every bind. This way a
        // recycled row shows the current element's entries rather than those of the element it
        // showed before.
        holder.mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // getData must not be null here, since size is called on it to build the log message; for
        // example, 4 entries log "4" followed by the suffix.
        Log.e("数据有",mList.get(position).getData().size()+"条");
        BalanceDataAdapter balanceDataAdapter=new BalanceDataAdapter(mList.get(position).getData(),mContext);
        holder.mRecycler.setAdapter(balanceDataAdapter);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // The tap is dropped when no listener is set.
                    if (onItemClickListener!=null) {
                        onItemClickListener.onItemClick(view,position);
                    }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    /**
     * Binds the time label and the nested list once, in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.mRecycler)
        RecyclerView mRecycler;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
