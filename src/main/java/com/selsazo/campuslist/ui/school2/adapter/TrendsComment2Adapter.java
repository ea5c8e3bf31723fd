/*
 * Binds replies to one comment into item_comment2, each shown as a single styled line of the form
 * "name 回复 to_name : info". In the default mode (type 0), only positions 0 and 1 are shown and the
 * rest are hidden; setType switches modes and reloads the list. Tapping a reply writes into static
 * fields of TrendsDataParActivity, setting the input hint and parentid so that the next comment
 * posted there answers this reply.
 */
package com.selsazo.campuslist.ui.school2.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseDataAdapter;
import com.selsazo.campuslist.tools.view.BaseQuickAdapter2.BaseViewHolder2;
import com.selsazo.campuslist.ui.school2.activity.TrendsDataParActivity;
import com.selsazo.campuslist.ui.school2.bean.TrendsDataParBean;

import java.util.List;

public class TrendsComment2Adapter extends BaseDataAdapter<TrendsDataParBean.DataBean.ListBeanX.ListBean, BaseViewHolder2> {
    /**
     * 0 means collapsed, showing the first two rows; any other value shows every row.
     */
    private int type = 0;

    public TrendsComment2Adapter(@Nullable List<TrendsDataParBean.DataBean.ListBeanX.ListBean> data) {
        super(R.layout.item_comment2, data);
        this.data = data;
    }

    /**
     * The mode is set before setNewData so that the rebinding it triggers already uses the new
     * mode.
     */
    public void setType(int type, List<TrendsDataParBean.DataBean.ListBeanX.ListBean> list) {
        this.type = type;
        this.setNewData(list);
        notifyLoadMoreToLoading();
    }

    List<TrendsDataParBean.DataBean.ListBeanX.ListBean> data;

    @Override
    protected void convertData(BaseViewHolder2 helper, TrendsDataParBean.DataBean.ListBeanX.ListBean item) {
        if (type == 0) {
            // Positions 0 and 1 stay visible in collapsed mode; for example, a third reply at
            // position 2 is hidden.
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
        // Attached even to hidden rows. It needs TrendsDataParActivity.trendsDataParActivity to be
        // set, or the click throws.
        helper.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrendsDataParActivity.trendsDataParActivity.etComment.setHint("回复" + item.getName());
                TrendsDataParActivity.parentid = item.getId();
            }
        });
    }

    /**
     * Builds one span set per segment. For name "A", to_name "B" and info "hi", the text is "A 回复
     * B : hi" (11 chars). The name is [0,1) in #507DAF, " 回复 " is [1,5) in #333333, "B" is [5,6)
     * in #507DAF, and " : hi" is [6,11) in #999999.
     */
    private SpannableString getSpan(TrendsDataParBean.DataBean.ListBeanX.ListBean bean) {
        View.OnClickListener onClickListener11 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        View.OnClickListener onClickListener22 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        View.OnClickListener onClickListener33 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        String strName = "";
        String strSpace = "";
        String strRetext = "";

        // A null or empty to_name gives the plain form "name : info", leaving the separator and
        // reply-name ranges at zero length. A null name is appended as the text "null".
        if (TextUtils.isEmpty(bean.getTo_name())) {
            strName = strName + bean.getName();
        } else {
            strName = strName + bean.getName();
            strRetext = bean.getTo_name();
            strSpace = " 回复 ";
        }
        String info = " : " + bean.getInfo();
        SpannableString spannableString = new SpannableString(strName + strSpace + strRetext + info);

        //strid1,strid2分别对应需要响应点击的字符串的起止index
        int strid1start = strName.length();
        int strid1end = strName.length() + strSpace.length();

        int strid2start = 0;
        int strid2end = strName.length();//名字

        int strid3start = strName.length() + strSpace.length();
        int strid3end = strName.length() + strRetext.length() + strSpace.length();//回复的名字

        int strid4start = strName.length() + strSpace.length() + strRetext.length();
        int strid4end = strName.length() + strRetext.length() + strSpace.length() + info.length();//评论内容

        // Each clickable segment turns off the default link underline and forwards its click to
        // one of the listeners above. Its colour comes from the ForegroundColorSpan set on the
        // same range.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//去掉下划线
            }

            @Override
            public void onClick(View v) {
                onClickListener11.onClick(v);
            }
        }, strid1start, strid1end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置前景色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), strid1start, strid1end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//去掉下划线
            }

            @Override
            public void onClick(View v) {
                onClickListener11.onClick(v);
            }
        }, strid2start, strid2end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置前景色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#507DAF")), strid2start, strid2end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//去掉下划线
            }

            @Override
            public void onClick(View v) {
                onClickListener22.onClick(v);
            }
        }, strid3start, strid3end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置前景色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#507DAF")), strid3start, strid3end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//去掉下划线
            }

            @Override
            public void onClick(View v) {
                onClickListener33.onClick(v);
            }
        }, strid4start, strid4end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置前景色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), strid4start, strid4end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * No requests are made by this adapter, so replies are ignored.
     */
    @Override
    public void OnResultData(String tag, BaseViewHolder2 helper, String res) {

    }
}
