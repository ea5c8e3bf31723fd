/*
 * Shows recent contacts in a RecyclerView, one row per RecentContactsBean.DataBean. Each row gets
 * a round avatar, a role badge, a name, a two-part origin line and a summary. Tapping a row opens
 * PersonalHomePagerActivity with that contact's id. The constructor stores the caller's list
 * reference, so changes the caller makes to that list show only after the adapter is notified.
 */
package com.selsazo.campuslist.ui.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.my.activity.PersonalHomePagerActivity;
import com.selsazo.campuslist.ui.my.bean.RecentContactsBean;

import java.util.List;

public class RecentContactsAdapter extends RecyclerView.Adapter<RecentContactsAdapter.ViewHolder> {
    private List<RecentContactsBean.DataBean> mList;
    private Context mContext;

    public RecentContactsAdapter(List<RecentContactsBean.DataBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the layout params from
        // item_recentcontacts without adding the row yet; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recentcontacts, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The avatar fades in and is cropped to a circle before it is set on ivMyHead.
        Glide.with(mContext)
                .load(mList.get(position).getAvatar())
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(new RequestOptions()
                        .circleCrop())
                .into(holder.ivMyHead);
/*
*          ①个人账号 ②高校 ③企业
*
* */
        if (mList.get(position).getRole().equals("1")) {
            // Role is compared as a string: "1", "2" and "3" each pick one badge, and any other
            // value sets no badge here.
            holder.ivIco.setImageResource(R.mipmap.ico_fow_aut_me);
        } else if (mList.get(position).getRole().equals("2")) {
            holder.ivIco.setImageResource(R.mipmap.ico_fow_aut_sch);
        } else if (mList.get(position).getRole().equals("3")) {
            holder.ivIco.setImageResource(R.mipmap.ico_fow_aut_com);

        }
        // Two spaces join the two parts, so "A" and "B" become "A  B".
        holder.tvMySchool.setText(mList.get(position).getText1() + "  " + mList.get(position).getText2());//哪儿来的（学校）
        holder.tvMyInfo.setText(mList.get(position).getText3());//简介
        holder.tvMyName.setText(mList.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the value captured when this row was bound, and the id of the item
                // at that index is sent as the "id" extra.
                Intent intent = new Intent(mContext, PersonalHomePagerActivity.class);
                intent.putExtra("id", mList.get(position).getId());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_my_head)
        ImageView ivMyHead;
        @BindView(R.id.iv_ico)
        ImageView ivIco;
        @BindView(R.id.tv_my_name)
        TextView tvMyName;
        @BindView(R.id.tv_my_school)
        TextView tvMySchool;
        @BindView(R.id.tv_my_info)
        TextView tvMyInfo;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    // define interface
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
