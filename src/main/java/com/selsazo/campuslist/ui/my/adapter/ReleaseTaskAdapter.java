/*
 * Shows one of the user's own tasks per row with title, info, time and first picture. When no
 * listener is set, a tap opens TaskDetailsActivity with the task's id.
 */
package com.selsazo.campuslist.ui.my.adapter;

import android.content.Context;
import android.content.Intent;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.home.activity.TaskDetailsActivity;
import com.selsazo.campuslist.ui.my.bean.Release_TaskBean;

import java.util.List;

/**
 * 我发布的任务，点击打开任务详情（删除在详情页）
 */
public class ReleaseTaskAdapter extends RowAdapter<Release_TaskBean.DataBean.ListBean> {

    public ReleaseTaskAdapter(List<Release_TaskBean.DataBean.ListBean> mList, Context mContext) {
        super(mList, mContext, R.layout.item_my_post);
    }

    @Override
    protected void bind(Holder holder, Release_TaskBean.DataBean.ListBean item) {
        holder.setText(R.id.tv_post_title, item.getTitle());
        holder.setText(R.id.tv_post_info, item.getInfo());
        holder.setText(R.id.tv_post_time, item.getTime());
        // Uses the first picture, or null when the task has none.
        holder.load(R.id.iv_post_pic, first(item.getPic()));
    }

    @Override
    protected void onItemClick(Release_TaskBean.DataBean.ListBean item) {
        Intent intent = new Intent(mContext, TaskDetailsActivity.class);
        // The task id is passed under the "id" key.
        intent.putExtra("id", item.getId());
        mContext.startActivity(intent);
    }
}
