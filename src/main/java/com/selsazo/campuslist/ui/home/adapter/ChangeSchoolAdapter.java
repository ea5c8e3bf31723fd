/*
 * Lists schools in a RecyclerView, each row showing the school name and an index label. The label
 * appears only on the first row of each run of equal indexes, so a list sorted by index reads as
 * grouped sections. Row taps go to the listener registered through setOnItemClickListener, along
 * with the bound position.
 */
package com.selsazo.campuslist.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.home.bean.MiniSchoolBean;

import java.util.List;

public class ChangeSchoolAdapter extends RecyclerView.Adapter<ChangeSchoolAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept as the caller passed it, so the caller's later edits show up after a notify call.
     */
    private List<MiniSchoolBean> mList;


    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void ClickListener(View view, int position);
    }

    public void setOnItemClickListener(ChangeSchoolAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ChangeSchoolAdapter(Context context, List<MiniSchoolBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView name, index;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_item_search_school);
            index = view.findViewById(R.id.tv_index);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching it lets the item's root layout attributes
        // be resolved from the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_school, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.name.setText(mList.get(position).getName());
        // The label is hidden when the previous row has the same index. For example, indexes A, A,
        // B show labels at positions 0 and 2 only, and position 0 always shows its label. Equal
        // indexes must be adjacent for this grouping to work.
        if (position != 0 && mList.get(position - 1).getIndex().equals(mList.get(position).getIndex())) {
            holder.index.setVisibility(View.GONE);
        } else {
            // Visibility is set again here because recycled holders may arrive with the label
            // hidden.
            holder.index.setVisibility(View.VISIBLE);
            holder.index.setText(mList.get(position).getIndex());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.ClickListener(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
