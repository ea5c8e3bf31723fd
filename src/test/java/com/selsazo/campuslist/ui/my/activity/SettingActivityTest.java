package com.selsazo.campuslist.ui.my.activity;

import android.app.Activity;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;
import com.selsazo.campuslist.ui.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void logoutReturnsToLoginAndTheNextStartAsksForLoginAgain() {
        Activity main = Screens.mainTab("13800000004", R.id.rb_main_my).get();
        Screens.click(main, R.id.iv_my_setting);
        Activity setting = Screens.follow(main);
        Screens.click(setting, R.id.bt_logout);
        assertEquals(LoginActivity.class.getName(), Screens.next(setting).getComponent().getClassName());
        assertTrue(main.isFinishing());

        assertEquals(LoginActivity.class, Screens.follow(Screens.launch()).getClass());
    }
}
