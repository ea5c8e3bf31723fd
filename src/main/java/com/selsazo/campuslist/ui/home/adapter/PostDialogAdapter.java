/*
 * A dialog list adapter that shows one row per post name and lets the user pick posts that have
 * not been submitted yet. At bind time a row whose status is "2" shows the noChoose marker. Any
 * other row shows the choose marker only when the bean's getChoose() is true. A tap either shows a
 * toast for a submitted row or flips the choose icon, then reports the tapped row to the listener.
 * The listener must be registered before rows are bound, because the tap handler is attached only
 * when one exists.
 */
package com.selsazo.campuslist.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.home.bean.RecruitmentDetailsBean;
import com.selsazo.campuslist.utils.ToastUtil;

import java.util.List;

public class PostDialogAdapter extends RecyclerView.Adapter<PostDialogAdapter.ViewHolder> {
    private OnItemClickLitener mOnItemClickLitener;
    private int selected = -1; //默认值-1
    private Context mContext;
    private List<RecruitmentDetailsBean.DataBean.PostBean> mList;

    public PostDialogAdapter(Context mContext, List<RecruitmentDetailsBean.DataBean.PostBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Stores the given position and redraws every row through notifyDataSetChanged().
     */
    public void setSelection(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so it gets no layout params from the RecyclerView at
        // this point.
        View view = View.inflate(mContext, R.layout.item_dialog_post, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final ViewHolder myHolder = holder;
        myHolder.post.setText(mList.get(position).getName());
        // Only the exact string "2" counts as already submitted; every other status value takes
        // the selectable branch.
        if (mList.get(position).getStatus().equals("2")) {
            //已投递
            myHolder.noChoose.setVisibility(View.VISIBLE);
        } else {
            //请投递
            myHolder.noChoose.setVisibility(View.GONE);
            // Here the noChoose marker is gone and the choose icon mirrors the bean's flag, so a
            // row is never shown as both submitted and chosen.
            if (mList.get(position).getChoose()) {
                myHolder.choose.setVisibility(View.VISIBLE);
            } else {
                myHolder.choose.setVisibility(View.GONE);
            }
        }

        // Rows bound before setOnItemClickLitener is called get no click handler until they are
        // bound again.
        if (mOnItemClickLitener != null) {
            myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The decision is based on the visible marker set during binding, not on the
                    // status value itself.
                    if (myHolder.noChoose.getVisibility()== View.VISIBLE) {
                        ToastUtil.showText(mContext,"您已投递过该岗位");
                    }else {
                        // Only the icon is flipped here and getChoose() is left unchanged, so a
                        // later rebind shows the bean's own flag again.
                        if (mList.get(position).getChoose()) {
                            myHolder.choose.setVisibility(View.GONE);
                        }else {
                            myHolder.choose.setVisibility(View.VISIBLE);
                        }
                    }
                    // This is reached for submitted rows too, and it passes getAdapterPosition()
                    // rather than the position captured at bind time.
                    mOnItemClickLitener.setOnClickListener(myHolder.itemView, myHolder.getAdapterPosition());
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Views are looked up by id once per inflated row and then reused on every rebind.
     */
    public class ViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        TextView post;
        ImageView choose,noChoose;

        public ViewHolder(View view) {
            super(view);
            post = view.findViewById(R.id.tv_item_diaolg_post);
            choose = view.findViewById(R.id.iv_choose);
            noChoose = view.findViewById(R.id.iv_choose_nor);
        }
    }

    /**
     * The receiver gets the tapped row view and its current adapter position.
     */
    public interface OnItemClickLitener {
        public void setOnClickListener(View view, int postion);

    }
}
