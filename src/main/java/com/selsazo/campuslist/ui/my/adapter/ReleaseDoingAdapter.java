/*
 * Lists entries from Release_DoingBean.DataBean.ListBean in a RecyclerView. Binding fills the
 * date, title, time, status badge, interest count and a cover image. A row tap opens
 * DoingDetailsActivitiy with the item's id and classify. The delete label only reports the tap
 * through OnDeleteClickListener, so the host decides what happens next. The value set through
 * setFlag hides or shows the day and month views.
 */
package com.selsazo.campuslist.ui.my.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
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
import com.selsazo.campuslist.ui.my.bean.Release_DoingBean;
import com.selsazo.campuslist.ui.my.presenter.DeleteUtils;
import com.selsazo.campuslist.utils.CornerTransform;

import java.util.List;
import java.util.Map;

public class ReleaseDoingAdapter extends RecyclerView.Adapter<ReleaseDoingAdapter.ViewHolder> {
    private List<Release_DoingBean.DataBean.ListBean> mList;
    private Context mContext;
    /**
     * When true, rows bound afterwards hide the day and month views; setFlag does not refresh rows
     * already on screen.
     */
    private boolean flag;
    /**
     * Optional; while it is null, delete taps do nothing.
     */
    private OnDeleteClickListener onDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public ReleaseDoingAdapter(List<Release_DoingBean.DataBean.ListBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_doing, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.mDay.setText(mList.get(position).getDay());
        holder.mMonth.setText(mList.get(position).getMonth());
        holder.tvMyDoingName.setText(mList.get(position).getTitle());
        holder.tvMyInfo.setText(mList.get(position).getText());
        holder.tvMyDoingTime.setText(mList.get(position).getTime());
        // The status compared here gets the ended background and empty text, and any other status
        // is written as text over the other background. Both branches set both properties, so a
        // recycled row keeps nothing from its previous item.
        if (mList.get(position).getStatus().equals("已结束")){
            holder.tvMyDoingstatus.setBackground(mContext.getResources().getDrawable(R.mipmap.doings_jieshu));
            holder.tvMyDoingstatus.setText("");
        } else {
            holder.tvMyDoingstatus.setBackground(mContext.getResources().getDrawable(R.mipmap.juxing));
            holder.tvMyDoingstatus.setText(mList.get(position).getStatus());
        }
        // This replaces the text set from getText above, so the view ends up showing the count
        // plus a fixed suffix; for example, number 12 gives "12人感兴趣".
        holder.tvMyInfo.setText(mList.get(position).getNumber()+"人感兴趣");
        // A CornerTransform built with 20 is applied to the picture, which is loaded as a Bitmap
        // through asBitmap before it is set on ivMyDoing.
        CornerTransform transformation = new CornerTransform(mContext, 20);
        RequestOptions options = new RequestOptions().transforms(transformation);
        Glide.with(mContext)
                .asBitmap()
                .load(mList.get(position).getPic())
                .apply(options)
                .into(holder.ivMyDoing);
        //删除监听
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the view and the bound position are passed on; removing the item and
                // refreshing the list are left to the listener.
                if (onDeleteClickListener!=null){//回调view和位置参数
                    onDeleteClickListener.onDeleteClick(v,position);
                }
            }
        });

        // Both branches set visibility, so recycled rows follow the current flag rather than their
        // previous state.
        if (flag) {
            holder.mDay.setVisibility(View.GONE);
            holder.mMonth.setVisibility(View.GONE);
        } else {
            holder.mDay.setVisibility(View.VISIBLE);
            holder.mMonth.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id and classify extras are read from the item at the position captured when
                // the row was bound.
                Intent intent = new Intent(mContext, DoingDetailsActivitiy.class);
                intent.putExtra("id", mList.get(position).getId());
                intent.putExtra("classify", mList.get(position).getClassify());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mDay)
        TextView mDay;
        @BindView(R.id.mMonth)
        TextView mMonth;
        @BindView(R.id.iv_my_doing)
        ImageView ivMyDoing;
        @BindView(R.id.tv_my_doingName)
        TextView tvMyDoingName;
        @BindView(R.id.tv_my_doingTime)
        TextView tvMyDoingTime;
        @BindView(R.id.tv_my_info)
        TextView tvMyInfo;
        @BindView(R.id.tv_my_doingstatus)
        TextView tvMyDoingstatus;
        @BindView(R.id.mDelete)
        TextView mDelete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the tapped delete view and the position the row had when it was bound.
     */
    public interface OnDeleteClickListener {
        void onDeleteClick(View view, int position);
    }

    private AlertDialog deleteDialog(final Map<String,String> map, final int position) {
        return new AlertDialog.Builder(mContext)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DeleteUtils.deleteData(map,mContext);
                        mList.remove(position);
                        notifyDataSetChanged();
                    }
                })
                .setNegativeButton("取消", null)
                .setTitle("提示")
                .setMessage("删除后无法恢复，确定继续吗？")
                .show();
    }
}
