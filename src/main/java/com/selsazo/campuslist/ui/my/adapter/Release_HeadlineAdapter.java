/*
 * Shows one of the user's own headlines per row with title, comment count, time and first picture.
 * It does not override onItemClick, so a tap does nothing unless a listener is set.
 */
package com.selsazo.campuslist.ui.my.adapter;

import android.content.Context;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.my.bean.Release_HeadlineBean;

import java.util.List;

/**
 * 我发布的头条；点击交给 OnItemClickListener
 */
public class Release_HeadlineAdapter extends RowAdapter<Release_HeadlineBean.DataBean.ListBean> {

    public Release_HeadlineAdapter(List<Release_HeadlineBean.DataBean.ListBean> mList, Context mContext) {
        super(mList, mContext, R.layout.item_my_post);
    }

    @Override
    protected void bind(Holder holder, Release_HeadlineBean.DataBean.ListBean item) {
        holder.setText(R.id.tv_post_title, item.getTitle());
        // The count string is put before "评论", so "0" reads "0评论".
        holder.setText(R.id.tv_post_info, item.getComment() + "评论");
        holder.setText(R.id.tv_post_time, item.getTime());
        // Uses the first picture, or null when the list is null or empty.
        holder.load(R.id.iv_post_pic, first(item.getPic()));
    }
}
