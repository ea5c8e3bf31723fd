/*
 * Runs a password login screen. A button click checks that the account field is not empty, builds
 * a parameter map and passes it to LoginPresenter, which reports back through onSuccess with the
 * raw response body. onSuccess parses the JSON into LoginBean and shows its message. On code "200"
 * it stores login fields in the "user" SharedPreferences, binds a push alias, picks the next
 * screen by status and role, and finishes. It then chains JMessageClient callbacks: it registers
 * and logs in a shared group-robot account, renames it, then registers and logs in the user's own
 * account and records it in UserEntry.
 */
package com.selsazo.campuslist.ui.login.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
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
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.Gson;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.chat.database.UserEntry;
import com.selsazo.campuslist.chat.utils.SharePreferenceManager;
import com.selsazo.campuslist.contract.ILoginContract;
import com.selsazo.campuslist.mian.MainActivity;
import com.selsazo.campuslist.tools.LogUtil;
import com.selsazo.campuslist.tools.UserConfig;
import com.selsazo.campuslist.tools.data.StringConfig;
import com.selsazo.campuslist.ui.login.bean.LoginBean;
import com.selsazo.campuslist.ui.login.presenter.LoginPresenter;
import com.selsazo.campuslist.ui.my.activity.CompanyAuthActivity;
import com.selsazo.campuslist.ui.my.activity.OrganizationAuthActivity;
import com.selsazo.campuslist.ui.my.activity.WebViewActivity;
import com.selsazo.campuslist.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 密码登录界面
 */

