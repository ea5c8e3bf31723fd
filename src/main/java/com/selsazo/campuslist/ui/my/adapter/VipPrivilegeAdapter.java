/*
 * Shows each VIP privilege's title and logo picture. A tap reaches only a listener set by the
 * caller.
 */
package com.selsazo.campuslist.ui.my.adapter;

import android.content.Context;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.my.bean.VIPBean;

import java.util.List;

/**
 * 会员权益：图标和名称；点击交给 OnItemClickListener
 */
public class VipPrivilegeAdapter extends RowAdapter<VIPBean.DataBean.QuanYiBean> {

    /**
     * Takes the context first, unlike the sibling adapters, and passes both arguments to the base
     * in its list-then-context order.
     */
    public VipPrivilegeAdapter(Context mContext, List<VIPBean.DataBean.QuanYiBean> mList) {
        super(mList, mContext, R.layout.item_vip_privilege);
    }

    @Override
    protected void bind(Holder holder, VIPBean.DataBean.QuanYiBean item) {
        holder.setText(R.id.tv_privilege_title, item.getTitle());
        // The logo URL is loaded with Glide straight into the icon view.
        holder.load(R.id.iv_privilege_logo, item.getLogo());
    }
}
