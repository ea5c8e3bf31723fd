/*
 * Tests of the login screen by SMS code, QQ, WeChat and phone binding. getCode types a phone
 * number, presses the get-code button and reads back the code that CampusServer recorded for that
 * number. The QQ and WeChat sign-in results are supplied through umeng.auth.* system properties,
 * which are cleared after each test. Each test checks the next started screen, what was written to
 * the "user" preferences and, where relevant, the JMessageClient profile.
 */
package com.selsazo.campuslist.ui.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;
import com.selsazo.campuslist.mian.MainActivity;
import com.selsazo.campuslist.tools.UserConfig;
import com.selsazo.campuslist.ui.my.activity.CompanyAuthActivity;
import com.selsazo.campuslist.ui.my.activity.OrganizationAuthActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;
import server.CampusServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Runs after each test so that a faked third-party sign-in does not carry over into a later
     * test's login button.
     */
    @After
    public void clearSignIn() {
        System.clearProperty("umeng.auth.qq.uid");
        System.clearProperty("umeng.auth.qq.name");
        System.clearProperty("umeng.auth.qq.iconurl");
        System.clearProperty("umeng.auth.weixin.uid");
    }

    @Test
    public void smsLoginOfACompleteUserLandsOnMainWithTheSessionStoredAndTheImProfileSynced() throws Exception {
        Activity login = Screens.loginScreen();
        // The code is read from the server's record, so the test depends on no fixed code, only on
        // its six-digit form.
        String code = getCode(login, "13800000001");
        assertEquals("验证码发送成功，请注意查收", ShadowToast.getTextOfLatestToast());
        assertTrue(code.matches("\\d{6}"));
        type(login, R.id.et_login_code, code);
        Screens.click(login, R.id.bt_login);
        Screens.settle();

        assertEquals(MainActivity.class.getName(), Screens.next(login).getComponent().getClassName());
        SharedPreferences user = login.getSharedPreferences("user", Context.MODE_PRIVATE);
        assertEquals("1", user.getString("uid", null));
        assertEquals("1", user.getString("role", null));
        assertEquals("2", user.getString("status", null));
        // Only the token's length of 32 characters is checked.
        assertEquals(32, user.getString("token", "").length());
        assertEquals("1", new UserConfig(login).getUserData(UserConfig.USER_DATA_USER_ID));

        // The avatar is downloaded after login, so the test polls until it arrives.
        UserInfo me = waitForImAvatar();
        // The IM user name is "campus_" followed by the uid, as for users 3 and 7 in the other
        // tests.
        assertEquals("campus_1", me.getUserName());
        assertEquals("张晓明", me.getNickname());
        assertNotNull(me.getAvatarFile());
        // Signs in to IM as a second account and checks that its nickname replaces the current
        // profile.
        JMessageClient.login("campus_robot", "campus_pwd_robot", new BasicCallback() {
            @Override
            public void gotResult(int status, String message) {
                assertEquals(0, status);
            }
        });
        assertEquals("群聊机器人", JMessageClient.getMyInfo().getNickname());
    }

    @Test
    public void smsLoginOfANewPhoneMakesAUserWhoMustCompleteTheSchoolInfo() {
        Activity login = Screens.loginScreen();
        type(login, R.id.et_login_code, getCode(login, "13912340001"));
        Screens.click(login, R.id.bt_login);
        Screens.settle();

        assertEquals(SchoolInfoActivity.class.getName(), Screens.next(login).getComponent().getClassName());
        SharedPreferences user = login.getSharedPreferences("user", Context.MODE_PRIVATE);
        assertEquals("1", user.getString("status", null));
        assertEquals("1", user.getString("role", null));
        assertEquals("用户0001", JMessageClient.getMyInfo().getNickname());
    }

    @Test
    public void wrongOrMissingInputGivesTheAppsMessagesAndNoLogin() {
        Activity login = Screens.loginScreen();
        // With both fields empty, the get-code button reports the empty phone and the login button
        // reports the phone format.
        Screens.click(login, R.id.bt_login_getCode);
        assertEquals("手机号不可为空", ShadowToast.getTextOfLatestToast());
        Screens.click(login, R.id.bt_login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        getCode(login, "1391234000"); // ten digits: no code is sent
        // The server recorded no code for the ten-digit number.
        assertNull(CampusServer.sms("1391234000"));
        Screens.click(login, R.id.bt_login);
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());

        String code = getCode(login, "13912340002");
        Screens.click(login, R.id.bt_login);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        // The wrong code is chosen so that it can never equal the real one: "000000", or "111111"
        // if the real code happens to be "000000".
        type(login, R.id.et_login_code, code.equals("000000") ? "111111" : "000000");
        Screens.click(login, R.id.bt_login);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_login_phone, "1391234000"); // the right code, but the phone edited to ten digits
        type(login, R.id.et_login_code, code);
        Screens.click(login, R.id.bt_login);
        Screens.settle();

        // None of the failed attempts may start a screen or store a uid.
        assertNull(Screens.next(login));
        assertNull(login.getSharedPreferences("user", Context.MODE_PRIVATE).getString("uid", null));
    }

    @Test
    public void qqLoginOfAnAccountWithoutPhoneBindsOneAndGoesOnByStatus() {
        // The faked QQ sign-in returns this id, name and avatar. The account has no phone, so
        // login goes to the bind screen with these values as extras.
        System.setProperty("umeng.auth.qq.uid", "qq_2001");
        System.setProperty("umeng.auth.qq.name", "QQ小白");
        System.setProperty("umeng.auth.qq.iconurl", "http://port.campus-api.example/port/uploadfile/avatar4.png");
        Activity login = Screens.loginScreen();
        Screens.click(login, R.id.iv_login_qq);
        Screens.settle();

        Intent intent = Screens.next(login);
        assertEquals(BindPhoneActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("QQ小白", intent.getStringExtra("name"));
        assertEquals("http://port.campus-api.example/port/uploadfile/avatar4.png", intent.getStringExtra("avatar"));
        assertEquals("qq_2001", intent.getStringExtra("id"));
        assertEquals("3", intent.getStringExtra("type"));

        Activity bind = Screens.open(intent);
        assertTrue(Screens.texts(bind).contains("您的QQ账号未完成手机验证"));
        type(bind, R.id.et_phone, "13912340003");
        Screens.click(bind, R.id.bt_login_getCode);
        Screens.settle();
        // The code is the server's record for the number typed on the bind screen.
        type(bind, R.id.et_login_code, CampusServer.sms("13912340003"));
        Screens.click(bind, R.id.bt_next);
        Screens.settle();

        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(SchoolInfoActivity.class.getName(), Screens.next(bind).getComponent().getClassName());
        SharedPreferences user = bind.getSharedPreferences("user", Context.MODE_PRIVATE);
        // Binding a new phone makes user 7 with status "1", so school info comes next.
        assertEquals("7", user.getString("uid", null));
        assertEquals("13912340003", user.getString("mobile", null));
        assertEquals("1", user.getString("status", null));
        assertEquals("campus_7", JMessageClient.getMyInfo().getUserName());
    }

    @Test
    public void weChatLoginOfAnAccountWithPhoneLandsOnMain() {
        // This WeChat id belongs to user 1, which already has a phone, so login goes straight to
        // main. loginType "2" and bind "0" are stored for it.
        System.setProperty("umeng.auth.weixin.uid", "wx_1001");
        Activity login = Screens.loginScreen();
        Screens.click(login, R.id.iv_login_wechat);
        Screens.settle();

        assertEquals(MainActivity.class.getName(), Screens.next(login).getComponent().getClassName());
        SharedPreferences user = login.getSharedPreferences("user", Context.MODE_PRIVATE);
        assertEquals("1", user.getString("uid", null));
        assertEquals("2", user.getString("loginType", null));
        assertEquals("0", user.getString("bind", null));
    }

    @Test
    public void anOrganisationOrACompanyToCompleteGoesToItsOwnVerification() {
        // The first number belongs to an organisation and the second to a company. Each lands on
        // its own verification screen instead of school info.
        Activity login = Screens.loginScreen();
        type(login, R.id.et_login_code, getCode(login, "13800000005"));
        Screens.click(login, R.id.bt_login);
        Screens.settle();

        assertEquals(OrganizationAuthActivity.class, Screens.follow(login).getClass());
        assertEquals(CompanyAuthActivity.class, Screens.signIn("13800000006").getClass());
    }

    @Test
    public void aNewWeChatAccountOnlyBindsThenGoesOnAsTheAccountItJoined() {
        // An unknown WeChat id opens only the bind screen. Binding it to the company's phone takes
        // the company's uid 6 and goes to its verification screen, and neither screen starts a
        // second one.
        System.setProperty("umeng.auth.weixin.uid", "wx_new_company");
        Activity login = Screens.loginScreen();
        Screens.click(login, R.id.iv_login_wechat);
        Screens.settle();
        Activity bind = Screens.follow(login);
        assertNull(Screens.next(login));

        type(bind, R.id.et_phone, "13800000006");
        Screens.click(bind, R.id.bt_login_getCode);
        Screens.settle();
        type(bind, R.id.et_login_code, CampusServer.sms("13800000006"));
        Screens.click(bind, R.id.bt_next);
        Screens.settle();

        assertEquals(CompanyAuthActivity.class, Screens.follow(bind).getClass());
        assertNull(Screens.next(bind));
        assertEquals("6", bind.getSharedPreferences("user", Context.MODE_PRIVATE).getString("uid", null));
    }

    @Test
    public void bindingChecksThePhoneAndTheCode() {
        System.setProperty("umeng.auth.weixin.uid", "wx_bind_check");
        Activity login = Screens.loginScreen();
        Screens.click(login, R.id.iv_login_wechat);
        Screens.settle();
        Activity bind = Screens.open(Screens.next(login));
        assertTrue(Screens.texts(bind).contains("您的微信账号未完成手机验证"));
        // Next before any code request gives the same message as the login screen does.
        Screens.click(bind, R.id.bt_next);
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_phone, "1391234000");
        Screens.click(bind, R.id.bt_login_getCode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_phone, "13912340004");
        Screens.click(bind, R.id.bt_login_getCode);
        Screens.settle();
        String code = CampusServer.sms("13912340004");
        // Same rule as the login test: a code that cannot match the real one.
        type(bind, R.id.et_login_code, code.equals("000000") ? "111111" : "000000");
        Screens.click(bind, R.id.bt_next);
        Screens.settle();

        assertEquals("验证码输入不正确", ShadowToast.getTextOfLatestToast());
        // The failed bind leaves mobile stored as an empty string, not absent.
        assertEquals("", bind.getSharedPreferences("user", Context.MODE_PRIVATE).getString("mobile", null));
    }

    /** Types the phone, presses "get code" and returns the code the server sent to it (null if none). */
    private static String getCode(Activity login, String phone) {
        type(login, R.id.et_login_phone, phone);
        Screens.click(login, R.id.bt_login_getCode);
        // The settle lets the code request finish before the server's record is read.
        Screens.settle();
        return CampusServer.sms(phone);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The IM profile once the avatar that imUpDateUserInfo downloads has been set. */
    private static UserInfo waitForImAvatar() throws InterruptedException {
        // Polls up to 50 times at 100 ms, about 5 s. After that the profile is returned as it is,
        // and the caller's avatar check fails.
        for (int i = 0; i < 50 && JMessageClient.getMyInfo().getAvatarFile() == null; i++) {
            Thread.sleep(100);
        }
        return JMessageClient.getMyInfo();
    }
}
