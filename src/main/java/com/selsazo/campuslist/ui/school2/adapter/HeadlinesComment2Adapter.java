/*
 * Renders the replies under one headline comment as a single styled line each: the author name, an
 * optional " 回复 " and target name, then " : " and the reply text. An outside toggle calls setType
 * to switch between collapsed and expanded views. Tapping a reply writes into static state on
 * HeadlinesParActivity: the input hint and parentid, which mark the reply as the parent of the
 * next comment.
 */
package com.selsazo.campuslist.ui.school2.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseDataAdapter;
import com.selsazo.campuslist.tools.view.BaseQuickAdapter2.BaseViewHolder2;
import com.selsazo.campuslist.ui.school2.activity.HeadlinesParActivity;
import com.selsazo.campuslist.ui.school2.bean.HeadlinesDataParBean;

import java.util.List;

public class HeadlinesComment2Adapter extends BaseDataAdapter<HeadlinesDataParBean.DataBean.ListBeanX.ListBean,BaseViewHolder2> {
	/**
	 * 0 is collapsed, where only the rows at positions 0 and 1 are shown; any other value shows
	 * every row. The parent adapter passes 2 to expand.
	 */
	private int type = 0;
	/**
	 * Keeps the list passed to the constructor; setType hands a list to setNewData and does not
	 * update this field.
	 */
	List<HeadlinesDataParBean.DataBean.ListBeanX.ListBean> data;
	public HeadlinesComment2Adapter(@Nullable List<HeadlinesDataParBean.DataBean.ListBeanX.ListBean> data) {
		super(R.layout.item_comment2, data);
		this.data=data;
	}

	/**
	 * setNewData rebinds every row, so convertData runs again under the new type and shows or
	 * hides rows to match.
	 */
	public void setType(int type,List<HeadlinesDataParBean.DataBean.ListBeanX.ListBean> data) {
		this.type = type;
		 setNewData(data);
		 notifyLoadMoreToLoading();
	}

	@Override
	protected void convertData(BaseViewHolder2 helper, HeadlinesDataParBean.DataBean.ListBeanX.ListBean item) {
		TextView mActivityRule = helper.getView(R.id.tv_content);
		if (type == 0) {
			// With a collapsed list of five replies, positions 2, 3 and 4 hide lin_item2 and are
			// not given a new span.
			if (helper.getPosition() > 1) {
				helper.setGone(R.id.lin_item2, false);
			}else {
				helper.setGone(R.id.lin_item2, true);
				mActivityRule.setText(getSpan(item));
			}
		}else {
			helper.setGone(R.id.lin_item2, true);
			mActivityRule.setText(getSpan(item));
		}
		// The listener is set again on each bind so a recycled row always captures the current
		// item.
		helper.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Writes to a static activity reference, so this only works while
				// HeadlinesParActivity has set that field.
				HeadlinesParActivity.headlinesParActivity.etComment.setHint("回复"+item.getName());

				HeadlinesParActivity.parentid=item.getId();
			}
		});

	}
	/**
	 * Builds "name 回复 target : info" and gives each part its own colour, plus a clickable span
	 * whose underline is turned off.
	 */
	private SpannableString getSpan(HeadlinesDataParBean.DataBean.ListBeanX.ListBean item){
		String hint1="";
		String hint2="";
		String hint3="";
		String hint4="";
		View.OnClickListener onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View widget) {
			}
		};
		View.OnClickListener onClickListener2 = new View.OnClickListener() {
			@Override
			public void onClick(View widget) {
			}
		};
		View.OnClickListener onClickListener3 = new View.OnClickListener() {
			@Override
			public void onClick(View widget) {
			}
		};
		// With no target name, hint2 and hint4 stay empty, so the reply and target spans below
		// cover zero characters. A null name or info becomes the text "null" through string
		// concatenation.
		if (TextUtils.isEmpty(item.getTo_name())){
			hint1=""+item.getName();
			hint3=""+" : " + item.getInfo();
			hint4="";
			hint2="";
		}else {
			hint1=""+item.getName();
			hint2=item.getTo_name();
			hint3=""+" : " + item.getInfo();
			hint4=" 回复 ";
		}

		// Example: name "Ann", target "Bo", info "hi" gives "Ann 回复 Bo : hi". " 回复 " is 4
		// characters and " : hi" is 5.
		String AllTest = hint1 +hint4+hint2+hint3;

		SpannableString mSpannableString = new SpannableString(AllTest);
		// The offsets follow the concatenation order. In the example, the name covers 0–3, " 回复 "
		// covers 3–7, "Bo" covers 7–9 and " : hi" covers 9–14.
		int start1 = 0 + hint1.length();
		int end1 = 0 + hint1.length()+hint4.length();

		int start4 = 0 ;
		int end4 = 0  + hint1.length();


		int start2 = 0  + hint1.length()+hint4.length();
		int end2 =  0 + hint1.length()+hint4.length()+hint2.length();

		int start3 = 0  + hint1.length()+hint4.length()+hint2.length();
		int end3 = 0 + hint1.length()+hint4.length()+hint2.length()+hint3.length();




		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				// ClickableSpan underlines its text by default; this keeps the coloured names
				// looking like plain text.
				ds.setUnderlineText(false);
			}

			@Override
			public void onClick(View widget) {
				onClickListener.onClick(widget);
			}
		};

		// start1/end1 cover the " 回复 " connector (#333333), while start4/end4 further down cover
		// the author name.
		mSpannableString.setSpan(clickableSpan, start1, end1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), start1, end1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


		ClickableSpan clickableSpan1 = new ClickableSpan() {
			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setUnderlineText(false);
			}

			@Override
			public void onClick(View widget) {

				onClickListener.onClick(widget);
			}
		};

		mSpannableString.setSpan(clickableSpan1, start4, end4,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The author name and, below, the target name share #507DAF so both names read as one
		// style.
		mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#507DAF")), start4, end4,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ClickableSpan clickableSpan4 = new ClickableSpan() {
			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setUnderlineText(false);
			}

			@Override
			public void onClick(View widget) {

				onClickListener2.onClick(widget);
			}
		};
		mSpannableString.setSpan(clickableSpan4, start2, end2,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#507DAF")), start2, end2,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


		ClickableSpan clickableSpan2 = new ClickableSpan() {
			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setUnderlineText(false);
			}

			@Override
			public void onClick(View widget) {
				onClickListener3.onClick(widget);
			}
		};
		mSpannableString.setSpan(clickableSpan2, start3, end3,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The reply text, including its leading " : ", is shown in the lighter #999999.
		mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), start3, end3,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return mSpannableString;
	}
	@Override
	public void OnResultData(String flag, BaseViewHolder2 helper, String result) {

	}

}
