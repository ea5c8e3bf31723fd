/*
 * Shows a feed of student posts in a RecyclerView and picks one of three row layouts by how many
 * picture URLs a post carries: exactly one picture, several pictures in a nested three-column
 * grid, or none. getItemViewType maps each post to a type code, onCreateViewHolder inflates the
 * matching layout and holder class, and onBindViewHolder picks its branch by holder class, so type
 * codes, layouts and holders must stay paired. Every row fills the author name, time, school, text
 * and three counters, loads the avatar with Glide, and reports taps through the listener set by
 * setOnItemClickListener.
 */
package com.selsazo.campuslist.ui.school.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.my.adapter.GridViewAdapter;
import com.selsazo.campuslist.ui.school2.bean.TrendsDataBean;
import com.selsazo.campuslist.widget.RecyclerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:{大学生动态列表适配器}
 */

public class SchoolDynamicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by index on every call and held by reference, so a change to the caller's list shows
     * only after a notify call on this adapter.
     */
    private List<TrendsDataBean.DataBean.List1Bean> list1;
    private Context context;
    /**
     * Type codes returned by getItemViewType and matched in onCreateViewHolder; they only need to
     * differ from one another.
     */
    private static final int LIST_PICTURE = 2;
    private static final int SINGLE_PICTURE = 1;
    private static final int NULL_PICTURE = 3;
    //点击事件
    private SchoolHeadLinseAdapter.OnItemClickListener listener;

    /**
     * The listener type is the one declared in SchoolHeadLinseAdapter. Passing null turns click
     * reporting off, because the click handler checks for null first.
     */
    public void setOnItemClickListener(SchoolHeadLinseAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The context inflates every row layout and is also passed to Glide.with for every image load.
     */
    public SchoolDynamicListAdapter(List<TrendsDataBean.DataBean.List1Bean> list1, Context context) {
        this.list1 = list1;
        this.context = context;
    }

    //按图片数量判断条目类型
    @Override
    public int getItemViewType(int position) {

        // Worked cases: one URL gives SINGLE_PICTURE (1), four URLs give LIST_PICTURE (2), and
        // null or an empty list gives NULL_PICTURE (3). Each test checks for null before size(),
        // so a null info list never throws here.
        if (list1.get(position).getInfo() != null && list1.get(position).getInfo().size() == 1) {
            return SINGLE_PICTURE;
        } else if (list1.get(position).getInfo() != null && list1.get(position).getInfo().size() > 1) {
            return LIST_PICTURE;
        } else if (list1.get(position).getInfo() == null || list1.get(position).getInfo().size() == 0) {
            return NULL_PICTURE;
        }
        return 0;
    }

    //创建viewholder
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each type code gets its own layout and holder class, and onBindViewHolder depends on
        // this pairing through its instanceof checks.
        RecyclerView.ViewHolder holder = null;
        if (viewType == SINGLE_PICTURE) {
            View view = LayoutInflater.from(context).inflate(R.layout.higischool_danitemlayout, parent, false);
            holder = new DanViewHoulder(view);
        } else if (viewType == LIST_PICTURE) {
            View view = LayoutInflater.from(context).inflate(R.layout.higischool_duolayout, parent, false);
            holder = new DuoViewHoulder(view);
        } else if (viewType == NULL_PICTURE) {
            View view = LayoutInflater.from(context).inflate(R.layout.higischool_nullitem_layout, parent, false);
            holder = new NullViewHoulder(view);
        }
        return holder;
    }

    //绑定资源
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The branch is chosen by holder class rather than by type code, which gives the same
        // result only while onCreateViewHolder keeps its pairing.
        if (holder instanceof DanViewHoulder) {
            ((DanViewHoulder) holder).tv_dan_title.setText(list1.get(position).getName());
            ((DanViewHoulder) holder).tv_dan_time.setText(list1.get(position).getTime());
            ((DanViewHoulder) holder).tv_dan_schoolName.setText(list1.get(position).getSchool());
            // The placeholder is written back into the post object itself. Later reads of getText
            // on that post return it, including after the row is recycled and bound again.
            if (TextUtils.isEmpty(list1.get(position).getText())) {
                //当不为空时显示text，否则显示分享图片
                list1.get(position).setText("分享图片");
            }
            ((DanViewHoulder) holder).tv_dan_content.setText(list1.get(position).getText());
            ((DanViewHoulder) holder).rb_dan_zhuan.setText(list1.get(position).getTranspond());
            ((DanViewHoulder) holder).rb_dan_ping.setText(list1.get(position).getComment());
            ((DanViewHoulder) holder).rb_dan_guan.setText(list1.get(position).getLike());
            // This branch only runs for posts with exactly one URL, so get(0) is the post's single
            // picture.
            Glide.with(context).load(list1.get(position).getInfo().get(0)).into(((DanViewHoulder) holder).image_dan1);
            Glide.with(context).load(list1.get(position).getAvatar()).into(((DanViewHoulder) holder).image_dan_ico);

        } else if (holder instanceof DuoViewHoulder) {
            ((DuoViewHoulder) holder).tv_duo_title.setText(list1.get(position).getName());
            ((DuoViewHoulder) holder).tv_duo_time.setText(list1.get(position).getTime());
            ((DuoViewHoulder) holder).tv_duo_schoolName.setText(list1.get(position).getSchool());
            // Same write-back of the placeholder into the post as in the single-picture branch.
            if (TextUtils.isEmpty(list1.get(position).getText())) {
                list1.get(position).setText("分享图片");
            }
            ((DuoViewHoulder) holder).tv_duo_content.setText(list1.get(position).getText());
            List<String> info = list1.get(position).getInfo();
            // Copies the URL references into a new ArrayList, so the grid adapter gets its own
            // list object and edits to it leave the post's list alone.
            ArrayList<String> list = new ArrayList<>();
            list.addAll(info);

            // A fresh grid adapter and a three-column GridLayoutManager are set on every bind, so
            // a recycled holder never shows an earlier post's pictures. For example, five URLs lay
            // out as one row of three and one row of two.
            GridViewAdapter adapter = new GridViewAdapter(list, context);
            ((DuoViewHoulder) holder).recy_duo.setLayoutManager(new GridLayoutManager(context, 3));

            ((DuoViewHoulder) holder).recy_duo.setAdapter(adapter);

            ((DuoViewHoulder) holder).rb_duo_zhuan.setText(list1.get(position).getTranspond());
            ((DuoViewHoulder) holder).rb_duo_ping.setText(list1.get(position).getComment());
            ((DuoViewHoulder) holder).rb_duo_guan.setText(list1.get(position).getLike());

            // Multi-picture rows have no single content image view; only the avatar is loaded
            // here.
            Glide.with(context).load(list1.get(position).getAvatar()).into(((DuoViewHoulder) holder).image_duo_ico);

        } else if (holder instanceof NullViewHoulder) {
            // Rows without pictures fill the same views as the other rows, with no content
            // image.
            ((NullViewHoulder) holder).tv_null_title.setText(list1.get(position).getName());
            ((NullViewHoulder) holder).tv_null_time.setText(list1.get(position).getTime());
            ((NullViewHoulder) holder).tv_null_schoolName.setText(list1.get(position).getSchool());
            // Same placeholder write-back as in the other two branches.
            if (TextUtils.isEmpty(list1.get(position).getText())) {
                list1.get(position).setText("分享图片");
            }
            ((NullViewHoulder) holder).tv_null_content.setText(list1.get(position).getText());
            ((NullViewHoulder) holder).rb_null_zhuan.setText(list1.get(position).getTranspond());
            ((NullViewHoulder) holder).rb_null_ping.setText(list1.get(position).getComment());
            ((NullViewHoulder) holder).rb_null_guan.setText(list1.get(position).getLike());
            Glide.with(context).load(list1.get(position).getAvatar()).into(((NullViewHoulder) holder).image_null_ico);
        }
        //设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The anonymous listener captures position as it was at bind time. A row reports
                // that index until it is bound again.
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
    }

    //获取条数
    @Override
    public int getItemCount() {
        // One row per post, with no header or footer rows added.
        return list1.size();
    }

    /**
     * Looks up every child view once when the row is inflated, so binding only has to set text and
     * images.
     */
    static class DanViewHoulder extends RecyclerView.ViewHolder {
        private ImageView image_dan_ico, image_dan1, image_dan2;
        private TextView tv_dan_title, tv_dan_time, tv_dan_schoolName, tv_dan_content;
        private Button bt_dan_guanzhu;
        private RadioButton rb_dan_zhuan, rb_dan_ping, rb_dan_guan;

        public DanViewHoulder(View view) {
            super(view);
            image_dan_ico = view.findViewById(R.id.image_dan_ico);
            tv_dan_title = view.findViewById(R.id.tv_dan_title);
            tv_dan_time = view.findViewById(R.id.tv_dan_time);
            tv_dan_schoolName = view.findViewById(R.id.tv_dan_schoolName);
            tv_dan_content = view.findViewById(R.id.tv_dan_content);
            image_dan1 = view.findViewById(R.id.image_dan1);
            image_dan2 = view.findViewById(R.id.image_dan2);
            bt_dan_guanzhu = view.findViewById(R.id.bt_dan_guanzhu);
            rb_dan_zhuan = view.findViewById(R.id.rb_dan_zhuan);
            rb_dan_ping = view.findViewById(R.id.rb_dan_ping);
            rb_dan_guan = view.findViewById(R.id.rb_dan_guan);

        }
    }

    static class DuoViewHoulder extends RecyclerView.ViewHolder {
        private ImageView image_duo_ico;
        private TextView tv_duo_title, tv_duo_time, tv_duo_schoolName, tv_duo_content;
        private RecyclerView recy_duo;
        private Button bt_duo_guanzhu;
        private RadioButton rb_duo_zhuan, rb_duo_ping, rb_duo_guan;

        public DuoViewHoulder(View view) {
            super(view);
            image_duo_ico = view.findViewById(R.id.image_duo_ico);
            tv_duo_title = view.findViewById(R.id.tv_duo_title);
            tv_duo_time = view.findViewById(R.id.tv_duo_time);
            tv_duo_schoolName = view.findViewById(R.id.tv_duo_schoolName);
            tv_duo_content = view.findViewById(R.id.tv_duo_content);
            recy_duo = view.findViewById(R.id.recy_duo);
            // Added once per holder in the constructor rather than in onBindViewHolder, so
            // rebinding a recycled row does not stack more decorations on the nested grid.
            recy_duo.addItemDecoration(new RecyclerItemDecoration(8, 3));
            bt_duo_guanzhu = view.findViewById(R.id.bt_duo_guanzhu);
            rb_duo_zhuan = view.findViewById(R.id.rb_duo_zhuan);
            rb_duo_ping = view.findViewById(R.id.rb_duo_ping);
            rb_duo_guan = view.findViewById(R.id.rb_duo_guan);
        }
    }

    /**
     * Holder for posts with no pictures: it has the avatar, text and counter views but no content
     * image view.
     */
    static class NullViewHoulder extends RecyclerView.ViewHolder {
        private ImageView image_null_ico;
        private TextView tv_null_title, tv_null_time, tv_null_schoolName, tv_null_content;
        private Button bt_null_guanzhu;
        private RadioButton rb_null_zhuan, rb_null_ping, rb_null_guan;

        public NullViewHoulder(View view) {
            super(view);
            image_null_ico = view.findViewById(R.id.image_null_ico);
            tv_null_title = view.findViewById(R.id.tv_null_title);
            tv_null_time = view.findViewById(R.id.tv_null_time);
            tv_null_schoolName = view.findViewById(R.id.tv_null_schoolName);
            tv_null_content = view.findViewById(R.id.tv_null_content);
            bt_null_guanzhu = view.findViewById(R.id.bt_null_guanzhu);
            rb_null_zhuan = view.findViewById(R.id.rb_null_zhuan);
            rb_null_ping = view.findViewById(R.id.rb_null_ping);
            rb_null_guan = view.findViewById(R.id.rb_null_guan);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
