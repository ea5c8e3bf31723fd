/*
 * Renders PositionInfoBean list entries with the same item_position row and the same filling steps
 * as PositionAdapter; it differs in the bean type and in a holder that finds its views by hand.
 * The ViewHolder constructor caches four views, then onBindViewHolder writes name, site, count and
 * major tags into them and sets a click that calls the registered listener.
 */
package com.selsazo.campuslist.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.home.bean.PositionInfoBean;

import java.util.List;

public class PositionDetailsAdapter extends RecyclerView.Adapter<PositionDetailsAdapter.ViewHolder> {
    private Context context;
    private List<PositionInfoBean.DataBean.ListBean> mList;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void ClickListener(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The list reference is kept as given, so counting and binding read its current contents; it
     * must be non-null.
     */
    public PositionDetailsAdapter(Context context, List<PositionInfoBean.DataBean.ListBean> list) {
        this.context = context;
        mList = list;
    }

    @NonNull
    @Override
    public PositionDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_position, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull PositionDetailsAdapter.ViewHolder holder, final int position) {
        holder.mPositionName.setText(mList.get(position).getName());
        holder.mAddress.setText(mList.get(position).getSite());
        // For example, a getNumber of 12 yields "12人".
        holder.mPersonCount.setText(mList.get(position).getNumber() + "人");
        List<String> majorList = mList.get(position).getMajor();
        // a recycled holder still carries the tags of its previous item
        holder.mTagRecycler.removeAllViews();
        // Each bind builds one new TextView per major string; with an empty list the layout stays
        // empty after the clearing above.
        for (int i = 0; i < majorList.size(); i++) {
            TextView tag = new TextView(context);
            tag.setText(majorList.get(i));
            tag.setBackground(context.getDrawable(R.drawable.shape_tag_backgroud));
            tag.setPadding(12, 8, 12, 8);
            tag.setGravity(Gravity.CENTER);
            tag.setTextSize(10);
            tag.setTextColor(context.getResources().getColor(R.color.color888888));
            holder.mTagRecycler.addView(tag);
            // Read only after addView, by which point FlexboxLayout has given the tag its default
            // FlexboxLayout.LayoutParams; before that the value is null.
            ViewGroup.LayoutParams params = tag.getLayoutParams();
            if (params instanceof FlexboxLayout.LayoutParams) {
                ((FlexboxLayout.LayoutParams) params).setMargins(10, 0, 10, 10);//设置Item间间距（px）
                tag.setLayoutParams(params);
            }
        }

        // position is final and fixed at this bind. The listener field is checked on each click,
        // so setOnItemClickListener may be called before or after rows are bound.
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
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mPositionName;
        TextView mPersonCount;
        TextView mAddress;
        FlexboxLayout mTagRecycler;

        /**
         * findViewById does no type check and returns null for an absent id, so item_position must
         * hold all four ids with matching view classes or binding fails.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mPositionName = itemView.findViewById(R.id.mPositionName);
            mPersonCount = itemView.findViewById(R.id.mPersonCount);
            mAddress = itemView.findViewById(R.id.mAddress);
            mTagRecycler = itemView.findViewById(R.id.mTagRecycler);
        }
    }

}
