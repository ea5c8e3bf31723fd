/*
 * Creates item_doinglist_ver row holders for LoadMoreAdapter, which adds the footer and click
 * handling around them. Each holder finds its views once. onBindRow then writes the bean's title,
 * time and interest count, chooses between the price text and the free label, and starts a Glide
 * load of the picture.
 */
package com.selsazo.campuslist.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.home.bean.DoingBean;

import java.util.List;

/**
 * Activity rows: picture, title, time, how many are interested, and the price or the free label
 * (an empty price or "0.00" is free).
 */
public class DoingListAdapter extends LoadMoreAdapter<DoingBean.DataBean.ListBean> {

    public DoingListAdapter(Context context, List<DoingBean.DataBean.ListBean> list) {
        super(context, list);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateRowHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_doinglist_ver, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindRow(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because LoadMoreAdapter calls onBindRow only for row positions, whose
        // holders all come from onCreateRowHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        DoingBean.DataBean.ListBean bean = mList.get(position);
        viewHolder.tvName.setText(bean.getTitle());
        viewHolder.tvTime.setText(bean.getTime());
        // The count is joined as text, for example 12 becomes "12人感兴趣".
        viewHolder.tvNumber.setText(bean.getNumber() + "人感兴趣");
        String price = bean.getPrice();
        // Both labels get an explicit visibility on every bind because a recycled holder may have
        // shown a price before. Only the exact string "0.00" counts as free, so "0" shows as ¥0.
        if (TextUtils.isEmpty(price) || price.equals("0.00")) {
            viewHolder.tvPrice.setVisibility(View.GONE);
            viewHolder.tvFree.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvPrice.setText("¥" + price);
            viewHolder.tvPrice.setVisibility(View.VISIBLE);
            viewHolder.tvFree.setVisibility(View.GONE);
        }
        // The placeholder replaces whatever the recycled row showed until the picture arrives, and
        // dontAnimate skips Glide's fade-in.
        Glide.with(mContext).load(bean.getPic())
                .apply(new RequestOptions().placeholder(R.mipmap.zhanwei).dontAnimate())
                .into(viewHolder.ivPic);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvName;
        TextView tvTime;
        TextView tvNumber;
        TextView tvPrice;
        TextView tvFree;

        ViewHolder(View view) {
            super(view);
            ivPic = view.findViewById(R.id.iv_doinglist);
            tvName = view.findViewById(R.id.tv_doinglist_name);
            tvTime = view.findViewById(R.id.tv_doinglist_time);
            tvNumber = view.findViewById(R.id.tv_doinglist_number);
            tvPrice = view.findViewById(R.id.doinglist_price);
            tvFree = view.findViewById(R.id.doinglist_price_free);
        }
    }
}