public class PassWordLoginActivity extends BaseActivity implements ILoginContract.ILoginView<ResponseBody> {
    @BindView(R.id.iv_login_return)
    ImageView ivLoginReturn;
    @BindView(R.id.et_login_mail)
    EditText etLoginMail;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.bt_login)
    Button btLogin;

    @BindView(R.id.tv_login_UserAgreement)
    TextView tvLoginUserAgreement;
    @BindView(R.id.iv_login_phone)
    TextView ivLoginPhone;

    /**
     * Created in initView; all login requests go through it.
     */
    private LoginPresenter presenter;
    /**
     * Reused for each of the three WebViewActivity launches; only the most recent intent is kept.
     */
    private Intent intent;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pass_word_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Passes this activity as the view the presenter reports to, so login results arrive in
        // onSuccess.
        presenter = new LoginPresenter(this);
    }

    /**
     * Six view ids share this handler, and the switch picks the action by the clicked view's id.
     */
    @OnClick({R.id.iv_login_return,  R.id.bt_login, R.id.tv_login_UserAgreement, R.id.iv_login_phone, R.id.tv_privacyPolicy,R.id.tv_contactus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_return:
                finish();
                break;
            case R.id.bt_login:
                // Only emptiness of the account field is checked; the password text is sent as
                // typed, even when empty.
                if (TextUtils.isEmpty(etLoginMail.getText().toString())) {
                    ToastUtil.showText(PassWordLoginActivity.this, "请输入正确的邮箱号");
                    return;
                }
                HashMap<String, String> parameter = new HashMap<>();
                parameter.put("mobile", etLoginMail.getText().toString());
                parameter.put("password", etLoginPassword.getText().toString());
                // The request type is the fixed string "1".
                parameter.put("type", "1");
                presenter.login(parameter);
                break;

            case R.id.tv_login_UserAgreement:
                // The "url" extra carries a short code string, not an address; the three document
                // links differ only in that code and their title.
                intent = new Intent(PassWordLoginActivity.this, WebViewActivity.class);
                intent.putExtra("url", "1");
                intent.putExtra("title","用户协议");
                startActivity(intent);
                break;

            // Closes this screen, the same action as the return icon.
            case R.id.iv_login_phone:
                finish();
                break;

            case R.id.tv_privacyPolicy:
                intent =new  Intent(PassWordLoginActivity.this,WebViewActivity.class);
                intent.putExtra("url","2");
                intent.putExtra("title","隐私政策");
                startActivity(intent);
                break;

            case R.id.tv_contactus:
                intent =new  Intent(PassWordLoginActivity.this,WebViewActivity.class);
                intent.putExtra("url","9");
                intent.putExtra("title","联系我们");
                startActivity(intent);
                break;
        }
    }

    /**
     * With no ids listed, the binding class attaches this to the root view, so taps on it land in
     * this empty method.
     */
    @OnClick()
    public void onViewClicked() {
    }

    @Override
    public void onSuccess(ResponseBody data) {
        try {
            // string() reads the whole body at once; an IOException skips everything below and is
            // only printed, so the screen stays open.
            String data1 = data.string();
            Gson gson = new Gson();
            final LoginBean loginBean = gson.fromJson(data1, LoginBean.class);
            String code = loginBean.getCode();
            // The server message is shown for every code, so a failed login still shows its
            // reason.
            ToastUtil.showText(PassWordLoginActivity.this, loginBean.getMessage());
            // Any code other than "200" stops here, and the user stays on this screen after the
            // toast.
            if (code.equals("200")) {
                //邮箱登录保存数据为 1
                SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("loginType", "1");
                edit.commit();

                LogUtil.e("登录返回", code);
                // A null uid skips the alias, the uid and token entries, the UserConfig entry and
                // the user's own IM account; status, role, jiguang, bind and mobile are still
                // written.
                final String uid = loginBean.getData().getUid();
                if (uid != null) {
                    //极光推送绑定别名
                    JPushInterface.setAlias(getApplicationContext(),0,uid);
                }

                SharedPreferences sharedPreferences1 = getSharedPreferences("user", MODE_PRIVATE);
                SharedPreferences.Editor edit1 = sharedPreferences1.edit();
                if (uid != null) {
                    edit1.putString("uid", uid);
                    edit1.putString("token", loginBean.getData().getToken());
                }
                edit1.putString("status", loginBean.getData().getStatus());
                edit1.putString("role", loginBean.getData().getRole());
                edit1.putString("jiguang", loginBean.getData().getJiguang());
                // Appending "" turns these values into strings; a null value is stored as the text
                // "null".
                edit1.putString("bind", loginBean.getData().getBind() + "");
                edit1.putString("mobile", loginBean.getData().getMobile() + "");
                edit1.commit();
                MainActivity.imUpDateUserInfo(loginBean.getData().getToken(), uid, this);
                //如果为2 跳入首页
                //如果为1  跳入填充资料界面
                if (loginBean.getData().getStatus() != null && loginBean.getData().getStatus().equals("1")) {
                    this.startActivity(new Intent(PassWordLoginActivity.this, "2".equals(loginBean.getData().getRole()) ? OrganizationAuthActivity.class : "3".equals(loginBean.getData().getRole()) ? CompanyAuthActivity.class : SchoolInfoActivity.class));
                } else if (loginBean.getData().getStatus() != null && loginBean.getData().getStatus().equals("2")) {
                    this.startActivity(new Intent(PassWordLoginActivity.this, MainActivity.class));
                }

                // The screen finishes before the IM chain starts, so every callback below runs
                // while the activity is closing.
                finish();
                if (uid != null) {
                    // The key has no separator: it becomes "com.selsazo.campuslistuser_id".
                    new UserConfig(PassWordLoginActivity.this).setUserData("com.selsazo.campuslist" + "user_id", uid);
                }


                //极光注册并绑定，先注册群机器人
                RegisterOptionalUserInfo registerOptionalUserInfo = new RegisterOptionalUserInfo();
                // The robot account's name and password are the StringConfig prefixes joined with
                // groupRobot. The register result is only logged, and login is tried whatever code
                // came back, so an account that already exists still gets logged in.
                JMessageClient.register(StringConfig.username + StringConfig.groupRobot, StringConfig.userpwd + StringConfig.groupRobot, registerOptionalUserInfo, new BasicCallback() {
                    @Override
                    public void gotResult(final int i, String s) {
                        LogUtil.e("极光IM注册" + StringConfig.groupRobot + ":" + s);
                        JMessageClient.login(StringConfig.username + StringConfig.groupRobot, StringConfig.userpwd + StringConfig.groupRobot, new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                                LogUtil.e("极光IM登录:" + s);
                                // getMyInfo can return null. The nickname is set only when it is
                                // present, but updateMyInfo is called in both cases.
                                UserInfo userInfo1 = JMessageClient.getMyInfo();
                                if (userInfo1 != null) {
                                    userInfo1.setNickname("群聊机器人");
                                }
                                JMessageClient.updateMyInfo(UserInfo.Field.nickname, userInfo1, new BasicCallback() {
                                    @Override
                                    public void gotResult(int i, String s) {
                                        LogUtil.e("极光IM更新昵称", s);
                                        //注册集成极光IM
                                        if (uid!=null){
                                            final String finalUserId = uid;
                                            JMessageClient.register(StringConfig.username + finalUserId, StringConfig.userpwd + finalUserId, new BasicCallback() {
                                                @Override
                                                public void gotResult(final int i, String s) {
                                                    LogUtil.e("极光IM注册:" + s);
                                                    // As with the robot account, login follows register
                                                    // regardless of the register result.
                                                    JMessageClient.login(StringConfig.username + finalUserId, StringConfig.userpwd + finalUserId, new BasicCallback() {
                                                        @Override
                                                        public void gotResult(int i, String s) {
                                                            LogUtil.e("极光IM登录:" + s);
                                                            UserInfo userInfo = JMessageClient.getMyInfo();
                                                            // A non-zero login code or missing user info ends
                                                            // the chain, so no avatar path is cached and no
                                                            // UserEntry is saved.
                                                            if (i != 0 || userInfo == null) {
                                                                return;
                                                            }
                                                            // The nickname uses the account field's text as read
                                                            // when this callback runs, not when the button was
                                                            // pressed.
                                                            userInfo.setNickname("用户" + etLoginMail.getText().toString());
                                                            File avatarFile = userInfo.getAvatarFile();
                                                            if (avatarFile != null) {
                                                                SharePreferenceManager.setCachedAvatarPath(avatarFile.getAbsolutePath());
                                                            } else {
                                                                // Storing null clears any avatar path cached for an
                                                                // earlier account.
                                                                SharePreferenceManager.setCachedAvatarPath(null);
                                                            }
                                                            //极光IM保存数据库
                                                            String userName = userInfo.getUserName();
                                                            String appKey = userInfo.getAppKey();
                                                            LogUtil.e("极光IM登录页1", "id:" + JMessageClient.getMyInfo().getUserID() + ",userName:" + JMessageClient.getMyInfo().getUserName() + ",appkey:" + JMessageClient.getMyInfo().getAppKey());

                                                            // A row is looked up by user name and app key and
                                                            // inserted only when missing, so repeated logins do
                                                            // not add duplicate rows.
                                                            UserEntry user = UserEntry.getUser(userName, appKey);
                                                            if (null == user) {
                                                                user = new UserEntry(userName, appKey);
                                                                user.save();
                                                            }
                                                            LogUtil.e("极光IM登录页2", "id:" + JMessageClient.getMyInfo().getUserID() + ",userName:" + JMessageClient.getMyInfo().getUserName() + ",appkey:" + JMessageClient.getMyInfo().getAppKey());
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty: the presenter's progress hooks show and hide nothing on this screen.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void dimissProgress() {
    }
}
