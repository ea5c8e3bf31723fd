package com.selsazo.campuslist.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.home.bean.UnderClassifyBean;

import java.util.List;

/**
 * The second filter row of the task and second-hand lists (全部 and the types); only one is
 * checked at a time and it is drawn in red, like DoingClassifyAdapter.
 */
public class UnderClassifyAdapter extends ClickListAdapter<UnderClassifyBean> {

    public UnderClassifyAdapter(Context context, List<UnderClassifyBean> list) {
        super(context, list, R.layout.item_second_hideclassify);
    }

    @Override
    protected void bind(View itemView, UnderClassifyBean item) {
        TextView textView = itemView.findViewById(R.id.item_hide);
        textView.setText(item.getContent());
        textView.setTextColor(item.getCheck() ? Color.RED : Color.parseColor("#252525"));
    }

    @Override
    protected void onClick(int position) {
        // Every other item is cleared, so exactly one stays checked: clicking item 2 of 4 leaves
        // only item 2 red.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setCheck(i == position);
        }
        // The whole list is redrawn because the row that was checked before is not tracked.
        notifyDataSetChanged();
    }
}
