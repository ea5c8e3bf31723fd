/*
 * Robolectric tests for LostFragment, the 失物招领 tab, with a school user signed in. The shown helper
 * walks every row of the list and writes one "title kind" line per row. Because posts from
 * publishing tests come first, the assertions check only the end of that text, where the three
 * seed posts sit in a fixed order. The tests switch between the all, 失物 and 招领 filters, open a
 * found post's details from its row, and open the same post by tapping the banner.
 */
package com.selsazo.campuslist.ui.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;
import com.selsazo.campuslist.ui.home.activity.LostDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The 失物招领 tab: lost and found posts of the school, filtered, and a post's details. */
@RunWith(RobolectricTestRunner.class)
public class LostFragmentTest {

    /**
     * Scrolls first so the row at that position is laid out; otherwise findViewByPosition returns
     * null.
     */
    private static View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        Screens.settle();
        return rows.getLayoutManager().findViewByPosition(position);
    }

    /** Each row's title and 失物 / 招领, one a line; published posts come before the seed's. */
    private static String shown(RecyclerView rows) {
        // With three seed rows the result ends with "丢失校园卡一张 失物\n捡到一串钥匙 招领\n遗失黑色耳机 失物\n".
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = row(rows, i);
            out.append(((TextView) row.findViewById(R.id.tv_home_list_title)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.tv_home_list_info)).getText()).append('\n');
        }
        return out.toString();
    }

    @Test
    public void lostAndFoundFilterAndAFoundPostsDetails() {
        Activity main = Screens.signIn("13800000003");
        View page = Screens.homePage(main, LostFragment.class).getView();
        RecyclerView rows = page.findViewById(R.id.mRecycler);
        // Unfiltered, the list shows all three seed posts, lost and found mixed, in this order.
        assertTrue(shown(rows).endsWith("丢失校园卡一张 失物\n捡到一串钥匙 招领\n遗失黑色耳机 失物\n"));
        // mLose keeps only 失物 posts. The contains check proves no 招领 row, published or seed, is
        // left.
        page.findViewById(R.id.mLose).performClick();
        Screens.settle();
        String shown = shown(rows);
        assertTrue(shown, shown.endsWith("丢失校园卡一张 失物\n遗失黑色耳机 失物\n") && !shown.contains("招领"));
        // mFound keeps only 招领 posts, so the seed's keys post is the last row.
        page.findViewById(R.id.mFound).performClick();
        Screens.settle();
        shown = shown(rows);
        assertTrue(shown, shown.endsWith("捡到一串钥匙 招领\n") && !shown.contains("失物"));

        // The last row is the seed's found post, because published posts come before it.
        row(rows, rows.getAdapter().getItemCount() - 1).performClick();
        Intent opened = Screens.next(main);
        assertEquals(LostDetailsActivity.class.getName(), opened.getComponent().getClassName());
        Activity post = Screens.open(opened);
        shown = Screens.texts(post);
        assertTrue(shown, shown.contains("捡到一串钥匙") && shown.contains("图书馆三楼") && shown.contains("2020-05-04 18:30")
                && shown.contains("山西大学学生会"));
        // The keys post has two photos.
        assertEquals(2, ((RecyclerView) post.findViewById(R.id.tv_hand_details_photos)).getAdapter().getItemCount());
    }

    @Test
    public void theBannerOpensTheLostPostItShows() {
        Activity main = Screens.signIn("13800000003");
        View banner = Screens.homePage(main, LostFragment.class).getView().findViewById(R.id.mBanner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Taps the banner by sending a down and an up event at its centre, 50 ms apart and sharing
        // one down time, so it counts as a tap rather than a long press.
        long now = SystemClock.uptimeMillis();
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, banner.getWidth() / 2f, banner.getHeight() / 2f, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, banner.getWidth() / 2f, banner.getHeight() / 2f, 0));
        Screens.settle();
        Activity post = Screens.open(Screens.next(main));
        assertEquals(LostDetailsActivity.class, post.getClass());
        // The banner's item opens the lost post 捡到一串钥匙.
        assertTrue(Screens.texts(post).contains("捡到一串钥匙"));
    }
}
