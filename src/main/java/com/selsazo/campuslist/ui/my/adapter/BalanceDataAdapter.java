/*
 * Fills the shared post row for one balance record: title, a signed amount and time, with no
 * picture. A tap goes to the adapter's listener if one is set; otherwise it opens
 * OrderDetailsActivity for that record.
 */
package com.selsazo.campuslist.ui.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.my.activity.OrderDetailsActivity;
import com.selsazo.campuslist.ui.my.bean.BalanceBean;

import java.util.List;

/**
 * 一个月内的余额记录：入账为 +，出账为 -；点击打开记录详情
 */
public class BalanceDataAdapter extends RowAdapter<BalanceBean.DataBeanX.ListBean.DataBean> {

    public BalanceDataAdapter(List<BalanceBean.DataBeanX.ListBean.DataBean> mList, Context mContext) {
        super(mList, mContext, R.layout.item_my_post);
    }

    @Override
    protected void bind(Holder holder, BalanceBean.DataBeanX.ListBean.DataBean item) {
        holder.setText(R.id.tv_post_title, item.getTitle());
        // Only the exact string "1" gets a plus sign, and every other status, null included, gets
        // a minus. For example, status "1" with price "12.50" shows "+12.50", and status "0" shows
        // "-12.50".
        holder.setText(R.id.tv_post_info, ("1".equals(item.getStatus()) ? "+" : "-") + item.getPrice());
        holder.setText(R.id.tv_post_time, item.getTime());
        // Records have no image, so the picture slot of the shared layout is hidden. This runs on
        // every bind, so a recycled row is hidden too.
        holder.get(R.id.iv_post_pic).setVisibility(View.GONE);
    }

    @Override
    protected void onItemClick(BalanceBean.DataBeanX.ListBean.DataBean item) {
        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
        // The record id is passed under the "id" key.
        intent.putExtra("id", item.getId());
        mContext.startActivity(intent);
    }
}
