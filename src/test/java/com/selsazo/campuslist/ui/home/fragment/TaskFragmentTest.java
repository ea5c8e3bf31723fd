/*
 * Robolectric tests of the task page inside the home screen. One test signs in, finds the task
 * page's view among nested fragments, taps its banner with a hand-built touch and checks which
 * details screen is started. The other test moves the main pager to its fourth page, opens the
 * filter dialog, picks a class and a reward, and counts the rows that remain.
 */
package com.selsazo.campuslist.ui.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;
import com.selsazo.campuslist.ui.home.activity.TaskDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest {

    @Test
    public void tappingTheBannerOpensTheTaskItShows() {
        Activity main = Screens.signIn("13800000003");
        View tasks = null;
        // The task page is a child fragment of one of the activity's top-level fragments, so both
        // fragment managers are searched. If none is found, tasks stays null and the banner lookup
        // below throws.
        for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof TaskFragment) {
                    tasks = page.getView();
                }
            }
        }
        View banner = tasks.findViewById(R.id.mBanner);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // A down event and an up event at the banner's centre, 50 ms apart, make a tap that goes
        // through the banner's own touch handling rather than performClick.
        long now = SystemClock.uptimeMillis();
        float x = banner.getWidth() / 2f;
        float y = banner.getHeight() / 2f;
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screens.settle();
        Intent opened = Screens.next(main);
        assertEquals(TaskDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The banner item shown first must open the task whose id extra is the string "1".
        assertEquals("1", opened.getStringExtra("id"));
    }

    @Test
    public void theFilterShowsTheTasksOfTheChosenClassAndReward() {
        Activity main = Screens.signIn("13800000001");
        ((ViewPager) main.findViewById(R.id.mViewPager)).setCurrentItem(3);
        Screens.settle();
        Screens.click(main, R.id.bt_select);
        Screens.settle();
        // The filter is the latest dialog shown, and its decor view holds both choice lists and
        // the confirm button.
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.press(filter.findViewById(R.id.mRecycler1), "跑腿");
        Screens.press(filter.findViewById(R.id.mRecycler2), "悬赏");
        Screens.press(filter, "确定");
        RecyclerView rows = Screens.homePage(main, TaskFragment.class).getView().findViewById(R.id.mRecycler);
        // Only one task matches both choices, and that task's title must be among the list's rows.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertNotNull(Screens.row(rows, R.id.tv_home_list_title, "帮取快递到六号楼"));
    }
}
