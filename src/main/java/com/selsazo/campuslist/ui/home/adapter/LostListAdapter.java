package com.selsazo.campuslist.ui.home.adapter;

import android.content.Context;

import com.selsazo.campuslist.ui.home.bean.HomeLostBean;
import com.selsazo.campuslist.ui.home.bean.HomeTaskBean;

import java.util.List;

/**
 * Lost-and-found rows; the info line says whether the item was lost (type "1") or found.
 */
public class LostListAdapter extends TaskListAdapter {

    public LostListAdapter(Context context, List<HomeLostBean.DataBean.ListBean> list) {
        super(context, list);
    }

    @Override
    protected String getInfo(HomeTaskBean.DataBean.ListBean bean) {
        // Only the exact string "1" counts as lost; any other type, null included, shows as found.
        return "1".equals(bean.getType()) ? "失物" : "招领";
    }
}
