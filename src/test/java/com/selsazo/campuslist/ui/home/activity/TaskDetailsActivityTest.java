/*
 * Robolectric tests for TaskDetailsActivity, opened either from a row of the 任务 tab or straight
 * from an Intent carrying the task id. They cover commenting, liking a comment, folding replies,
 * reporting, opening the publisher's page, following and deleting. Small helpers do the common
 * steps: open a task by id, read the comment count from its 评论·N label, type and send a comment
 * through the activity's comment bar, and read a comment row's like text. Reopening the same
 * Intent in a new activity checks that an action was kept and not only drawn.
 */
package com.selsazo.campuslist.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;
import com.selsazo.campuslist.ui.home.fragment.TaskFragment;
import com.selsazo.campuslist.ui.my.activity.PersonalHomePagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The 任务 tab: a task's details, a comment and its like, report, the publisher's page, follow and delete. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailsActivityTest {

    /**
     * Strips the 评论· prefix and parses the rest; "评论·3" gives 3. Any other text in that label
     * makes parseInt throw, which fails the test.
     */
    private static int comments(Activity task) {
        return Integer.parseInt(((TextView) task.findViewById(R.id.tv_number_pinglun)).getText().toString().replace("评论·", ""));
    }

    private static Activity task(String id) {
        // Opens TaskDetailsActivity with only the id extra, the same extra a tapped list row
        // passes.
        return Screens.open(new Intent().setClassName("com.selsazo.campuslist", TaskDetailsActivity.class.getName()).putExtra("id", id));
    }

    /**
     * Finds the comment's row anywhere in the window by its content text and returns its like
     * label, such as "1赞".
     */
    private static String likes(Activity task, String comment) {
        return ((TextView) Screens.row(task.getWindow().getDecorView(), R.id.tv_item_content, comment).findViewById(R.id.tv_item_zan)).getText().toString();
    }

    @Test
    public void aCommentOnATaskShowsUnderItAndItsLikeIsKept() {
        Activity main = Screens.signIn("13800000001");
        RecyclerView rows = Screens.homePage(main, TaskFragment.class).getView().findViewById(R.id.mRecycler);
        Screens.settle();
        Screens.row(rows, R.id.tv_home_list_title, "帮取快递到六号楼").performClick();
        Intent opened = Screens.next(main);
        assertEquals(TaskDetailsActivity.class.getName(), opened.getComponent().getClassName());
        Activity task = Screens.open(opened);
        String shown = Screens.texts(task);
        // The assertion message is the whole screen text, so a failure shows what was actually
        // drawn.
        assertTrue(shown, shown.contains("帮取快递到六号楼") && shown.contains("山西大学南门") && shown.contains("山西大学学生会")
                && shown.contains("跑腿"));
        // Task "帮取快递到六号楼" carries two photos.
        assertEquals(2, ((RecyclerView) task.findViewById(R.id.rv_task_photo)).getAdapter().getItemCount());
        // For a viewer who is not the publisher, the bottom button is a private chat and not a
        // comment button.
        assertEquals("the bottom bar opens a private chat", "私聊", Screens.text(task, R.id.tv_submit_comment));

        // The count is read first and the check below is relative, so it passes however many
        // comments the task already holds.
        int before = comments(task);
        Screens.click(task, R.id.mComment);
        ((TaskDetailsActivity) task).etComment.setText("我顺路可以帮忙");
        ((TaskDetailsActivity) task).popupWindow.getContentView().findViewById(R.id.tv_send).performClick();
        Screens.settle();
        assertEquals(before + 1, comments(task));
        assertTrue(Screens.texts(task).contains("我顺路可以帮忙"));

        // Likes the comment just sent, located by its text.
        Screens.row(task.getWindow().getDecorView(), R.id.tv_item_content, "我顺路可以帮忙").findViewById(R.id.img_item_like).performClick();
        Screens.settle();
        // Opening the same Intent again builds a fresh screen, so "1赞" shows the like was stored,
        // not only drawn in the old view.
        assertEquals("1赞", likes(Screens.open(opened), "我顺路可以帮忙"));
    }

    /** Types the text in the comment bar the screen shows and sends it. */
    private static void send(Activity task, String text) {
        ((TaskDetailsActivity) task).etComment.setText(text);
        ((TaskDetailsActivity) task).popupWindow.getContentView().findViewById(R.id.tv_send).performClick();
        // Waits for the send to finish before the caller looks for the new comment row.
        Screens.settle();
    }

    @Test
    public void eachCommentsRepliesUnfoldOnTheirOwn() {
        // Signs in as the second student, who comments on task 1.
        Screens.signIn("13800000002");
        Activity task = task("1");
        // Two top-level comments, each given three replies through its reply area. Each comment
        // then has enough replies to fold.
        for (String comment : new String[]{"几点需要送到", "快递有多大"}) {
            Screens.click(task, R.id.mComment);
            send(task, comment);
            for (int i = 1; i <= 3; i++) {
                Screens.row(task.getWindow().getDecorView(), R.id.tv_item_content, comment).findViewById(R.id.lin_item_to_comment).performClick();
                send(task, comment + "的回复" + i);
            }
        }
        // Unfolds the first comment's replies and then the second's. The check that follows proves
        // the second toggle works on its own and is not undone by the first.
        Screens.row(task.getWindow().getDecorView(), R.id.tv_item_content, "几点需要送到").findViewById(R.id.lin_zk).performClick();
        View second = Screens.row(task.getWindow().getDecorView(), R.id.tv_item_content, "快递有多大");
        second.findViewById(R.id.lin_zk).performClick();
        assertEquals("收回回复", ((TextView) second.findViewById(R.id.tv_zk_comment)).getText().toString());
    }

    @Test
    public void aReportFromTheMenuIsSent() {
        Screens.signIn("13800000001");
        Activity task = task("1");
        // The menu's 举报 item opens a list of reasons, and 垃圾广告 sends the report.
        Screens.click(task, R.id.iv_san);
        Screens.choose("举报");
        Screens.choose("垃圾广告");
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePublishersAvatarOpensTheirHomePage() {
        Screens.signIn("13800000001");
        Activity task = task("1");
        // Tapping the publisher logo opens their personal home page, which shows the publisher's
        // name.
        Screens.click(task, R.id.iv_doing_logo);
        Activity home = Screens.follow(task);
        assertEquals(PersonalHomePagerActivity.class, home.getClass());
        assertTrue(Screens.texts(home).contains("山西大学学生会"));
    }

    @Test
    public void followingOneselfIsRefusedWithTheAppsMessage() {
        // The test treats 13800000003 as the publisher of task 1, so its follow button tries to
        // follow itself and gets the 关注失败 toast.
        Screens.signIn("13800000003");
        Activity task = task("1");
        Screens.click(task, R.id.iv_attention);
        Screens.settle();
        assertEquals("关注失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePublisherDeletesATaskAndTheListNoLongerShowsIt() {
        // 13800000001 published 初中数学家教, so the menu offers 删除 for it.
        Activity main = Screens.signIn("13800000001");
        RecyclerView rows = Screens.homePage(main, TaskFragment.class).getView().findViewById(R.id.mRecycler);
        Screens.settle();
        Screens.row(rows, R.id.tv_home_list_title, "初中数学家教").performClick();
        Activity task = Screens.follow(main);
        Screens.click(task, R.id.iv_san);
        Screens.choose("删除");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // A successful delete shows 删除成功 and closes the details screen.
        assertTrue(task.isFinishing());
        Screens.settle();
        // Once the list has settled, no row with that title is found; Screens.row then gives null.
        assertNull(Screens.row(rows, R.id.tv_home_list_title, "初中数学家教"));
    }
}
