/*
 * Drives the follow list and the fans list through Robolectric. The name helper scrolls a row into
 * view before reading it, and dragUp swipes the list upward so that it asks for its next page.
 * button tells which picture a row's follow button shows by the mipmap resource it was loaded
 * from, and PersonalHomePagerActivityTest reuses it.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AttentionActivityTest {

    private static String name(RecyclerView list, int position) {
        // findViewByPosition only returns rows that are laid out, so the row is scrolled to and
        // settled first; without this a far row would come back null.
        list.scrollToPosition(position);
        Screens.settle();
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(R.id.tv_my_name)).getText().toString();
    }

    /** A finger drawn up the list from its bottom to its top, as when scrolling on to the end. */
    public static void dragUp(RecyclerView list) {
        long now = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, list.getHeight() - 10, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 20 ms apart, each (height - 20) / 10 higher: with a 500 px list the finger
            // goes 490, 442, 394 … 10, ending where ACTION_UP lifts it.
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, MotionEvent.ACTION_MOVE, x, list.getHeight() - 10 - i * (list.getHeight() - 20) / 10f, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, x, 10, 0));
        Screens.settle();
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndRefreshStartsOver() {
        Screens.signIn("13800000003");
        Activity attention = Screens.open(new Intent().setClassName("com.selsazo.campuslist", AttentionActivity.class.getName()));
        XRecyclerView list = attention.findViewById(R.id.mRecycler);
        // The first page holds five rows; one drag to the end adds a sixth, and a second drag adds
        // none.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("张晓明", name(list, 0));

        dragUp(list);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("QQ小白", name(list, 5));
        dragUp(list);
        assertEquals("the last page turns load-more off", 6, list.getAdapter().getItemCount());

        // refresh starts again from the first page, so the count drops back to five and the first
        // row returns.
        list.refresh();
        Screens.settle();
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("张晓明", name(list, 0));
    }

    /** The follow button's picture on the fans list's row of this name. */
    static int button(Activity fans, String name) {
        View row = Screens.row(fans.getWindow().getDecorView(), R.id.tv_my_name, name);
        // Robolectric's drawable shadow records the resource id the drawable was created from, so
        // comparing it with an R.mipmap id names the shown picture.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_my_button)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aFanFollowedBackBecomesAFriend() {
        Activity main = Screens.mainTab("13800000001", R.id.rb_main_my).get();
        Screens.click(main, R.id.ll_my_Fans);
        Activity fans = Screens.follow(main);
        assertEquals(R.mipmap.frend, button(fans, "山西大学学生会"));
        assertEquals(R.mipmap.btn_fow_add, button(fans, "李思雨"));

        // The row is looked up afresh before each tap so the click reaches whichever view now
        // shows that name; the second tap undoes the first and the picture goes back.
        Screens.row(fans.getWindow().getDecorView(), R.id.tv_my_name, "李思雨").findViewById(R.id.iv_my_button).performClick();
        Screens.settle();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.frend, button(fans, "李思雨"));
        Screens.row(fans.getWindow().getDecorView(), R.id.tv_my_name, "李思雨").findViewById(R.id.iv_my_button).performClick();
        Screens.settle();
        assertEquals(R.mipmap.btn_fow_add, button(fans, "李思雨"));
    }

    @Test
    public void aCompanysContactsAreThePeopleItChattedWith() {
        Activity main = Screens.mainTab("13800000004", R.id.rb_main_my).get();
        Screens.click(main, R.id.ll_my_attention);
        Activity contacts = Screens.follow(main);
        // For this account ll_my_attention opens RecentContactsActivity rather than a follow list.
        assertEquals(RecentContactsActivity.class, contacts.getClass());
        String shown = Screens.texts(contacts);
        // The check relies on the shown texts being joined with line breaks, so a contact's name,
        // school line and bio must appear one after another.
        assertTrue(shown, shown.contains("山西大学学生会\n") && shown.contains("张晓明\n山西大学   计算机科学与技术\n喜欢编程和篮球\n"));
    }
}
