/*
 * Robolectric test for the encounter flow from the school tab. A company account is turned away, a
 * student sees the matching students, and the filter screen narrows them. The main image then
 * opens a match's home page or, when nothing matches, shows a toast.
 */
package com.selsazo.campuslist.ui.school2.activity;

import android.app.Activity;
import android.content.Intent;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;
import com.selsazo.campuslist.ui.my.activity.PersonalHomePagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The encounter screens: the students the filters match, the filter screen and a match. */
@RunWith(RobolectricTestRunner.class)
public class XHDataActivityTest {

    @Test
    public void theCloudShowsMatchingStudentsTheFilterNarrowsItAndAMatchOpensTheirHomePage() {
        // Account 4 is a company user, so the tap only shows a toast and starts nothing.
        Activity company = Screens.schoolTab("13800000004");
        Screens.click(company, R.id.fl_xiehou);
        assertEquals("企业用户不允许进入邂逅", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.next(company));

        Activity main = Screens.schoolTab("13800000001");
        Screens.click(main, R.id.fl_xiehou);
        Activity encounter = Screens.follow(main);
        Screens.settle();
        assertTrue(Screens.texts(encounter).contains("王小红\n"));
        assertTrue(Screens.texts(encounter).contains("刘大伟\n"));

        Screens.click(encounter, R.id.fl_right);
        Activity filter = Screens.follow(encounter);
        // Each pick chooses wheel positions in the picker the click opened, and the filter result
        // is handed back to the encounter screen before settling.
        Screens.click(filter, R.id.select_view9);
        Screens.pick(0);
        Screens.click(filter, R.id.select_view11);
        Screens.pick(1, 0, 0);
        Screens.click(filter, R.id.tv_commit);
        Screens.result(encounter, filter);
        Screens.settle();
        assertTrue(Screens.texts(encounter).contains("王小红\n"));
        assertFalse(Screens.texts(encounter).contains("刘大伟\n"));

        // After filtering only one of the two students remains, and tapping the image opens the
        // home page with id "8".
        Screens.click(encounter, R.id.img);
        Screens.settle();
        Intent home = Screens.next(encounter);
        assertEquals(PersonalHomePagerActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("8", home.getStringExtra("id"));

        Screens.click(encounter, R.id.fl_right);
        filter = Screens.follow(encounter);
        Screens.click(filter, R.id.select_view9);
        // Picking the other option leaves no match, so the tap shows a toast, opens nothing, and
        // the image stays clickable.
        Screens.pick(1);
        Screens.click(filter, R.id.tv_commit);
        Screens.result(encounter, filter);
        Screens.settle();
        Screens.click(encounter, R.id.img);
        Screens.settle();
        assertEquals("暂无符合条件的同学", ShadowToast.getTextOfLatestToast());
        assertNull("no match opens no home page", Screens.next(encounter));
        assertTrue(encounter.findViewById(R.id.img).isClickable());
    }
}
