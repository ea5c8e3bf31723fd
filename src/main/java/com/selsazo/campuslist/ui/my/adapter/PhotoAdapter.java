/*
 * Binds each album post: its date, its text, and a nested three-column grid of its pictures. The
 * grid's own adapter opens the full-screen viewer when a picture is tapped.
 */
package com.selsazo.campuslist.ui.my.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.my.bean.UserInfos;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 个人主页的相册：每次发布的日期、文字和图片九宫格
 */
public class PhotoAdapter extends RowAdapter<UserInfos.DataBean.PhotoBean> {

    public PhotoAdapter(List<UserInfos.DataBean.PhotoBean> mList, Context mContext) {
        super(mList, mContext, R.layout.item_my_photo);
    }

    @Override
    protected void bind(Holder holder, UserInfos.DataBean.PhotoBean item) {
        // The time is read as seconds and multiplied by 1000 to get the milliseconds Date expects.
        // It is formatted as year-month-day in the device's default time zone.
        holder.setText(R.id.tv_photo_time, new SimpleDateFormat("yyyy-MM-dd").format(new Date(item.getTime() * 1000)));
        holder.setText(R.id.tv_photo_text, item.getText());
        RecyclerView grid = holder.get(R.id.rv_photo);
        // The nested RecyclerView is reused along with its row, so it gets a fresh layout manager
        // and adapter on every bind.
        grid.setLayoutManager(new GridLayoutManager(mContext, 3));
        // GridViewAdapter keeps this post's own picture list, so a tap opens the viewer on that
        // post's pictures only.
        grid.setAdapter(new GridViewAdapter(item.getPic(), mContext));
    }
}
