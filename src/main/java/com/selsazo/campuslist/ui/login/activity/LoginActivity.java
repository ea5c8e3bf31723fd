/*
 * Runs the login screen: phone login with an SMS code, WeChat and QQ login through the Umeng share
 * SDK, and links to password login and the two policy pages. Each click handler fills a request
 * map and passes it to LoginPresenter, and the replies arrive in the ILoginView callbacks
 * showProgress, dimissProgress and onSuccess. Code-send and login replies both reach onSuccess, so
 * the flag field, set just before each request, tells the callbacks which kind of reply they are
 * handling. A successful login stores the returned user data in the "user" SharedPreferences, sets
 * the JPush alias, and chains registration and login of two JMessage accounts. It then opens the
 * next screen according to the returned status, role and bind values.
 */
package com.selsazo.campuslist.ui.login.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.CountDownTimer;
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
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.app.Application;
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
import java.util.HashMap;
import java.util.Map;

import net.lemonsoft.lemonbubble.LemonBubble;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Implements ILoginView typed to okhttp ResponseBody, so onSuccess gets the raw body and parses it
 * itself rather than receiving a decoded bean.
 */
public class LoginActivity extends BaseActivity implements ILoginContract.ILoginView<ResponseBody> {
    @BindView(R.id.iv_login_return)
    ImageView ivLoginReturn;
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.et_login_code)
    EditText etLoginCode;
    @BindView(R.id.bt_login_getCode)
    Button btLoginGetCode;
    //登录按钮
    @BindView(R.id.bt_login)
    Button btLogin;
    //微信登录
    @BindView(R.id.iv_login_wechat)
    ImageView ivLoginWechat;
    //qq登录
    @BindView(R.id.iv_login_qq)
    ImageView ivLoginQq;
    //密码登录
    @BindView(R.id.tv_goPassWord_login)
    TextView tvGoPassWordLogin;

    @BindView(R.id.tv_UserAgreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_PrivacyPolicy)
    TextView tvPrivacyPolicy;
    /**
     * 验证码
     */
    private String yanzhengma;
    /**
     * 最近一次获取验证码所用的手机号
     */
    private String yanzhengmaMobile;
    private LoginPresenter presenter;
    /**
     * True only from a get-code click until the next request; every login path sets it to false.
     * showProgress and onSuccess read it to tell a code-send reply from a login reply.
     */
    private boolean flag;
    /**
     * Sent as the login type for WeChat and QQ, stored as loginType and passed to
     * BindPhoneActivity; phone login keeps 1 here but sends type 4 in its request.
     */
    private String type;//1手机号  2微信  3qq
    /**
     * uid, gender, iconurl and name are filled from the third-party profile map in onComplete;
     * phone login never sets them, so they keep any earlier value.
     */
    private String uid;
    private String gender;
    private String iconurl;
    private String name;
    /**
     * Reused by the user agreement and privacy policy links.
     */
    private Intent intent;

    /**
     * 验证码计时器
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        // Counts down from 60 s in 1 s steps, and integer division truncates: 42,300 ms left shows
        // "42s后重新获取". The button is made unclickable on each tick, so no second code can be
        // requested until onFinish.
        @Override
        public void onTick(long millisUntilFinished) {
            btLoginGetCode.setText(millisUntilFinished / 1000 + "s后重新获取");
            btLoginGetCode.setClickable(false);
        }

        // Makes the button usable again once the full 60 s have passed.
        @Override
        public void onFinish() {
            btLoginGetCode.setClickable(true);
            btLoginGetCode.setText("获取验证码");
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * The presenter is created here, before any click can reach onViewClicked. setFlags replaces
     * the whole flag set, which is why antialiasing has to be switched back on after each call.
     */
    @Override
    protected void initView() {
        presenter = new LoginPresenter(this);
        tvUserAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvUserAgreement.getPaint().setAntiAlias(true);//抗锯齿
        tvPrivacyPolicy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvPrivacyPolicy.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    protected void initData() {
    }

    /**
     * One handler serves all eight clickable views. Each request path sets flag (and type, for
     * logins) before calling the presenter, because the reply is told apart only by those fields.
     */
    @OnClick({R.id.tv_UserAgreement, R.id.tv_PrivacyPolicy, R.id.tv_goPassWord_login, R.id.bt_login_getCode, R.id.bt_login, R.id.iv_login_wechat, R.id.iv_login_qq, R.id.iv_login_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back arrow closes every activity through Application instead of returning to an
            // earlier screen, the same as onBackPressed.
            case R.id.iv_login_return:
                Application.finishAllActivities();
                break;
            //手机号登录
            case R.id.bt_login:
                // The checks run in order: a non-empty phone, a received code, then a code and
                // phone equal to those of the last request. Example: request a code for one
                // number, then edit the number, and the equality test fails and shows the code
                // error.
                if (TextUtils.isEmpty(etLoginPhone.getText().toString())) {
                    ToastUtil.showText(LoginActivity.this, "请输入正确的手机号");
                    return;
                }
                // yanzhengma is non-null only after a successful code reply, because a get-code
                // click clears it first.
                if (yanzhengma != null) {
                    if (!etLoginCode.getText().toString().equals(yanzhengma)
                            || !etLoginPhone.getText().toString().equals(yanzhengmaMobile)) {
                        ToastUtil.showText(LoginActivity.this, "请输入正确的验证码");
                        return;
                    }
                } else {
                    ToastUtil.showText(LoginActivity.this, "请先获取验证码");
                    return;
                }
                // Returns with no message unless the phone has exactly 11 characters and the
                // stored code has exactly 6.
                if (etLoginPhone.getText().toString().length() != 11 || yanzhengma.length() != 6) {

                    return;
                }
                type = "1";
                flag = false;
                Map<String, String> map = new HashMap<>();
                // Only the mobile number goes to the server; the code was compared locally above.
                map.put("mobile", etLoginPhone.getText().toString());
                map.put("type", "4");
                presenter.login(map);
                break;
            //获取验证码
            case R.id.bt_login_getCode:
                if (TextUtils.isEmpty(etLoginPhone.getText().toString())) {
                    ToastUtil.showText(LoginActivity.this, "手机号不可为空");
                    return;
                }
                // A number that is not 11 characters long is ignored, with no message.
                if (etLoginPhone.getText().toString().length() != 11) {
                    return;
                }
                Map<String, String> sendCodeMap = new HashMap<>();
                sendCodeMap.put("mobile", etLoginPhone.getText().toString());
                // The old code is cleared first, so a login click before the new reply shows "get
                // code first". Recording the number ties the coming code to that number.
                yanzhengma = null;
                yanzhengmaMobile = etLoginPhone.getText().toString();
                // Set just before the request so that showProgress shows the fetching title and
                // onSuccess treats the reply as a code-send result.
                flag = true;
                presenter.sendCode(sendCodeMap);
                break;
            // WeChat login: the config is applied to the UMShareAPI instance before
            // getPlatformInfo asks for the user profile.
            case R.id.iv_login_wechat:
                flag = false;
                type = "2";
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(LoginActivity.this).setShareConfig(config);
                UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        ToastUtil.showText(LoginActivity.this, "授权成功");
                        uid = map.get("uid");
                        gender = map.get("gender");
                        iconurl = map.get("iconurl");
                        name = map.get("name");
                        Map<String, String> map1 = new HashMap<>();
                        map1.put("id", uid);
                        map1.put("type", type);
                        presenter.login(map1);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        ToastUtil.showText(LoginActivity.this, throwable.toString());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                    }
                });
                break;
            // QQ login follows the same steps as WeChat, with platform QQ and type 3.
            case R.id.iv_login_qq:
                flag = false;
                type = "3";
                UMShareConfig config1 = new UMShareConfig();
                config1.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(LoginActivity.this).setShareConfig(config1);
                UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        ToastUtil.showText(LoginActivity.this, "授权成功");
                        uid = map.get("uid");
                        gender = map.get("gender");
                        iconurl = map.get("iconurl");
                        name = map.get("name");
                        Map<String, String> map1 = new HashMap<>();
                        map1.put("id", uid);
                        map1.put("type", type);
                        presenter.login(map1);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                    }
                });
                break;
            // Opens password login without finishing this screen.
            case R.id.tv_goPassWord_login:
                startActivity(new Intent(this, PassWordLoginActivity.class));
                break;
            case R.id.tv_UserAgreement:
                // WebViewActivity receives the page as a "url" extra of "1" or "2" plus a title;
                // it decides what each value loads.
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "1");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.tv_PrivacyPolicy:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "2");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
        }
    }


    /**
     * Reads the body once into a string, because an okhttp ResponseBody can be consumed only once;
     * the same text then feeds both JSONObject and Gson. Any parse or missing-field exception
     * falls to the catch and is only printed.
     */
    @Override
    public void onSuccess(ResponseBody responseBody) {
        try {
            String jsonStr = responseBody.string();
            JSONObject json = new JSONObject(jsonStr);
            String code = json.optString("code");
            // Code-send replies start the countdown and keep the returned data as the expected
            // code; every other reply is handled as a login.
            if (flag) {
                if (code.equals("200")) {
                    // The countdown starts only on a "200" reply, so a failed send leaves the
                    // button usable.
                    timer.start();
                    // A missing "data" field throws here, which skips the success toast.
                    yanzhengma = json.getString("data");
                    ToastUtil.showText(LoginActivity.this, "验证码发送成功，请注意查收");
                } else {
                    ToastUtil.showText(LoginActivity.this, "验证码发送失败，请重试");
                }
            } else {
                // The server message is shown before the code is checked, so failed logins show it
                // too.
                ToastUtil.showText(LoginActivity.this, json.optString("message"));
                if (code.equals("200")) {
                    // loginType is committed first and on its own, recording which login path
                    // succeeded.
                    LoginBean bean = new Gson().fromJson(jsonStr, LoginBean.class);
                    SharedPreferences.Editor login_type = getSharedPreferences("user", 0).edit();
                    login_type.putString("loginType", type);
                    login_type.commit();
                    LogUtil.e("登录返回", code);

                    //极光推送 设置别名
                    final String id = bean.getData().getUid();
                    // Each id check guards only its own step. With a null id the alias, stored
                    // user id, the user's own IM account, uid and token are all skipped, but
                    // status, role and navigation still go ahead.
                    if (id != null) {
                        JPushInterface.setAlias(getApplicationContext(), 0, id);
                    }

                    if (id != null) {
                        new UserConfig(this).setUserData("com.selsazo.campuslistuser_id", id);
                    }
                    //强制异步 注册群聊聊机器
                    RegisterOptionalUserInfo groupinfo = new RegisterOptionalUserInfo();
                    // IM setup is a chain of callbacks: register and log in the shared group robot
                    // account, set its nickname, then register and log in the account named after
                    // id. Each step starts inside the previous callback and ignores that
                    // callback's result code, so a failed register still moves on to login. The
                    // chain runs asynchronously while onSuccess continues below.
                    JMessageClient.register(StringConfig.username + StringConfig.groupRobot,
                            StringConfig.userpwd + StringConfig.groupRobot, groupinfo, new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {
                                    LogUtil.e("极光IM注册" + StringConfig.groupRobot + ":" + s);
                                    //强制异步 登录群聊天机器人
                                    JMessageClient.login(StringConfig.username + StringConfig.groupRobot,
                                            StringConfig.userpwd + StringConfig.groupRobot, new BasicCallback() {
                                                @Override
                                                public void gotResult(int i, String s) {
                                                    LogUtil.e("极光IM登录:" + s);
                                                    //设置昵称
                                                    cn.jpush.im.android.api.model.UserInfo grouppersonalInfo = JMessageClient.getMyInfo();
                                                    // The robot's nickname is set only when getMyInfo
                                                    // returns profile info.
                                                    if (grouppersonalInfo != null) {
                                                        grouppersonalInfo.setNickname("群聊机器人");
                                                    }
                                                    JMessageClient.updateMyInfo(cn.jpush.im.android.api.model.UserInfo.Field.nickname, grouppersonalInfo, new BasicCallback() {
                                                        @Override
                                                        public void gotResult(int i, String s) {
                                                            LogUtil.e("极光IM更新昵称", s);
                                                            //强制异步注册后登录
                                                            if (id != null) {
                                                                final String finalUserId = id;
                                                                JMessageClient.register(StringConfig.username + finalUserId,
                                                                        StringConfig.userpwd + finalUserId, new BasicCallback() {

                                                                    @Override
                                                                    public void gotResult(int i, String s) {
                                                                        LogUtil.e("极光IM注册:" + s);
                                                                        JMessageClient.login(StringConfig.username + finalUserId,
                                                                                StringConfig.userpwd + finalUserId, new BasicCallback() {
                                                                            @Override
                                                                            public void gotResult(int i, String s) {
                                                                                LogUtil.e("极光IM登录:" + s);
                                                                                //设置昵称
                                                                                cn.jpush.im.android.api.model.UserInfo personalInfo = JMessageClient.getMyInfo();
                                                                                // Stops unless the user login succeeded and returned
                                                                                // info, so the avatar cache and local UserEntry stay
                                                                                // untouched on failure.
                                                                                if (i != 0 || personalInfo == null) {
                                                                                    return;
                                                                                }
                                                                                personalInfo.setNickname("用户" + etLoginPhone.getText().toString());
                                                                                //本地缓存头像地址
                                                                                File avatarFile = personalInfo.getAvatarFile();
                                                                                // A null path is stored when the account has no
                                                                                // avatar file, replacing any earlier cached path.
                                                                                if (avatarFile != null) {
                                                                                    SharePreferenceManager.setCachedAvatarPath(avatarFile.getAbsolutePath());
                                                                                } else {
                                                                                    SharePreferenceManager.setCachedAvatarPath(null);
                                                                                }

                                                                                final String userName = personalInfo.getUserName();
                                                                                final String appkey = personalInfo.getAppKey();
                                                                                LogUtil.e("极光IM登录页1", "id:" + JMessageClient.getMyInfo().getUserID()
                                                                                        + ",userName:" + JMessageClient.getMyInfo().getUserName()
                                                                                        + ",appkey:" + JMessageClient.getMyInfo().getAppKey());

                                                                                // A UserEntry keyed by user name and app key is
                                                                                // saved only if none exists, so repeat logins add no
                                                                                // duplicates.
                                                                                if (UserEntry.getUser(userName, appkey) == null) {
                                                                                    UserEntry userEntry = new UserEntry(userName, appkey);
                                                                                    userEntry.save();
                                                                                }
                                                                                LogUtil.e("极光IM登录页2", "id:" + JMessageClient.getMyInfo().getUserID()
                                                                                        + ",userName:" + JMessageClient.getMyInfo().getUserName()
                                                                                        + ",appkey:" + JMessageClient.getMyInfo().getAppKey());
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

                    // uid and token are written only with a non-null id, so values from an earlier
                    // session stay in place otherwise. Appending "" turns a null bind or mobile
                    // into the text "null".
                    SharedPreferences.Editor login = getSharedPreferences("user", 0).edit();
                    if (id != null) {
                        login.putString("uid", id);
                        login.putString("token", bean.getData().getToken());
                    }
                    login.putString("status", bean.getData().getStatus());
                    login.putString("role", bean.getData().getRole());
                    login.putString("jiguang", bean.getData().getJiguang());
                    login.putString("bind", bean.getData().getBind() + "");
                    login.putString("mobile", bean.getData().getMobile() + "");
                    login.commit();

                    //更新IM用户信息
                    MainActivity.imUpDateUserInfo(bean.getData().getToken(), id, this);

                    // Status "1" opens an auth screen chosen by role: "2" opens
                    // OrganizationAuthActivity, "3" opens CompanyAuthActivity, and any other role
                    // opens SchoolInfoActivity. Status "2" opens MainActivity, and any other
                    // status opens nothing. Example: status "1" with role "3" starts
                    // CompanyAuthActivity.
                    if (bean.getData().getStatus() != null && bean.getData().getStatus().equals("1")) {
                        startActivity(new Intent(this, "2".equals(bean.getData().getRole()) ? OrganizationAuthActivity.class : "3".equals(bean.getData().getRole()) ? CompanyAuthActivity.class : SchoolInfoActivity.class));
                    } else {
                        if (bean.getData().getStatus() != null && bean.getData().getStatus().equals("2")) {
                            startActivity(new Intent(this, MainActivity.class));
                        }
                    }
                    // bind "1" also starts BindPhoneActivity with the third-party name, avatar,
                    // uid and type, on top of any screen started above; in both branches this
                    // activity then finishes.
                    if (bean.getData().getBind() != null && bean.getData().getBind().equals("1")) {
                        Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("avatar", iconurl);
                        if (uid != null) {
                            intent.putExtra("id", uid);
                        }
                        intent.putExtra("type", type);
                        startActivity(intent);
                        finish();
                    } else {
                        finish();
                    }
                } else {
                    // Failure reads "message" from a nested data object, unlike the top-level
                    // message shown earlier; if data is not an object, the exception goes to the
                    // catch.
                    ToastUtil.showText(LoginActivity.this, json.getJSONObject("data").getString("message"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back closes the whole activity stack through Application instead of just finishing this
     * screen.
     */
    @Override
    public void onBackPressed() {
        Application.finishAllActivities();
    }

    /**
     * The title depends on flag, so flag must be set before the presenter call that triggers this.
     * myBubble is inherited, since it is not declared here.
     */
    @Override
    public void showProgress() {
        if (flag) {
            myBubble.setTitle("获取中..");
        } else {
            myBubble.setTitle("登录中..");
        }
        LemonBubble.showBubbleInfo(LoginActivity.this, myBubble);
    }

    /**
     * Force-hides whichever bubble is showing.
     */
    @Override
    public void dimissProgress() {
        LemonBubble.forceHide();
    }


    /**
     * The timer is cancelled only inside the presenter check, so it is stopped only if initView
     * ran. Cancelling keeps onTick and onFinish from touching the button after destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter = null;
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Forwards results to UMShareAPI so the WeChat or QQ authorization started in onViewClicked
     * can reach its UMAuthListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
