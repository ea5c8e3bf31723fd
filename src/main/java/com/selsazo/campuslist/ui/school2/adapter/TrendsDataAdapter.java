/*
 * Binds the main feed of posts, picking a layout by each item's type. Type "2" is a single picture
 * card that returns early. Type "1" is a full post with an image grid, a VIP badge, counts, and
 * follow and like state. Follow and like taps update the item and icon locally first, then send
 * requests through MRetrofitUtils or RetrofitUtils with the tags "关注" and "点赞". OnResultData acts
 * only on "关注": it sets the follow icon and calls JMessageTools follow or unfollow, using the
 * userId saved by the last follow tap. The constructor registers the adapter with EventBus.
 */
package com.selsazo.campuslist.ui.school2.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseDataAdapter;
import com.selsazo.campuslist.bean.ResBean;
import com.selsazo.campuslist.mian.MainActivity;
import com.selsazo.campuslist.tools.JMessageTools;
import com.selsazo.campuslist.tools.view.BaseQuickAdapter2.BaseViewHolder2;
import com.selsazo.campuslist.ui.login.activity.LoginActivity;
import com.selsazo.campuslist.ui.my.activity.PersonalHomePagerActivity;
import com.selsazo.campuslist.ui.school2.activity.TrendsDataParActivity;
import com.selsazo.campuslist.ui.school2.activity.TrendsShareInputActivity;
import com.selsazo.campuslist.ui.school2.bean.EventMessageBean;
import com.selsazo.campuslist.ui.school2.bean.TrendsDataShowBean;
import com.selsazo.campuslist.utils.CornerTransform;
import com.selsazo.campuslist.utils.MRetrofitUtils;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;
import com.selsazo.campuslist.widget.MyNineGridLayout2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each row is a TrendsDataShowBean; its string type field ("1" or "2") picks the layout.
 */
public class TrendsDataAdapter extends BaseDataAdapter<TrendsDataShowBean, BaseViewHolder2> {
    /**
     * Holds the same list reference that was passed to the base adapter.
     */
    List<TrendsDataShowBean> list;
    /**
     * Set on each follow tap and read when a "关注" response arrives. One field serves all rows, so
     * it always holds the user from the most recent tap.
     */
    public String userId;
    EventMessageBean eventMessageBean;
    public TrendsDataAdapter(@Nullable List<TrendsDataShowBean> list) {
        super(R.layout.item_trends_data, list);
        this.list=list;
        // EventBus.register throws if the class has no @Subscribe method, so onEvent below must
        // stay even though it is empty. Its events are delivered on the main thread.
        EventBus.getDefault().register(this);
    }

    /**
     * Loads the URL as a bitmap, with a CornerTransform built from i as its only transformation.
     */
    public void setImageCorner(String s, ImageView imageView, int i) {
        CornerTransform cornerTransform = new CornerTransform(mContext, i);
        RequestOptions options = new RequestOptions().transforms(cornerTransform);
        Glide.with(mContext).asBitmap().load(s).apply(options).into(imageView);
    }
    @Override
    protected void convertData(BaseViewHolder2 helper, TrendsDataShowBean item) {
        // getType() must not be null. For a type "2" row, lin_trends1 (the picture card) is shown
        // and lin_trends2 (the full post) is hidden, and both text views are cleared.
        if (item.getType().equals("2")) {
            helper.setGone(R.id.lin_trends1,true);
            helper.setText(R.id.tv_trends_content,"");
            helper.setGone(R.id.lin_trends2,false);
            helper.setGone(R.id.lin_trends1,true);
            helper.setText(R.id.tv_trends2,"");
            setImageCorner(item.getTodaypic(),(ImageView) helper.getView(R.id.img_trends),20);
            // An empty todaypic hides the card after the load has been issued. A null todaypic
            // does not match "", so the card stays visible.
            if("".equals(item.getTodaypic())){
                helper.setGone(R.id.lin_trends1,false);
            }
            // Returning here skips every click listener and the forwarded-post block below, so
            // picture cards get none of them.
            return;
        } else if (item.getType().equals("1")) {
            helper.setGone(R.id.lin_trends1,false);
            helper.setGone(R.id.lin_trends2,true);
            // Image grid with spacing 5 and isShowAll off, so it does not expand to every URL by
            // default.
            MyNineGridLayout2 mgl= helper.getView(R.id.mGridView);
            mgl.setIsShowAll(false);
            mgl.setSpacing(5);
            mgl.setUrlList(item.getImgUrls());
            helper.setText(R.id.tv_trends_name,item.getTitle());
            TextView textView = helper.getView(R.id.tv_trends_name);
            // Same VIP styling as the comment rows: a red name with the badge at the right, and
            // otherwise the textColor2 color with the badge cleared.
            if (item.getIs_vip() != null && item.getIs_vip().equals("1")) {
                Drawable drawable_gx = mContext.getResources().getDrawable(R.mipmap.ico_vip_vip);
                drawable_gx.setBounds(0, 0, drawable_gx.getMinimumWidth(), drawable_gx.getMinimumHeight());
                textView.setCompoundDrawables(null, null, drawable_gx, null);
                textView.setTextColor(Color.RED);
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.textColor2));
                textView.setCompoundDrawables(null, null, null, null);
            }

