/*
 * Shows the user's favourites as six swipeable tabs, one CollectFragment per category title,
 * reusing the activity_mrelease layout with its own title and back button.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.ui.home.adapter.HomeFragmentAdapter;
import com.selsazo.campuslist.ui.my.fragment.CollectFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的收藏：每类收藏一个 CollectFragment 标签页
 */
public class CollectActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mrelease;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.mTitle)).setText("我的收藏");
        findViewById(R.id.mReturnButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Each title serves as the tab label and is also passed to CollectFragment.getInstance;
        // the two lists are built in the same order, index for index.
        List<String> titles = Arrays.asList("活动", "招聘", "头条", "任务", "二手", "失物招领");
        List<Fragment> fragments = new ArrayList<>();
        for (String title : titles) {
            fragments.add(CollectFragment.getInstance(title));
        }
        ViewPager viewPager = findViewById(R.id.mViewPager);
        // The adapter must be set before setViewPager, since the tab layout reads its titles from
        // the pager's adapter.
        viewPager.setAdapter(new HomeFragmentAdapter(getSupportFragmentManager(), titles, fragments));
        ((SlidingTabLayout) findViewById(R.id.mTabLayout)).setViewPager(viewPager);
    }
}
