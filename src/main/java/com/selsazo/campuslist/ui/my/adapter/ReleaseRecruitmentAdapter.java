/*
 * Fills the recruitment row layout with one of the user's posted recruitments: title, time, site
 * and a row of post tags. A tap reaches only a listener set by the caller.
 */
package com.selsazo.campuslist.ui.my.adapter;

import android.content.Context;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.my.bean.Release_RecruitmentBean;

import java.util.List;

/**
 * 我发布的招聘；点击交给 OnItemClickListener
 */
public class ReleaseRecruitmentAdapter extends RowAdapter<Release_RecruitmentBean.DataBean.ListBean> {

    public ReleaseRecruitmentAdapter(List<Release_RecruitmentBean.DataBean.ListBean> mList, Context mContext) {
        super(mList, mContext, R.layout.item_homepage_recruitment);
    }

    @Override
    protected void bind(Holder holder, Release_RecruitmentBean.DataBean.ListBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        // The time field fills the slot that the position adapters use for headcount.
        holder.setText(R.id.tv_time, item.getTime());
        holder.setText(R.id.tv_address, item.getSite());
        // A null post list shows as an empty tag row.
        tags(holder, item.getPost());
    }
}
