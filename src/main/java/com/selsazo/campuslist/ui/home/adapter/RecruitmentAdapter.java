/*
 * Fills item_recruitment rows for LoadMoreAdapter with a company's name, site, time and
 * Glide-loaded logo. Each row also gets a horizontal inner RecyclerView of TagAdapter chips, one
 * per post name. Because onRowClick is overridden without calling super, taps go only to this
 * class's OnClickListener, and setOnItemClickListener has no effect on this adapter.
 */
package com.selsazo.campuslist.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.home.bean.RecruitmentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Recruiting companies: logo, name, place, time and a strip with the names of their posts.
 */
public class RecruitmentAdapter extends LoadMoreAdapter<RecruitmentBean.DataBean.ListBean> {

    private OnClickListener onClickListener;

    public interface OnClickListener {
        void setOnClickListener(View view, int position);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * The arguments come list first, then context, the reverse of the superclass constructor's
     * order.
     */
    public RecruitmentAdapter(List<RecruitmentBean.DataBean.ListBean> mList, Context mContext) {
        super(mContext, mList);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateRowHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recruitment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindRow(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        RecruitmentBean.DataBean.ListBean bean = mList.get(position);
        viewHolder.mCompanyName.setText(bean.getName());
        // The mPosition view shows the site; post names go to the tag strip.
        viewHolder.mPosition.setText(bean.getSite());
        viewHolder.mTime.setText(bean.getTime());
        Glide.with(mContext).load(bean.getAvatar())
                .apply(new RequestOptions().placeholder(R.mipmap.zhanwei).dontAnimate())
                .into(viewHolder.mCompanyLogo);

        // Copied into a fresh list, so a null post list becomes an empty strip instead of a null
        // list reaching TagAdapter.getItemCount.
        List<String> posts = new ArrayList<>();
        if (bean.getPost() != null) {
            posts.addAll(bean.getPost());
        }
        // A new layout manager and TagAdapter are made on every bind, so a recycled row never
        // keeps the tags of the company it showed before.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.mTagRecycler.setLayoutManager(manager);
        viewHolder.mTagRecycler.setAdapter(new TagAdapter(posts, mContext));
    }

    @Override
    protected void onRowClick(View view, int position) {
        if (onClickListener != null) {
            onClickListener.setOnClickListener(view, position);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mCompanyLogo;
        TextView mCompanyName;
        TextView mTime;
        TextView mPosition;
        RecyclerView mTagRecycler;

        ViewHolder(View view) {
            super(view);
            mCompanyLogo = view.findViewById(R.id.mCompanyLogo);
            mCompanyName = view.findViewById(R.id.mCompanyName);
            mTime = view.findViewById(R.id.mTime);
            mPosition = view.findViewById(R.id.mPosition);
            mTagRecycler = view.findViewById(R.id.mTagRecycler);
        }
    }
}
