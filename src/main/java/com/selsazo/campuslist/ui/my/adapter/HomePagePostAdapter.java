/*
 * Fills the recruitment row layout with a position's name, headcount, site and a horizontal row of
 * major tags. A tap reaches only a listener set by the caller.
 */
package com.selsazo.campuslist.ui.my.adapter;

import android.content.Context;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.my.bean.HomePagePostBean;

import java.util.List;

/**
 * 企业主页的岗位列表；点击交给 OnItemClickListener
 */
public class HomePagePostAdapter extends RowAdapter<HomePagePostBean> {

    public HomePagePostAdapter(List<HomePagePostBean> mList, Context mContext) {
        super(mList, mContext, R.layout.item_homepage_recruitment);
    }

    @Override
    protected void bind(Holder holder, HomePagePostBean item) {
        holder.setText(R.id.tv_title, item.getName());
        // The headcount string is wrapped as "招" + number + "人", so "5" reads "招5人".
        holder.setText(R.id.tv_time, "招" + item.getNumber() + "人");
        holder.setText(R.id.tv_address, item.getSite());
        // A null major list gives an empty tag row.
        tags(holder, item.getMajor());
    }
}
