package com.selsazo.campuslist.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Home search: finds the current tab's items by title and keeps the search history for next time. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchActivity2Test {

    /** Opens search from the home screen's search box on the tab shown. */
    private static ActivityController<HomeSearchActivity2> openSearch(Activity main) {
        Screens.click(main, R.id.tv_home_search);
        Intent opened = Screens.next(main);
        assertEquals(HomeSearchActivity2.class.getName(), opened.getComponent().getClassName());
        ActivityController<HomeSearchActivity2> search = Robolectric.buildActivity(HomeSearchActivity2.class, opened).setup();
        Screens.settle();
        return search;
    }

    @Test
    public void searchFindsSecondHandGoodsAndRemembersTheTitle() {
        Activity main = Screens.signIn("13800000001");
        ((ViewPager) main.findViewById(R.id.mViewPager)).setCurrentItem(4);
        Screens.settle();
        ActivityController<HomeSearchActivity2> controller = openSearch(main);
        HomeSearchActivity2 search = controller.get();
        assertTrue(search.rBtnSecond.isChecked());
        ((EditText) search.findViewById(R.id.main_search)).setText("键盘");
        Screens.click(search, R.id.mycancel);
        Screens.settle();
        RecyclerView found = search.findViewById(R.id.rv_search);
        assertEquals(1, found.getAdapter().getItemCount());
        found.scrollToPosition(0);
        Screens.settle();
        found.getLayoutManager().findViewByPosition(0).performClick();
        Intent opened = Screens.next(search);
        assertEquals(SecondHandDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("id"));
        controller.pause().stop().destroy();

        controller = openSearch(main);
        assertTrue("the history shows the last search", Screens.texts(controller.get()).contains("键盘"));
        controller.pause().stop().destroy();
    }
}
