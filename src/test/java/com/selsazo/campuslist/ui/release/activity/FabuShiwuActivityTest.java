/*
 * Publishes a found-item notice from the fourth tab of the publish screen, after switching the
 * form to 招领 (found). It checks the notice in My Publications and on the home lost-and-found list
 * of a fresh sign-in.
 */
package com.selsazo.campuslist.ui.release.activity;

import android.app.Activity;
import android.widget.EditText;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;
import com.selsazo.campuslist.ui.home.fragment.LostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FabuShiwuActivityTest {

    @Test
    public void aPublishedFoundItemShowsInMyPublicationsAndOnTheHomeList() {
        Activity main = Screens.signIn("13800000001");
        Activity publish = Screens.publishScreen(main, 3);
        // Switches the form to found-item mode before anything is filled in. The listing below
        // then prefixes the details with 招领：.
        Screens.click(publish, R.id.bt_zhaoling);
        String title = "捡到一张校园卡 " + System.nanoTime();
        ((EditText) publish.findViewById(R.id.et_title)).setText(title);
        ((EditText) publish.findViewById(R.id.et_details)).setText("在二食堂门口捡到");
        // The type picker is confirmed on its default entry. Both times and the place follow, then
        // a contact name, phone and picture.
        Screens.click(publish, R.id.et_type);
        Screens.confirmPicker();
        Screens.click(publish, R.id.et_startTime);
        Screens.confirmPicker();
        Screens.click(publish, R.id.et_endTime);
        Screens.confirmPicker();
        ((EditText) publish.findViewById(R.id.et_address)).setText("二食堂");
        ((EditText) publish.findViewById(R.id.et_name)).setText("张晓明");
        ((EditText) publish.findViewById(R.id.et_phone)).setText("13800000001");
        Screens.pickPicture(publish);
        Screens.click(publish, R.id.bt_next);
        Screens.settle();
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isFinishing());

        String shown = Screens.texts(Screens.myPublications(main, "失物招领"));
        // Besides the title and the prefixed details, the page must also show the line 丢失校园卡一张,
        // which this test never typed.
        assertTrue(shown, shown.contains(title + "\n招领：在二食堂门口捡到\n") && shown.contains("丢失校园卡一张\n"));
        // Signing in again gives a new main screen, whose lost-and-found list must already hold
        // the new title.
        shown = Screens.texts(Screens.homePage(Screens.signIn("13800000001"), LostFragment.class).getView());
        assertTrue(shown, shown.contains(title + "\n"));
    }
}
