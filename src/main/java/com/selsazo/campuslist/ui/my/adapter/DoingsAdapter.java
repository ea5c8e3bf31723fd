/*
 * Binds each joined activity into its own row layout: title, time, interest count, classify text,
 * a picture and a state icon. It does not override onItemClick, so a tap does nothing unless a
 * listener was set.
 */
package com.selsazo.campuslist.ui.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.my.bean.DoingsBean;
import com.selsazo.campuslist.utils.CornerTransform;

import java.util.List;

/**
 * 我参与的活动，行样式同收藏的活动；点击交给 OnItemClickLietener
 */
public class DoingsAdapter extends RowAdapter<DoingsBean.DataBean.ListBean> {

    public DoingsAdapter(List<DoingsBean.DataBean.ListBean> mList, Context mContext) {
        super(mList, mContext, R.layout.item_my_doings);
    }

    /**
     * Forwards to the base setOnItemClickListener, so this name and the base one set the same
     * single listener. The last call wins.
     */
    public void setOnItemClickLietener(OnItemClickLietener onItemClickLietener) {
        setOnItemClickListener(onItemClickLietener);
    }

    @Override
    protected void bind(Holder holder, DoingsBean.DataBean.ListBean item) {
        holder.setText(R.id.tv_my_doingName, item.getTitle());
        holder.setText(R.id.tv_my_doingTime, item.getTime());
        // The count string is placed before "人感兴趣", so "12" reads "12人感兴趣".
        holder.setText(R.id.tv_my_info, item.getNumber() + "人感兴趣");
        holder.setText(R.id.tv_my_doingstatus, item.getClassify());
        // The picture is loaded as a bitmap through CornerTransform with the value 20. Below this,
        // a status of exactly "已结束" picks the doings_jieshu icon, and any other status picks
        // baoming.
        Glide.with(mContext).asBitmap().load(item.getPic())
                .apply(new RequestOptions().transforms(new CornerTransform(mContext, 20)))
                .into((ImageView) holder.get(R.id.iv_my_doing));
        ((ImageView) holder.get(R.id.iv_state)).setImageResource("已结束".equals(item.getStatus()) ? R.mipmap.doings_jieshu : R.mipmap.baoming);
    }

    /**
     * Declares no methods and only renames the base listener type, so an instance can be passed
     * straight to setOnItemClickListener.
     */
    public interface OnItemClickLietener extends OnItemClickListener {
    }
}
