/*
 * Robolectric tests for one post of the school tab's feed and that post's own page. The feed row
 * of a fixed post is found by its text, and each test follows the activity a tap on it starts. The
 * tests check that likes and comments changed on the post page also show on the feed row, and that
 * taps made while signed out lead to login. The last test follows and unfollows an author and
 * checks the result through the IM friend list.
 */
package com.selsazo.campuslist.ui.school2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;
import com.selsazo.campuslist.ui.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A post of the campus circle's feed: its detail, the like toggle, a new comment and a comment's like. */
@RunWith(RobolectricTestRunner.class)
public class TrendsDataParActivityTest {
    /**
     * Feed rows and comment rows are located by this exact text, so it must match the post's
     * content.
     */
    private static final String POST = "本周六学生会组织义务植树，欢迎报名";

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** What the feed row of POST shows in the view with this id. */
    private static String feedShows(Activity main, int id) {
        // The row is looked up again on each call, so the value read is the one currently bound in
        // the feed.
        return ((TextView) Screens.row(main.getWindow().getDecorView(), R.id.tv_trends_content, POST).findViewById(id)).getText().toString();
    }

    private static View comment(Activity post, String text) {
        return Screens.row(post.getWindow().getDecorView(), R.id.tv_item_content, text);
    }

    @Test
    public void aFeedPostOpensWithItsCommentsAndTakesLikesANewCommentAndACommentsLike() {
        Activity main = Screens.schoolTab("13800000001");
        View row = Screens.row(main.getWindow().getDecorView(), R.id.tv_trends_content, POST);
        assertNotNull("the feed lists the post", row);
        assertTrue(((TextView) row.findViewById(R.id.tv_trends_name)).getText().toString().equals("山西大学学生会"));
        // Kept as text so the feed row can be compared before and after the comments below.
        String comments = ((TextView) row.findViewById(R.id.tv_trends_comment_num)).getText().toString();

        row.findViewById(R.id.lin_item2).performClick();
        Activity post = Screens.follow(main);
        assertEquals(TrendsDataParActivity.class, post.getClass());
        assertTrue(Screens.texts(post).contains(POST));
        assertTrue(Screens.texts(post).contains("我报名！"));
        // tv_zan_num reads as a number followed by 赞, and stripping that suffix gives the base
        // count for the toggle checks.
        int likes = Integer.parseInt(shown(post, R.id.tv_zan_num).replace("赞", ""));

        // Sending with no text is rejected, and the feed row's comment count must not change.
        Screens.click(post, R.id.tv_send);
        Screens.settle();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals("the feed row doesn't count a rejected comment", comments, feedShows(main, R.id.tv_trends_comment_num));

        // One tap adds a like and a second takes it back, so with 4 likes the text goes to 5赞 and
        // then back to 4赞.
        Screens.click(post, R.id.img_trends_like);
        Screens.settle();
        assertEquals((likes + 1) + "赞", shown(post, R.id.tv_zan_num));
        Screens.click(post, R.id.img_trends_like);
        Screens.settle();
        assertEquals(likes + "赞", shown(post, R.id.tv_zan_num));
        assertNull("the like icon is drawn once", ((ImageView) post.findViewById(R.id.img_trends_like)).getDrawable());

        ((TextView) post.findViewById(R.id.et_comment)).setText("我也去植树");
        Screens.click(post, R.id.tv_send);
        Screens.settle();
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.texts(post).contains("我也去植树"));
        assertTrue(Screens.texts(post).contains("评论" + (Integer.parseInt(comments) + 1)));
        // With "3" comments before, the page must show 评论4 and the feed row must show 4.
        assertEquals("the feed row counts it", (Integer.parseInt(comments) + 1) + "", feedShows(main, R.id.tv_trends_comment_num));

        // The comment's like is checked on a fresh activity built from the post's intent, so the
        // like must have been saved.
        comment(post, "我报名！").findViewById(R.id.img_item_like).performClick();
        Screens.settle();
        assertEquals("the comment's like is kept", "1赞",
                ((TextView) comment(Screens.open(post.getIntent()), "我报名！").findViewById(R.id.tv_item_zan)).getText().toString());
    }

    @Test
    public void aSignedOutLikeOpensLoginAndTheFeedKeepsItsCount() {
        Activity main = Screens.schoolTab("13800000001");
        // The token in the user preferences is replaced before any tap, and the test then expects
        // both like taps to start login.
        main.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("token", "").commit();
        String likes = feedShows(main, R.id.tv_trends_like_num);
        // lin_item3 in the row is the feed's like control, and tapping it must leave the count as
        // it was.
        Screens.row(main.getWindow().getDecorView(), R.id.tv_trends_content, POST).findViewById(R.id.lin_item3).performClick();
        assertEquals(LoginActivity.class.getName(), Screens.next(main).getComponent().getClassName());
        assertEquals(likes, feedShows(main, R.id.tv_trends_like_num));

        Screens.row(main.getWindow().getDecorView(), R.id.tv_trends_content, POST).findViewById(R.id.lin_item2).performClick();
        Activity post = Screens.follow(main);
        // The like on the post page likewise opens login, and its feed count is still unchanged
        // after the work settles.
        Screens.click(post, R.id.img_trends_like);
        assertEquals(LoginActivity.class.getName(), Screens.next(post).getComponent().getClassName());
        Screens.settle();
        assertEquals(likes, feedShows(main, R.id.tv_trends_like_num));
    }

    @Test
    public void anUnfollowOnAPostShowsItsToastAndRemovesTheImFriend() {
        // Signing in 3 before 2 leaves 2 as the viewer, and following the author of post 1 then
        // adds the IM user campus_3.
        Screens.signIn("13800000003");
        Screens.signIn("13800000002");
        Activity post = Screens.open(new Intent(RuntimeEnvironment.getApplication(), TrendsDataParActivity.class).putExtra("id", "1"));
        // img_is_like toggles following: the first tap follows and the second unfollows, each with
        // its own toast and IM friend change.
        Screens.click(post, R.id.img_is_like);
        Screens.settle();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(friends().contains("campus_3"));

        Screens.click(post, R.id.img_is_like);
        Screens.settle();
        assertEquals("取关成功", ShadowToast.getTextOfLatestToast());
        assertFalse(friends().contains("campus_3"));
    }

    /** The IM names of the signed-in IM user's friends. */
    private static java.util.List<String> friends() {
        // Filled by the callback, which adds each returned user's name.
        java.util.List<String> names = new java.util.ArrayList<>();
        cn.jpush.im.android.api.ContactManager.getFriendList(new cn.jpush.im.android.api.callback.GetUserInfoListCallback() {
            @Override
            public void gotResult(int code, String message, java.util.List<cn.jpush.im.android.api.model.UserInfo> list) {
                list.forEach(user -> names.add(user.getUserName()));
            }
        });
        return names;
    }
}
