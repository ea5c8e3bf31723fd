/*
 * Shows each classify label's name, coloured by its checked flag, and on a tap rewrites the flags
 * so that only the tapped label is set. The flags live in the beans of the list given to the
 * constructor, which is not copied, so any other holder of that list sees the new choice.
 */
package com.selsazo.campuslist.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.home.bean.DoingBean;

import java.util.List;

/**
 * Activity classify labels; only one is checked at a time and it is drawn in red.
 */
public class DoingClassifyAdapter extends ClickListAdapter<DoingBean.DataBean.ClassifyBean> {

    public DoingClassifyAdapter(Context context, List<DoingBean.DataBean.ClassifyBean> list) {
        super(context, list, R.layout.item_second_hideclassify);
    }

    @Override
    protected void bind(View itemView, DoingBean.DataBean.ClassifyBean item) {
        TextView textView = itemView.findViewById(R.id.item_hide);
        textView.setText(item.getName());
        textView.setTextColor(item.getChecked() ? Color.RED : Color.parseColor("#252525"));
    }

    @Override
    protected void onClick(int position) {
        // Runs before the item listener in ClickListAdapter, so that listener already sees the
        // updated flags; tapping the checked label leaves it checked.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setChecked(i == position);
        }
        notifyDataSetChanged();
    }
}
