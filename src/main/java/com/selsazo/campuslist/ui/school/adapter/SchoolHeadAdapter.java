/*
 * Lists members in a RecyclerView, one row per member, each showing the member's name and an
 * avatar that Glide loads from the avatar URL. The row count is the size of the member list passed
 * to the constructor. That list is held by reference, so later edits by the caller appear only
 * after a notify call. Each ViewHoulder finds its two views once at creation, so binding only sets
 * content.
 */
package com.selsazo.campuslist.ui.school.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.school2.bean.TrendsTopDataBean;

import java.util.List;

public class SchoolHeadAdapter extends RecyclerView.Adapter<SchoolHeadAdapter.ViewHoulder> {
    private Context context;
    private List<TrendsTopDataBean.DataBean.MemberBean> member;
    private TrendsTopDataBean.DataBean data;

    public SchoolHeadAdapter(Context context, List<TrendsTopDataBean.DataBean.MemberBean> member) {
        this.context = context;
        this.member = member;
    }

    @NonNull
    @Override
    public ViewHoulder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.school_headitem_layout, parent, false);
        ViewHoulder houlder = new ViewHoulder(view);
        return houlder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoulder houlder, int position) {
        // Reads the member directly by position, which stays below getItemCount while the list and
        // the adapter's notifications agree.
        houlder.tv_head_item.setText(member.get(position).getName());
        Glide.with(context).load(member.get(position).getAvatar()).into(houlder.image_head_item);
    }

    @Override
    public int getItemCount() {
        return member.size();
    }

    class ViewHoulder extends RecyclerView.ViewHolder {
        private ImageView image_head_item;
        private TextView tv_head_item;

        public ViewHoulder(View view) {
            super(view);
            image_head_item = view.findViewById(R.id.image_head_item);
            tv_head_item = view.findViewById(R.id.tv_head_item);
        }
    }
}
