/*
 * Shows the user's participation lists as tabs. initView sets the title and makes the return
 * button finish the screen. initData builds one ParticipateFragment per tab title and hands titles
 * and fragments to a pager adapter, which is then linked to a SlidingTabLayout. The layout is the
 * same one the recruitment and position screen uses.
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
import com.selsazo.campuslist.ui.my.fragment.ParticipateFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的参与：参加的活动；学生还有投递过的招聘
 */
public class ParticipateActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mrelease;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.mTitle)).setText("我的参与");
        findViewById(R.id.mReturnButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // role is inherited. The value "1" gets two tabs (活动, 招聘), and every other value,
        // including null, gets only 活动; calling equals on the literal avoids a null dereference.
        List<String> titles = "1".equals(role) ? Arrays.asList("活动", "招聘") : Arrays.asList("活动");
        List<Fragment> fragments = new ArrayList<>();
        for (String title : titles) {
            // Fragments are created in title order, so index i in both lists describes the same
            // tab.
            fragments.add(ParticipateFragment.getInstance(title));
        }
        ViewPager viewPager = findViewById(R.id.mViewPager);
        viewPager.setAdapter(new HomeFragmentAdapter(getSupportFragmentManager(), titles, fragments));
        ((SlidingTabLayout) findViewById(R.id.mTabLayout)).setViewPager(viewPager);
    }
}
