/*
 * Base fragment that caches its root view and fills in shared user state. onCreate reads the "id"
 * argument and the stored user fields. onCreateView inflates the layout once, detaches the cached
 * view from any old parent, prepares the loading bubble, binds views and calls initView.
 * onViewCreated then reads the user fields again and calls initData. onDestroyView releases the
 * view bindings, but the root view is kept for the next onCreateView.
 */
package com.selsazo.campuslist.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selsazo.campuslist.app.Application;

import net.lemonsoft.lemonbubble.LemonBubble;
import net.lemonsoft.lemonbubble.LemonBubbleInfo;

public abstract class BaseFragment extends BFragment {

    protected String uid;
    protected String role;
    protected String token;

    /**
     * Root view kept across onCreateView calls, so the layout is inflated only once per fragment
     * instance.
     */
    private View view;
    private Unbinder unbinder;

    protected LemonBubbleInfo myBubble;

    protected String id;

    /**
     * 设置布局的资源id
     *
     * @return
     */
    protected abstract int getLayoutRes();

    /**
     * view初始化
     *
     * @param view
     */
    protected abstract void initView(View view);

    /**
     * 将一些变量的初始赋值放在此方法中
     */
    protected abstract void initData();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            // Inflated with Application.mBaseActivity as context and no parent, so the layout is
            // only created the first time.
            view = View.inflate(Application.mBaseActivity, getLayoutRes(), null);
        }
        // 缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，
        // 要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) view.getParent();
        // A cached view may still be attached to the previous container, and adding it to a new
        // one would fail while it has a parent.
        if (parent != null) {
            parent.removeView(view);
        }
        setLoadingView();
        getUserId();
        //onCreateView是用于将fragment所依附的view中显示的内容:必须view相关的都在这里处理
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    private View getCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getLayoutRes(), container, false);
    }

    //将一些数据的初始设置，赋值等操作放在此方法中
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Re-reads the user fields before initData() so subclasses see current values.
        super.onViewCreated(view, savedInstanceState);
        getUserId();
        initData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, id stays null.
        if (bundle != null) {
            id = bundle.getString("id");
        }
        getUserId();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null when the view was never bound, for example when a subclass replaces
        // onCreateView.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * // read user id
     */
    private final void getUserId() {
        // Unlike BaseActivity, role defaults to null here rather than "0"; uid defaults to "0" and
        // token to "".
        SharedPreferences sp = getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
        uid = sp.getString("uid", "0");
        role = sp.getString("role", null);
        token = sp.getString("token", "");
    }

    private final void setLoadingView() {
        myBubble = LemonBubble.getRoundProgressBubbleInfo();
        myBubble.setBubbleSize(80, 60);
        myBubble.setTitle("加载中...");
    }

}
