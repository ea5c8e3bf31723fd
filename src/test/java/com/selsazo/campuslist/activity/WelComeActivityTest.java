/*
 * Checks where the start screen routes a user who has already seen the guide, based on what login
 * left in preferences and on the server's answer. Each case logs in through loggedIn, then
 * relaunches and reads the intent the start screen fires through startsOn. The profile test
 * watches the IM client's current user. The expired-session test logs the same account in again
 * through the API service, so the stored token no longer holds.
 */
package com.selsazo.campuslist.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.selsazo.campuslist.Screens;
import com.selsazo.campuslist.mian.MainActivity;
import com.selsazo.campuslist.tools.JMessageTools;
import com.selsazo.campuslist.tools.UserConfig;
import com.selsazo.campuslist.ui.login.activity.LoginActivity;
import com.selsazo.campuslist.ui.login.activity.SchoolInfoActivity;
import com.selsazo.campuslist.ui.my.activity.CompanyAuthActivity;
import com.selsazo.campuslist.ui.my.activity.OrganizationAuthActivity;
import com.selsazo.campuslist.utils.RetrofitUtils;

import cn.jpush.im.android.api.JMessageClient;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WelComeActivityTest {

    @Test
    public void aCompleteUserStartsOnMainAndTheImProfileIsSyncedFromTheServer() {
        loggedIn("13800000001");
        Screens.settle();
        // The nickname is first set to another value, so the later check for "张晓明" passes only if
        // the start path resynced it; the avatar file is kept for the same reason.
        JMessageTools.UpDataUserName("旧昵称");
        File avatar = JMessageClient.getMyInfo().getAvatarFile();

        assertEquals(MainActivity.class.getName(), startsOn());
        // Settles up to ten times, stopping early once getAvatarFile returns a different object;
        // the comparison is by reference, not by path.
        for (int i = 0; i < 10 && JMessageClient.getMyInfo().getAvatarFile() == avatar; i++) {
            Screens.settle();
        }
        assertEquals("张晓明", JMessageClient.getMyInfo().getNickname());
        assertNotEquals(avatar, JMessageClient.getMyInfo().getAvatarFile());
    }

    @Test
    public void startRoutesByTheStoredLogin() {
        // Three accounts are expected to land on three different screens, so the route depends on
        // the logged-in user's data and not only on being logged in.
        loggedIn("13700005001");
        assertEquals(SchoolInfoActivity.class.getName(), startsOn());
        loggedIn("13800000005");
        assertEquals(OrganizationAuthActivity.class.getName(), startsOn());
        loggedIn("13800000006");
        assertEquals(CompanyAuthActivity.class.getName(), startsOn());

        Activity login = loggedIn("13800000003");
        // Blanking the token while the user id stays set must send the start screen to login. The
        // later case blanks only the user id after a fresh login, so either missing value is
        // enough.
        login.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("token", "").commit();
        assertEquals(LoginActivity.class.getName(), startsOn());
        login = loggedIn("13800000003");
        new UserConfig(login).setUserData("com.selsazo.campuslistuser_id", "");
        assertEquals(LoginActivity.class.getName(), startsOn());
    }

    @Test
    public void anExpiredSessionClearsTheLoginButKeepsTheGuideSeen() {
        Activity login = loggedIn("13800000004");
        Map<String, String> otherDevice = new HashMap<>();
        otherDevice.put("mobile", "13800000004");
        otherDevice.put("password", "123456");
        otherDevice.put("type", "1");
        // toBlocking().first() waits for the server's answer, so the second login has replaced the
        // session before the app is relaunched.
        RetrofitUtils.getApiService().login(otherDevice).toBlocking().first();

        Activity start = Screens.launch();
        assertTrue(ShadowToast.showedToast("登录过期，请重新登录"));
        SharedPreferences user = login.getSharedPreferences("user", Context.MODE_PRIVATE);
        // Only the "start" key may remain in the "user" preferences: the login data is gone, but
        // the guide is still not shown again.
        assertEquals("[start]", user.getAll().keySet().toString());
        assertEquals("", new UserConfig(login).getUserData("com.selsazo.campuslistuser_id"));
        assertNull(JMessageClient.getMyInfo());
        assertEquals(LoginActivity.class, Screens.follow(start).getClass());
    }

    /** Logs the phone's owner in on LoginActivity, having seen the guide before. */
    private static Activity loggedIn(String mobile) {
        Activity login = Screens.smsLogin(mobile);
        // commit writes synchronously, so the flag is stored before the next launch reads it.
        login.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putBoolean("start", true).commit();
        return login;
    }

    /** Starts the app again and answers the screen the start screen opens. */
    private static String startsOn() {
        return Screens.next(Screens.launch()).getComponent().getClassName();
    }
}
