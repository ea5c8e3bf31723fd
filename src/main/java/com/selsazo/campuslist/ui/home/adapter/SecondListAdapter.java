/*
 * Reuses TaskListAdapter's rows for second-hand goods and changes only the info line, to the price
 * text after ¥. For example, a price reading 15 shows as ¥15.
 */
package com.selsazo.campuslist.ui.home.adapter;

import android.content.Context;

import com.selsazo.campuslist.ui.home.bean.HomeTaskBean;
import com.selsazo.campuslist.ui.home.bean.SecondHandBean;

import java.util.List;

/**
 * Second-hand rows; the info line shows the price.
 */
public class SecondListAdapter extends TaskListAdapter {

    public SecondListAdapter(Context context, List<SecondHandBean.DataBean.ListBean> list) {
        super(context, list);
    }

    @Override
    protected String getInfo(HomeTaskBean.DataBean.ListBean bean) {
        return "¥" + bean.getPrice();
    }
}
