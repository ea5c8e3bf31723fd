/*
 * RecyclerView adapter for topic-detail rows. Each row is inflated from item_topic_details and
 * handed to a ViewHolder whose constructor binds its child views through ButterKnife. Binding item
 * data does nothing, and the row count comes from mList.
 */
package com.selsazo.campuslist.ui.release.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.widget.MyNineGridLayout;

import java.util.List;

public class TopicDetailsAdapter extends RecyclerView.Adapter<TopicDetailsAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The element type is unchecked, and only the list's size is read here.
     */
    private List<?> mList;
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the layout params of the XML root element are not resolved against the
        // RecyclerView.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_details, null);
        ViewHolder holder = new ViewHolder(inflate);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    /**
     * mList is never assigned in this class, so a missing list is counted as no rows.
     */
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * The generated binding class writes straight into these package-private fields, so their
     * names and types must match the assignments there.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_topic_head)
        ImageView ivTopicHead;
        @BindView(R.id.iv_userType)
        ImageView ivUserType;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_school_name)
        TextView tvSchoolName;
        @BindView(R.id.iv_atten_button)
        ImageView ivAttenButton;
        @BindView(R.id.tv_tops_tag)
        TextView tvTopsTag;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.mGridView)
        MyNineGridLayout mGridView;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_like)
        TextView tvLike;

        ViewHolder(View view) {
            super(view);
            // Fills every @BindView field from the row. A missing id or wrong view type throws
            // here, when the holder is created.
            ButterKnife.bind(this, view);
        }
    }
}
