package com.selsazo.campuslist.ui.my.activity;

import android.app.Activity;
import android.content.Intent;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        assertEquals("1粉丝", Screens.text(home, R.id.tv_my_fansCount));

        Screens.click(home, R.id.iv_my_attention);
        Screens.settle();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2粉丝", Screens.text(home, R.id.tv_my_fansCount));
        Screens.click(home, R.id.tv_my_fansCount);
        assertTrue(Screens.texts(Screens.follow(home)).contains("张晓明"));
        Activity follows = Screens.open(new Intent(RuntimeEnvironment.getApplication(), AttentionActivity.class));
        assertTrue(Screens.texts(follows).contains("QQ小白"));

        Screens.click(home, R.id.iv_my_attention);
        Screens.settle();
        assertEquals("取关成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1粉丝", Screens.text(home, R.id.tv_my_fansCount));
        follows = Screens.open(new Intent(RuntimeEnvironment.getApplication(), AttentionActivity.class));
        assertFalse(Screens.texts(follows).contains("QQ小白"));
    }
}
