/*
 * Binds the reply rows nested under a task comment. Each row's text is one SpannableString, "@name
 * 回复 to_name : info", with its own colour for each part. The type field picks the mode: 0 shows
 * only the first two rows, and any other value shows them all; setType swaps both the mode and the
 * list. Tapping a reply opens the task detail activity's shared comment popup, puts the reply's
 * name in the hint and stores its id in the static parentid.
 */
package com.selsazo.campuslist.ui.home.adapter;

import android.graphics.Color;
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
import com.selsazo.campuslist.ui.home.activity.TaskDetailsActivity;
import com.selsazo.campuslist.ui.home.bean.TaskDetailsBean;

import java.util.List;

public class TaskComment2Adapter extends BaseDataAdapter<TaskDetailsBean.DataBean.ListBeanX.ListBean, BaseViewHolder2> {

    /**
     * 0 keeps the list collapsed to its first two rows; any other value shows every row.
     */
    private int type = 0;
    /**
     * Holds the list given to the constructor; setType does not update this field.
     */
    List<TaskDetailsBean.DataBean.ListBeanX.ListBean> data;

    public TaskComment2Adapter(@Nullable List<TaskDetailsBean.DataBean.ListBeanX.ListBean> data) {
        super(R.layout.item_comment2, data);
        this.data = data;
    }


    /**
     * setNewData replaces the list and rebinds the rows, so the new type takes effect on every
     * visible row.
     */
    public void setType(int type, List<TaskDetailsBean.DataBean.ListBeanX.ListBean> data) {
        this.type = type;
        setNewData(data);
        notifyLoadMoreToLoading();
    }

    @Override
    protected void convertData(BaseViewHolder2 helper, final TaskDetailsBean.DataBean.ListBeanX.ListBean item) {

        // In collapsed mode lin_item2 is passed false at positions 2 and up, and true with its
        // text at 0 and 1. With 5 replies, only rows 0 and 1 get text and are switched on.
        if (type == 0) {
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
                // Uses the static TaskDetailsActivity instance; the popup is shown only if it is
                // not already visible, then the hint and parentid point at this reply.
                if (!TaskDetailsActivity.taskDetailsActivity.popupWindow.isShowing()) {
                    TaskDetailsActivity.taskDetailsActivity.popupWindow.showAtLocation(TaskDetailsActivity.taskDetailsActivity.parent, Gravity.BOTTOM, 0, 0);
                }
                TaskDetailsActivity.taskDetailsActivity.etComment.setHint("回复@" + item.getName());
                TaskDetailsActivity.parentid = item.getId();
            }
        });
    }

    @Override
    public void OnResultData(String TAG, BaseViewHolder2 holder, String data) {

    }

    /**
     * 设置评论的每个位置的内容
     */
    private SpannableString getSpan(TaskDetailsBean.DataBean.ListBeanX.ListBean listBean) {

        View.OnClickListener nameListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        View.OnClickListener toNameListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        View.OnClickListener infoListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };

        // With no to_name, Reply and beRelied stay empty and the text is just "@name : info";
        // their ranges below then have zero length.
        String plusName = "";
        String Reply = "";
        String beRelied;
        if (TextUtils.isEmpty(listBean.getTo_name())) {
            beRelied = "";
            plusName = "@" + listBean.getName();
        } else {
            plusName = "@" + listBean.getName();
            beRelied = listBean.getTo_name();
            Reply = " 回复 ";
        }
        String info = " : " + listBean.getInfo();


        // The four ranges follow each other, each end being the next start. For name "ab", to_name
        // "cd" and info "hi": "@ab" is 0–3, " 回复 " is 3–7, "cd" is 7–9 and " : hi" is 9–14.
        SpannableString spanStr = new SpannableString(plusName + Reply + beRelied + info);
        //“回复”字样的范围
        int start = plusName.length();
        int end = plusName.length() + Reply.length();

        //评论人名的范围
        int fStart = 0;
        int fEnd = plusName.length();

        //被回复者的范围
        int rStart = plusName.length() + Reply.length();
        int rEnd = plusName.length() + beRelied.length() + Reply.length();
        //评论内容的范围
        int cStart = plusName.length() + Reply.length() + beRelied.length();
        int cEnd = plusName.length() + beRelied.length() + Reply.length() + info.length();
        //“回复”字样设置
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); //去除超链接的下划线
            }

            public void onClick(View view) {
                nameListener.onClick(view);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Dark grey for the " 回复 " word; both names use #507DAF and the content uses #999999.
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //评论人名设置
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); //去除超链接的下划线
            }

            public void onClick(View view) {
                nameListener.onClick(view);
            }
        }, fStart, fEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#507DAF")), fStart, fEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //被回复者设置
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); //去除超链接的下划线
            }

            public void onClick(View view) {
                toNameListener.onClick(view);
            }
        }, rStart, rEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#507DAF")), rStart, rEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // 回复评论内容设置
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); //去除超链接的下划线
            }

            public void onClick(View view) {
                infoListener.onClick(view);
            }
        }, cStart, cEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), cStart, cEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // The finished string is set as the text of tv_content by convertData.
        return spanStr;
    }
}
