/*
 * Lists the replies under a comment on the second-hand detail screen. Each row's text is a styled
 * string from getSpan: "@name", then an optional " 回复 " and the addressee, then " : info". With
 * type 0 only positions 0 and 1 get text, and other values of type show every row. Tapping a
 * reply's text opens the detail activity's shared popup and sets the reply target. This goes
 * through the static SecondHandDetailsActivity.secondHandDetailsActivity, which must be set before
 * any tap.
 */
package com.selsazo.campuslist.ui.home.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseDataAdapter;
import com.selsazo.campuslist.tools.view.BaseQuickAdapter2.BaseViewHolder2;
import com.selsazo.campuslist.ui.home.activity.SecondHandDetailsActivity;
import com.selsazo.campuslist.ui.home.bean.SecondDetailsBean;

import java.util.List;

public class SecondComment2Adapter extends BaseDataAdapter<SecondDetailsBean.DataBean.ListBeanX.ListBean, BaseViewHolder2> {
    /**
     * 0 is the collapsed mode, limited to the first two positions; any other value expands every
     * row.
     */
    private int type = 0;

    /**
     * Sets the mode before swapping in the new list, so the rows rebuilt by setNewData already use
     * the new type.
     */
    public void setType(int type, List<SecondDetailsBean.DataBean.ListBeanX.ListBean> data) {
        this.type = type;
        setNewData(data);
        notifyLoadMoreToLoading();
    }

    /**
     * This holds the list given to the constructor; setType passes its list to setNewData and does
     * not update this field.
     */
    List<SecondDetailsBean.DataBean.ListBeanX.ListBean> data;

    public SecondComment2Adapter(@Nullable List<SecondDetailsBean.DataBean.ListBeanX.ListBean> data) {
        super(R.layout.item_comment2, data);
        this.data = data;
    }

    @Override
    protected void convertData(BaseViewHolder2 helper, SecondDetailsBean.DataBean.ListBeanX.ListBean item) {
        if (type == 0) {
            // Positions from 2 on get false for lin_item2 and no text, while positions 0 and 1 get
            // true and their span.
            if (helper.getPosition() > 1) {
                helper.setGone(R.id.lin_item2, false);
            } else {
                helper.setGone(R.id.lin_item2, true);
                helper.setText(R.id.tv_content, getSpan(item));
            }
        } else {
            helper.setGone(R.id.lin_item2, true);
            helper.setText(R.id.tv_content, getSpan(item));
        }
        helper.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is shown at the bottom of the activity's parent view only if it is not
                // already showing, so repeated taps do not open it twice.
                if (!SecondHandDetailsActivity.secondHandDetailsActivity.popupWindow.isShowing()) {
                    SecondHandDetailsActivity.secondHandDetailsActivity.popupWindow.showAtLocation(SecondHandDetailsActivity.secondHandDetailsActivity.parent, Gravity.BOTTOM, 0, 0);
                }
                // The input hint names the author of the tapped reply, and the static parentid
                // records that reply's id as the parent.
                SecondHandDetailsActivity.secondHandDetailsActivity.etComment.setHint("回复@" + item.getName());
                SecondHandDetailsActivity.parentid = item.getId();
            }
        });
    }

    /**
     * Nothing is done with result data in this adapter.
     */
    @Override
    public void OnResultData(String str, BaseViewHolder2 helper, String tag) {

    }

    private SpannableString getSpan(SecondDetailsBean.DataBean.ListBeanX.ListBean item) {
        View.OnClickListener listener1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        View.OnClickListener listener2 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        View.OnClickListener listener3 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        String mstr;
        String recommand;
        String byMstr;

        // Without a to_name, recommand and byMstr are empty, so the text is just "@name : info".
        if (TextUtils.isEmpty(item.getTo_name())) {
            mstr = "@" + item.getName();
            byMstr = "";
            recommand = "";
        } else {
            mstr = "@" + item.getName();
            byMstr = item.getTo_name();
            recommand = " 回复 ";
        }
        // The full string is the four parts joined in order, and every offset below is a sum of
        // their lengths.
        String name = " : " + item.getInfo();
        SpannableString result = new SpannableString(mstr + recommand + byMstr + name);

        // Example: name "Li" and to_name "Wang" give mstr "@Li" (3 characters) and recommand " 回复
        // " (4 characters). That makes mstart 0, mend 3, m2start 3, m2end 7, start 7 and bystart
        // 11. With info "hi", name is " : hi" (5 characters), so byend is 11 and nameend is 16.
        int mstart = 0;
        int mend = mstr.length();

        int m2start = mstr.length();
        int m2end = mstr.length() + recommand.length();

        int start = mstr.length() + recommand.length();

        // bystart and byend are the same offset, where the addressee ends and " : info" begins.
        int bystart = mstr.length() + recommand.length() + byMstr.length();
        int byend = mstr.length() + recommand.length() + byMstr.length();

        int nameend = mstr.length() + byMstr.length() + recommand.length() + name.length();

        // This span covers the " 回复 " word and is coloured dark grey; when there is no to_name it
        // covers zero characters.
        result.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener1.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, m2start, m2end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        result.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),
                m2start, m2end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The "@name" part is clickable and coloured blue.
        result.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener1.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, mstart, mend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        result.setSpan(new ForegroundColorSpan(Color.parseColor("#507DAF")),
                mstart, mend, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The addressee part from start to bystart is also blue, and it covers zero characters
        // when there is no to_name.
        result.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener2.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, start, bystart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        result.setSpan(new ForegroundColorSpan(Color.parseColor("#507DAF")),
                start, bystart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The " : info" part runs to the end of the string and is coloured light grey.
        result.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener3.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, byend, nameend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        result.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                byend, nameend, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return result;
    }
}
