/*
 * Intro pager of four full-screen images, with a continue button that appears only on the last
 * page. initView builds one ImageView per resource in pages and keeps them in mImages. It then
 * sets a PagerAdapter that attaches and detaches those same instances, and a page listener that
 * toggles the button. Tapping the button stores start=true in the "user" preferences, which the
 * splash screen checks so it can skip this pager; it then opens login and closes this screen.
 */
package com.selsazo.campuslist.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.ui.login.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class StartActivity extends BaseActivity {
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.iv_Button)
    ImageView ivButton;
    public int[] pages = {R.mipmap.start_one, R.mipmap.start_tow, R.mipmap.start_theree, R.mipmap.start_four};//数据

    /**
     * One view per page, index-aligned with pages; the adapter reuses these instances instead of
     * creating new views.
     */
    private List<View> mImages = new ArrayList<>();//原始数据

    @Override
    protected int setLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        for (int i = 0; i < pages.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);//设置图片铺满
            imageView.setImageResource(pages[i]);
            mImages.add(imageView);
        }

        // Set only after the loop, because getCount reports pages.length while instantiateItem
        // indexes mImages.
        VpImageAdapter adapter = new VpImageAdapter();
        mViewPager.setAdapter(adapter);

        // Hidden at first because the pager opens on page 0; the listener below reacts only to
        // later page changes.
        ivButton.setVisibility(View.GONE);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // With four pages, only position 3 shows the button; swiping back from it hides
                // the button again.
                if (position == pages.length - 1) {
                    ivButton.setVisibility(View.VISIBLE);
                } else {
                    ivButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    //适配器
    public class VpImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {

            return pages.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // The identity check holds because instantiateItem returns the page view itself as the
            // key.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(mImages.get(position));
            return mImages.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(mImages.get(position));
        }
    }

    @OnClick(R.id.iv_Button)
    public void onViewClicked() {
        SharedPreferences preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("start", true);
        // commit writes synchronously, so the flag is saved before the login screen starts.
        editor.commit();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
