/*
 * Abstract list fragment built on BaseDataFragment's view flow. After the activity_listdata layout
 * is inflated and bound, initBaseData configures the RecyclerView and registers this fragment for
 * refresh and load-more, then calls the subclass's initData(view) and initEvent(view).
 * Pull-to-refresh resets paging and calls refresh(), and load-more advances the page and calls
 * loadmore(); subclasses put their requests in those hooks and handle replies in OnResultData.
 * showNodata and hidNodata toggle the empty-state container.
 */
package com.selsazo.campuslist.base;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.canstant.NetCallBackRes;

public abstract class BaseDataListFragment extends BaseDataFragment implements OnRefreshLoadMoreListener {

    /**
     * Hides BaseDataFragment's TAG field of the same name; it is read from TAG() while the
     * fragment is being constructed.
     */
    public String TAG = TAG();

    @BindView(R.id.rv_data)
    public RecyclerView rvData;
    @BindView(R.id.srl_data)
    public SmartRefreshLayout srlData;
    @BindView(R.id.tv_no_data)
    public TextView tvNoData;
    @BindView(R.id.lin_no_data)
    public LinearLayout linNoData;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Hides BaseDataFragment's mContext and is assigned in initBaseData from activity().
     */
    public Context mContext;
    public Gson gson = new Gson();//数据解析
    /**
     * num is the page number starting at 1, and nums is set back to 10 on each refresh.
     */
    public int num = 1;
    public int nums=10;

    public void hidNodata() {
        linNoData.setVisibility(View.GONE);
    }

    public void showNodata() {
        linNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_listdata;
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Paging is reset before refresh() runs, so the subclass request asks for page 1.
        num = 1;
        nums=10;
        refresh();
        srlData.finishRefresh();
        // On the layout passed in by the listener, the refresh is finished after a 1000 ms delay.
        refreshlayout.finishRefresh(1000);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Increments before loadmore(), so the first load-more asks for page 2.
        num++;
        loadmore();
        srlData.finishLoadMore();
    }

    @Override
    protected void initBaseData(View view) {
        mContext = activity();
        srlData.setOnRefreshLoadMoreListener(this);
        rvData.setHasFixedSize(false);
        rvData.setLayoutManager(new LinearLayoutManager(activity()));
        // Nested scrolling is turned off on the list.
        rvData.setNestedScrollingEnabled(false);
        // Runs the subclass's initData(View), not BaseFragment's no-argument initData(), which is
        // left empty.
        initData(view);
        initEvent(view);
    }

    @Override
    protected void initBaseEvent(View view) {

    }

    protected abstract void initEvent(View view);

    protected abstract void initData(View view);

    public abstract void refresh();

    public abstract void loadmore();

    @Override
    public abstract void OnResultData(String Data, String Url);//数据处理

    @Override
    public abstract String TAG();

    @Override
    public abstract Activity activity();

    @Override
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

    @Override
    public void OnResultError(String Error) {

    }
}
