/*
 * Lists hot schools by name and marks only the first row with a "recent" label. Row taps go to the
 * registered OnClickListener together with the bound position.
 */
package com.selsazo.campuslist.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.home.bean.MiniSchoolBean;

import java.util.List;

public class HotSchoolAdapter extends RecyclerView.Adapter<HotSchoolAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept as the caller passed it, so the caller's later edits show up after a notify call.
     */
    private List<MiniSchoolBean> mList;


    private OnClickListener onClickListener;

    public interface OnClickListener {
        void setOnClickListener(View view, int position);
    }

    public HotSchoolAdapter(Context context, List<MiniSchoolBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, recent;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_hot_name);
            recent = view.findViewById(R.id.tv_recent);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item layout's own layout_* attributes are not applied.
        // The RecyclerView then gives the item default layout params.
        View view = View.inflate(context, R.layout.itme_hot_school, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.name.setText(mList.get(position).getName());
        // Only position 0 gets the recent label. Other positions hide it explicitly because
        // holders are recycled.
        if (position == 0) {
            holder.recent.setVisibility(View.VISIBLE);
        } else {
            holder.recent.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called directly with the position captured at bind time, so it
                // has to be registered before rows can be tapped.
                onClickListener.setOnClickListener(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

}
