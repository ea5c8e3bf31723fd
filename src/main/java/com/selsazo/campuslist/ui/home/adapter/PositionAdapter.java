/*
 * Shows RecruitmentDetailsBean posts in a RecyclerView, one item_position row each with name,
 * site, head count and a set of major tags. onCreateViewHolder inflates the row, and the
 * ButterKnife-bound ViewHolder picks out its views. onBindViewHolder fills them from the post at
 * that index, rebuilds the tags inside the FlexboxLayout and sets a click that forwards to the
 * listener given to setOnItemClickListener.
 */
package com.selsazo.campuslist.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.home.bean.RecruitmentDetailsBean;

import java.util.List;

public class PositionAdapter extends RecyclerView.Adapter<PositionAdapter.ViewHolder> {

    private Context mContext;
    private List<RecruitmentDetailsBean.DataBean.PostBean> mlist;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void ClickListener(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public PositionAdapter(List<RecruitmentDetailsBean.DataBean.PostBean> mlist, Context context) {
        this.mlist = mlist;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the row root's XML layout params
        // and leaves the attaching to RecyclerView.
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_position, parent, false);
        ViewHolder viewHolder = new ViewHolder(root);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.mPositionName.setText(mlist.get(position).getName());
        holder.mAddress.setText(mlist.get(position).getSite());
        // String concatenation appends the suffix, so a count of 3 shows as "3人".
        holder.mPersonCount.setText(mlist.get(position).getNumber() + "人");
        // getMajor must return a non-null list; an empty one leaves the tag area with no children.
        List<String> majorList = mlist.get(position).getMajor();
        // a recycled holder still carries the tags of its previous item
        holder.mTagRecycler.removeAllViews();
        for (int i = 0; i < majorList.size(); i++) {
            TextView tag = new TextView(mContext);
            tag.setText(majorList.get(i));
            tag.setBackground(mContext.getDrawable(R.drawable.shape_tag_backgroud));
            // Padding is in pixels; the text size of 10 is in sp.
            tag.setPadding(12, 8, 12, 8);
            tag.setGravity(Gravity.CENTER);
            tag.setTextSize(10);
            tag.setTextColor(mContext.getResources().getColor(R.color.color888888));
            holder.mTagRecycler.addView(tag);
            // New TextViews have no layout params until addView gives them FlexboxLayout's
            // defaults, so the margins can only be set after adding. The instanceof check skips
            // the step if some other params type comes back.
            ViewGroup.LayoutParams params = tag.getLayoutParams();
            if (params instanceof FlexboxLayout.LayoutParams) {
                ((FlexboxLayout.LayoutParams) params).setMargins(10, 0, 10, 10);//设置Item间间距（px）
                tag.setLayoutParams(params);
            }
        }

        // A fresh listener is attached on every bind. It reports the position fixed at bind time,
        // and because the null check runs at click time, a listener set after binding still
        // receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.ClickListener(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mPositionName)
        TextView mPositionName;
        @BindView(R.id.mPersonCount)
        TextView mPersonCount;
        @BindView(R.id.mAddress)
        TextView mAddress;
        @BindView(R.id.mTagRecycler)
        FlexboxLayout mTagRecycler;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
