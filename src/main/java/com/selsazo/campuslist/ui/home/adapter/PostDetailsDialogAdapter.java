/*
 * Lists PositionInfoBean entries as dialog rows, each with a name and marker images taken from the
 * entry's status and choose flag. onBindViewHolder sets the markers and, if a listener is
 * registered at that moment, a click handler that flips the choose marker and reports the row's
 * current adapter position. setSelection stores a position and has every row rebound.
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
import com.selsazo.campuslist.ui.home.bean.PositionInfoBean;

import java.util.List;

public class PostDetailsDialogAdapter extends RecyclerView.Adapter<PostDetailsDialogAdapter.ViewHolder> {

    private Context mContext;
    private List<PositionInfoBean.DataBean.ListBean> mList;
    /**
     * Holds -1 until setSelection is first called.
     */
    private int selected = -1;
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }

    public PostDetailsDialogAdapter(Context context, List<PositionInfoBean.DataBean.ListBean> list) {
        mContext = context;
        mList = list;
    }

    public void setSelection(int position) {
        selected = position;
        // Rebinding every visible row redraws the markers from the list data, undoing any toggles
        // made by clicks.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PostDetailsDialogAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(mContext, R.layout.item_dialog_post, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PostDetailsDialogAdapter.ViewHolder holder, int i) {
        holder.post.setText(mList.get(i).getName());
        // getStatus must not be null. Status "2" shows noChoose and leaves choose's visibility
        // untouched; any other status hides noChoose and shows choose exactly when getChoose() is
        // true.
        if (mList.get(i).getStatus().equals("2")) {
            holder.noChoose.setVisibility(View.VISIBLE);
        } else {
            holder.noChoose.setVisibility(View.GONE);

            if (mList.get(i).getChoose()) {
                holder.choose.setVisibility(View.VISIBLE);
            } else {
                holder.choose.setVisibility(View.GONE);
            }
        }
        // The null check runs at bind time, so rows bound before setOnItemClickLitener get no
        // click handler until they are bound again.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the image flips, read from the entry at bind-time index i; the entry
                    // itself is unchanged, so the next rebind restores the marker from
                    // getChoose().
                    if (mList.get(i).getChoose()) {
                        holder.choose.setVisibility(View.GONE);
                    } else {
                        holder.choose.setVisibility(View.VISIBLE);
                    }
                    // getAdapterPosition gives the row's position now, which can differ from i if
                    // items moved after binding.
                    mOnItemClickLitener.setOnClickListener(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView post;
        ImageView choose, noChoose;

        public ViewHolder(View itemView) {
            super(itemView);
            post = itemView.findViewById(R.id.tv_item_diaolg_post);
            choose = itemView.findViewById(R.id.iv_choose);
            noChoose = itemView.findViewById(R.id.iv_choose_nor);
        }
    }

    public interface OnItemClickLitener {
        void setOnClickListener(View view, int position);
    }
}
