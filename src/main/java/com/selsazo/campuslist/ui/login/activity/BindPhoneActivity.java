/*
 * Collects and verifies a phone number for a third-party sign-in, then binds it on the server and
 * sets up the local session. initData reads name, type and avatar from the launching Intent, and
 * the two text watchers switch the next-button image. onViewClicked sets the isLogin flag and
 * calls submit, which either requests an SMS code or sends the bind request. The fields code and
 * codeMobile link the two steps: the code request fills them, and the next click checks the typed
 * code and phone against them before binding. A successful bind saves the "user" preferences, sets
 * the push alias, registers and logs in to JMessage, and opens the next screen chosen by status
 * and role.
 */
package com.selsazo.campuslist.ui.login.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.orhanobut.logger.Logger;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.app.Application;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.chat.database.UserEntry;
import com.selsazo.campuslist.chat.utils.SharePreferenceManager;
import com.selsazo.campuslist.mian.MainActivity;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.tools.LogUtil;
import com.selsazo.campuslist.tools.UserConfig;
import com.selsazo.campuslist.tools.data.StringConfig;
import com.selsazo.campuslist.ui.my.activity.CompanyAuthActivity;
import com.selsazo.campuslist.ui.my.activity.OrganizationAuthActivity;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneActivity extends BaseActivity {


    @BindView(R.id.mReturnButton)
    ImageView mReturnButton;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.iv_san)
    ImageView ivSan;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_login_code)
    EditText etLoginCode;
    @BindView(R.id.bt_login_getCode)
    Button btLoginGetCode;
    @BindView(R.id.bt_next)
    ImageView btNext;
    private String type;
    private String name;
    private String avatar;
    private boolean isLogin;
    /**
     * Server-issued verification code from the last send-code request; it stays null until a
     * request succeeds and is reset to null each time a new one is sent.
     */
    private String code;
    /**
     * 最近一次获取验证码所用的手机号
     */
    private String codeMobile;


    /**
     * Runs for 60 seconds in 1-second ticks after a code is sent and keeps the button unclickable
     * meanwhile; onTick shows whole seconds by integer division, so 45300 ms left shows "45秒".
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            btLoginGetCode.setClickable(false);
            btLoginGetCode.setText((l / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            // Once the countdown ends, the button becomes clickable again so a new code can be
            // requested.
            btLoginGetCode.setText("重新获取");
            btLoginGetCode.setClickable(true);
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        type = intent.getStringExtra("type");
        avatar = intent.getStringExtra("avatar");
        // type must be present in the Intent because equals is called on it; "2" picks the first
        // prompt and any other value picks the second.
        if (type.equals("2")) {
            tvName.setText("您的微信账号未完成手机验证，请输入您的手机号码");
        } else {
            tvName.setText("您的QQ账号未完成手机验证，请输入您的手机号码");
        }
    }

    @Override
    protected void initView() {
        mTitle.setText("");
        // The next button shows its active image only when both fields are non-empty. Each watcher
        // checks its own new text and also the other field, so the image is correct whichever
        // field the user edits last.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence != null && charSequence.length() > 0) {

                    if (etLoginCode.getText().toString() != null && etLoginCode.getText().toString().length() > 0) {
                        btNext.setImageResource(R.mipmap.btn_login_next_pre);

                    } else {
                        btNext.setImageResource(R.mipmap.btn_login_next_nor);
                    }

                } else {
                    btNext.setImageResource(R.mipmap.btn_login_next_nor);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etLoginCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence != null && charSequence.length() > 0) {

                    if (etPhone.getText().toString() != null && etPhone.getText().toString().length() > 0) {
                        btNext.setImageResource(R.mipmap.btn_login_next_pre);
                    } else {
                        btNext.setImageResource(R.mipmap.btn_login_next_nor);
                    }

                } else {
                    btNext.setImageResource(R.mipmap.btn_login_next_nor);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Both the return button and onBackPressed close every activity through Application, not just
     * this one.
     */
    @OnClick({R.id.mReturnButton, R.id.bt_login_getCode, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mReturnButton:
                Application.finishAllActivities();
                break;
            case R.id.bt_login_getCode:
                // isLogin selects submit's branch: false requests a code and true binds.
                isLogin = false;
                submit();
                break;
            case R.id.bt_next:
                // code is null until a send-code request has succeeded, so this branch means no
                // code has been received yet.
                if (code != null) {
                    isLogin = true;
                    // Binding goes ahead only if the typed code equals the server's code and the
                    // phone field still holds the number the code was requested for. For example,
                    // requesting a code for one number and then editing the field to another shows
                    // the mismatch toast.
                    if (code.equals(etLoginCode.getText().toString())
                            && etPhone.getText().toString().equals(codeMobile)) {
                        submit();
                    } else {
                        ToastUtil.showText(BindPhoneActivity.this, "验证码输入不正确");
                    }

                } else {
                    ToastUtil.showText(BindPhoneActivity.this, "请先获取验证码");
                }

                break;
        }
    }

    /**
     * Both branches first require exactly 11 characters in the phone field, so an empty field or a
     * 10-digit entry stops here with a toast and sends nothing.
     */
    private void submit() {
        if (TextUtils.isEmpty(etPhone.getText().toString()) || etPhone.getText().toString().length() != 11) {
            ToastUtil.showText(BindPhoneActivity.this, "请输入正确的手机号");
            return;
        }
        if (isLogin) {
            // The bind request sends the phone with the id, avatar, name and type values, so the
            // server can link the third-party account to this number.
            Map<String, String> map = new HashMap<>();
            map.put("mobile", etPhone.getText().toString());
            map.put("id", id);
            map.put("avatar", avatar);
            map.put("name", name);
            map.put("type", type);
            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().bind(map), new NetWorkCallBack<ResponseBody>() {
                @Override
                public void onShowLoading() {

                }

                @Override
                public void onHindLoading() {

                }

                @Override
                public void onSuccess(ResponseBody responseBody) {
                    try {
                        String string = responseBody.string();
                        JSONObject jsonObject = new JSONObject(string);
                        String code = jsonObject.optString("code");
                        Logger.e("绑定三方", code);
                        ToastUtil.showText(BindPhoneActivity.this, jsonObject.optString("message"));
                        // Only code "200" continues, and the server message is toasted in every
                        // case. Each getString below throws JSONException if its field is missing;
                        // the exception is caught and printed, and the screen stays open.
                        if (code.equals("200")) {
                            JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                            String uid = jsonObject1.getString("uid");
                            String role = jsonObject1.getString("role");
                            String status = jsonObject1.getString("status");
                            String jiguang = jsonObject1.getString("jiguang");
                            String token = jsonObject1.getString("token");
                            // commit writes the session synchronously, so the values are stored
                            // before the next screen starts.
                            SharedPreferences mSharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
                            SharedPreferences.Editor edit = mSharedPreferences.edit();
                            edit.putString("uid", uid);
                            edit.putString("status", status);
                            edit.putString("role", role);
                            edit.putString("jiguang", jiguang);
                            edit.putString("mobile", etPhone.getText().toString());
                            edit.putString("token", token);
                            edit.commit();
                            new UserConfig(BindPhoneActivity.this).setUserData("com.selsazo.campuslistuser_id", uid);
                            // The push alias is the uid, which lets pushes be aimed at this user.
                            JPushInterface.setAlias(getApplicationContext(), 0, uid);
                            MainActivity.imUpDateUserInfo(token, uid, BindPhoneActivity.this);
                            // The IM account name and password are the StringConfig prefixes
                            // followed by uid. Login runs inside the register callback whatever
                            // the register result, so an account that already exists is still
                            // logged in.
                            JMessageClient.register(StringConfig.username + uid, StringConfig.userpwd + uid, new BasicCallback() {
                                @Override
                                public void gotResult(int responseCode, String responseMessage) {
                                    LogUtil.e("极光IM注册:" + responseMessage);
                                    JMessageClient.login(StringConfig.username + uid, StringConfig.userpwd + uid, new BasicCallback() {
                                        @Override
                                        public void gotResult(int i, String s) {
                                            LogUtil.e("极光IM登录:" + s);
                                            // A nonzero result means login failed, and the profile
                                            // setup below is skipped.
                                            if (i != 0) {
                                                return;
                                            }
                                            UserInfo myInfo = JMessageClient.getMyInfo();
                                            myInfo.setNickname("用户" + name);
                                            File avatarFile = myInfo.getAvatarFile();
                                            // The cached avatar path is set to null when there is
                                            // no file, so an earlier user's path is not kept.
                                            if (avatarFile != null) {
                                                SharePreferenceManager.setCachedAvatarPath(avatarFile.getAbsolutePath());
                                            } else {
                                                SharePreferenceManager.setCachedAvatarPath(null);
                                            }
                                            String userName = myInfo.getUserName();
                                            String appKey = myInfo.getAppKey();
                                            LogUtil.e("极光IM登录页1", "id:" + JMessageClient.getMyInfo().getUserID() + ",userName:" + JMessageClient.getMyInfo().getUserName() + ",appkey:" + JMessageClient.getMyInfo().getAppKey());
                                            UserEntry user = UserEntry.getUser(userName, appKey);
                                            // A UserEntry is saved only when none exists for this
                                            // user name and app key, which keeps one row per
                                            // account.
                                            if (user == null) {
                                                new UserEntry(userName, appKey).save();
                                            }
                                            LogUtil.e("极光IM登录页2", "id:" + JMessageClient.getMyInfo().getUserID() + ",userName:" + JMessageClient.getMyInfo().getUserName() + ",appkey:" + JMessageClient.getMyInfo().getAppKey());
                                        }
                                    });
                                }
                            });
                            // Status "1" opens a setup screen chosen by role: "2" organization
                            // auth, "3" company auth, and any other role school info. Any other
                            // status opens MainActivity. Because the IM chain above reports
                            // through callbacks, this navigation and finish() run without waiting
                            // for IM login.
                            if (status.equals("1")) {
                                startActivity(new Intent(BindPhoneActivity.this, "2".equals(role) ? OrganizationAuthActivity.class : "3".equals(role) ? CompanyAuthActivity.class : SchoolInfoActivity.class));
                            } else {
                                startActivity(new Intent(BindPhoneActivity.this, MainActivity.class));
                            }
                            finish();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        } else {
            String phone = etPhone.getText().toString();
            // code is cleared and the phone recorded before the request is sent. A failed or
            // pending request therefore makes next ask for a code first, and a code from an
            // earlier number cannot be used.
            code = null;
            codeMobile = phone;
            Map<String, String> map = new HashMap<>();
            map.put("mobile", phone);
            map.put("type", "1");
            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().sendCode(map), new NetWorkCallBack<ResponseBody>() {
                @Override
                public void onShowLoading() {

                }

                @Override
                public void onHindLoading() {

                }

                @Override
                public void onSuccess(ResponseBody responseBody) {
                    try {
                        String string = responseBody.string();
                        JSONObject jsonObject = new JSONObject(string);
                        ToastUtil.showText(BindPhoneActivity.this, jsonObject.getString("message"));
                        // On "200" the code in "data" is kept for the next-button check and the
                        // countdown starts; otherwise code stays null.
                        if (jsonObject.optString("code").equals("200")) {
                            code = jsonObject.optString("data");
                            timer.start();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        }

    }

    @Override
    public void onBackPressed() {
        Application.finishAllActivities();
    }
}
