/*
 * Tests of the password login screen, opened from the login screen's password link. The right
 * password for an existing account stores its session, logs in to IM and opens main. An empty form
 * and a wrong password each give a toast and store nothing.
 */
package com.selsazo.campuslist.ui.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;
import com.selsazo.campuslist.mian.MainActivity;
import com.selsazo.campuslist.tools.UserConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.im.android.api.JMessageClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class PassWordLoginActivityTest {

    @Test
    public void theRightPasswordLogsInAndLandsOnMain() {
        Activity login = passwordScreen();
        // The account field takes a phone number here.
        type(login, "13800000003", "123456");
        Screens.click(login, R.id.bt_login);
        Screens.settle();

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), Screens.next(login).getComponent().getClassName());
        SharedPreferences user = login.getSharedPreferences("user", Context.MODE_PRIVATE);
        assertEquals("3", user.getString("uid", null));
        assertEquals("2", user.getString("role", null));
        assertEquals("2", user.getString("status", null));
        // loginType "1" is stored for password login, while a WeChat login stores "2".
        assertEquals("1", user.getString("loginType", null));
        assertEquals("3", new UserConfig(login).getUserData(UserConfig.USER_DATA_USER_ID));
        // The IM user name is "campus_" followed by the uid, and the nickname is the account's
        // profile name.
        assertEquals("campus_3", JMessageClient.getMyInfo().getUserName());
        assertEquals("山西大学学生会", JMessageClient.getMyInfo().getNickname());
    }

    @Test
    public void aWrongPasswordOrNoAccountIsRefused() {
        Activity login = passwordScreen();
        // The empty form is refused before any request, so the toast can be read without a settle.
        Screens.click(login, R.id.bt_login);
        assertEquals("请输入正确的邮箱号", ShadowToast.getTextOfLatestToast());
        type(login, "13800000003", "654321");
        Screens.click(login, R.id.bt_login);
        Screens.settle();

        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // The wrong password starts no screen and stores no uid.
        assertNull(Screens.next(login));
        assertNull(login.getSharedPreferences("user", Context.MODE_PRIVATE).getString("uid", null));
    }

    /** The password screen, reached from the login screen's password-login button. */
    private static Activity passwordScreen() {
        Activity login = Screens.loginScreen();
        Screens.click(login, R.id.tv_goPassWord_login);
        return Screens.follow(login);
    }

    /**
     * Fills in the account and password only; pressing login is left to the caller.
     */
    private static void type(Activity login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_login_mail)).setText(account);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
    }
}
