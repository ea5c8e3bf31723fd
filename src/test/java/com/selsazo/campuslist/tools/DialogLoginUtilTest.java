/*
 * Checks that a request made with a stale token shows a login dialog, and that its positive button
 * starts the login screen. The test signs in through the password screen, then logs the same
 * account in again with a raw HTTP POST. It then opens the school tab so the app makes a request
 * with the old token. The dialog is read from Robolectric's record of the latest alert dialog.
 */
package com.selsazo.campuslist.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;
import com.selsazo.campuslist.ui.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogLoginUtilTest {

    @Test
    public void anExpiredSessionShowsTheLoginDialogWhoseButtonLeadsToLogin() throws Exception {
        Activity login = Screens.loginScreen();
        Screens.click(login, R.id.tv_goPassWord_login);
        Activity password = Screens.follow(login);
        ((EditText) password.findViewById(R.id.et_login_mail)).setText("13800000004");
        ((EditText) password.findViewById(R.id.et_login_password)).setText("123456");
        Screens.click(password, R.id.bt_login);
        Screens.settle();
        Activity main = Screens.follow(password);

        // Done after the main screen is open, so the token stored on this device is already stale
        // when the tab loads.
        signInElsewhere("13800000004", "123456");
        Screens.click(main, R.id.rb_main_school);
        Screens.settle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("未登录，请先去登录", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertEquals(LoginActivity.class.getName(), Screens.next(main).getComponent().getClassName());
    }

    /** The same account logs in on another device, which makes this device's token stale. */
    private static void signInElsewhere(String mobile, String password) throws Exception {
        // Posts the login form straight to the server, bypassing the app, so this device's stored
        // login data stays as it was.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://port.campus-api.example/port/login.php").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // Closing the output stream completes the body before getResponseCode sends the request
        // and reads the status.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("type=1&mobile=" + mobile + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        // Closing the response stream ends the exchange; the body itself is not needed.
        connection.getInputStream().close();
    }
}
