package com.selsazo.campuslist.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;
import com.selsazo.campuslist.ui.home.fragment.TaskFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The 任务 tab: a task's details, and a comment that then shows under it. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailsActivityTest {

    private static int comments(Activity task) {
        return Integer.parseInt(((TextView) task.findViewById(R.id.tv_number_pinglun)).getText().toString().replace("评论·", ""));
    }

    @Test
    public void aCommentOnATaskShowsUnderIt() {
        Activity main = Screens.signIn("13800000001");
        RecyclerView rows = Screens.homePage(main, TaskFragment.class).getView().findViewById(R.id.mRecycler);
        Screens.settle();
        Screens.row(rows, R.id.tv_home_list_title, "帮取快递到六号楼").performClick();
        Intent opened = Screens.next(main);
        assertEquals(TaskDetailsActivity.class.getName(), opened.getComponent().getClassName());
        Activity task = Screens.open(opened);
        String shown = Screens.texts(task);
        assertTrue(shown, shown.contains("帮取快递到六号楼") && shown.contains("山西大学南门") && shown.contains("山西大学学生会")
                && shown.contains("跑腿"));
        assertEquals(2, ((RecyclerView) task.findViewById(R.id.rv_task_photo)).getAdapter().getItemCount());

        int before = comments(task);
        Screens.click(task, R.id.mComment);
        ((TaskDetailsActivity) task).etComment.setText("我顺路可以帮忙");
        ((TaskDetailsActivity) task).popupWindow.getContentView().findViewById(R.id.tv_send).performClick();
        Screens.settle();
        assertEquals(before + 1, comments(task));
        assertTrue(Screens.texts(task).contains("我顺路可以帮忙"));
    }
}
