/*
 * Holds a context and a HeadlinesDataParBean.DataBean, and inflates school_toutiao_detailslayout
 * for each holder it is asked to create. onBindViewHolder sets nothing on the holder. getItemCount
 * returns 0, so a RecyclerView given this adapter shows no rows.
 */
package com.selsazo.campuslist.ui.school.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.school2.bean.HeadlinesDataParBean;

/**
 * @Description:{头条详情adapter}
 */

public class SchoolToutiaoDeteilsAdapter extends RecyclerView.Adapter<SchoolToutiaoDeteilsAdapter.ViewHoulder> {
    private Context context;
    private HeadlinesDataParBean.DataBean data;


    public SchoolToutiaoDeteilsAdapter(Context context, HeadlinesDataParBean.DataBean data) {
        this.context = context;
        this.data = data;

    }

    @NonNull
    @Override
    public ViewHoulder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.school_toutiao_detailslayout, parent, false);
        return new ViewHoulder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoulder houlder, int position) {

    }

    @Override
    public int getItemCount() {
        // With a count of zero, RecyclerView never calls onCreateViewHolder or onBindViewHolder
        // for this adapter.
        return 0;
    }

    class ViewHoulder extends RecyclerView.ViewHolder {
        public ViewHoulder(View view) {
            super(view);
        }
    }
}
