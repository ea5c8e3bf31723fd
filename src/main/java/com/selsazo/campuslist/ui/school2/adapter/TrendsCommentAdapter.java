/*
 * Binds each comment row on a post's detail screen. Each row shows the author, the comment text,
 * the time and the like count. A like tap first updates the row's like flag, count and icon
 * locally, then sends a comment_like request; OnResultData has no case for that request's tag, so
 * the reply changes nothing. A tap on the reply area writes static fields on TrendsDataParActivity
 * so the next reply targets this comment. Replies are shown in a nested list run by
 * TrendsComment2Adapter, and each row has its own expand/collapse toggle.
 */
package com.selsazo.campuslist.ui.school2.adapter;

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
import com.selsazo.campuslist.ui.school2.activity.TrendsDataParActivity;
import com.selsazo.campuslist.ui.school2.bean.TrendsDataParBean;
import com.selsazo.campuslist.utils.MRetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows come from item_comment, the same layout TrendsShareAdapter uses, and each row is one
 * ListBeanX with its own list of replies.
 */
public class TrendsCommentAdapter extends BaseDataAdapter<TrendsDataParBean.DataBean.ListBeanX, BaseViewHolder2> {

    public TrendsCommentAdapter(@Nullable List<TrendsDataParBean.DataBean.ListBeanX> list) {
        super(R.layout.item_comment, list);
    }
    /**
     * Initial expand state for each bound row's reply list: 2 means collapsed,
     * so the next tap expands; 0 means expanded, so the next tap collapses.
     */
    int type = 2;
    /**
     * Runs on every bind of a recycled holder, so each view this method styles must be set for
     * both outcomes, or the previous row's state shows through.
     */
    @Override
    protected void convertData(BaseViewHolder2 helper, TrendsDataParBean.DataBean.ListBeanX item) {

        final TrendsDataParBean.DataBean.ListBeanX finalItem1 = item;
        Glide.with(mContext).load(item.getAvatar()).apply(new RequestOptions().circleCrop()).into((ImageView) helper.getView(R.id.img_icon));

        helper.setText(R.id.tv_nick_name,item.getName());
        helper.setText(R.id.tv_item_content,item.getInfo());
        helper.setText(R.id.tv_time_lat,item.getTime());
        // The count is shown with the "赞" suffix, for example "5赞", and the like tap below
        // rewrites it the same way.
        helper.setText(R.id.tv_item_zan,item.getLike()+"赞");
        TextView tvName = helper.getView(R.id.tv_nick_name);

        // The null check comes before equals, so a missing flag is treated as non-VIP. setBounds
        // is needed because setCompoundDrawables draws with the drawable's own bounds, which start
        // empty.
        if(item.getIs_vip()!=null&&item.getIs_vip().equals("1")){
            helper.setTextColor(R.id.tv_nick_name,Color.RED);
            Drawable drawable_gx=mContext.getResources().getDrawable(R.mipmap.ico_vip_vip);
            drawable_gx.setBounds(0,0,drawable_gx.getMinimumWidth(),drawable_gx.getMinimumHeight());
            tvName.setCompoundDrawables(null,null,drawable_gx,null);
        }else{
            // Resets both the color and the drawable, so a recycled holder does not keep the
            // previous row's VIP badge.
            helper.setTextColor(R.id.tv_nick_name, Color.parseColor("#252525"));
            tvName.setCompoundDrawables(null,null,null,null);
        }


        // "1" means liked and "2" means not liked; any other value leaves whatever icon the
        // recycled view already had.
        if("1".equals(item.getIs_like())) {
            ((ImageView) helper.getView(R.id.img_item_like)).setBackgroundResource(R.mipmap.ico_per_like_pre);
        }else if("2".equals(item.getIs_like())){
            ((ImageView) helper.getView(R.id.img_item_like)).setBackgroundResource(R.mipmap.ico_per_like);
        }

        // Opens the commenter's profile, passing the uid under the "id" extra.
        helper.setOnClickListener(R.id.img_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonalHomePagerActivity.class);
                intent.putExtra("id",finalItem1.getUid());
                mContext.startActivity(intent);
            }
        });
        final TrendsDataParBean.DataBean.ListBeanX finalItem = item;
        helper.getView(R.id.img_item_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preferences file "user" in mode 0 (private); an empty or absent token counts as
                // signed out and sends the user to login.
                SharedPreferences sharedPreferences=mContext.getSharedPreferences("user", 0);
                final String token=sharedPreferences.getString("token","");
                if(TextUtils.isEmpty(token)){
                    ToastUtil.showText(mContext,"请先去登录");
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }else{

                    // Local toggle, traced: with Like "5" and Is_like "1", the count becomes "4"
                    // and Is_like becomes "2". parseInt throws if Like is not a numeric string.
                    // The request below is sent even when Is_like matches neither value.
                    if("1".equals(finalItem.getIs_like())){
                        int i=Integer.parseInt(finalItem.getLike())-1;
                        finalItem.setIs_like("2");
                        finalItem.setLike(i+"");
                        ((ImageView) helper.getView(R.id.img_item_like)).setBackgroundResource(R.mipmap.ico_per_like);
                        helper.setText(R.id.tv_item_zan,finalItem.getLike()+"赞");
                    }else if("2".equals(finalItem.getIs_like())){
                        int i=Integer.parseInt(finalItem.getLike())+1;
                        finalItem.setIs_like("1");
                        finalItem.setLike(i+"");
                        ((ImageView) helper.getView(R.id.img_item_like)).setBackgroundResource(R.mipmap.ico_per_like_pre);
                        helper.setText(R.id.tv_item_zan,finalItem.getLike()+"赞");
                    }
                    // The request body holds the comment id, type "2", the uid read from
                    // UserConfig under the key shown, and the token.
                    Map<String,String> stringMap=new HashMap<>();
                    stringMap.put("id",finalItem.getId());
                    stringMap.put("type","2");
                    stringMap.put("uid",new UserConfig(mContext).getUserData("com.selsazo.campuslistuser_id"));
                    stringMap.put("token",token);

                    // Uses the tag "评价点赞", which matches no case in OnResultData, so the response
                    // does not touch the row.
                    MRetrofitUtils.getInstance().setObservable(mContext, "评价点赞",stringMap, TAG,helper, MRetrofitUtils.getInstance().getApiService().comment_like(stringMap),initNetCallBackRes());
                }

            }
        });
        helper.getView(R.id.lin_item_to_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the static trendsDataParActivity instance, so that activity must have set
                // it; if it is null this throws. Sets the input hint to "回复" plus the name, and
                // stores this comment's id as the static parentid.
                TrendsDataParActivity.trendsDataParActivity.etComment.setHint("回复"+finalItem.getName());
                TrendsDataParActivity.parentid=finalItem.getId();
            }
        });
        // Nested scrolling is off so the inner list scrolls with the outer one. Fixed size is off
        // because the list's height changes when it expands.
        RecyclerView rvComment= helper.getView(R.id.rv_item_data2);
        rvComment.setLayoutManager(new LinearLayoutManager(mContext));
        rvComment.setHasFixedSize(false);
        rvComment.setNestedScrollingEnabled(false);
        // Builds a new adapter on each bind over this item's reply list; getList() must not be
        // null here or below.
        final TrendsComment2Adapter commentAdapter2=new TrendsComment2Adapter(finalItem.getList());
        rvComment.setAdapter(commentAdapter2);
        // The reply box shows only when there are replies, and the toggle only when there are more
        // than two. For example, 3 replies show both, and 2 replies show the box without the
        // toggle.
        if(finalItem.getList().size()>0){
            helper.setGone(R.id.lin_rv,true);
        }else{
            helper.setGone(R.id.lin_rv,false);
        }
        if(finalItem.getList().size()>2){
            helper.setGone(R.id.lin_zk,true);
        }else{
            helper.setGone(R.id.lin_zk,false);
        }

        // Resets the toggle's label and arrow to the collapsed look on each bind, since the holder
        // may come from a row that was left expanded.
        helper.setText(R.id.tv_zk_comment,"展开回复");
        helper.setImageResource(R.id.img_zk_comment,R.mipmap.down_red);
        helper.getView(R.id.lin_zk).setOnClickListener(new View.OnClickListener() {
            // Each listener copies the field type when the row is bound and keeps its own state,
            // so rows toggle independently and return to the initial state on rebind.
            int rowType = type;

            @Override
            public void onClick(View v) {
                // Passes the current rowType to setType before flipping it. Traced: the first tap
                // passes 2 and shows "收回回复", the second passes 0 and shows "展开回复" again.
                if(rowType==0){
                    helper.setText(R.id.tv_zk_comment,"展开回复");
                    helper.setImageResource(R.id.img_zk_comment,R.mipmap.down_red);
                    commentAdapter2.setType(rowType, finalItem.getList());
                    rowType=2;
                }else if(rowType==2){
                    helper.setText(R.id.tv_zk_comment,"收回回复");
                    helper.setImageResource(R.id.img_zk_comment,R.mipmap.up_red);
                    commentAdapter2.setType(rowType, finalItem.getList());
                    rowType=0;
                }

            }
        });
    }

    /**
     * Network results arrive here keyed by tag; the only case, "评价", does nothing.
     */
    @Override
    public void OnResultData(String tag, BaseViewHolder2 holder, String response) {
        switch (tag){
            case "评价":

                break;
        }
    }
}
