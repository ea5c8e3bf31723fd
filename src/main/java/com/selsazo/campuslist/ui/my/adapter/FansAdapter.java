/*
 * Shows fan or followed-user entries in a RecyclerView, one row per element of the list passed to
 * the constructor. That list is kept by reference, not copied. onBindViewHolder turns each entry's
 * string codes into looks: is_vip gives a red name and a badge, like picks the follow-button
 * image, and role and gender pick the badge icon and an icon beside the name. Clicks go out
 * through two optional listeners, one for the whole row and one for the follow button. Each
 * listener is checked for null at click time, so it can be set before or after rows are bound.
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

public class FansAdapter extends RecyclerView.Adapter<FansAdapter.ViewHolder> {
    /**
     * Rows come from this list, and getItemCount returns its size, so it must not be null.
     */
    private List<AttentionAndFansBean.DataBean.ListBean> mList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private OnChildClickListener onChildClickListener;

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FansAdapter(List<AttentionAndFansBean.DataBean.ListBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_fans, null);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvMyName.setText(mList.get(position).getName());
        holder.tvMyInfo.setText(mList.get(position).getText3());
        // The school line is text1 followed directly by text2 with no separator; for example, "A"
        // and "B" give "AB".
        holder.tvMySchool.setText(mList.get(position).getText1() + mList.get(position).getText2());
        // Clears any gender icon left by a recycled holder. The role branch below sets a new one
        // only for role "1" with gender "1" or "2".
        holder.tvMyName.setCompoundDrawables(null,null,null,null);
        // Loads the avatar asynchronously, cropped to a circle and faded in. A new load into the
        // same ImageView replaces a pending one from the row's previous use.
        Glide.with(mContext).load(mList.get(position).getAvatar())
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(new RequestOptions().circleCrop())
                .into(holder.ivMyHead);

        // The null check comes first because equals is called on the value. Only the exact string
        // "1" counts as VIP. Both branches set the colour and the badge, so a recycled row never
        // keeps the other state.
        if (mList.get(position).getIs_vip()!=null&&mList.get(position).getIs_vip().equals("1")){
            holder.tvMyName.setTextColor(Color.RED);
            holder.iv_is_vip.setVisibility(View.VISIBLE);
        }else {
            holder.tvMyName.setTextColor(Color.parseColor("#252525"));
            holder.iv_is_vip.setVisibility(View.GONE);
        }

        // getLike() must be non-null or this throws. For "3" the image is cleared; any other value
        // keeps whatever image a recycled holder last showed.
        if (mList.get(position).getLike().equals("1")) {
            holder.ivMyButton.setImageResource(R.mipmap.frend);
        } else if (mList.get(position).getLike().equals("2")) {
            holder.ivMyButton.setImageResource(R.mipmap.btn_fow_add);
        } else if (mList.get(position).getLike().equals("3")) {
            holder.ivMyButton.setImageDrawable(null);
        }

        // The listener keeps the position from bind time and passes the row's current like code,
        // so the receiver can tell which button state was tapped.
        holder.ivMyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildClickListener != null) {
                    onChildClickListener.onItemChildClickListener(v, mList.get(position).getLike(), position);
                }
            }
        });

        // getRole() and getGender() must be non-null here. Role "1" gets its icon plus a gender
        // icon. Role "2", and any other value, each get their own icon and no gender icon. A
        // gender outside "1" to "3" keeps the empty state set above.
        if (mList.get(position).getRole().equals("1")) {
            holder.ivIco.setImageResource(R.mipmap.ico_fow_aut_me);
            if (mList.get(position).getGender().equals("1")) {
                Drawable man = mContext.getResources().getDrawable(R.mipmap.ico_me_man);
                // setCompoundDrawables draws only within explicit bounds, so the drawable's
                // intrinsic size is used.
                man.setBounds(0, 0, man.getIntrinsicWidth(), man.getIntrinsicHeight());
                holder.tvMyName.setCompoundDrawables(null, null, man, null);
            } else if (mList.get(position).getGender().equals("2")) {
                Drawable woman = mContext.getResources().getDrawable(R.mipmap.ico_me_woman);
                woman.setBounds(0, 0, woman.getIntrinsicWidth(), woman.getIntrinsicHeight());
                holder.tvMyName.setCompoundDrawables(null, null, woman, null);
            } else if (mList.get(position).getGender().equals("3")) {
                holder.tvMyName.setCompoundDrawables(null, null, null, null);
            }
        } else if (mList.get(position).getRole().equals("2")) {
            holder.ivIco.setImageResource(R.mipmap.ico_fow_aut_sch);
            holder.tvMyName.setCompoundDrawables(null, null, null, null);
        } else {
            holder.ivIco.setImageResource(R.mipmap.ico_fow_aut_com);
            holder.tvMyName.setCompoundDrawables(null, null, null, null);
        }

        // A tap on the whole row reports only the position captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClickListener(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields by id as soon as the
     * holder is constructed.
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

    public interface OnItemClickListener {
        void onItemClickListener(View v, int position);
    }

    public interface OnChildClickListener {
        /**
         * en receives the row's like code; for example, "2" for a row currently showing
         * btn_fow_add.
         */
        void onItemChildClickListener(View v, String en, int position);
    }
}
