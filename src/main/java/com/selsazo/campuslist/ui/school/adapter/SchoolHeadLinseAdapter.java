/*
 * Shows headline news items in a RecyclerView: each row has a picture, title, source name, comment
 * count and time, and taps are reported by row index to a listener. The OnItemClickListener
 * declared here is also the listener type that SchoolDynamicListAdapter accepts. Taps do nothing
 * until setOnItemClickListener has been given a non-null listener.
 */
package com.selsazo.campuslist.ui.school.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.school2.bean.HeadlinesListBean;

import java.util.List;

/**
 * @Description:{头条新闻适配器}
 */

public class SchoolHeadLinseAdapter extends RecyclerView.Adapter<SchoolHeadLinseAdapter.ViewHoulder> {
    private Context context;
    private List<HeadlinesListBean.DataEntity.ListEntity> list;
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public SchoolHeadLinseAdapter(List<HeadlinesListBean.DataEntity.ListEntity> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHoulder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.school_toutiao_itemlayout, parent, false);
        return new ViewHoulder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoulder houlder, final int position) {
        houlder.title.setText(list.get(position).getTitle());
        // A dot separator follows the name, and the count gets the comment label plus a dot, so a
        // count of 12 shows as "12评论·" ahead of the time view.
        houlder.tv_name.setText(list.get(position).getName() + "·");
        houlder.tv_pinNum.setText(list.get(position).getComment() + "评论·");
        houlder.tv_time.setText(list.get(position).getTime());
        Glide.with(context).load(list.get(position).getPic()).into(houlder.imageView);

        houlder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHoulder extends RecyclerView.ViewHolder {
        private TextView title, tv_name, tv_pinNum, tv_time;
        private ImageView imageView;

        public ViewHoulder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            imageView = view.findViewById(R.id.imageView);
            tv_name = view.findViewById(R.id.tv_name);
            tv_pinNum = view.findViewById(R.id.tv_pinNum);
            tv_time = view.findViewById(R.id.tv_time);
        }
    }

    //定义点击事件的接口
    public interface OnItemClickListener {
        /**
         * Receives the tapped row's index in the list given to the adapter.
         */
        void onClick(int position);
    }
}
