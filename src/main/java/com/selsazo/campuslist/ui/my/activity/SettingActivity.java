/*
 * Settings screen where one click handler dispatches the back, password, phone, blacklist, version
 * and logout entries. The password and phone dialogs are built in code from EditTexts. The phone
 * change asks the server for an SMS code, which comes back in the reply, and keeps it in smsCode
 * together with the number in smsMobile. The change is sent only when the typed code and number
 * both match those values. request() handles calls whose JSON reply carries code, message and
 * data, and it also serves the version check. Logout wipes the stored login data and restarts at
 * the login screen.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.activity.BlackFriendActivity;
import com.selsazo.campuslist.app.Application;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.bean.BaseBean;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.tools.UserConfig;
import com.selsazo.campuslist.ui.login.activity.LoginActivity;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * 设置：修改密码、更换手机号（短信验证码）、黑名单、检查更新、退出登录
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 服务器发来的短信验证码，与输入的验证码在本地比较（同登录页）
     */
    private String smsCode;
    /**
     * 最近一次获取验证码所用的手机号
     */
    private String smsMobile;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.mTitle)).setText("设置");
        // One listener serves six views and onClick tells them apart by id, so a new entry needs
        // both an id here and a case below.
        for (int viewId : new int[]{R.id.mReturnButton, R.id.tv_setting_password, R.id.tv_setting_phone,
                R.id.tv_setting_black, R.id.tv_setting_version, R.id.bt_logout}) {
            findViewById(viewId).setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mReturnButton:
                finish();
                break;
            case R.id.tv_setting_password:
                changePassword();
                break;
            case R.id.tv_setting_phone:
                changePhone();
                break;
            case R.id.tv_setting_black:
                startActivity(new Intent(this, BlackFriendActivity.class));
                break;
            case R.id.tv_setting_version:
                checkVersion();
                break;
            case R.id.bt_logout:
                logout();
                break;
        }
    }

    /**
     * Creates an EditText, adds it to the dialog's vertical layout and returns it so the caller
     * can read its text later.
     */
    private EditText input(LinearLayout parent, String hint, int inputType) {
        EditText editText = new EditText(this);
        editText.setHint(hint);
        editText.setInputType(inputType);
        parent.addView(editText);
        return editText;
    }

    private void changePassword() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The combined flags make a text field that masks what is typed.
        int password = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        final EditText oldPass = input(layout, "请输入原密码", password);
        final EditText newPass = input(layout, "请输入新密码（至少6位）", password);
        new AlertDialog.Builder(this).setTitle("修改密码").setView(layout).setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // These checks run when 确定 is pressed, and the dialog closes either way. For
                    // example, an old password with a five-character new one is refused with a
                    // toast and nothing is sent.
                    if (TextUtils.isEmpty(oldPass.getText()) || newPass.getText().length() < 6) {
                        ToastUtil.showText(SettingActivity.this, "请输入原密码和至少6位的新密码");
                        return;
                    }
                    // The reply's message is shown whatever it says; success and failure are not
                    // told apart here.
                    RetrofitUtils.addRxJava(RetrofitUtils.getApiService().changePassword(token, uid,
                            oldPass.getText().toString(), newPass.getText().toString()), new NetWorkCallBack<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            ToastUtil.showText(SettingActivity.this, baseBean.getMessage());
                        }

                        @Override
                        public void onShowLoading() {
                        }

                        @Override
                        public void onHindLoading() {
                        }
                    });
                }).show();
    }

    private void changePhone() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText mobile = input(layout, "请输入新手机号", InputType.TYPE_CLASS_PHONE);
        final EditText code = input(layout, "请输入验证码", InputType.TYPE_CLASS_NUMBER);
        Button send = new Button(this);
        send.setText("获取验证码");
        layout.addView(send);
        // Only input exactly 11 characters long passes; the content itself is not checked beyond
        // the phone keyboard type.
        send.setOnClickListener(v -> {
            if (mobile.getText().length() != 11) {
                ToastUtil.showText(SettingActivity.this, "请输入正确的手机号");
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("mobile", mobile.getText().toString());
            // Clearing the previous code first means an older code cannot confirm the change while
            // the new request is pending or after it fails.
            smsCode = null;
            // Remembers which number the code was sent to, so editing the number afterwards
            // invalidates the code.
            smsMobile = mobile.getText().toString();
            // isSms set to true makes request store the returned data as smsCode.
            request(RetrofitUtils.getApiService().sendCode(map), true, null);
        });
        new AlertDialog.Builder(this).setTitle("更换手机号").setView(layout).setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // All three conditions must hold: a code was received, it equals the typed
                    // code, and the number field still equals smsMobile. For example, if the code
                    // was requested for one number and the field was then changed, the result is
                    // 验证码错误.
                    if (smsCode == null || !smsCode.equals(code.getText().toString())
                            || !mobile.getText().toString().equals(smsMobile)) {
                        ToastUtil.showText(SettingActivity.this, "验证码错误");
                        return;
                    }
                    String newMobile = mobile.getText().toString();
                    // newMobile is passed so that a successful reply also updates the stored
                    // mobile number.
                    request(RetrofitUtils.getApiService().changeUserPhone(token, newMobile, uid), false, newMobile);
                }).show();
    }

    /**
     * Sends a request whose reply is code / message / data: for the SMS request data is the code;
     * a successful phone change (newMobile set) is also stored in the "user" preferences.
     */
    private void request(Observable<ResponseBody> observable, final boolean isSms, final String newMobile) {
        // The body is parsed by hand, not into a bean, because the SMS reply's data field carries
        // the code.
        RetrofitUtils.addRxJava(observable, new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody body) {
                try {
                    JSONObject json = new JSONObject(body.string());
                    // Only code "200" counts as success; optString returns an empty string for a
                    // missing key, so a missing code counts as failure.
                    boolean ok = "200".equals(json.optString("code"));
                    // On SMS success a fixed toast replaces the server message, and the method
                    // returns before the preferences step.
                    if (ok && isSms) {
                        smsCode = json.optString("data");
                        ToastUtil.showText(SettingActivity.this, "验证码发送成功，请注意查收");
                        return;
                    }
                    // Only the phone change passes newMobile, so only it writes to the user
                    // preferences.
                    if (ok && newMobile != null) {
                        getSharedPreferences("user", MODE_PRIVATE).edit().putString("mobile", newMobile).apply();
                    }
                    ToastUtil.showText(SettingActivity.this, json.optString("message"));
                } catch (IOException | JSONException e) {
                    // A body that cannot be read or is not JSON is only logged, and no toast is
                    // shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onShowLoading() {
            }

            @Override
            public void onHindLoading() {
            }
        });
    }

    private void checkVersion() {
        String version;
        try {
            // versionName of this installed package, read from PackageManager.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty version string is sent if the package lookup fails.
            version = "";
        }
        // request shows the server's message as the result of the check.
        request(RetrofitUtils.getApiService().version(version, "1"), false, null);
    }

    /**
     * 清除本地登录信息（保留已看过引导页），退出 IM，回到登录页
     */
    private void logout() {
        // Wipes both the UserConfig data and, on the next line, the user preferences.
        new UserConfig(this).DelectAllData();
        // clear and putBoolean are in one edit, and the editor applies clear first, so start=true
        // survives. commit writes synchronously, before the activities are closed.
        getSharedPreferences("user", MODE_PRIVATE).edit().clear().putBoolean("start", true).commit();
        JMessageClient.logout();
        // Called before startActivity, so the login screen is launched after the open activities
        // have been told to finish.
        Application.finishAllActivities();
        startActivity(new Intent(this, LoginActivity.class));
    }
}
