/*
 * Shows two tabs, 招聘 and 岗位, each an MReleaseFragment created with its tab title, in a ViewPager
 * linked to a SlidingTabLayout. initData builds the tabs and then moves to the tab index passed in
 * the position extra.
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
import com.selsazo.campuslist.ui.my.fragment.MReleaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 企业的招聘和岗位（我的发布）；extra position 选中标签：0 招聘，1 岗位
 */
public class RecruitmentAndPositionActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mrelease;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.mTitle)).setText("招聘与岗位");
        findViewById(R.id.mReturnButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        List<String> titles = Arrays.asList("招聘", "岗位");
        List<Fragment> fragments = new ArrayList<>();
        // Fragments follow the title order, so tab 0 is 招聘 and tab 1 is 岗位.
        for (String title : titles) {
            fragments.add(MReleaseFragment.getInstance(title));
        }
        ViewPager viewPager = findViewById(R.id.mViewPager);
        viewPager.setAdapter(new HomeFragmentAdapter(getSupportFragmentManager(), titles, fragments));
        ((SlidingTabLayout) findViewById(R.id.mTabLayout)).setViewPager(viewPager);
        // A missing extra defaults to 0, which is the 招聘 tab.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
