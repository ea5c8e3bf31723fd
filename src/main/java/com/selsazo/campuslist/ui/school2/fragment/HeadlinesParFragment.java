/*
 * Shows a paged list for one headline inside a fragment. initBaseData reads the title argument set
 * by getInstance, routes load-more to this class and requests page 1. getData posts the user id,
 * the headline id from the host activity's intent and the page number num; the reply comes back
 * through OnResultData under the same key string. Load-more raises num before each request, while
 * onRefreshData empties list and restarts at page 1. Accepted replies are appended to list, and
 * that same list object is handed to the adapter.
 */
package com.selsazo.campuslist.ui.school2.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseDataFragment;
import com.selsazo.campuslist.tools.UserConfig;
import com.selsazo.campuslist.ui.school2.adapter.HeadlinesCommentAdapter;
import com.selsazo.campuslist.ui.school2.bean.HeadlinesDataParBean;
import com.selsazo.campuslist.utils.MRetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeadlinesParFragment extends BaseDataFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    @BindView(R.id.rv_data_list)
    RecyclerView rvDataList;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    Unbinder unbinder;
    @BindView(R.id.srl_data2)
    SmartRefreshLayout srlData2;
    private String mTitle;
    /**
     * Current page, counted from 1; it is sent as the page parameter and compared with total_page
     * in OnResultData.
     */
    public int num = 1;
    ArrayList<String> mList = new ArrayList<>();
    HeadlinesCommentAdapter mAdapter2;
    /**
     * Accumulates entries across pages. The same list object is passed to the adapter when it is
     * created and on every later update, so it is changed in place rather than replaced.
     */
    List<HeadlinesDataParBean.DataBean.ListBeanX> list = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.fragment_trends_par;
    }

    /**
     * Stores the title in the arguments bundle, and initBaseData reads it back from there. A
     * fragment created any other way has no arguments when initBaseData runs.
     */
    public static HeadlinesParFragment getInstance(String title) {
        HeadlinesParFragment sf = new HeadlinesParFragment();
        Bundle b = new Bundle();
        b.putString("title", title);
        sf.setArguments(b);
        return sf;
    }

    @Override
    public Activity activity() {
        return getActivity();
    }

    @Override
    protected void initBaseData(View view) {
        mTitle = getArguments().getString("title");
        // Pull-to-refresh is off, so only load-more at the bottom triggers requests from the
        // layout; full reloads go through onRefreshData.
        srlData2.setEnableRefresh(false);
        srlData2.setOnRefreshLoadMoreListener(this);
        rvDataList.setLayoutManager(new LinearLayoutManager(mContext));
        rvDataList.setHasFixedSize(false);
        // Nested scrolling is disabled so that the surrounding NestedScrollView does the scrolling
        // instead of the RecyclerView.
        rvDataList.setNestedScrollingEnabled(false);
        getData();
    }

    @Override
    protected void initBaseEvent(View view) {

    }

    private void getData() {
        Map map = new HashMap<>();
        map.put("uid", new UserConfig(mContext).getUserData("com.selsazo.campuslistuser_id"));
        // The headline id comes from the host activity's intent extras, so that activity must have
        // been started with an "id" extra.
        map.put("id", getActivity().getIntent().getExtras().getString("id"));
        map.put("page", num + "");
        map.put("read", "2");
        // The request is asynchronous. The parsed body arrives in OnResultData tagged with this
        // same key string, and that key is how the reply is routed there.
        MRetrofitUtils.getInstance().setObservable(mContext, "校园头条详情列表", map, TAG, MRetrofitUtils.getInstance().getApiService().school_news_info(map), initNetCallBackRes());
    }

    public void onRefreshData() {
        // list is emptied here but the adapter is not notified; the page-1 reply refills list and
        // passes it to onDataNoChanger.
        list.clear();
        num = 1;
        getData();

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        num++;
        getData();
        // Both calls end the load-more animation right away, before the reply arrives; the new
        // rows are appended later in OnResultData.
        srlData2.finishLoadMore();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected void OnResultData(String key, String responseStr) {
        if ("校园头条详情列表".equals(key)) {
            HeadlinesDataParBean headlinesDataParBean = gson.fromJson(responseStr, HeadlinesDataParBean.class);

            try {
                // A page beyond the server's total is dropped with no UI change. For example, with
                // total_page 3 and num 4 the method returns here.
                if (Integer.parseInt(headlinesDataParBean.getData().getTotal_page()) < num) {
                    return;
                }
            } catch (Exception e) {
                // An unparsable total_page only shows a toast; processing then continues with the
                // reply's list.
                ToastUtil.showText(mContext, mTitle + "最大页数返回错误");
            }

            // Rows are shown only for titles that contain this substring; for any other title the
            // reply is parsed and then discarded.
            if (mTitle.contains("评论")) {
                list.addAll(headlinesDataParBean.getData().getList());
                // The adapter is created on the first accepted reply; later replies pass the grown
                // list to the existing adapter.
                if (mAdapter2 == null) {
                    mAdapter2 = new HeadlinesCommentAdapter(list);
                    rvDataList.setAdapter(mAdapter2);
                } else {
                    mAdapter2.onDataNoChanger(list);
                }
                // The empty-state layout is shown only when no rows have built up across all
                // pages.
                if (list.size() > 0) {
                    linNoData.setVisibility(View.GONE);
                } else {
                    linNoData.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @Override
    public String TAG() {
        return "HeadlinesParFragment";
    }

}
