package com.selsazo.campuslist.ui.my.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** 我的发布: a post deleted from its row. */
@RunWith(RobolectricTestRunner.class)
public class MReleaseFragmentTest {

    @Test
    public void aPostDeletedFromItsRowIsGoneWhenMyPublicationsReopen() {
        Activity main = Screens.signIn("13800000003");
        View row = Screens.row(Screens.myPublications(main, "动态"), R.id.mContent, "图书馆自习室预约方法");
        // Deleting asks for confirmation. The positive button of the latest dialog confirms it.
        row.findViewById(R.id.mDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // My publications is opened again so the list is reloaded. The null shows the post is
        // gone, not just hidden in the old view.
        assertNull(Screens.row(Screens.myPublications(main, "动态"), R.id.mContent, "图书馆自习室预约方法"));
    }
}
