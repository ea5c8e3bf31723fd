/*
 * Switches four tab fragments in one container by the bottom radio group, opens a publish dialog
 * from the middle button, and routes results of screens opened on it: a picked image goes to
 * MyFragment's avatar upload. The static imUpDateUserInfo fetches the app profile and copies its
 * name, and a non-empty avatar, to the signed-in IM user.
 */
package com.selsazo.campuslist.mian;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.base.UserDataBean;
import com.selsazo.campuslist.chat.activity.fragment.ConversationListFragment;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.tools.JMessageTools;
import com.selsazo.campuslist.tools.LogUtil;
import com.selsazo.campuslist.ui.home.HomeFragment;
import com.selsazo.campuslist.ui.my.MyFragment;
import com.selsazo.campuslist.ui.release.activity.FabuDongtaiActivity;
import com.selsazo.campuslist.ui.release.activity.FabuHuodongActivity;
import com.selsazo.campuslist.ui.release.activity.FabuRenwuActivity;
import com.selsazo.campuslist.ui.release.activity.FabuShiwuActivity;
import com.selsazo.campuslist.ui.school2.SchoolFragment2;
import com.selsazo.campuslist.utils.RetrofitUtils;

import java.util.ArrayList;

/**
 * The main screen: the home, school circle, messages and "my" tabs under one bottom row, and the
 * publish button in its middle.
 */
public class MainActivity extends BaseActivity {
    /**
     * Request code of the image picker that MyFragment opens on this activity.
     */
    private static final int REQUEST_AVATAR = 200;
    /**
     * Request code of the share screen that the school circle's list opens on this activity.
     */
    private static final int REQUEST_FORWARD = 0x0070;

    /**
     * Indexes 0 to 3 follow the tab order home, school circle, messages, my; showTab and the
     * avatar result rely on it.
     */
    private final Fragment[] fragments = new Fragment[4];
    /**
     * -1 means no tab shown yet, so the first showTab hides nothing.
     */
    private int current = -1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        fragments[0] = new HomeFragment();
        fragments[1] = new SchoolFragment2();
        fragments[2] = new ConversationListFragment();
        fragments[3] = new MyFragment();
        RadioGroup tabs = findViewById(R.id.rg_main_tab);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_main_home) {
                    showTab(0);
                } else if (checkedId == R.id.rb_main_school) {
                    showTab(1);
                } else if (checkedId == R.id.rb_main_message) {
                    showTab(2);
                } else if (checkedId == R.id.rb_main_my) {
                    showTab(3);
                }
            }
        });
        findViewById(R.id.tv_main_release).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReleaseDialog();
            }
        });
        // Checking home fires the listener above, which shows tab 0 as the first screen.
        tabs.check(R.id.rb_main_home);
    }

    @Override
    protected void initData() {
    }

    /**
     * A tab's fragment is added the first time it is chosen and only hidden when another is.
     */
    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The previous tab is hidden, not removed, so its views and state survive the switch.
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        // E.g. home, then school, then home: adds 0, hides 0 and adds 1, then hides 1 and shows 0.
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.fl_main_content, fragments[index]);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state was
        // saved, where commit would throw.
        transaction.commitAllowingStateLoss();
        // current changes only after the commit, so the next call hides this tab.
        current = index;
    }

    private void showReleaseDialog() {
        // Ordered like the dialog labels, so which picks the matching screen, e.g. which 2 is the
        // task screen.
        final Class<?>[] screens = {FabuDongtaiActivity.class, FabuHuodongActivity.class, FabuRenwuActivity.class, FabuShiwuActivity.class};
        new AlertDialog.Builder(this)
                .setTitle("发布")
                .setItems(new String[]{"发布动态", "发布活动", "发布任务", "发布失物招领"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(MainActivity.this, screens[which]));
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful avatar pick with data is used; the first path in select_result is
        // passed on.
        if (requestCode == REQUEST_AVATAR && resultCode == RESULT_OK && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            if (images != null && !images.isEmpty()) {
                ((MyFragment) fragments[3]).uploadAvatar(images.get(0));
            }
        } else if (requestCode == REQUEST_FORWARD) {
            // The share screen posts the list refresh itself (EventBus), so the school circle
            // already shows the forwarded post.
            LogUtil.e("转发返回", resultCode + "");
        }
    }

    /**
     * Gives the signed-in IM user the nickname and avatar of the app account uid (member_info.php).
     */
    public static void imUpDateUserInfo(String token, String uid, final Context context) {
        // The reply is parsed as UserDataBean, so only code, name and avatar are read.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userInfo(uid, token), new NetWorkCallBack<UserDataBean>() {
            @Override
            public void onSuccess(UserDataBean bean) {
                UserInfo info = JMessageClient.getMyInfo();
                // Stops unless the reply has code 200 and data, and the IM client has a current
                // user.
                if (bean == null || !"200".equals(bean.getCode()) || bean.getData() == null || info == null) {
                    return;
                }
                // The nickname is set on the local user info first, then updateMyInfo sends that
                // one field; the result is only logged.
                info.setNickname(bean.getData().getName());
                JMessageClient.updateMyInfo(UserInfo.Field.nickname, info, new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        LogUtil.e("极光IM更新昵称", s);
                    }
                });
                // An empty or missing avatar leaves the IM avatar unchanged.
                if (bean.getData().getAvatar() != null && !bean.getData().getAvatar().isEmpty()) {
                    JMessageTools.UpDataUserAvatar(context, bean.getData().getAvatar());
                }
            }

            // No loading indicator is shown for this request.
            @Override
            public void onShowLoading() {
            }

            @Override
            public void onHindLoading() {
            }
        });
    }
}
