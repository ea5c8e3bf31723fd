/*
 * Lists collected activities, one item_my_doings row per element, showing title, time, interest
 * count, classify label, a picture with the CornerTransform applied and a state icon. Tapping a
 * row opens DoingDetailsActivitiy with the element's id and classify passed as extras.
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
import com.bumptech.glide.request.RequestOptions;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.home.activity.DoingDetailsActivitiy;
import com.selsazo.campuslist.ui.my.bean.Collect_DoingsBean;
import com.selsazo.campuslist.utils.CornerTransform;

import java.util.List;

public class CollectDoingsAdapter extends RecyclerView.Adapter<CollectDoingsAdapter.ViewHolder>{
    private List<Collect_DoingsBean.DataBean.ListBean> mList;
    private Context mContext;

    public CollectDoingsAdapter(List<Collect_DoingsBean.DataBean.ListBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_doings, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvMyDoingName.setText(mList.get(position).getTitle());
        holder.tvMyDoingTime.setText(mList.get(position).getTime());
        // The number is joined with a fixed text suffix, so a number of 12 shows as "12" followed
        // by that suffix.
        holder.tvMyInfo.setText(mList.get(position).getNumber()+"人感兴趣");
        holder.tvMyDoingstatus.setText(mList.get(position).getClassify());

        // Glide loads the picture as a bitmap and applies the CornerTransform built from the
        // context and the value 20.
        CornerTransform transformation=new CornerTransform(mContext, 20);
        RequestOptions requestOptions=new RequestOptions()
                .transforms(transformation);
        Glide.with(mContext).asBitmap().load(mList.get(position).getPic()).apply(requestOptions).into(holder.ivMyDoing);

        // Only a status exactly equal to the fixed label shows the doings_jieshu image. Every
        // other status, including one that differs only in spacing, shows the baoming image.
        if (mList.get(position).getStatus().equals("已结束")){
            holder.ivState.setImageResource(R.mipmap.doings_jieshu);
        }else{
            holder.ivState.setImageResource(R.mipmap.baoming);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, DoingDetailsActivitiy.class);
                // The extras are keyed "id" and "classify" and carry the tapped element's values
                // to DoingDetailsActivitiy.
                intent.putExtra("id",mList.get(position).getId());
                intent.putExtra("classify",mList.get(position).getClassify());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    /**
     * Binds the row's six views once, in the constructor, so onBindViewHolder only sets their
     * content.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_my_doing)
        ImageView ivMyDoing;
        @BindView(R.id.iv_state)
        ImageView ivState;
        @BindView(R.id.tv_my_doingName)
        TextView tvMyDoingName;
        @BindView(R.id.tv_my_doingTime)
        TextView tvMyDoingTime;
        @BindView(R.id.tv_my_info)
        TextView tvMyInfo;
        @BindView(R.id.tv_my_doingstatus)
        TextView tvMyDoingstatus;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
