/*
 * A second user likes, comments on and forwards post "2", then user 13800000001 opens the messages
 * tab. Three header entries there must each open a list: likes, comments, forwards. Each list must
 * hold a row naming the actor and quoting the post, and tapping that row must ask to open post "2"
 * again. The tab's right title entry opens the system messages.
 */
package com.selsazo.campuslist.chat.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;
import com.selsazo.campuslist.ui.school2.activity.MyCommitListActivity;
import com.selsazo.campuslist.ui.school2.activity.MyLikeListActivity;
import com.selsazo.campuslist.ui.school2.activity.MyShareListActivity;
import com.selsazo.campuslist.ui.school2.activity.SystemMessageActivity;
import com.selsazo.campuslist.ui.school2.activity.TrendsDataParActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The messages tab's entries: the likes, comments and forwards others gave the user's posts, and the system messages. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListFragmentTest {
    private static final String POST = "今天的篮球赛太精彩了";

    @Test
    public void aLikeACommentAndAForwardOfASecondUserShowInTheListsOfTheMessagesTab() {
        Screens.signIn("13800000003");
        Activity post = Screens.open(new Intent(RuntimeEnvironment.getApplication(), TrendsDataParActivity.class).putExtra("id", "2"));
        Screens.click(post, R.id.img_trends_like);
        Screens.settle();
        // nanoTime keeps the comment unique, so the row found later belongs to this run.
        String comment = "比赛我也看了 " + System.nanoTime();
        ((TextView) post.findViewById(R.id.et_comment)).setText(comment);
        Screens.click(post, R.id.tv_send);
        Screens.settle();
        Screens.click(post, R.id.img_trends_share);
        // The share button opens a compose screen; fl_right publishes the forward with the typed
        // text.
        Activity share = Screens.follow(post);
        ((TextView) share.findViewById(R.id.et_data)).setText("转给大家看看");
        Screens.click(share, R.id.fl_right);
        Screens.settle();

        Activity main = Screens.mainTab("13800000001", R.id.rb_main_message).get();
        // Parallel arrays: index i gives the entry to tap, the screen it must open and the content
        // text that finds the row. For example, index 1 taps the title and expects
        // MyCommitListActivity with this run's comment.
        int[] entries = {R.id.img_left, R.id.main_title_bar_title, R.id.create_group_btn};
        Class<?>[] lists = {MyLikeListActivity.class, MyCommitListActivity.class, MyShareListActivity.class};
        String[] shown = {"赞了你", comment, "转发了"};
        for (int i = 0; i < entries.length; i++) {
            Screens.click(main, entries[i]);
            Activity list = Screens.follow(main);
            assertEquals(lists[i], list.getClass());
            // The row is picked by its content text rather than by its position.
            View row = Screens.row(list.getWindow().getDecorView(), R.id.tv_content, shown[i]);
            assertEquals("山西大学学生会", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            assertEquals(POST, ((TextView) row.findViewById(R.id.tv_to_content)).getText().toString());
            row.findViewById(R.id.lin_item).performClick();
            Intent opened = Screens.next(list);
            assertEquals(TrendsDataParActivity.class.getName(), opened.getComponent().getClassName());
            // The extra must name the same post that was liked, commented and forwarded.
            assertEquals("2", opened.getStringExtra("id"));
        }

        Screens.click(main, R.id.tv_right);
        Activity notices = Screens.follow(main);
        assertEquals(SystemMessageActivity.class, notices.getClass());
        assertTrue(Screens.texts(notices).contains("2020-05-01 09:00 系统消息\n您的学生认证已通过审核\n"));
    }
}
