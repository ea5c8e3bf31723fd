/*
 * Publishes a text post with one picture from the first tab of the publish screen. Then it finds
 * the post in My Publications and checks that tapping its picture opens the photo viewer with the
 * picture's uploaded address.
 */
package com.selsazo.campuslist.ui.release.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;
import com.selsazo.campuslist.ui.my.activity.PhotoActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FabuDongtaiActivityTest {

    @Test
    public void aPostWithAPictureShowsInMyPublications() {
        Activity main = Screens.signIn("13800000001");
        Activity publish = Screens.publishScreen(main, 0);
        // The nanoTime suffix makes the text unique on every run, so exactly one matching view is
        // expected below, even if earlier runs left posts behind.
        String text = "图书馆三楼的落日 " + System.nanoTime();
        ((EditText) publish.findViewById(R.id.et_content)).setText(text);
        Screens.pickPicture(publish);
        Screens.click(publish, R.id.bt_submit);
        Screens.settle();
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isFinishing());

        View page = Screens.myPublications(main, "动态");
        ArrayList<View> found = new ArrayList<>();
        page.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // If the assert fails, its message lists every text on the page, showing what was listed
        // instead.
        assertEquals(Screens.texts(page), 1, found.size());
        View row = found.get(0);
        // Climbs from the matched text view up through its parents until one holds the picture
        // grid; that ancestor is the post's row.
        while (row.findViewById(R.id.mGridView) == null) {
            row = (View) row.getParent();
        }
        ViewGroup grid = row.findViewById(R.id.mGridView);
        assertEquals(1, grid.getChildCount());
        grid.getChildAt(0).performClick();
        // The grid's context is the activity hosting the page, so the viewer's intent is read from
        // that activity's started intents.
        Intent photo = shadowOf((Activity) grid.getContext()).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        // The viewer receives an http address under /port/uploadfile/ ending in a numeric .jpg
        // name, which shows the picture went through the upload path.
        assertTrue(photo.getStringArrayListExtra("data").get(0).matches("http://.*/port/uploadfile/\\d+\\.jpg"));
    }
}
