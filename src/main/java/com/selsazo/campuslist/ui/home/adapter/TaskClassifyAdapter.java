/*
 * Shows task categories as rows with an icon, a name and a check box that mirrors each
 * ClassifyBean's checked flag. Tapping a row checks only that entry, clears all others, redraws
 * the whole list and then tells the registered OnItemClickListener which position was tapped. A
 * listener must be set before the first tap, or the click throws a NullPointerException.
 */
package com.selsazo.campuslist.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.home.bean.HomeTaskBean;

import java.util.List;

public class TaskClassifyAdapter extends RecyclerView.Adapter<TaskClassifyAdapter.ViewHolddr> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private Context mContext;
    private List<HomeTaskBean.DataBean.ClassifyBean> mList;

    public TaskClassifyAdapter(Context context, List<HomeTaskBean.DataBean.ClassifyBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolddr onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With no parent given, the layout_width and layout_height of the XML root are not applied
        // to the row.
        View view = View.inflate(mContext, R.layout.item_second_classify, null);
        return new ViewHolddr(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolddr holddr, final int position) {

        holddr.itemLine.setChecked(mList.get(position).getChecked());
        holddr.tvItemClassify.setText(mList.get(position).getName());

        Glide.with(mContext).load(mList.get(position).getIcon()).apply(new RequestOptions().dontAnimate()).into(holddr.ivItemClassify);

        holddr.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single selection: with 4 entries and a tap on position 2, only entry 2 ends up
                // checked and entries 0, 1 and 3 are cleared.
                for (int i = 0; i < mList.size(); i++) {
                    if (position == i) {
                        mList.get(i).setChecked(true);
                    } else {
                        mList.get(i).setChecked(false);
                    }
                }
                // A full redraw is needed so the row that was checked before also loses its check
                // mark.
                notifyDataSetChanged();
                // The callback runs after the flags are updated, so the listener already sees the
                // new selection.
                onItemClickListener.ClickListener(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor through
     * TaskClassifyAdapter$ViewHolddr_ViewBinding.
     */
    public class ViewHolddr extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_classify)
        ImageView ivItemClassify;
        @BindView(R.id.tv_item_classify)
        TextView tvItemClassify;
        @BindView(R.id.item_line)
        CheckBox itemLine;

        public ViewHolddr(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void ClickListener(View view, int position);
    }
}