            // An empty or null content string hides the text view.
            if (TextUtils.isEmpty(item.getContent())) {
                helper.setGone(R.id.tv_trends_content, false);
            } else {
                helper.setGone(R.id.tv_trends_content, true);
                helper.setText(R.id.tv_trends_content,item.getContent());
            }

            Glide.with(mContext).load(item.getLogo()).transition(new DrawableTransitionOptions().crossFade()).into((ImageView) helper.getView(R.id.img_user_type));
            helper.setGone(R.id.img_user_type, true);
            // Shows the time and the address separated by two spaces.
            helper.setText(R.id.tv_trends_time_lat,item.getTime()+"  "+item.getAddress());
            helper.setText(R.id.tv_trends_comment_num,item.getCommentNum());
            helper.setText(R.id.tv_trends_like_num,item.getOclickNum());
            // A forward count of "0" shows the label "转发" in place of the number; getTransmitNum()
            // must not be null.
            if(item.getTransmitNum().equals("0")){
                helper.setText(R.id.tv_trends_transmit_num,"转发");
            }else{
                helper.setText(R.id.tv_trends_transmit_num,item.getTransmitNum());
            }
            Glide.with(mContext).load(item.getUserImg()).apply(new RequestOptions().circleCrop()).into((ImageView) helper.getView(R.id.img_user));
            // IsAttention "1" shows the followed icon and "2" shows the follow icon.
            if("1".equals(item.getIsAttention())){
                ((ImageView)helper.getView(R.id.img_is_like)).setImageResource(R.mipmap.ico_ygz);
            }else if("2".equals(item.getIsAttention())){
                ((ImageView)helper.getView(R.id.img_is_like)).setImageResource(R.mipmap.ico_gz);
            }
            if("1".equals(item.getIsZan())) {
                ((ImageView) helper.getView(R.id.img_trends_like)).setBackgroundResource(R.mipmap.ico_per_like_pre);
            }else if("2".equals(item.getIsZan())){
                ((ImageView) helper.getView(R.id.img_trends_like)).setBackgroundResource(R.mipmap.ico_per_like);
            }

        }
        // Saves userId, flips IsAttention and its icon locally, then calls IsLike. The server's
        // reply decides the final icon in OnResultData.
        helper.getView(R.id.img_is_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    userId=item.getUserId();
                    if("1".equals(item.getIsAttention())){
                        ((ImageView)helper.getView(R.id.img_is_like)).setImageResource(R.mipmap.ico_gz);
                        item.setIsAttention("2");

                    }else if("2".equals(item.getIsAttention())){
                        item.setIsAttention("1");
                        ((ImageView)helper.getView(R.id.img_is_like)).setImageResource(R.mipmap.ico_ygz);

                    }
                    IsLike(helper,item);

            }
        });

        helper.getView(R.id.lin_item1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TrendsShareInputActivity.class);
                // Only the first image goes to the share screen; the size check keeps get(0) from
                // throwing on an empty list.
                if(item.getImgUrls().size()>0){
                    intent.putExtra("img",item.getImgUrls().get(0));
                }
                intent.putExtra("content",item.getContent());
                intent.putExtra("name",item.getTitle());
                intent.putExtra("id",item.getId());
                // The share screen starts with request code 0x70. The cast means this adapter's
                // context must be a MainActivity, or it throws ClassCastException.
                intent.putExtra("type",1);
                ((MainActivity)mContext).startActivityForResult(intent, 0X0070);
            }
        });

        helper.getView(R.id.lin_item3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A signed-out tap leaves for login before the like flag and count are flipped.
                SharedPreferences sharedPreferences=mContext.getSharedPreferences("user", 0);
                final String token=sharedPreferences.getString("token","");
                if(TextUtils.isEmpty(token)){
                    ToastUtil.showText(mContext,"请先去登录");
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // Local like toggle, traced: with OclickNum "10" and IsZan "2", the count becomes
                // "11" and IsZan becomes "1". parseInt throws on a non-numeric count.
                if("1".equals(item.getIsZan())){
                    int i=Integer.parseInt(item.getOclickNum())-1;
                    item.setIsZan("2");
                    item.setOclickNum(i+"");
                    ((ImageView) helper.getView(R.id.img_trends_like)).setBackgroundResource(R.mipmap.ico_per_like);
                    helper.setText(R.id.tv_trends_like_num,item.getOclickNum());
                }else if("2".equals(item.getIsZan())){
                    int i=Integer.parseInt(item.getOclickNum())+1;
                    item.setIsZan("1");
                    item.setOclickNum(i+"");
                    ((ImageView) helper.getView(R.id.img_trends_like)).setBackgroundResource(R.mipmap.ico_per_like_pre);
                    helper.setText(R.id.tv_trends_like_num,item.getOclickNum());
                }
                // The request body holds the post id, type "2", the token and the uid from the
                // "user" preferences.
                Map<String,String> stringMap=new HashMap<>();
                stringMap.put("id",item.getId());
                stringMap.put("type","2");
                stringMap.put("token",token);
                stringMap.put("uid",mContext.getSharedPreferences("user",Context.MODE_PRIVATE).getString("uid",""));
                // Sent with tag "点赞", whose case in OnResultData does nothing, so the locally
                // updated state stands.
                RetrofitUtils.getInstance().setObservable(mContext, "点赞",stringMap, TAG,helper, RetrofitUtils.getInstance().getApiService().like(stringMap),initNetCallBackRes());

            }
        });

        helper.getView(R.id.img_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonalHomePagerActivity.class);
                intent.putExtra("id",item.getUserId());
                mContext.startActivity(intent);
            }
        });

        // The content area and lin_item2 both open the post's detail screen with the same id.
        helper.getView(R.id.lin_trends2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TrendsDataParActivity.class);
                intent.putExtra("id",item.getId());
                mContext.startActivity(intent);
            }
        });
        helper.getView(R.id.lin_item2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TrendsDataParActivity.class);
                intent.putExtra("id",item.getId());
                mContext.startActivity(intent);
            }
        });
        // A post with forwarded text shows "@" plus the original poster and that text on the
        // lineColor background. Otherwise both views are hidden and the background returns to
        // white for recycled rows.
        if(!TextUtils.isEmpty(item.getTransmitInfo())){
            helper.setGone(R.id.tv_transpond_name,true);
            helper.setGone(R.id.tv_trends_transpond_content,true);
            helper.setText(R.id.tv_transpond_name,"@"+item.getTransmitName());
            helper.setText(R.id.tv_trends_transpond_content,item.getTransmitInfo());
            helper.setBackgroundColor(R.id.lin_content,mContext.getResources().getColor(R.color.lineColor));
        }else{
            helper.setGone(R.id.tv_transpond_name,false);
            helper.setGone(R.id.tv_trends_transpond_content,false);
            helper.setBackgroundColor(R.id.lin_content,mContext.getResources().getColor(R.color.white));
        }
    }

    /**
     * Sends the tapped user's id as touid; whether this follows or unfollows is reported back in
     * the server's message.
     */
    private  void IsLike(BaseViewHolder2 helper,TrendsDataShowBean item){
        Map<String,String> stringStringMap=new HashMap<>();
        SharedPreferences sharedPreferences= mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        String token=sharedPreferences.getString("token","");
        stringStringMap.put("uid",mContext.getSharedPreferences("user",Context.MODE_PRIVATE).getString("uid",""));
        stringStringMap.put("touid",item.getUserId());
        stringStringMap.put("token",token);
        MRetrofitUtils.getInstance().setObservable(mContext, "关注",stringStringMap, TAG,helper, MRetrofitUtils.getInstance().getApiService().memberLike(stringStringMap),initNetCallBackRes());
    }
    @Override
    public void OnResultData(String tag, BaseViewHolder2 holder, String response) {
        switch (tag){
            case "点赞":

                break;
            case "关注":
                // Only code "200" with one of the two exact message strings sets the matching icon
                // and JMessageTools state. Any other code resets the icon to not-followed.
                ResBean resbean=gson.fromJson(response,ResBean.class);
                    if(resbean.getCode().equals("200")){
                        if("关注成功".equals(resbean.getmessage())){
                            // Uses the shared userId field, which holds the most recently tapped
                            // user.
                            JMessageTools.getInstance().follow(userId);
                            ((ImageView) holder.getView(R.id.img_is_like)).setImageResource(R.mipmap.ico_ygz);
                            ToastUtil.showText(mContext,"关注成功");
                        }else if("取关成功".equals(resbean.getmessage())){
                            JMessageTools.getInstance().unfollow(userId);
                            ((ImageView) holder.getView(R.id.img_is_like)).setImageResource(R.mipmap.ico_gz);
                            ToastUtil.showText(mContext,"取关成功");
                        }
                    }else{
                        ((ImageView)holder.getView(R.id.img_is_like)).setImageResource(R.mipmap.ico_gz);
                    }

                break;
        }
    }
    /**
     * An empty handler for EventMessageBean; it exists so the registration in the constructor
     * succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessageBean messageBean) {
    }
}
