/*
 * Lists posts from Release_DynamicBean.DataBean.ListBean in a RecyclerView. Each row shows the
 * day, month, text, an optional image grid, and comment and like counts. Tapping a row opens
 * TrendsDataParActivity with the post id, a tap on the like count is forwarded through
 * OnItemChildClickListener, and a tap on delete opens a confirmation dialog. On confirm, the
 * dialog calls DeleteUtils.deleteData, removes the item from the shared list and redraws every
 * row.
 */
package com.selsazo.campuslist.ui.my.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.my.bean.Release_DynamicBean;
import com.selsazo.campuslist.ui.my.presenter.DeleteUtils;
import com.selsazo.campuslist.ui.school2.activity.TrendsDataParActivity;
import com.selsazo.campuslist.widget.MyNineGridLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseDynamicAdapter extends RecyclerView.Adapter<ReleaseDynamicAdapter.SingleViewHolder> {
    private List<Release_DynamicBean.DataBean.ListBean> mList;
    private Context mContext;
    /**
     * Optional; like taps are ignored while it is null.
     */
    private OnItemChildClickListener onItemChildClickListener;

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public ReleaseDynamicAdapter(List<Release_DynamicBean.DataBean.ListBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public SingleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_dynamic_image1, parent, false);
        return new SingleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SingleViewHolder holder, final int position) {
        holder.mDay.setText(mList.get(position).getDay());//日
        holder.mMonth.setText(mList.get(position).getMonth());//月
        // Empty or null text is replaced in the item itself, so the fixed text stays for later
        // binds and is what mContent shows.
        if (TextUtils.isEmpty(mList.get(position).getText())) {
            mList.get(position).setText("分享图片");
        }
        // The size check is always true here because position is in the list; without image info
        // the grid is hidden.
        if (mList.get(position).getInfo() != null && mList.size() > 0) {
            // setIsShowAll, setSpacing and setUrlList run on every bind, so a recycled grid gets
            // this item's images and not the previous one's.
            holder.mGridView.setVisibility(View.VISIBLE);
            holder.mGridView.setIsShowAll(true);
            holder.mGridView.setSpacing(5);
            holder.mGridView.setUrlList(mList.get(position).getInfo());
        } else {
            // Hiding the grid when info is null keeps a recycled row from showing another post's
            // images.
            holder.mGridView.setVisibility(View.GONE);
        }
        holder.mContent.setText(mList.get(position).getText());//内容
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                Map<String, String> map = new HashMap<>();
                // The request map carries the post id and type "1"; nothing is deleted until the
                // dialog is confirmed.
                map.put("id", mList.get(position).getId());
                map.put("type", "1");
                deleteDialog(map, position);
            }
        });
        // The comment and like counts become the labels of the two RadioButtons.
        holder.mCommentCount.setText(mList.get(position).getComment());
        holder.mLikeCount.setText(mList.get(position).getLike());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TrendsDataParActivity.class);
                intent.putExtra("id", mList.get(position).getId());
                mContext.startActivity(intent);
            }
        });
        holder.mLikeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the bound position is passed on; updating the like count is left to the
                // listener.
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.onChildClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    static class SingleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mDay)
        TextView mDay;
        @BindView(R.id.mMonth)
        TextView mMonth;
        @BindView(R.id.mContent)
        TextView mContent;
        @BindView(R.id.mGridView)
        MyNineGridLayout mGridView;
        @BindView(R.id.mDelete)
        RadioButton mDelete;
        @BindView(R.id.mCommentCount)
        RadioButton mCommentCount;
        @BindView(R.id.mLikeCount)
        RadioButton mLikeCount;

        SingleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the tapped like view and the position its row had when it was bound.
     */
    public interface OnItemChildClickListener {
        void onChildClick(View view, int position);
    }

    private AlertDialog deleteDialog(final Map<String, String> map, final int position) {
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The order matters: the request is sent with the map built at tap time,
                        // then the item at the captured position is removed, and
                        // notifyDataSetChanged rebinds all rows so later rows get listeners with
                        // their new positions.
                        DeleteUtils.deleteData(map, mContext);
                        mList.remove(position);
                        notifyDataSetChanged();
                    }
                })
                .setNegativeButton("取消", null)
                .setTitle("提示")
                .setMessage("删除后无法恢复，确定继续吗？")
                .show();
        //设置dialog满屏宽并居中显示
        if (mContext instanceof AppCompatActivity) {
            // The width comes from the activity's default display, so with any other kind of
            // context the dialog keeps its default size. The attributes are applied after show and
            // resize the visible dialog; for example, a 1080-pixel-wide display gives a
            // 1080-pixel-wide dialog.
            Window dialogWindow = dialog.getWindow();
            Display d = ((AppCompatActivity) mContext).getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            p.width = d.getWidth();
            p.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL;
            dialogWindow.setAttributes(p);     //设置生效
        }
        return dialog;
    }
}
