/*
 * Shows one favourited lost-and-found post per row with title, a type-prefixed info line, time and
 * first picture. When no listener is set, a tap opens LostDetailsActivity with the post's id.
 */
package com.selsazo.campuslist.ui.my.adapter;

import android.content.Context;
import android.content.Intent;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.home.activity.LostDetailsActivity;
import com.selsazo.campuslist.ui.my.bean.Collect_LostBean;

import java.util.List;

/**
 * 我收藏的失物招领，点击打开详情
 */
public class Collect_LostAdapter extends RowAdapter<Collect_LostBean.DataBean.ListBean> {

    public Collect_LostAdapter(List<Collect_LostBean.DataBean.ListBean> mList, Context mContext) {
        super(mList, mContext, R.layout.item_my_post);
    }

    @Override
    protected void bind(Holder holder, Collect_LostBean.DataBean.ListBean item) {
        holder.setText(R.id.tv_post_title, item.getTitle());
        // Type "1" picks the "失物：" prefix, and any other type, null included, picks "招领：". For
        // example, type "2" with info "keys" shows "招领：keys".
        holder.setText(R.id.tv_post_info, ("1".equals(item.getType()) ? "失物：" : "招领：") + item.getInfo());
        holder.setText(R.id.tv_post_time, item.getTime());
        // Uses the first picture, or null when the list is null or empty.
        holder.load(R.id.iv_post_pic, first(item.getPic()));
    }

    @Override
    protected void onItemClick(Collect_LostBean.DataBean.ListBean item) {
        Intent intent = new Intent(mContext, LostDetailsActivity.class);
        // The post id is passed under the "id" key.
        intent.putExtra("id", item.getId());
        mContext.startActivity(intent);
    }
}
