/*
 * Works the settings screen: logout, changing the password, changing the phone with an SMS code,
 * and the version check. The setting helper reaches the screen from the main screen's 我的 tab;
 * field searches a dialog's views for an input by its hint, and the two change helpers fill a
 * dialog, confirm it and return the latest toast. The password and phone tests put the old value
 * back at the end so the account ends as it began.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;
import com.selsazo.campuslist.mian.MainActivity;
import com.selsazo.campuslist.ui.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.CampusServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** Opens 设置 from the main screen's 我的 tab. */
    private static Activity setting(Activity main) {
        // The settings icon belongs to the 我的 tab, so that tab is selected and settled before the
        // icon is clicked.
        main.findViewById(R.id.rb_main_my).performClick();
        Screens.settle();
        Screens.click(main, R.id.iv_my_setting);
        return Screens.follow(main);
    }

    /** The field of the dialog on screen that shows this hint. */
    private static EditText field(View view, String hint) {
        // A depth-first search in child order: the first EditText whose hint equals the given text
        // wins, and null comes back when none does, which the callers dereference straight away.
        if (view instanceof EditText && hint.contentEquals(((EditText) view).getHint())) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types the passwords into 修改密码 and confirms; returns what the screen then says. */
    private static String changePassword(Activity setting, String old, String password) {
        Screens.click(setting, R.id.tv_setting_password);
        // The search starts at the dialog's own window, so inputs on the screen underneath are
        // never matched.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        field(dialog, "请输入原密码").setText(old);
        field(dialog, "请输入新密码（至少6位）").setText(password);
        Screens.press(dialog, "确定");
        return ShadowToast.getTextOfLatestToast();
    }

    /** In 更换手机号 types the phone, gets the code sent to it, types it and confirms; returns what the screen then says. */
    private static String changePhone(Activity setting, String mobile) {
        Screens.click(setting, R.id.tv_setting_phone);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        field(dialog, "请输入新手机号").setText(mobile);
        Screens.press(dialog, "获取验证码");
        // The code is read from CampusServer.sms for this number and typed in as the user would.
        field(dialog, "请输入验证码").setText(CampusServer.sms(mobile));
        Screens.press(dialog, "确定");
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void logoutReturnsToLoginAndTheNextStartAsksForLoginAgain() {
        Activity main = Screens.mainTab("13800000004", R.id.rb_main_my).get();
        Screens.click(main, R.id.iv_my_setting);
        Activity setting = Screens.follow(main);
        Screens.click(setting, R.id.bt_logout);
        assertEquals(LoginActivity.class.getName(), Screens.next(setting).getComponent().getClassName());
        // Logout starts LoginActivity and finishes the main screen behind it.
        assertTrue(main.isFinishing());

        // A fresh launch leads to LoginActivity, so the sign-in was not kept.
        assertEquals(LoginActivity.class, Screens.follow(Screens.launch()).getClass());
    }

    @Test
    public void aNewPasswordNeedsTheOldOneAndThenLogsIn() {
        Activity setting = setting(Screens.signIn("13800000003"));
        // A wrong old password is refused with 原密码错误, and the right one still works on the next
        // try.
        assertEquals("原密码错误", changePassword(setting, "111111", "654321"));
        assertEquals("修改成功", changePassword(setting, "123456", "654321"));

        // Logging in with the new password on the password login screen reaches MainActivity, and
        // the password is then set back.
        Activity login = Screens.open(new Intent().setClassName("com.selsazo.campuslist",
                "com.selsazo.campuslist.ui.login.activity.PassWordLoginActivity"));
        ((EditText) login.findViewById(R.id.et_login_mail)).setText("13800000003");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("654321");
        Screens.click(login, R.id.bt_login);
        Screens.settle();
        Activity main = Screens.follow(login);
        assertEquals(MainActivity.class, main.getClass());
        assertEquals("修改成功", changePassword(setting(main), "654321", "123456"));
    }

    @Test
    public void aNewPhoneLogsIn() {
        Activity setting = setting(Screens.signIn("13800000003"));
        assertEquals("修改成功", changePhone(setting, "13800000013"));

        // Signing in with the new number works; the number is then changed back.
        Activity main = Screens.signIn("13800000013");
        assertEquals(MainActivity.class, main.getClass());
        assertEquals("修改成功", changePhone(setting(main), "13800000003"));
    }

    @Test
    public void aCodeCountsOnlyForTheNumberItWasSentTo() {
        Activity setting = setting(Screens.signIn("13800000008"));
        Screens.click(setting, R.id.tv_setting_phone);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // A code is requested for one number and then for a second; the first number is typed back
        // with the second number's code, which is refused with 验证码错误.
        field(dialog, "请输入新手机号").setText("13800000028");
        Screens.press(dialog, "获取验证码");
        field(dialog, "请输入新手机号").setText("13800000018");
        Screens.press(dialog, "获取验证码");
        field(dialog, "请输入新手机号").setText("13800000028");
        field(dialog, "请输入验证码").setText(CampusServer.sms("13800000018"));
        Screens.press(dialog, "确定");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theVersionCheckFindsThisVersionTheLatest() {
        Activity setting = setting(Screens.signIn("13800000001"));
        Screens.click(setting, R.id.tv_setting_version);
        Screens.settle();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }
}
