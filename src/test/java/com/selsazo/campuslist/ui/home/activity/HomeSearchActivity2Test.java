/*
 * Robolectric tests that drive the home search screen from a signed-in main screen. Each test
 * picks a ViewPager tab, taps the search box, starts HomeSearchActivity2 from the intent that tap
 * produced, types a word and presses the search button. The assertions cover results from the
 * selected tab, opening a result's detail, the history kept across a destroyed and rebuilt search
 * screen, paging with a footer, the empty-result message, and that no event-bus subscriber threw
 * meanwhile.
 */
package com.selsazo.campuslist.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Home search: finds the current tab's items by title and keeps the search history for next time. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchActivity2Test {

    /** Opens search from the home screen's search box on the tab shown. */
    private static ActivityController<HomeSearchActivity2> openSearch(Activity main) {
        // The activity is built from the intent this tap produced, so it receives the extras the
        // home screen set, which the first test relies on for the tab in view.
        Screens.click(main, R.id.tv_home_search);
        Intent opened = Screens.next(main);
        assertEquals(HomeSearchActivity2.class.getName(), opened.getComponent().getClassName());
        // setup() takes the activity through create, start and resume before the pending work is
        // run.
        ActivityController<HomeSearchActivity2> search = Robolectric.buildActivity(HomeSearchActivity2.class, opened).setup();
        Screens.settle();
        return search;
    }

    @Test
    public void searchFindsSecondHandGoodsAndRemembersTheTitle() {
        Activity main = Screens.signIn("13800000001");
        ((ViewPager) main.findViewById(R.id.mViewPager)).setCurrentItem(4);
        // Tab index 4 is chosen before opening search, and the assertion below expects the
        // second-hand radio button to be checked as a result.
        Screens.settle();
        ActivityController<HomeSearchActivity2> controller = openSearch(main);
        HomeSearchActivity2 search = controller.get();
        assertTrue(search.rBtnSecond.isChecked());
        ((EditText) search.findViewById(R.id.main_search)).setText("键盘");
        Screens.click(search, R.id.mycancel);
        Screens.settle();
        RecyclerView found = search.findViewById(R.id.rv_search);
        // Exactly one item on this tab matches the typed word, and its row then opens the detail
        // screen with id "1".
        assertEquals(1, found.getAdapter().getItemCount());
        // The row is scrolled into place and laid out first, because findViewByPosition returns
        // only views that are attached.
        found.scrollToPosition(0);
        Screens.settle();
        found.getLayoutManager().findViewByPosition(0).performClick();
        Intent opened = Screens.next(search);
        assertEquals(SecondHandDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("id"));
        // The screen is destroyed before a new one opens, which shows that the history outlives
        // the activity, not just its views.
        controller.pause().stop().destroy();

        controller = openSearch(main);
        assertTrue("the history shows the last search", Screens.texts(controller.get()).contains("键盘"));
        controller.pause().stop().destroy();
    }

    /** Types the word into the search box and presses 搜索. */
    private static void search(HomeSearchActivity2 search, String word) {
        ((EditText) search.findViewById(R.id.main_search)).setText(word);
        Screens.click(search, R.id.mycancel);
        Screens.settle();
    }

    /** What a subscriber threw while the event bus delivered to it; the bus only logs it. */
    public static class Thrown {
        /**
         * Appended to once per SubscriberExceptionEvent and compared as a string, so a run with no
         * throwables reads "[]".
         */
        final List<Throwable> seen = new ArrayList<>();

        @Subscribe
        public void on(SubscriberExceptionEvent event) {
            seen.add(event.throwable);
        }
    }

    @Test
    public void aSearchIsKeptOnceAndClearingTheHistoryRemovesItsChips() {
        Activity main = Screens.signIn("13800000001");
        Thrown thrown = new Thrown();
        // Registered before the search screen opens, so an exception from any subscriber during
        // the whole flow is captured.
        EventBus.getDefault().register(thrown);
        ActivityController<HomeSearchActivity2> controller = openSearch(main);
        // Three searches with one word repeated must leave two chips, 食堂 then 图书馆, so the repeat
        // is not stored twice.
        for (String word : new String[]{"图书馆", "食堂", "图书馆"}) {
            search(controller.get(), word);
        }
        controller.pause().stop().destroy();

        HomeSearchActivity2 search = openSearch(main).get();
        RecyclerView chips = search.findViewById(R.id.historyRecycler);
        assertEquals("食堂\n图书馆\n", Screens.texts(chips));
        // The delete control empties the history, and the chips adapter reaching zero items shows
        // the list view was updated too.
        Screens.click(search, R.id.delete);
        Screens.settle();
        assertEquals(0, chips.getAdapter().getItemCount());
        EventBus.getDefault().unregister(thrown);
        // Compared as a string, so a failure prints every captured throwable.
        assertEquals("the tab events reach the search pages whole", "[]", thrown.seen.toString());
    }

    @Test
    public void loadMoreBringsTheNextPageAndASearchWithNoMatchShowsNone() {
        Activity main = Screens.signIn("13800000001");
        ((ViewPager) main.findViewById(R.id.mViewPager)).setCurrentItem(1);
        Screens.settle();
        HomeSearchActivity2 search = openSearch(main).get();
        search(search, "科");
        RecyclerView found = search.findViewById(R.id.rv_search);
        // The first page holds five matches for 科.
        assertEquals(5, found.getAdapter().getItemCount());
        // Scrolling to the last of the five loads the next page: 7 items are six rows plus the
        // footer row.
        found.smoothScrollToPosition(4);
        Screens.settle();
        assertEquals("six rows and the footer", 7, found.getAdapter().getItemCount());
        // Scrolling to the footer asks for more again, but the count stays at 7 and the footer
        // text shows the list has ended.
        found.smoothScrollToPosition(6);
        Screens.settle();
        assertEquals(7, found.getAdapter().getItemCount());
        assertTrue(Screens.texts(found).endsWith("会计\n没有更多了\n"));

        // A second search in the same screen must replace the earlier rows rather than append to
        // them, and it shows the no-result message.
        search(search, "平板");
        assertFalse(Screens.texts(found).contains("晋阳科技有限公司"));
        assertTrue(Screens.texts(search).contains("没有搜到结果，请重新输入"));
    }
}
