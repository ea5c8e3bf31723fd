/*
 * Shows a full-screen, swipeable gallery of images passed in by the starting Intent. initView
 * reads the image sources under "data" and the first index under "position". It builds one
 * PhotoView per source, loaded through Glide, and hands the finished views to the inner
 * PhotoAdapter. The adapter adds these views to the ViewPager and removes them as pages come and
 * go, and tapping any image closes the activity.
 */
package com.selsazo.campuslist.ui.school2.activity;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.utils.StatusBarTools;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity2 extends BaseActivity {

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    int position = 0;
    private ArrayList<String> data;
    private List<View> image;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    protected void initView() {
        StatusBarTools.setStatusBarMode(this,true,R.color.black_a10_color);
        image=new ArrayList<View>();
        // getExtras must not be null here, and a missing "position" reads as 0, so the gallery
        // then opens on the first image.
        position = getIntent().getExtras().getInt("position");
        data = getIntent().getStringArrayListExtra("data");
        for (int i=0;i<data.size();i++){
            String d=data.get(i);
            PhotoView imageView = new PhotoView(PhotoActivity2.this);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            imageView.enable();
            Glide.with(this).load(d).into(imageView);
            image.add(imageView);
        }
        PhotoAdapter photoAdapter=new PhotoAdapter(image);
        mViewPager.setAdapter(photoAdapter);
        mViewPager.setCurrentItem(position);
    }

    @Override
    protected void initData() {

    }



    /**
     * Serves prebuilt page views by index instead of inflating new ones. instantiateItem returns
     * the stored view itself as the page key, which is why isViewFromObject can compare by
     * identity.
     */
    class PhotoAdapter extends PagerAdapter{
        private List<View> mList;
        public PhotoAdapter(List<View> viewList){
            mList=viewList;
        }
        @Override
        public int getCount() {
            // Counts data rather than mList; both have the same size because initView makes
            // exactly one view per entry of data.
            return data.size();
        }

        @Override
        public boolean isViewFromObject(@android.support.annotation.NonNull View view, @android.support.annotation.NonNull Object object) {
            return view==object;
        }

        @android.support.annotation.NonNull
        @Override
        public Object instantiateItem(@android.support.annotation.NonNull ViewGroup container, int position) {
            container.addView(mList.get(position));
            return mList.get(position);
        }

        @Override
        public void destroyItem(@android.support.annotation.NonNull ViewGroup container, int position, @android.support.annotation.NonNull Object object) {
            // Only detaches the view, which stays in mList, so when the page comes back into range
            // the same view with its already loaded image is added again.
            container.removeView(mList.get(position));
        }
    }
}
