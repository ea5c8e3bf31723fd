/*
 * Checks the first-run path. A fresh launch leads to the guide, whose pager holds four pages and
 * whose enter button stays hidden until the last page shows. Tapping the button must store the
 * "start" flag in the "user" preferences and request the login screen. A second launch then goes
 * straight to login, so the stored flag is what skips the guide.
 */
package com.selsazo.campuslist.activity;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;
import com.selsazo.campuslist.ui.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstLaunchShowsTheGuideWhoseEnterButtonLeadsToLoginAndIsRemembered() {
        Activity guide = Screens.follow(Screens.launch());
        assertEquals(StartActivity.class, guide.getClass());
        ViewPager pager = guide.findViewById(R.id.mViewPager);
        View enter = guide.findViewById(R.id.iv_Button);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.GONE, enter.getVisibility());

        // Index 3 is the last of the four pages; settle lets the page change be processed before
        // the button's visibility is read.
        pager.setCurrentItem(3);
        Screens.settle();
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        // The default of false makes this fail if the click stored nothing.
        assertTrue(guide.getSharedPreferences("user", Context.MODE_PRIVATE).getBoolean("start", false));
        assertEquals(LoginActivity.class.getName(), Screens.next(guide).getComponent().getClassName());

        assertEquals(LoginActivity.class, Screens.follow(Screens.launch()).getClass());
    }
}
