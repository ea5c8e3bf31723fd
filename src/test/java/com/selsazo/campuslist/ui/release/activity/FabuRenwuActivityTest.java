/*
 * Publishes a task from the third tab of the publish screen with a title, details, both times, a
 * place, one picture and a type. It then checks that My Publications lists the task and that the
 * detail screen opened from it shows the same text, the type and one photo.
 */
package com.selsazo.campuslist.ui.release.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FabuRenwuActivityTest {

    @Test
    public void aPublishedTaskShowsInMyPublicationsAndItsDetails() {
        Activity main = Screens.signIn("13800000001");
        Activity publish = Screens.publishScreen(main, 2);
        String title = "帮忙搬宿舍 " + System.nanoTime();
        ((EditText) publish.findViewById(R.id.et_title)).setText(title);
        ((EditText) publish.findViewById(R.id.et_details)).setText("周日上午从三号楼搬到七号楼");
        Screens.click(publish, R.id.et_startTime);
        Screens.confirmPicker();
        Screens.click(publish, R.id.et_endTime);
        Screens.confirmPicker();
        ((EditText) publish.findViewById(R.id.et_address)).setText("三号楼");
        Screens.pickPicture(publish);
        // Confirming the type picker without scrolling it takes its default entry, which must fill
        // the field with 跑腿 (errands).
        Screens.click(publish, R.id.et_type);
        Screens.confirmPicker();
        assertEquals("跑腿", ((EditText) publish.findViewById(R.id.et_type)).getText().toString());
        ((RecyclerView) publish.findViewById(R.id.rv_type)).getChildAt(1).performClick();
        // Just before this press, the row at index 1 of the sub-type list was tapped.
        Screens.click(publish, R.id.bt_next);
        Screens.settle();
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isFinishing());

        android.view.View page = Screens.myPublications(main, "任务");
        String shown = Screens.texts(page);
        // Title and details on consecutive lines of the page text show that they belong to the
        // same row.
        assertTrue(shown, shown.contains(title + "\n周日上午从三号楼搬到七号楼\n"));

        // press starts the task screen from the activity that hosts the page, so the next screen
        // is followed from the page's context.
        Screens.press(page, title);
        Activity task = Screens.follow((Activity) page.getContext());
        shown = Screens.texts(task);
        assertTrue(shown, shown.contains(title) && shown.contains("周日上午从三号楼搬到七号楼") && shown.contains("跑腿"));
        // One picture was picked, so the task's photo list holds exactly one item.
        assertEquals(1, ((RecyclerView) task.findViewById(R.id.rv_task_photo)).getAdapter().getItemCount());
    }
}
