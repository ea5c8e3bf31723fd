/*
 * Collects one item on each of six detail screens, then opens the collection screen and checks
 * that each tab's page shows that item. The table drives both halves: its first two columns open
 * and collect the item, and its last two pick the tab and the text expected there.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    @Test
    public void whatWasCollectedOnTheDetailScreensShowsInItsTab() {
        Activity main = Screens.mainTab("13800000001", R.id.rb_main_my).get();
        // the detail screen, the item's id, 我的收藏's tab and what the tab shows of the item
        String[][] collected = {{"home.activity.DoingDetailsActivitiy", "3", "活动", "人工智能前沿讲座"},
                {"home.activity.CompanyDetailsActivity", "5", "招聘", "2020-04-12 14:00"},
                {"school2.activity.HeadlinesParActivity", "3", "头条", "校园招聘会下周举行"},
                {"home.activity.TaskDetailsActivity", "1", "任务", "帮取快递到六号楼"},
                {"home.activity.SecondHandDetailsActivity", "2", "二手", "考研数学复习全书"},
                {"home.activity.LostDetailsActivity", "2", "失物招领", "捡到一串钥匙"}};
        for (String[] item : collected) {
            Activity details = Screens.open(new Intent().setClassName("com.selsazo.campuslist", "com.selsazo.campuslist.ui." + item[0])
                    .putExtra("id", item[1]).putExtra("classify", "讲座"));
            // The headlines screen's collect control has the id img_headlines_share; the other
            // screens use mCollection.
            Screens.click(details, item[0].contains("Headlines") ? R.id.img_headlines_share : R.id.mCollection);
            Screens.settle();
        }

        Screens.click(main, R.id.tv_my_collect);
        FragmentActivity collect = (FragmentActivity) Screens.follow(main);
        ViewPager pager = collect.findViewById(R.id.mViewPager);
        for (int i = 0; i < collected.length; i++) {
            // The tabs are visited by index, so each table row must sit at the pager position of
            // the tab named in its third column.
            pager.setCurrentItem(i);
            Screens.settle();
            for (Fragment page : collect.getSupportFragmentManager().getFragments()) {
                // The fragment manager can hold more than one page at a time; only the page whose
                // fragmentName argument equals the tab title is checked, and pages without
                // arguments are passed over.
                if (page.getArguments() != null && collected[i][2].equals(page.getArguments().getString("fragmentName"))) {
                    String shown = Screens.texts(page.getView());
                    assertTrue(collected[i][2] + ": " + shown, shown.contains(collected[i][3]));
                }
            }
        }
    }
}
