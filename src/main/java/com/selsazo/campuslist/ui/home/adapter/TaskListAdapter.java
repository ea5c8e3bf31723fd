/*
 * Binds task rows into a RecyclerView on top of LoadMoreAdapter. onCreateRowHolder inflates
 * item_home_list and keeps its five views in a ViewHolder. onBindRow fills those views from the
 * ListBean at that position in mList and loads the picture with Glide. The info line goes through
 * getInfo, so a subclass can override that one method to show another field and keep the rest of
 * the row as it is.
 */
package com.selsazo.campuslist.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.home.bean.HomeTaskBean;

import java.util.List;

/**
 * Task rows: picture, title, classify, reward type and time. The second-hand and lost-and-found
 * lists use the same row and change only the info line.
 */
public class TaskListAdapter extends LoadMoreAdapter<HomeTaskBean.DataBean.ListBean> {

    public TaskListAdapter(Context context, List<HomeTaskBean.DataBean.ListBean> list) {
        super(context, list);
    }

    /**
     * The info line of a row; for a task, its reward type.
     */
    protected String getInfo(HomeTaskBean.DataBean.ListBean bean) {
        return bean.getType();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateRowHolder(ViewGroup parent) {
        // attachToRoot is false so the RecyclerView adds the row itself; parent is still passed so
        // the root's layout params are applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindRow(RecyclerView.ViewHolder holder, int position) {
        // The cast depends on onCreateRowHolder in this class creating the holder, so change the
        // two methods together.
        ViewHolder viewHolder = (ViewHolder) holder;
        HomeTaskBean.DataBean.ListBean bean = mList.get(position);
        viewHolder.tvTitle.setText(bean.getTitle());
        viewHolder.tvTag.setText(bean.getClassify());
        viewHolder.tvInfo.setText(getInfo(bean));
        viewHolder.tvTime.setText(bean.getTime());
        // The zhanwei placeholder shows until the picture arrives; dontAnimate turns off Glide's
        // transition when the image is set.
        Glide.with(mContext).load(bean.getPic())
                .apply(new RequestOptions().placeholder(R.mipmap.zhanwei).dontAnimate())
                .into(viewHolder.ivPic);
    }

    /**
     * Looks up the row's views once per inflated row, so binding a recycled row does not search
     * the view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvTitle;
        TextView tvTag;
        TextView tvInfo;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ivPic = view.findViewById(R.id.iv_home_list_pic);
            tvTitle = view.findViewById(R.id.tv_home_list_title);
            tvTag = view.findViewById(R.id.tv_home_list_tag);
            tvInfo = view.findViewById(R.id.tv_home_list_info);
            tvTime = view.findViewById(R.id.tv_home_list_time);
        }
    }
}
