/*
 * Splash screen that plays an entry animation and, when it ends, routes to a screen chosen by a
 * flag computed from stored state. No "start" mark in the "user" preferences leads to the intro
 * pages, and status "1" leads to role-specific profile completion. A missing stored uid or an
 * empty token leads to login; otherwise the main screen opens while a user-info request runs
 * alongside. OnResultData receives that request's reply: code 200 copies the name and avatar into
 * the IM profile, and code 201 wipes the session and restarts at login.
 */
package com.selsazo.campuslist.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.app.Application;
import com.selsazo.campuslist.base.BaseDataActivity;
import com.selsazo.campuslist.base.UserDataBean;
import com.selsazo.campuslist.mian.MainActivity;
import com.selsazo.campuslist.tools.JMessageTools;
import com.selsazo.campuslist.tools.LogUtil;
import com.selsazo.campuslist.tools.UserConfig;
import com.selsazo.campuslist.ui.login.activity.LoginActivity;
import com.selsazo.campuslist.ui.login.activity.SchoolInfoActivity;
import com.selsazo.campuslist.ui.my.activity.CompanyAuthActivity;
import com.selsazo.campuslist.ui.my.activity.OrganizationAuthActivity;
import com.selsazo.campuslist.utils.MRetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class WelComeActivity extends BaseDataActivity {
    @BindView(R.id.iv_anim)
            ImageView ivAnim;
    private Context mContext;


    /**
     * Route read when the animation ends: 1 intro pages, 2 main screen, 3 login, 5 profile
     * completion; the initial 0 and any other value route nowhere.
     */
    private int flag;
    final File[] file = new File[1];


    @Override
    protected int setLayoutId() {
        // When other activities already sit below this one in its task, the splash finishes at
        // once; the layout id is still returned for the base class.
        if (!isTaskRoot()) {
            finish();
        }
        return R.layout.activity_welcome;
    }

    @Override
    protected void initBaseData() {
        mContext = WelComeActivity.this;

        Animation startImage = AnimationUtils.loadAnimation(this, R.anim.start_image);
        startImage.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Each branch that starts a screen then finishes this one, so back does not return
                // to the splash.
                if (flag == 1) {
                    //初始页面
                    Intent intent = new Intent(WelComeActivity.this, StartActivity.class);
                    startActivity(intent);
                    finish();
                } else if (flag == 2) {//主页面
                    Intent intent = new Intent(WelComeActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else if (flag == 3) {
                    //登录注册页面
                    Intent intent = new Intent(WelComeActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else if (flag == 5) {//去完善信息
                    // role is compared as text; a value other than 1, 2 or 3 starts nothing and
                    // leaves the splash open.
                    if (role.equals("1")) {
                        Intent intent = new Intent(WelComeActivity.this, SchoolInfoActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (role.equals("2")) {
                        Intent intent = new Intent(WelComeActivity.this, OrganizationAuthActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (role.equals("3")) {
                        Intent intent = new Intent(WelComeActivity.this, CompanyAuthActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The flag is computed only after this call; that works because onAnimationEnd fires on a
        // later frame, after this method returns.
        ivAnim.startAnimation(startImage);

        //获取是否第一次启动  获取保存的状态
        SharedPreferences read = getSharedPreferences("user", Context.MODE_PRIVATE);
        // Stays false until the intro's last-page button writes true, so a first launch gets flag
        // 1 whatever else is stored.
        boolean start = read.getBoolean("start", false);

        if (!start) {
            flag = 1;
        } else {
            String status = read.getString("status", "");
            // Status 1 takes precedence over login state and sends the user to complete their
            // profile by role.
            if (!TextUtils.isEmpty(status) && status.equals("1")) {
                flag = 5;
            } else {
                // Logs the IM identity when the stored uid and the IM fields read as non-empty;
                // any exception here is swallowed, so the routing below still runs.
                try {
                    if (TextUtils.isEmpty(new UserConfig(WelComeActivity.this).getUserData("com.selsazo.campuslistuser_id")) ||
                            TextUtils.isEmpty(JMessageClient.getMyInfo().getUserID() + "") ||
                            TextUtils.isEmpty(JMessageClient.getMyInfo().getUserName() + "") ||
                            TextUtils.isEmpty(JMessageClient.getMyInfo().getAppKey() + "")) {
                        flag = 3;
                    } else {
                        LogUtil.e("极光IM欢迎页", "id:" + JMessageClient.getMyInfo().getUserID() + ",userName:" + JMessageClient.getMyInfo().getUserName() + ",appkey:" + JMessageClient.getMyInfo().getAppKey());
                    }
                } catch (Exception e) {

                }
                // This check decides the route: for example, a stored uid with an empty token
                // gives flag 3, while both present give flag 2.
                if (TextUtils.isEmpty(new UserConfig(mContext).getUserData("com.selsazo.campuslistuser_id"))) {
                    flag = 3;
                } else {
                    // Sent below as the basic-info request; OnResultData handles the reply.
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", new UserConfig(mContext).getUserData("com.selsazo.campuslistuser_id"));
                    map.put("token", token);
                    if (TextUtils.isEmpty(token)) {
                        flag = 3;
                    } else {
                        flag = 2;
                        // The reply arrives later in OnResultData under the same label, so routing
                        // to the main screen does not wait for it.
                        MRetrofitUtils.getInstance().setObservable(mContext, "用户基本信息", map, TAG(), MRetrofitUtils.getInstance().getApiService().userInfo(map.get("uid"), token), initNetCallBackRes());
                    }
                }

            }
        }
    }

    private void goToMainActivity() {
        Intent intent = new Intent(mContext, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void goToRegisterAndLoginActivity() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void initBaseEvent() {

    }

    @Override
    public void OnResultData(String ProgressText, String DataText) {
        if ("用户基本信息".equals(ProgressText)) {
            // Only codes 200 and 201 act; any other code leaves profile and session untouched.
            UserDataBean bean = gson.fromJson(DataText, UserDataBean.class);
            if ("200".equals(bean.getCode())) {
                UserInfo info = JMessageClient.getMyInfo();
                // Without IM user info, neither the nickname nor the avatar is pushed.
                if (info != null) {
                info.setNickname(bean.getData().getName());
                JMessageTools.getInstance();
                JMessageTools.UpDataUserAvatar(mContext, bean.getData().getAvatar());
                // Only the nickname field is sent, and its result is just logged.
                JMessageClient.updateMyInfo(UserInfo.Field.nickname, info, new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        LogUtil.e("极光IM更新昵称", s);
                    }
                });
                }
            } else if ("201".equals(bean.getCode())) {
                ToastUtil.showText(WelComeActivity.this, "登录过期，请重新登录");
                UserConfig config = new UserConfig(WelComeActivity.this);
                config.DelectAllData();
                // Clears all of the "user" preferences, then restores start=true so the next
                // launch skips the intro pages.
                SharedPreferences preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.clear();
                editor.putBoolean("start", true);
                editor.commit();
                JMessageClient.logout();
                // The animation may already have routed by flag 2: that screen closes, the login screen
                // opens now, and a still-running animation routes nowhere.
                flag = 0;
                // Runs before the login screen is started, so the new screen is not among those
                // closed.
                Application.finishAllActivities();
                goToRegisterAndLoginActivity();
            }
        }
    }

    @Override
    public String TAG() {
        return "WelComeActivity";
    }

    @Override
    public Activity activity() {
        return this;
    }
}
