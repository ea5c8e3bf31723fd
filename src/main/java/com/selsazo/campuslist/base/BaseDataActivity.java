/*
 * Base activity that adds context, tag and Gson helpers, status bar styling and a network-callback
 * bridge on top of BaseActivity. BaseActivity.onCreate calls initView(), which here resets
 * mContext and TAG from the subclass's activity() and TAG(), registers the activity with
 * Application, runs initBaseData() then initBaseEvent(), and finally applies a white status bar.
 * Network results reach subclasses through the NetCallBackRes returned by initNetCallBackRes(),
 * which forwards successes to OnResultData and errors to OnResultError. An optional ImmersionBar
 * set up with initImmersionBar is released in onDestroy.
 */
package com.selsazo.campuslist.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.selsazo.campuslist.app.Application;
import com.selsazo.campuslist.canstant.NetCallBackRes;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseDataActivity extends BaseActivity {

    protected ImmersionBar immersionBar;

    /**
     * The field initializers run before a subclass's own fields are set, so both values are
     * assigned again in initView().
     */
    public Context mContext = activity();
    public String TAG = TAG();

    public Gson gson = new Gson();//数据解析

    /**
     * @Description 初始化界面
     */
    @Override
    protected void initView() {
        mContext = activity();
        TAG = TAG();
        Application.addActivity(activity());
        // initBaseData() runs before initBaseEvent(), so listeners can rely on views and data
        // already prepared.
        initBaseData();
        initBaseEvent();
        // Runs last, so it overrides any status bar colour the subclass set during initBaseData or
        // initBaseEvent.
        setLightMode();
    }

    /**
     * 进行需要用到的 数据定义 或者 从上一个页面传递过来的值
     * 建议 只要是需要传递的值,可以 放在 BaseActivity 中,以便于调用
     */
    @Override
    protected void initData() {
    }

    protected abstract void initBaseData();

    protected abstract void initBaseEvent();

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Only set when initImmersionBar was called, hence the null check.
        if (immersionBar != null) {
            immersionBar.destroy();
        }
    }

    /**
     * On Android M and above it draws a white status bar with dark icons. setSystemUiVisibility
     * replaces all flags with only the light status bar flag.
     */
    private void setLightMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(Color.WHITE);
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Keeps the ImmersionBar in a field so that closeSystemWindows, statusBarDarkFont and
     * onDestroy can reuse and release it.
     */
    protected void initImmersionBar(int colorRes) {
        immersionBar = ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(colorRes);
        immersionBar.init();
        //这样结合是比较合适而有效地方法；在一个Base页面中，初始化，在OnDestroy中销毁；
    }

    public void closeSystemWindows(){
        // Does nothing until initImmersionBar has created the bar.
        if (immersionBar == null) {
            return;
        }
        immersionBar.fitsSystemWindows(false).init();
    }


    /**
     * 调整状态栏的字体颜色为黑色
     *
     * @param isDarkFont 传入true表示黑色字体
     */
    public void statusBarDarkFont(boolean isDarkFont) {
        if (immersionBar == null) {
            return;
        }
        // 0.2f is passed as the status bar alpha argument together with the dark font setting.
        immersionBar.statusBarDarkFont(isDarkFont, 0.2f).init();
    }

    /**
     * 隐藏软键盘
     *
     * @param activity
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (null != view) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 隐藏软键盘
     *
     * @param context
     * @param views   可能会隐藏软键盘的View
     */
    public static void hideSoftKeyboard(Context context, List<View> views) {
        // A null list is a no-op, but each element must be non-null because its window token is
        // read.
        if (views == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (View v : views) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public abstract Activity activity();//初始化本地的Activity

    public abstract String TAG();


    //数据处理
    public abstract void OnResultData(String Data, String Url);

    /**
     * Each call returns a new callback that delegates to this activity's OnResultData and
     * OnResultError.
     */
    public NetCallBackRes initNetCallBackRes() {
        return new NetCallBackRes() {
            @Override
            public void getResult(String resData, String resUrl) {
                OnResultData(resData, resUrl);
            }

            @Override
            public void getError(String errorStr) {
                OnResultError(errorStr);
            }
        };
    }

    /**
     * Errors are ignored unless a subclass overrides this.
     */
    public void OnResultError(String Error) {

    }
}
