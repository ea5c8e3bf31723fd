/*
 * Renders the nested replies under one lost-item comment as single lines of styled text. The
 * replier's name, an optional reply marker with the addressee's name, and the reply body each get
 * their own colour and click span. convertData uses the mode set through setType to decide whether
 * a row is visible, then fills its text through getSpan. Tapping a reply's text opens the comment
 * popup held by the static LostDetailsActivity.lostDetailsActivity instance and stores the reply's
 * id in LostDetailsActivity.parentid, so that instance must exist before any row is tapped.
 */
package com.selsazo.campuslist.ui.home.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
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
import com.selsazo.campuslist.ui.home.activity.LostDetailsActivity;
import com.selsazo.campuslist.ui.home.bean.HomeLostDetailsBean;

import java.util.List;

public class LostComment2Adapter extends BaseDataAdapter<HomeLostDetailsBean.DataBean.ListBeanX.ListBean, BaseViewHolder2> {

    /**
     * Display mode: 0 shows only the rows at positions 0 and 1, and any other value shows every
     * row. It starts at 0, so a newly built adapter is collapsed.
     */
    private int type = 0;
    /**
     * Holds the list given to the constructor; setType swaps the adapter's data through setNewData
     * and does not update this field.
     */
    List<HomeLostDetailsBean.DataBean.ListBeanX.ListBean> data;

    public LostComment2Adapter(@Nullable List<HomeLostDetailsBean.DataBean.ListBeanX.ListBean> data) {
        super(R.layout.item_comment2, data);
        this.data = data;
    }

    /**
     * Stores the mode before setNewData so that the rebinding that follows runs convertData in the
     * new mode; the owning comment row passes 0 to collapse and 2 to expand.
     */
    public void setType(int type, List<HomeLostDetailsBean.DataBean.ListBeanX.ListBean> list) {
        this.type = type;
        setNewData(list);
        notifyLoadMoreToLoading();
    }

    @Override
    public void OnResultData(String type, BaseViewHolder2 helper, String result) {

    }

    @Override
    protected void convertData(BaseViewHolder2 helper, HomeLostDetailsBean.DataBean.ListBeanX.ListBean item) {
        if (type == 0) {
            // In collapsed mode a row past index 1 is hidden and its text is not set, so with five
            // replies only the first two appear.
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
        // The listener is attached even to hidden rows; it reads the popup, parent view and
        // comment field from the activity's static instance and puts the replier's name in the
        // hint.
        helper.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LostDetailsActivity.lostDetailsActivity.popupWindow.isShowing()) {
                    LostDetailsActivity.lostDetailsActivity.popupWindow.showAtLocation(LostDetailsActivity.lostDetailsActivity.parent, Gravity.BOTTOM, 0, 0);
                }
                LostDetailsActivity.lostDetailsActivity.etComment.setHint("回复@" + item.getName());
                LostDetailsActivity.parentid=item.getId();
            }
        });
    }

    //文本转换
    private SpannableString getSpan(HomeLostDetailsBean.DataBean.ListBeanX.ListBean item) {
        //这里不做具体实现
        //意指个人昵称点击事件
        View.OnClickListener leftOcl = new View.OnClickListener() {
            @Override
            public void onClick(View widget) {
            }
        };
        //意指被回复人昵称点击事件
        View.OnClickListener rightOcl = new View.OnClickListener() {
            @Override
            public void onClick(View widget) {
            }
        };
        String name = null;
        String to_name = null;
        String replyText = null;

        // With no addressee, the reply marker and the addressee are empty strings, so the
        // reply-marker and addressee spans below become zero-length ranges at the end of the name.
        if(TextUtils.isEmpty(item.getTo_name())){
            name = "@" + item.getName();
            to_name = "";
            replyText = "";
        }else {
            name = "@" + item.getName();
            to_name =  item.getTo_name();
            replyText = " 回复 ";
        }
        String colon = " : ";
        // String.valueOf turns a null info into the text "null" rather than failing.
        String content = String.valueOf(item.getInfo());
        // Offsets index into ss = name + replyText + to_name + colon + content. For example, with
        // name "@Ann" (4 chars), a 4-char replyText, to_name "Bo" and content "hi": length is 4,
        // lengtha and three are 8, four and five are 10, and seven is 15, the full string length.
        // The last span therefore starts at the colon, so the colon is coloured with the content.
        int length = name.length();
        int lengtha = length + replyText.length();
        int three = length + replyText.length();
        int four = length + to_name.length() + replyText.length();
        int five = length + to_name.length() + replyText.length();
        int seven = length + to_name.length() + replyText.length() + colon.length() + content.length();

        //文本
        String ss = name + replyText + to_name + colon + content;
        SpannableString spannableString = new SpannableString(ss);
        //"回复"字样
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//去下划线
            }

            @Override
            public void onClick(View widget) {
                leftOcl.onClick(widget);
            }
        }, length, lengtha, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The reply-marker range gets its own colour, separate from the one shared by both name
        // ranges.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), length, lengtha, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //评论人昵称
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                leftOcl.onClick(widget);
            }
        }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#507DAF")), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //昵称2
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//去下划线
            }

            @Override
            public void onClick(View widget) {
                rightOcl.onClick(widget);
            }
        }, three, four, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#507DAF")), three, four, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //内容
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//去下划线
            }

            @Override
            public void onClick(View widget) {
            }
        }, five, seven, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), five, seven, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

}
