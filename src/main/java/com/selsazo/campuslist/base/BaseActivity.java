/*
 * Base activity that sets up shared screen state before subclasses build their UI. onCreate
 * registers the activity with AppManager and the static Application holders, sets the layout from
 * setLayoutId(), styles the status bar, binds views, requests runtime permissions, prepares a
 * loading bubble and reads the stored user fields. Only after that does it call initView() and
 * then initData(). The user fields uid, role, token and id are read again on onNewIntent and
 * onResume, so subclasses see the latest stored values after returning to the screen.
 */
package com.selsazo.campuslist.base;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.app.AppManager;
import com.selsazo.campuslist.app.Application;
import com.selsazo.campuslist.utils.StatusBarTools;

import net.lemonsoft.lemonbubble.LemonBubble;
import net.lemonsoft.lemonbubble.LemonBubbleInfo;

public abstract class BaseActivity extends AppCompatActivity {
    private static final String TAG_FAKE_STATUS_BAR_VIEW = "statusBarView";
    private static final String TAG_MARGIN_ADDED = "marginAdded";

    /**
     * Filled from the "user" SharedPreferences by getUserInfo(); uid and role fall back to "0" and
     * token to "" when nothing is stored.
     */
    protected String uid;
    protected String role;
    protected String token;

    /**
     * Round progress bubble settings built once in setLoadingView() for subclasses to show while
     * loading.
     */
    protected LemonBubbleInfo myBubble;
    /**
     * Taken from the "id" extra of the current Intent; null when the extra is absent.
     */
    protected String id;

    protected abstract void initData();

    protected abstract void initView();

    protected abstract int setLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);//Activity管理
        // Application.mBaseActivity always points at the most recently created or resumed
        // BaseActivity; onResume sets it again.
        Application.mBaseActivity = this;
        Application.addActivity(this);
        // Must run before ButterKnife.bind below, otherwise the bound view ids would not be found
        // in the content view.
        setContentView(setLayoutId());
        //状态栏样式
        try {
            // Failures while styling the status bar are printed and ignored so that activity
            // creation continues.
            StatusBarTools.setStatusBarMode(this, true, R.color.white);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ButterKnife.bind(this);
        // Runtime permission requests only apply from Android M onward; request code 123 covers
        // the whole batch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.READ_LOGS,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.SET_DEBUG_APP,
                            Manifest.permission.SYSTEM_ALERT_WINDOW,
                            Manifest.permission.GET_ACCOUNTS,
                            Manifest.permission.WRITE_APN_SETTINGS,
                    },
                    123);
        }
        // Location is asked for again with request code 200 when fine location is still not
        // granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // 执行申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);

            int per_COARSE = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            int per_FINE = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

            boolean show_per_COARSE = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            show_per_COARSE = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // Order matters: the bubble and user fields are ready before initView() and initData(),
        // which subclasses may use them in.
        setLoadingView();
        getUserInfo();
        initView();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Refreshes the user fields; id is read from getIntent(), which setIntent replaces here.
        setIntent(intent);
        getUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the user fields each time the screen comes back into view, so changes saved
        // elsewhere take effect.
        getUserInfo();
        Application.mBaseActivity = this;
    }

    private final void getUserInfo() {
        // Reads the private "user" preferences file; a fresh install yields the defaults "0", "0"
        // and "".
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        uid = sp.getString("uid", "0");
        role = sp.getString("role", "0");
        token = sp.getString("token", "");
        id = getIntent().getStringExtra("id");
    }

    private final void setLoadingView() {
        myBubble = LemonBubble.getRoundProgressBubbleInfo();
        myBubble.setBubbleSize(80, 60);
        myBubble.setTitle("加载中...");
    }

}
