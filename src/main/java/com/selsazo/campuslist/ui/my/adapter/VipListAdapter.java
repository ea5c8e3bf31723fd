/*
 * Shows each VIP plan's name and price, and colours the background of any plan whose checked flag
 * is set. A tap reaches only a listener set by the caller.
 */
package com.selsazo.campuslist.ui.my.adapter;

import android.content.Context;
import android.graphics.Color;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.my.bean.VIPBean;

import java.util.List;

/**
 * 会员套餐：名称和价格，选中的一项高亮；点击交给 OnItemClickListener
 */
public class VipListAdapter extends RowAdapter<VIPBean.DataBean.ListBean> {

    public VipListAdapter(List<VIPBean.DataBean.ListBean> mList, Context mContext) {
        super(mList, mContext, R.layout.item_vip_plan);
    }

    @Override
    protected void bind(Holder holder, VIPBean.DataBean.ListBean item) {
        holder.setText(R.id.tv_vip_name, item.getName());
        // The price string follows a yuan sign, so "99" shows "¥99".
        holder.setText(R.id.tv_vip_price, "¥" + item.getPrice());
        // Both colours are set on every bind, so a recycled row loses an old highlight. A change
        // of selection shows only after the adapter is notified.
        holder.itemView.setBackgroundColor(item.isCheckd() ? Color.parseColor("#FFE9C7") : Color.WHITE);
    }
}
