/*
 * Shows selectable options, where each item's checked flag decides the label style. A checked item
 * gets the checked background and red text, and an unchecked one gets the unchecked background and
 * #252525 text.
 */
package com.selsazo.campuslist.ui.home.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.home.bean.HomeSelectBean;

import java.util.List;

public class HomeSelectAdapter extends BaseQuickAdapter<HomeSelectBean, BaseViewHolder> {
    public HomeSelectAdapter(@Nullable List<HomeSelectBean> data) {
        super(R.layout.item_home_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSelectBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // Both states set background and colour, so a recycled view never keeps the other state's
        // look.
        if (item.isCheckd()) {
            helper.setBackgroundRes(R.id.tv_name, R.mipmap.home_checkd);
            helper.setTextColor(R.id.tv_name, Color.RED);
        } else {
            helper.setBackgroundRes(R.id.tv_name, R.mipmap.home_uncheckd);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#252525"));
        }
    }
}
