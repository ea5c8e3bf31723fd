/*
 * Shows a list of follow entries in a RecyclerView, one item_fans row per list element, and
 * reports taps back to the host through two optional callbacks. onBindViewHolder reads the element
 * at the row's position to set several things: the name, the joined text1 and text2, text3, a
 * circular avatar loaded by Glide, an icon chosen by role, a gender drawable beside the name, VIP
 * styling, and a button image chosen by the like value. The adapter keeps the caller's list by
 * reference, and getItemCount returns that list's size.
 */
package com.selsazo.campuslist.ui.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.selsazo.campuslist.ui.my.bean.AttentionAndFansBean;

import java.util.List;

public class AttentionAdapter  extends RecyclerView.Adapter<AttentionAdapter.ViewHolder>{
    private List<AttentionAndFansBean.DataBean.ListBean> mList;
    private Context mContext;
    /**
     * Optional; while it is null, taps on the button do nothing.
     */
    private OnItemChildClickListener onItemChildClickListener;
    /**
     * 子view点击监听器
     */
    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }
    private OnItemClickListener onItemClickListener;
    /**
     * item点击监听器
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * The list must not be null, because getItemCount calls size on it. The context is used for
     * inflation, Glide loads and drawable lookups.
     */
    public AttentionAdapter(List<AttentionAndFansBean.DataBean.ListBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without adding it; the RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fans, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.tvMyName.setText(mList.get(position).getName());
        holder.tvMyInfo.setText(mList.get(position).getText3());
        holder.tvMySchool.setText(mList.get(position).getText1()+mList.get(position).getText2());
        // Rows are recycled, so the name drawable is cleared first. Otherwise a row that showed a
        // gender icon would keep it when rebound to an element that sets none.
        holder.tvMyName.setCompoundDrawables(null,null,null,null);

        // Glide crossfades the avatar in and crops it to a circle. Loading into the holder's view
        // replaces any earlier load still pending for a recycled row.
        Glide.with(mContext).load(mList.get(position).getAvatar())
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(new RequestOptions().circleCrop())
                .into(holder.ivMyHead);
        // Role "1" gets its own icon plus a gender drawable chosen by gender "1" or "2". Role "2"
        // gets a second icon, and any other role gets a third. For every role but "1" the name
        // drawable stays cleared.
        if (mList.get(position).getRole().equals("1")){
            holder.ivIco.setImageResource(R.mipmap.ico_fow_aut_me);
            if (mList.get(position).getGender().equals("1")){
                Drawable drawable= mContext.getResources().getDrawable(R.mipmap.ico_me_man);
                // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
                // are set to its intrinsic size first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                holder.tvMyName.setCompoundDrawables(null,null,drawable,null);
            }else if(mList.get(position).getGender().equals("2")){
                Drawable drawable= mContext.getResources().getDrawable(R.mipmap.ico_me_woman);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                holder.tvMyName.setCompoundDrawables(null,null,drawable,null);
            }else if(mList.get(position).getGender().equals("3")){
                // 默认值
                holder.tvMyName.setCompoundDrawables(null,null,null,null);

            }

        }else if (mList.get(position).getRole().equals("2")){
            holder.ivIco.setImageResource(R.mipmap.ico_fow_aut_sch);
            // 默认值
            holder.tvMyName.setCompoundDrawables(null,null,null,null);

        }else{
            holder.ivIco.setImageResource(R.mipmap.ico_fow_aut_com);
            // 默认值
            holder.tvMyName.setCompoundDrawables(null,null,null,null);
        }

        // is_vip is checked for null before equals is called. Only "1" shows the VIP mark and a
        // red name; any other value hides the mark and restores the default name colour, which a
        // recycled row needs.
        if (mList.get(position).getIs_vip() != null && mList.get(position).getIs_vip().equals("1"))
        {
            holder.iv_is_vip.setVisibility(View.VISIBLE);
            holder.tvMyName.setTextColor(Color.RED);
        }
        else
        {
            holder.iv_is_vip.setVisibility(View.GONE);
            // 默认值
            holder.tvMyName.setTextColor(Color.parseColor("#252525"));
        }


        // Only the like values "1", "2" and "3" set the button image; other values leave the image
        // as it was.
        if (mList.get(position).getLike().equals("1")){
            holder.ivMyButton.setImageResource(R.mipmap.frend);
        }else if(mList.get(position).getLike().equals("2")){
            holder.ivMyButton.setImageResource(R.mipmap.btn_fow_unfollow);
        }else if (mList.get(position).getLike().equals("3")){
            holder.ivMyButton.setImageResource(R.mipmap.btn_fow_add);
        }

        // The listener gets the tapped row view and the position passed to this bind call. Nothing
        // happens if no item listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener!=null) {
                    onItemClickListener.onItemClickListener(view,position);
                }
            }
        });
        holder.ivMyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemChildClickListener!=null) {
                    // The status argument is passed as an empty string here; the listener tells
                    // taps apart by the button view and the position.
                    onItemChildClickListener.onItemChildClickListener(view,"",position);
                }
            }
        });

    }

    /**
     * 子view点击监听器接口
     */
    public interface OnItemChildClickListener {
        /**
         * Receives the tapped child view, a status string and the row position.
         */
        void onItemChildClickListener(View view,String mystatus,int position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the row's seven views, bound by id once in the constructor, so onBindViewHolder never
     * looks them up again.
     */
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
        @BindView(R.id.iv_my_button)
        ImageView ivMyButton;
        @BindView(R.id.iv_is_vip)
        ImageView iv_is_vip;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Receives the tapped row view and its position.
     */
    public interface OnItemClickListener{
        void onItemClickListener(View view, int position);
    }
}
