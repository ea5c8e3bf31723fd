package com.selsazo.campuslist.ui.release.adapter;

import android.content.Context;
import android.view.View;

import com.selsazo.campuslist.ui.my.bean.TaskBean;

import java.util.List;

/**
 * Reward types to choose from when publishing a task, shown like the activity classes; only the
 * listener's method is named differently. The screen does the checking in its listener.
 */
public class TaskTypeAdapter extends DoingsTypeAdapter {

    /**
     * This interface hides the parent's nested interface of the same name, so callers of this
     * class see onItemClickListener.
     */
    public interface OnItemClickListener {
        void onItemClickListener(View view, int position);
    }

    /**
     * Adapts the listener to the parent's interface. Passing null clears it, which keeps the
     * parent's null check working.
     */
    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener == null ? null : new DoingsTypeAdapter.OnItemClickListener() {
            @Override
            public void onClickListener(View view, int position) {
                onItemClickListener.onItemClickListener(view, position);
            }
        });
    }

    public TaskTypeAdapter(List<TaskBean.DataBean.TypeBean> mList, Context mContext) {
        super(mList, mContext);
    }
}
