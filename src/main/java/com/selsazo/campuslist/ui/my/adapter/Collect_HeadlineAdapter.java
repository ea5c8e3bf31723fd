/*
 * Shows one favourited headline per row with title, comment count, time and first picture. When no
 * listener is set, a tap opens HeadlinesParActivity with the headline's id.
 */
package com.selsazo.campuslist.ui.my.adapter;

import android.content.Context;
import android.content.Intent;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.my.bean.Collect_HeadlineBean;
import com.selsazo.campuslist.ui.school2.activity.HeadlinesParActivity;

import java.util.List;

/**
 * 我收藏的头条，点击打开头条详情
 */
public class Collect_HeadlineAdapter extends RowAdapter<Collect_HeadlineBean.DataBean.ListBean> {

    public Collect_HeadlineAdapter(List<Collect_HeadlineBean.DataBean.ListBean> mList, Context mContext) {
        super(mList, mContext, R.layout.item_my_post);
    }

    @Override
    protected void bind(Holder holder, Collect_HeadlineBean.DataBean.ListBean item) {
        holder.setText(R.id.tv_post_title, item.getTitle());
        // The count string is put straight before "评论", so a count of 3 reads "3评论".
        holder.setText(R.id.tv_post_info, item.getComment() + "评论");
        holder.setText(R.id.tv_post_time, item.getTime());
        // Uses the first picture, or null when the headline has none.
        holder.load(R.id.iv_post_pic, first(item.getPic()));
    }

    @Override
    protected void onItemClick(Collect_HeadlineBean.DataBean.ListBean item) {
        Intent intent = new Intent(mContext, HeadlinesParActivity.class);
        // The headline id is passed under the "id" key.
        intent.putExtra("id", item.getId());
        mContext.startActivity(intent);
    }
}
