package com.selsazo.campuslist.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.home.bean.DoingBean;

import java.util.List;

/**
 * Activity classify labels; only one is checked at a time and it is drawn in red.
 */
public class DoingClassifyAdapter extends RecyclerView.Adapter<DoingClassifyAdapter.ViewHolder> {

    private Context mContext;
    private List<DoingBean.DataBean.ClassifyBean> mList;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void ClickListener(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public DoingClassifyAdapter(Context context, List<DoingBean.DataBean.ClassifyBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_second_hideclassify, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.textView.setText(mList.get(position).getName());
        holder.textView.setTextColor(mList.get(position).getChecked() ? Color.RED : Color.parseColor("#252525"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setChecked(i == position);
                }
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.ClickListener(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        ViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.item_hide);
        }
    }
}
