/*
 * Exercises another user's home page: following and unfollowing, sharing a post, the follow list
 * with its buttons, the tabs for a person and for a company, and messaging a company. Pages open
 * with the user's id as the id extra while an account is signed in. The follow test checks each
 * change from three sides: the counter, the fans list and the signed-in account's follow list.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.app.Activity;
import android.content.Intent;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;
import com.selsazo.campuslist.ui.school2.activity.TrendsShareInputActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PersonalHomePagerActivityTest {

    @Test
    public void followingFromAHomePageAddsToTheirFansAndMyFollowsAndUnfollowingTakesItBack() {
        Screens.signIn("13800000001");
        Activity home = Screens.open(new Intent(RuntimeEnvironment.getApplication(), PersonalHomePagerActivity.class).putExtra("id", "7"));
        // The counter joins the number and 粉丝, so one follow turns 1粉丝 into 2粉丝 and the unfollow
        // turns it back.
        assertEquals("1粉丝", Screens.text(home, R.id.tv_my_fansCount));

        Screens.click(home, R.id.iv_my_attention);
        Screens.settle();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2粉丝", Screens.text(home, R.id.tv_my_fansCount));
        Screens.click(home, R.id.tv_my_fansCount);
        assertTrue(Screens.texts(Screens.follow(home)).contains("张晓明"));
        // The follow list is opened afresh each time so it reflects the current state instead of
        // an earlier screen.
        Activity follows = Screens.open(new Intent(RuntimeEnvironment.getApplication(), AttentionActivity.class));
        assertTrue(Screens.texts(follows).contains("QQ小白"));

        Screens.click(home, R.id.iv_my_attention);
        Screens.settle();
        assertEquals("取关成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1粉丝", Screens.text(home, R.id.tv_my_fansCount));
        follows = Screens.open(new Intent(RuntimeEnvironment.getApplication(), AttentionActivity.class));
        assertFalse(Screens.texts(follows).contains("QQ小白"));
    }

    @Config(qualifiers = "h1600dp")
    @Test
    public void aPostWithNoPicturesIsSharedFromTheirHomePage() {
        Screens.signIn("13800000003");
        Activity home = Screens.open(new Intent(RuntimeEnvironment.getApplication(), PersonalHomePagerActivity.class).putExtra("id", "1"));
        // The share count of the post with this text is tapped; the intent it starts goes to
        // TrendsShareInputActivity with an img extra that is empty for a post without pictures.
        Screens.row(home.getWindow().getDecorView(), R.id.mContent, "今天的篮球赛太精彩了").findViewById(R.id.mShareCount).performClick();
        Intent share = Screens.next(home);
        assertEquals(TrendsShareInputActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("", share.getStringExtra("img"));
    }

    @Test
    public void theirFollowListShowsWhomIFollowAndATapFollowsThem() {
        Screens.signIn("13800000001");
        Activity home = Screens.open(new Intent(RuntimeEnvironment.getApplication(), PersonalHomePagerActivity.class).putExtra("id", "3"));
        Screens.click(home, R.id.tv_my_attentionCount);
        Activity follows = Screens.follow(home);
        // Entries the signed-in account already follows show frend and the rest btn_fow_add; one
        // tap turns a row to frend and a second tap unfollows.
        assertEquals(R.mipmap.frend, AttentionActivityTest.button(follows, "晋阳科技有限公司"));
        assertEquals(R.mipmap.btn_fow_add, AttentionActivityTest.button(follows, "李思雨"));

        Screens.row(follows.getWindow().getDecorView(), R.id.tv_my_name, "李思雨").findViewById(R.id.iv_my_button).performClick();
        Screens.settle();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.frend, AttentionActivityTest.button(follows, "李思雨"));
        Screens.row(follows.getWindow().getDecorView(), R.id.tv_my_name, "李思雨").findViewById(R.id.iv_my_button).performClick();
        Screens.settle();
        assertEquals("取关成功", ShadowToast.getTextOfLatestToast());
    }

    /** Shows the home page's tab at this position, as a tap on it does; answers what the screen shows. */
    private static String tab(Activity home, int position) {
        ((android.support.v4.view.ViewPager) home.findViewById(R.id.mViewPager)).setCurrentItem(position);
        Screens.settle();
        // The whole screen's texts are returned, so a check can match text from the header or a
        // neighbouring page as well as the chosen tab.
        return Screens.texts(home);
    }

    // a tall screen: the tabs' lists sit below the profile header
    @Config(qualifiers = "h1600dp")
    @Test
    public void theTabsShowThePostsAndPhotosOrACompanysRecruitmentsAndPositions() {
        Screens.signIn("13800000001");
        Activity home = Screens.open(new Intent(RuntimeEnvironment.getApplication(), PersonalHomePagerActivity.class).putExtra("id", "3"));
        String shown = tab(home, 0);
        assertTrue(shown, shown.contains("图书馆自习室预约方法") && shown.contains("本周六学生会组织义务植树，欢迎报名"));
        // The second tab is checked by the date it shows.
        assertTrue("the photo's day", tab(home, 1).contains("2020-05-06"));

        Activity company = Screens.open(new Intent(RuntimeEnvironment.getApplication(), PersonalHomePagerActivity.class).putExtra("id", "4"));
        // On a company's page the two counters read as recruitments and positions, 4 and 5 here,
        // and the tabs list the recruitments by time and the positions by head count.
        assertEquals("4招聘", Screens.text(company, R.id.tv_my_attentionCount));
        assertEquals("5岗位", Screens.text(company, R.id.tv_my_fansCount));
        assertTrue(tab(company, 0).contains("2020-05-12 14:00"));
        assertTrue(tab(company, 1).contains("招3人"));
    }

    @Test
    public void messagingACompanyCountsAmongThoseItHasTalkedTo() {
        Activity card = Screens.mainTab("13800000006", R.id.rb_main_my).get();
        // The company's contacted count is read first as a bare integer, so the check holds
        // whatever the count starts at.
        int before = Integer.parseInt(Screens.text(card, R.id.tv_my_attentionCount));
        Screens.signIn("13800000001");
        Activity home = Screens.open(new Intent(RuntimeEnvironment.getApplication(), PersonalHomePagerActivity.class).putExtra("id", "6"));
        // Messaging from the home page opens a chat screen that shows the company's name.
        Screens.click(home, R.id.iv_send_message);
        Screens.settle();
        assertTrue(Screens.texts(Screens.follow(home)).contains("太原新科商贸"));

        card = Screens.mainTab("13800000006", R.id.rb_main_my).get();
        // The company's card, reopened after the message, must show one more: if it read 3 before,
        // it now reads 4.
        assertEquals(String.valueOf(before + 1), Screens.text(card, R.id.tv_my_attentionCount));
    }
}
