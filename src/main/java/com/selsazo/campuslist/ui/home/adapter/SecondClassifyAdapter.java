/*
 * A classification list adapter for the second-hand section that has two row layouts. With flag
 * set to 1, every row shows icon, name and a checkbox; with any other flag, every row shows only
 * the name. In both layouts a tap marks only the tapped bean as checked, redraws all rows and
 * calls the item listener. Selection is stored in the beans, so the full layout shows it on its
 * checkbox after the redraw.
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
import com.selsazo.campuslist.ui.home.bean.SecondHandBean;

import java.util.List;

public class SecondClassifyAdapter extends android.support.v7.widget.RecyclerView.Adapter<android.support.v7.widget.RecyclerView.ViewHolder> {

    private Context mContext;
    private List<SecondHandBean.DataBean.ClassifyBean> mList;

    public SecondClassifyAdapter(Context mContext, List<SecondHandBean.DataBean.ClassifyBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    /**
     * 1 selects the full icon-and-checkbox layout, and any other value selects the name-only
     * layout.
     */
    private int flag = 1;

    /**
     * This does not notify the RecyclerView, so rows already laid out keep their type until the
     * adapter is refreshed or rebound.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on flag, never on position. Flag 1 gives type 1 for all rows; flag
        // 0 or 2 gives type 2 for all rows.
        if (flag == 1) {
            return 1;
        } else {
            return 2;
        }
    }

    public interface OnItemClickListener {
        void ClickListener(View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 inflates item_second_classify with a ButterKnife holder, and every other type
        // inflates item_second_hideclassify with HideViewHolder.
        if (viewType==1) {
            View view = View.inflate(mContext, R.layout.item_second_classify, null);
            return new ViewHolder(view);
        }else {
            View view = View.inflate(mContext, R.layout.item_second_hideclassify, null);
            return new HideViewHolder(view);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder myHolder = (ViewHolder) holder;
            // The checkbox shows the bean's stored state, which the click loop below rewrites.
            myHolder.itemLine.setChecked(mList.get(position).getChecked());
            myHolder.tvItemClassify.setText(mList.get(position).getName());
            Glide.with(mContext)
                    .load(mList.get(position).getIcon())
                    .apply(new RequestOptions().dontAnimate())
                    .into(myHolder.ivItemClassify);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is single selection: tapping index 2 of 4 leaves the beans as false,
                    // false, true, false.
                    for (int i = 0; i < mList.size(); i++) {
                        //只选中被点击的一项，其余全部取消选中
                        if (position == i) {
                            mList.get(i).setChecked(true);
                        } else {
                            mList.get(i).setChecked(false);
                        }
                    }
                    notifyDataSetChanged();
                    // The listener call has no null check, so setOnItemClickListener must be
                    // called before any row can be tapped.
                    onItemClickListener.ClickListener(v, position);
                }
            });
        } else if (holder instanceof HideViewHolder) {
            ((HideViewHolder) holder).textView.setText(mList.get(position).getName());
            // The name-only row updates the same checked flags, although it has no view that shows
            // them.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < mList.size(); i++) {
                        //只选中被点击的一项，其余全部取消选中
                        if (position == i) {
                            mList.get(i).setChecked(true);
                        } else {
                            mList.get(i).setChecked(false);
                        }
                    }
                    notifyDataSetChanged();
                    onItemClickListener.ClickListener(v, position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_classify)
        ImageView ivItemClassify;
        @BindView(R.id.tv_item_classify)
        TextView tvItemClassify;
        @BindView(R.id.item_line)
        CheckBox itemLine;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This holder looks up its one view directly with findViewById instead of ButterKnife.
     */
    private class HideViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public HideViewHolder(View view) {
            super(view);

            textView = view.findViewById(R.id.item_hide);
        }
    }
}
