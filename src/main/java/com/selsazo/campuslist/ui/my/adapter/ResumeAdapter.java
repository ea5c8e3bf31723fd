/*
 * Lists resumes in the shared post row with title, a "PDF" label or blank, upload time, and no
 * picture. It adds a long-press listener on top of the base tap handling, and both report the row
 * position to the caller.
 */
package com.selsazo.campuslist.ui.my.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.home.bean.ResumeBean;

import java.util.List;

/**
 * 我的简历：标题和上传时间；点击、长按都交给对应的监听
 */
public class ResumeAdapter extends RowAdapter<ResumeBean.DataBean.ListBean> {
    /**
     * Null until set. While it is null, long presses are not handled here.
     */
    private OnItemLongClickListener onItemLongClickListener;

    public ResumeAdapter(List<ResumeBean.DataBean.ListBean> mList, Context mContext) {
        super(mList, mContext, R.layout.item_my_post);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(v, position);
                }
                // Returns true only when a listener exists, which marks the long press as handled.
                // With no listener it returns false, so the press counts as unhandled.
                return onItemLongClickListener != null;
            }
        });
    }

    @Override
    protected void bind(Holder holder, ResumeBean.DataBean.ListBean item) {
        holder.setText(R.id.tv_post_title, item.getTitle());
        // The check is a case-sensitive suffix test on the URL string. For example, ".../cv.pdf"
        // shows "PDF", while ".../cv.PDF" or a .doc URL shows an empty label.
        holder.setText(R.id.tv_post_info, item.getUrl().endsWith("pdf") ? "PDF" : "");
        holder.setText(R.id.tv_post_time, item.getCreate_time());
        // The shared layout's picture slot is hidden on every bind, since resumes have no picture.
        holder.get(R.id.iv_post_pic).setVisibility(View.GONE);
    }

    /**
     * The position is the one the row had when it was last bound.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
