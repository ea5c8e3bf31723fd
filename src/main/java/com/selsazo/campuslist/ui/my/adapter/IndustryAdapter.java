/*
 * Renders IndustryBean items through BaseQuickAdapter, which inflates the given layout and calls
 * convert for each row. The name shows a right-side check icon when the item is marked checked.
 */
package com.selsazo.campuslist.ui.my.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.my.bean.IndustryBean;

import java.util.List;

public class IndustryAdapter extends BaseQuickAdapter<IndustryBean, BaseViewHolder> {
    public IndustryAdapter( int layoutResId, @Nullable List<IndustryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndustryBean item) {
        TextView name = helper.getView(R.id.mName);
        name.setText(item.getName());
        if (item.isCheckd()){
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ico_jianli_choose);
            // setCompoundDrawables draws only within explicit bounds, so the drawable's minimum
            // size is used.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            name.setCompoundDrawables(null,null,drawable,null);
        }else {
            // Clearing the icon stops a recycled row from keeping the check mark of a previously
            // checked item.
            name.setCompoundDrawables(null,null,null,null);
        }
    }
}
