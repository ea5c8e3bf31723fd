/*
 * Builds a composite selection button. The constructor inflates view_select_btn into this
 * LinearLayout, binds its child views with ButterKnife, and hides the two indicator images.
 * Callers then set the label and icons with setSbData and show or hide the indicators with
 * setSelect.
 */
package com.selsazo.campuslist.ui.school2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selsazo.campuslist.R;

public class SelectView extends LinearLayout {
    @BindView(R.id.tv_sb_text)
    TextView tvSbText;
    @BindView(R.id.lin_sb1)
    LinearLayout linSb1;
    @BindView(R.id.img_sb1)
    ImageView imgSb1;
    @BindView(R.id.img_sb2)
    ImageView imgSb2;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.img_2)
    ImageView img2;
    public SelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Binding has to finish before setSelect runs, because setSelect uses imgSb1 and imgSb2,
        // which are only set by the binding.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_select_btn, this));
        setSelect(false);
    }
    public void setTvSbText(String tvSbText) {
        this.tvSbText.setText(tvSbText);
    }
    //选择后的文字和图片设置
    public void setSbData(String tvSbText,int img1_id,int img2_id){
        this.tvSbText.setText(tvSbText);
        // A resource id of 0 hides the icon instead of setting it. Nothing here makes it visible
        // again, so a later call with a nonzero id sets the image but leaves it GONE.
        if (img1_id!=0)
            this.img1.setImageResource(img1_id);
        else
            this.img1.setVisibility(GONE);
        if (img2_id!=0)
            this.img2.setImageResource(img2_id);
        else
            this.img2.setVisibility(GONE);
    }
    //选择后的小三角设置
    public void setSelect(Boolean isSelect){
        // isSelect is a boxed Boolean, so passing null throws when it is unboxed here.
        if (isSelect){
            imgSb1.setVisibility(VISIBLE);
            imgSb2.setVisibility(VISIBLE);
        }else{
            imgSb1.setVisibility(GONE);
            imgSb2.setVisibility(GONE);
        }
    }
}
