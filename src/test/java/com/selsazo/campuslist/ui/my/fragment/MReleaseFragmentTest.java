/*
 * Acts on school 3's own entries under My Publications. Deleting a post goes through a confirm
 * dialog and removes the row. Cancelling an activity goes through a dialog that asks for a reason,
 * and the row stays, with its status changed.
 */
package com.selsazo.campuslist.ui.my.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** 我的发布: a post deleted from its row, an activity cancelled from its row. */
@RunWith(RobolectricTestRunner.class)
public class MReleaseFragmentTest {

    @Test
    public void aPostDeletedFromItsRowIsGoneWhenMyPublicationsReopen() {
        Activity main = Screens.signIn("13800000003");
        View row = Screens.row(Screens.myPublications(main, "动态"), R.id.mContent, "图书馆自习室预约方法");
        // The row's delete button only opens an alert. Nothing is removed until the alert's
        // positive button is pressed on the next line.
        row.findViewById(R.id.mDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // My Publications is opened again instead of reusing the old page, so the missing row
        // shows the deletion outlived a reload. row gives null when no row holds that text.
        assertNull(Screens.row(Screens.myPublications(main, "动态"), R.id.mContent, "图书馆自习室预约方法"));
    }

    @Test
    public void anActivityCancelledFromItsRowShowsOnceAsCancelled() {
        Activity main = Screens.signIn("13800000003");
        View page = Screens.myPublications(main, "活动");
        RecyclerView rows = page.findViewById(R.id.mRecycler);
        int before = rows.getAdapter().getItemCount();
        Screens.row(page, R.id.tv_my_doingName, "毕业晚会门票").findViewById(R.id.mDelete).performClick();
        // The cancel dialog takes a reason in its text field, and its submit button sends it.
        Dialog cancel = ShadowDialog.getLatestDialog();
        ((TextView) cancel.findViewById(R.id.mEdTagContent)).setText("场地维修");
        cancel.findViewById(R.id.mWindow_Submit).performClick();
        Screens.settle();
        // The count is the same before and after, so the cancelled activity is neither removed nor
        // duplicated. The row found again by its name now shows 已取消 (cancelled).
        assertEquals(before, rows.getAdapter().getItemCount());
        View row = Screens.row(page, R.id.tv_my_doingName, "毕业晚会门票");
        assertEquals("已取消", ((TextView) row.findViewById(R.id.tv_my_doingstatus)).getText().toString());
    }
}
