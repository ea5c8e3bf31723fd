/*
 * Feeds a tag cloud through the tagcloudlib TagsAdapter contract. Each entry becomes a freshly
 * inflated item_tage_xh view with a circle-cropped avatar and a scrolling name, and tapping the
 * item opens that entity's personal home page. At most 80 entries are shown, all with the same
 * popularity.
 */
package com.selsazo.campuslist.ui.school2.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.moxun.tagcloudlib.view.TagsAdapter;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.ui.my.activity.PersonalHomePagerActivity;
import com.selsazo.campuslist.ui.school2.bean.XHDataBean;
import com.selsazo.campuslist.utils.GlideApp;

import java.util.List;

public class XHDataAdapter extends TagsAdapter {
    /**
     * Holds the caller's list without copying it. getCount calls size() on it, so a null list
     * throws.
     */
    List<XHDataBean.DataEntity> data;
    public XHDataAdapter(List<XHDataBean.DataEntity> data){
         this.data=data;
    }
    /**
     * Caps the cloud at 80 tags: a list of 120 gives 80, and a list of 30 gives 30.
     */
    @Override
    public int getCount() {
        if(data.size()>80){
            return 80;
        }else{
            return data.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public View getView(final Context context, final int position, ViewGroup parent) {
        // A new view is inflated on every call, with no reuse of earlier views.
        View view=LayoutInflater.from(context).inflate(R.layout.item_tage_xh,parent,false);
        TextView tv_name=view.findViewById(R.id.tv_test);
        setTextMarquee(tv_name);
        GlideApp.with(context).load(data.get(position).getAvatar()).
                apply(new RequestOptions().circleCrop()).
                into((ImageView)view.findViewById(R.id.vector_img));
        tv_name.setText(data.get(position).getName());
        ((LinearLayout)view.findViewById(R.id.lin_item)).
                setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonalHomePagerActivity.class);
                intent. putExtra("id",data.get(position).getId());
                context.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Every tag returns the same popularity of 0, so none is weighted above the others.
     */
    @Override
    public int getPopularity(int position) {
        return 0;
    }

    @Override
    public void onThemeColorChanged(View view, int themeColor) {

    }
    /**
     * Same marquee setup as in TrendsTopAdapter: single line, selected, focusable, and repeating
     * forever via -1.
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
