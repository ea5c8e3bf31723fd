/*
 * Fills the recruitment row layout with one of the user's posted positions: name, headcount, site
 * and major tags. A tap reaches only a listener set by the caller.
 */
package com.selsazo.campuslist.ui.my.adapter;

import android.content.Context;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.my.bean.Release_PostBean;

import java.util.List;

/**
 * 我发布的岗位；点击交给 OnItemClickListener
 */
public class ReleasePostAdapter extends RowAdapter<Release_PostBean.DataBean.ListBean> {

    public ReleasePostAdapter(List<Release_PostBean.DataBean.ListBean> mList, Context mContext) {
        super(mList, mContext, R.layout.item_homepage_recruitment);
    }

    @Override
    protected void bind(Holder holder, Release_PostBean.DataBean.ListBean item) {
        holder.setText(R.id.tv_title, item.getName());
        // Builds the headcount text as "招" + number + "人", so "2" reads "招2人".
        holder.setText(R.id.tv_time, "招" + item.getNumber() + "人");
        holder.setText(R.id.tv_address, item.getSite());
        // A null major list gives an empty tag row.
        tags(holder, item.getMajor());
    }
}
