/*
 * Fills the recruitment row layout with title, time, site and a horizontal row of post tags. When
 * no listener is set, a tap opens CompanyDetailsActivity with the recruitment's id.
 */
package com.selsazo.campuslist.ui.my.adapter;

import android.content.Context;
import android.content.Intent;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.home.activity.CompanyDetailsActivity;
import com.selsazo.campuslist.ui.my.bean.Collect_RecruitmentBean;

import java.util.List;

/**
 * 我收藏 / 投递过的招聘，点击打开企业招聘详情
 */
public class Collect_RecruitmentAdapter extends RowAdapter<Collect_RecruitmentBean.DataBean.ListBean> {

    public Collect_RecruitmentAdapter(List<Collect_RecruitmentBean.DataBean.ListBean> mList, Context mContext) {
        super(mList, mContext, R.layout.item_homepage_recruitment);
    }

    @Override
    protected void bind(Holder holder, Collect_RecruitmentBean.DataBean.ListBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_time, item.getTime());
        holder.setText(R.id.tv_address, item.getSite());
        // Builds a new horizontal tag list on every bind. A null post list shows as an empty tag
        // row rather than failing.
        tags(holder, item.getPost());
    }

    @Override
    protected void onItemClick(Collect_RecruitmentBean.DataBean.ListBean item) {
        Intent intent = new Intent(mContext, CompanyDetailsActivity.class);
        // The recruitment id is passed under the "id" key.
        intent.putExtra("id", item.getId());
        mContext.startActivity(intent);
    }
}
