/*
 * Renders the replies under one comment as single styled lines, and opens the details screen's
 * shared reply box when a line is tapped. A type field switches between a collapsed mode, which
 * shows only the first two rows, and an expanded mode, which shows every row. setType changes the
 * mode and reloads the list so that every row rebinds under the new mode. Each line's text comes
 * from getSpan, which colours the author, the reply word, the target name and the message
 * separately.
 */
package com.selsazo.campuslist.ui.home.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseDataAdapter;
import com.selsazo.campuslist.tools.view.BaseQuickAdapter2.BaseViewHolder2;
import com.selsazo.campuslist.ui.home.activity.DoingDetailsActivitiy;
import com.selsazo.campuslist.ui.home.bean.DoingDetailsBean;

import java.util.List;

public class DoingComment2Adapter extends BaseDataAdapter<DoingDetailsBean.DataBean.ListBeanX.ListBean, BaseViewHolder2> {

    /**
     * 0 means collapsed, and any other value shows every reply. The adapter starts collapsed.
     */
    private int type = 0;

    public DoingComment2Adapter(@Nullable List<DoingDetailsBean.DataBean.ListBeanX.ListBean> data) {
        super(R.layout.item_comment2, data);
        this.data = data;
    }

    public void setType(int type, List<DoingDetailsBean.DataBean.ListBeanX.ListBean> list) {
        // The mode is stored before setNewData so that the rebinding triggered by the new data
        // already sees it.
        this.type = type;
        setNewData(list);
        notifyLoadMoreToLoading();
    }

    List<DoingDetailsBean.DataBean.ListBeanX.ListBean> data;

    @Override
    protected void convertData(BaseViewHolder2 helper, final DoingDetailsBean.DataBean.ListBeanX.ListBean item) {
        if (type == 0) {
            // In collapsed mode, rows at position 2 and beyond are set gone and their text is not
            // filled in. A list of five replies therefore shows only the first two.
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
                // Reaches the details activity through its static instance, so that screen must be
                // alive. The popup is shown only when it is not already open, so repeated taps do
                // not show it again.
                if (!DoingDetailsActivitiy.doingDetailsActivitiy.popupWindow.isShowing()) {
                    DoingDetailsActivitiy.doingDetailsActivitiy.popupWindow.showAtLocation(DoingDetailsActivitiy.doingDetailsActivitiy.parent, Gravity.BOTTOM, 0, 0);
                }
                DoingDetailsActivitiy.doingDetailsActivitiy.etComment.setHint("回复"+item.getName());
                // Records this reply's id in the activity's static parentid alongside the hint
                // naming its author.
                DoingDetailsActivitiy.parentid = item.getId();
            }
        });
    }

    private SpannableString getSpan(DoingDetailsBean.DataBean.ListBeanX.ListBean model) {
        String name, reply, tonickname, content;

        View.OnClickListener listener = new View.OnClickListener() {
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
        // Without a target name the line reads "@name : info". With one it reads "name 回复 target :
        // info". In the first case the empty reply and target parts leave their spans zero-width.
        if (TextUtils.isEmpty(model.getTo_name())) {
            name = "@" + model.getName();
            reply = "";
            tonickname = "";
        } else {
            name = model.getName();
            reply = " 回复 ";
            tonickname = model.getTo_name();
        }
        content = " : " + model.getInfo();

        SpannableString spannableString = new SpannableString(name + reply + tonickname + content);
        // Worked offsets with name "Li", target "Wu" and info "hi": the name covers 0–2, " 回复 "
        // covers 2–6, the target 6–8 and " : hi" 8–13. With no target, "@Li" covers 0–3, the reply
        // and target ranges are both 3–3, and the message covers 3–8.
        int s1 = 0;
        int reply1 = name.length();
        int repl2 = name.length() + reply.length();
        int name1 = name.length();
        int name2 = name.length() + reply.length();
        int name3 = name.length() + reply.length() + tonickname.length();
        int c1 = name.length() + reply.length() + tonickname.length();
        int c2 = name.length() + reply.length() + tonickname.length() + content.length();

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Underline is turned off so the clickable parts look like plain coloured text.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }
        }, reply1, repl2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The reply word is drawn in #333333, the author and target in #507DAF, and the message in
        // #999999.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), reply1, repl2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }
        }, s1, name1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#507DAF")), s1, name1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                listener2.onClick(widget);
            }
        }, name2, name3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#507DAF")), name2, name3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                listener3.onClick(widget);
            }
        }, c1, c2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), c1, c2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    @Override
    public void OnResultData(String str, BaseViewHolder2 helper, String jsonBody) {

    }
}
