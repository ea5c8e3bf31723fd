/*
 * Binds member entries into item_trends_top cells. Each cell shows a circle-cropped avatar and a
 * name, and tapping it opens that member's personal home page with the member id as the "id"
 * extra. The cell at position 9 is replaced by a fixed "更多" entry that leads to XHDataActivity,
 * depending on the stored role. Cell width is derived from the host Activity's window on every
 * bind.
 */
package com.selsazo.campuslist.ui.school2.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseDataAdapter;
import com.selsazo.campuslist.tools.BaseTools;
import com.selsazo.campuslist.tools.view.BaseQuickAdapter2.BaseViewHolder2;
import com.selsazo.campuslist.ui.my.activity.PersonalHomePagerActivity;
import com.selsazo.campuslist.ui.school2.activity.XHDataActivity;
import com.selsazo.campuslist.ui.school2.bean.TrendsTopDataBean;
import com.selsazo.campuslist.utils.ToastUtil;

import java.util.List;

import static android.content.Context.MODE_PRIVATE;

public class TrendsTopAdapter extends BaseDataAdapter<TrendsTopDataBean.DataBean.MemberBean, BaseViewHolder2> {


    public TrendsTopAdapter(@Nullable List<TrendsTopDataBean.DataBean.MemberBean> data) {
        super(R.layout.item_trends_top, data);
    }

    @Override
    protected void convertData(BaseViewHolder2 helper, final TrendsTopDataBean.DataBean.MemberBean item) {
        TextView tv_top_name=helper.getView(R.id.tv_top_name);
        // Only the exact string "1" turns the name red. A null value or any other value gets the
        // default color, which is set explicitly because views are recycled.
        if(item.getIs_vip()!=null&&item.getIs_vip().equals("1")){
            tv_top_name.setTextColor(Color.RED);
        }else{
            tv_top_name.setTextColor(Color.parseColor("#252525"));
        }

        //每行五个
        if(helper.getPosition()>9){
            // Positions 0–9 pass true and every later position passes false.
            helper.setGone(R.id.lin_top,false);
        }else{
            helper.setGone(R.id.lin_top,true);
        }
        // Five cells share the window width minus 50dp. For example, a 1080px window at 3x density
        // gives (1080 − 150) / 5 = 186px per cell. The cast throws if mContext is not an Activity.
        BaseTools.setThisWidth(helper.getView(R.id.lin_top),
                (BaseTools.getWindowsWidth((Activity) mContext)- BaseTools.dip2px(mContext, 50))/5);
        // The tenth cell always shows the 更多 entry instead of the member at that index.
        if(helper.getPosition()==9){
            tv_top_name.setText("更多");
            // Resets the red color that the VIP branch above may have applied.
            tv_top_name.setTextColor(Color.parseColor("#252525"));
            Glide.with(mContext).load(R.mipmap.ico_xyq_more).
                    apply(new RequestOptions().circleCrop()).
                    into((ImageView) helper.getView(R.id.img_top_icon));
            SharedPreferences sp = mContext.getSharedPreferences("user", MODE_PRIVATE);
            final String uid= sp.getString("uid", "");
            helper.getView(R.id.img_top_icon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The role is read at tap time. An empty or missing role does nothing, "3"
                    // shows a toast, and any other value opens XHDataActivity.
                    SharedPreferences sp = mContext.getSharedPreferences("user", MODE_PRIVATE);
                    String role= sp.getString("role", "");
                    if(!TextUtils.isEmpty(role)){
                        if(!role.equals("3")){
                            mContext.startActivity(new Intent(mContext, XHDataActivity.class));
                        }else{
                            ToastUtil.showText(mContext,"企业用户不允许进入邂逅");
                        }
                    }
                }
            });
        }else{
            tv_top_name.setText(item.getName());
            Glide.with(mContext).load(item.getAvatar()).
                            apply(new RequestOptions().circleCrop()).
                            into((ImageView) helper.getView(R.id.img_top_icon));
            // Here the whole cell, not only the icon, opens the profile of the member captured for
            // this position.
            helper.getView(R.id.lin_top).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonalHomePagerActivity.class);
                    intent.putExtra("id", item.getId());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public void OnResultData(String tag, BaseViewHolder2 adapterHelper, String errorCode) {
    }

    /**
     * Sets up an endless marquee: the text scrolls only while it is single-line and selected or
     * focused, and a repeat limit of -1 repeats it forever. A null view is ignored.
     */
    public static void setTextMarquee(TextView tv) {
        if (tv != null) {
            tv.setSelected(true);
            tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tv.setMarqueeRepeatLimit(-1);
            tv.setSingleLine(true);
            tv.setSelected(true);
            tv.setFocusable(true);
            tv.setFocusableInTouchMode(true);
            tv.setHorizontallyScrolling(true);
        }
    }


}
