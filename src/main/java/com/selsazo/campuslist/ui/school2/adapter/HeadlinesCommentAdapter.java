/*
 * Binds the top-level comments of a headline. Each row shows the avatar, name, VIP styling, text,
 * time, like count and a nested list of replies driven by HeadlinesComment2Adapter. Liking a
 * comment updates the item and row right away, then sends a "评价点赞" request through MRetrofitUtils.
 * Tapping the reply area writes the comment's id and a hint into static fields of
 * HeadlinesParActivity. A per-row expand button switches the nested adapter between its collapsed
 * and full views.
 */
package com.selsazo.campuslist.ui.school2.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseDataAdapter;
import com.selsazo.campuslist.tools.UserConfig;
import com.selsazo.campuslist.tools.view.BaseQuickAdapter2.BaseViewHolder2;
import com.selsazo.campuslist.ui.login.activity.LoginActivity;
import com.selsazo.campuslist.ui.my.activity.PersonalHomePagerActivity;
import com.selsazo.campuslist.ui.school2.activity.HeadlinesParActivity;
import com.selsazo.campuslist.ui.school2.bean.HeadlinesDataParBean;
import com.selsazo.campuslist.utils.MRetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeadlinesCommentAdapter extends BaseDataAdapter<HeadlinesDataParBean.DataBean.ListBeanX, BaseViewHolder2> {
	public HeadlinesCommentAdapter(@Nullable List<HeadlinesDataParBean.DataBean.ListBeanX> data) {
		super(R.layout.item_comment, data);
	}

	/**
	 * Initial fold flag; each row's expand toggle keeps its own copy of this value.
	 */
	int type=2;
	@Override
	protected void convertData(BaseViewHolder2 helper, HeadlinesDataParBean.DataBean.ListBeanX item) {
		ImageView mActivityBackground = helper.getView(R.id.img_icon);
		// circleCrop makes Glide crop the avatar to a circle before showing it.
		RequestOptions options = new RequestOptions()
				.circleCrop();
		Glide.with(mContext).load(item.getAvatar()).apply(options).into(mActivityBackground);
		helper.setText(R.id.tv_nick_name, item.getName());
		helper.setText(R.id.tv_item_content,item.getInfo());
		helper.setText(R.id.tv_time_lat,item.getTime());
		// The count is shown with the "赞" suffix, for example "12赞".
		helper.setText(R.id.tv_item_zan,""+item.getLike()+"赞");
		TextView textView=helper.getView(R.id.tv_nick_name);
		// The compound drawable is set for VIP rows and cleared in the else branch.
		if (item.getIs_vip()!=null&&item.getIs_vip().equals("1")){
			textView.setTextColor(0xffff0000);
			Drawable drawableRight = mContext.getResources().getDrawable(R.mipmap.ico_vip_vip);
			drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
			textView.setCompoundDrawables(null, null, drawableRight, null);
		}else {
			textView.setTextColor(Color.parseColor("#252525"));
			textView.setCompoundDrawables(null, null, null, null);
		}
		// "1" means liked and "2" means not liked; any other value leaves the icon recycled from
		// the previous row.
		if ("1".equals(item.getIs_like())) {
			((ImageView) helper.getView(R.id.img_item_like)).setBackgroundResource(R.mipmap.ico_per_like_pre);
		} else if ("2".equals(item.getIs_like())) {
			((ImageView) helper.getView(R.id.img_item_like)).setBackgroundResource(R.mipmap.ico_per_like);
		}
		helper.setOnClickListener(R.id.img_icon, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, PersonalHomePagerActivity.class);
				intent.putExtra("id",item.getUid());
				mContext.startActivity(intent);
			}
		});
		helper.getView(R.id.img_item_like).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The token is read on each tap, so a login made after the row was bound is picked
				// up.
				SharedPreferences sharedPreferences = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
				String token = sharedPreferences.getString("token", "");
				if (TextUtils.isEmpty(token)) {
					ToastUtil.showText(mContext, "请先去登录");
					mContext.startActivity(new Intent(mContext, LoginActivity.class));
					return;
				}
				// The count flips before the request is sent. Example: is_like "1", like "5"
				// becomes is_like "2", like "4". A non-numeric like string throws
				// NumberFormatException.
				if ("1".equals(item.getIs_like())) {
					int like = Integer.parseInt(item.getLike()) - 1;
					item.setIs_like("2");
					item.setLike(""+like);
					((ImageView) helper.getView(R.id.img_item_like)).setBackgroundResource(R.mipmap.ico_per_like);
					helper.setText(R.id.tv_item_zan,""+item.getLike()+"赞");
				} else if ("2".equals(item.getIs_like())) {
					int like = Integer.parseInt(item.getLike()) + 1;
					item.setIs_like("1");
					item.setLike(""+like);
					((ImageView) helper.getView(R.id.img_item_like)).setBackgroundResource(R.mipmap.ico_per_like_pre);
					helper.setText(R.id.tv_item_zan,""+item.getLike()+"赞");
				}

				// This runs even when is_like is neither value and nothing changed on screen; type
				// "3" is sent with the comment id.
				Map<String, String> map = new HashMap<>();
				map.put("id", item.getId());
				map.put("type", "3");
				UserConfig userConfig = new UserConfig(mContext);
				String id = userConfig.getUserData("com.selsazo.campuslistuser_id");
				map.put("uid", id);
				map.put("token", token);
				// The flag "评价点赞" is passed with this row's holder to the shared callback.
				MRetrofitUtils.getInstance().setObservable(mContext, "评价点赞", map, TAG, helper, MRetrofitUtils.getInstance().getApiService().comment_like(map), initNetCallBackRes());
			}
		});

		helper.getView(R.id.lin_item_to_comment).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Replying reuses the static activity reference, so HeadlinesParActivity must be
				// open and have set it.
				HeadlinesParActivity.headlinesParActivity.etComment.setHint("回复" + item.getName());

				HeadlinesParActivity.parentid = item.getId();
			}
		});
		// Every bind sets a new layout manager and adapter, so recycled rows never keep another
		// comment's replies.
		RecyclerView rv_item_data2 = helper.getView(R.id.rv_item_data2);
		rv_item_data2.setLayoutManager(new LinearLayoutManager(mContext));
		rv_item_data2.setHasFixedSize(false);
		rv_item_data2.setNestedScrollingEnabled(false);
		// getList() must not be null, because its size is read just below.
		HeadlinesComment2Adapter headlinesComment2Adapter = new HeadlinesComment2Adapter(item.getList());
		rv_item_data2.setAdapter(headlinesComment2Adapter);
		// The reply block shows only when there is at least one reply.
		if (item.getList().size() > 0) {
			helper.setGone(R.id.lin_rv, true);
		} else {
			helper.setGone(R.id.lin_rv, false);
		}
		// The toggle is needed only above two replies, because the collapsed view already shows
		// positions 0 and 1.
		if (item.getList().size() > 2) {
			helper.setGone(R.id.lin_zk, true);
		} else {
			helper.setGone(R.id.lin_zk, false);
		}
		// The label is reset on each bind because the new nested adapter starts collapsed (type
		// 0).
		helper.setText(R.id.tv_zk_comment, "展开回复");
		helper.setImageResource(R.id.img_zk_comment, R.mipmap.down_red);
		helper.getView(R.id.lin_zk).setOnClickListener(new View.OnClickListener() {
			// Each listener keeps its own copy, so toggling one row does not change the state of
			// another.
			int type = HeadlinesCommentAdapter.this.type;
			@Override
			public void onClick(View v) {
				// The current value is passed before it flips. At 2 it expands (setType(2)) and
				// becomes 0; at 0 it collapses (setType(0)) and becomes 2.
				if (type == 0) {
					helper.setText(R.id.tv_zk_comment, "展开回复");
					helper.setImageResource(R.id.img_zk_comment, R.mipmap.down_red);

					headlinesComment2Adapter.setType(type, item.getList());
					type = 2;
				} else if (type == 2) {
					helper.setText(R.id.tv_zk_comment, "收回回复");
					helper.setImageResource(R.id.img_zk_comment, R.mipmap.up_red);
					headlinesComment2Adapter.setType(type, item.getList());
					type = 0;
				}
			}
		});

	}



	@Override
	public void OnResultData(String flag, BaseViewHolder2 helper, String result) {
		if ("评价".equals(flag)) {
		}
	}
}
