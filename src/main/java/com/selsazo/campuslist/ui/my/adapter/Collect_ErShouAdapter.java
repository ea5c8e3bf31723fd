/*
 * Shows one favourited second-hand item per row with title, price, time and first picture. When no
 * listener is set, a tap opens SecondHandDetailsActivity with the item's id.
 */
package com.selsazo.campuslist.ui.my.adapter;

import android.content.Context;
import android.content.Intent;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.home.activity.SecondHandDetailsActivity;
import com.selsazo.campuslist.ui.my.bean.Collect_ErShouBean;

import java.util.List;

/**
 * 我收藏的二手，点击打开二手详情
 */
public class Collect_ErShouAdapter extends RowAdapter<Collect_ErShouBean.DataBean.ListBean> {

    public Collect_ErShouAdapter(List<Collect_ErShouBean.DataBean.ListBean> mList, Context mContext) {
        super(mList, mContext, R.layout.item_my_post);
    }

    @Override
    protected void bind(Holder holder, Collect_ErShouBean.DataBean.ListBean item) {
        holder.setText(R.id.tv_post_title, item.getTitle());
        // The price string is shown after a yuan sign, so "30" becomes "¥30".
        holder.setText(R.id.tv_post_info, "¥" + item.getPrice());
        holder.setText(R.id.tv_post_time, item.getTime());
        // first() returns the first URL, or null when the picture list is null or empty, so an
        // item without pictures never reads past the end.
        holder.load(R.id.iv_post_pic, first(item.getPic()));
    }

    @Override
    protected void onItemClick(Collect_ErShouBean.DataBean.ListBean item) {
        Intent intent = new Intent(mContext, SecondHandDetailsActivity.class);
        // The item id is passed under the "id" key.
        intent.putExtra("id", item.getId());
        mContext.startActivity(intent);
    }
}
