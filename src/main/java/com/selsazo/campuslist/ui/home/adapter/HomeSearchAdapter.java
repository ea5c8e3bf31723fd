/*
 * Fills each item_tv row, whose root view is the TextView itself, with the title of a TitleEntity.
 * Click handling comes from ClickListAdapter, and onClick is left as its empty default.
 */
package com.selsazo.campuslist.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.greenDao.TitleEntity;

import java.util.List;

/**
 * Search history chips; a tap hands the chip's position to the listener.
 */
public class HomeSearchAdapter extends ClickListAdapter<TitleEntity> {

    public HomeSearchAdapter(Context context, List<TitleEntity> list) {
        super(context, list, R.layout.item_tv);
    }

    @Override
    protected void bind(View itemView, TitleEntity item) {
        ((TextView) itemView).setText(item.getTitle());
    }
}
