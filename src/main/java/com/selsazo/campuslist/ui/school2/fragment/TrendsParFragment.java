/*
 * Shows one tab of a post's detail screen, listing either its comments or its reposts depending on
 * the title argument. initBaseData reads the title, sets up the list and loads page 1. Each
 * request takes the post id from the host activity's "id" intent extra and the uid from the "user"
 * shared preferences. onLoadMore advances num for the next page, while onRefreshData and a sticky
 * "refresh" event reset to page 1. OnResultData routes each response by its tag to the comment or
 * repost list, with a lazily created adapter and an empty-view toggle for each.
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
import com.selsazo.campuslist.ui.school2.adapter.TrendsCommentAdapter;
import com.selsazo.campuslist.ui.school2.adapter.TrendsShareAdapter;
import com.selsazo.campuslist.ui.school2.bean.ShareListBean;
import com.selsazo.campuslist.ui.school2.bean.TrendsDataParBean;
import com.selsazo.campuslist.utils.MRetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrendsParFragment extends BaseDataFragment implements OnRefreshLoadMoreListener {


    /**
     * Filled by TrendsParFragment_ViewBinding from R.layout.fragment_trends_par.
     */
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    @BindView(R.id.rv_data_list)
    RecyclerView rvDataList;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.srl_data2)
    SmartRefreshLayout srlData2;
    Unbinder unbinder;
    private String mTitle;
    /**
     * One-based page number for whichever list this instance shows. A single counter serves both,
     * since the title never changes after creation.
     */
    public int num = 1;
    /**
     * Comments collected across pages; list2 holds reposts the same way.
     */
    List<TrendsDataParBean.DataBean.ListBeanX> list = new ArrayList<>();
    TrendsCommentAdapter mAdapter2;
    TrendsShareAdapter mTrendsShareAdapter;
    List<ShareListBean.DataBean.ListBean> list2 = new ArrayList<>();

    /**
     * The title "评论" selects comments, and any other title selects reposts.
     */
    public static TrendsParFragment getInstance(String title) {
        TrendsParFragment fragment = new TrendsParFragment();
        Bundle myBundle = new Bundle();
        myBundle.putString("title", title);
        fragment.setArguments(myBundle);
        return fragment;
    }

    /**
     * Sticky events are delivered again on registration, so a "refresh" string posted earlier
     * still triggers a reload. It reloads comments only, from the first page, replacing the
     * list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String refresh) {
        if (refresh.equals("refresh")) {
            list.clear();
            num = 1;
            getData();
        }
    }

    @Override
    public Activity activity() {
        return getActivity();
    }

    @Override
    protected void initBaseData(View view) {
        mTitle = getArguments().getString("title");
        // Refresh stays off; reloading goes through onRefreshData or the "refresh" event.
        srlData2.setEnableRefresh(false);
        srlData2.setOnRefreshLoadMoreListener(this);
        rvDataList.setLayoutManager(new LinearLayoutManager(mContext));
        rvDataList.setHasFixedSize(false);
        // Nested scrolling is off, so the list scrolls together with the enclosing
        // NestedScrollView.
        rvDataList.setNestedScrollingEnabled(false);
        if (mTitle.equals("评论")) {
            getData();
        } else {
            getShareData();
        }
    }

    @Override
    protected void initBaseEvent(View view) {

    }

    @Override
    public String TAG() {
        return "TrendsParFragment";
    }

    /**
     * Same request as getData except type "1" instead of "2". The tag "动态详情转发列表" routes the
     * response to the repost branch.
     */
    private void getShareData() {
        Map map = new HashMap<>();
        map.put("uid", getContext().getSharedPreferences("user", Activity.MODE_PRIVATE).getString("uid", ""));
        map.put("id", getActivity().getIntent().getExtras().getString("id"));
        map.put("page", "" + num);
        map.put("read", "2");
        map.put("type", "1");
        MRetrofitUtils.getInstance().setObservable(mContext, "动态详情转发列表", map, TAG,
                MRetrofitUtils.getInstance().getApiService().update_news_info(map), initNetCallBackRes());
    }

    private void getData() {
        Map map = new HashMap<>();
        map.put("uid", getContext().getSharedPreferences("user", Activity.MODE_PRIVATE).getString("uid", ""));
        map.put("id", getActivity().getIntent().getExtras().getString("id"));
        map.put("page", "" + num);
        map.put("read", "2");
        map.put("type", "2");
        MRetrofitUtils.getInstance().setObservable(mContext, "动态详情评论列表", map, TAG,
                MRetrofitUtils.getInstance().getApiService().update_news_info(map), initNetCallBackRes());
    }

    /**
     * Clears both lists and restarts at page 1 for the tab's own kind.
     */
    public void onRefreshData() {
        list.clear();
        list2.clear();
        num = 1;
        if (mTitle.equals("评论")) {
            getData();
        } else {
            getShareData();
        }
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_trends_par;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * num is raised before requesting, so the first load-more asks for page 2. Both finishLoadMore
     * calls run as soon as the request is posted, without waiting for its response.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        num++;
        if (mTitle.equals("评论")) {
            getData();
        } else {
            getShareData();
        }
        srlData2.finishLoadMore();
        refreshLayout.finishLoadMore();
    }


    @Override
    protected void OnResultData(String result, String json) {
        if ("动态详情评论列表".equals(result)) {
            TrendsDataParBean bean = gson.fromJson(json, TrendsDataParBean.class);
            try {
                // total_page "3" with num 4 returns without appending. If parsing fails, a toast
                // is shown and the list is appended anyway.
                if (Integer.parseInt(bean.getData().getTotal_page()) < num) {
                    return;
                }
            } catch (Exception e) {
                ToastUtil.showText(mContext, mTitle + "最大页数返回错误");
            }
            // Comments are shown only when the title contains "评论", the same word that getData is
            // chosen by.
            if (mTitle.contains("评论")) {
                list.addAll(bean.getData().getList());
                if (mAdapter2 == null) {
                    mAdapter2 = new TrendsCommentAdapter(list);
                    rvDataList.setAdapter(mAdapter2);
                } else {
                    mAdapter2.onDataNoChanger(list);
                }

                if (list.size() > 0) {
                    linNoData.setVisibility(View.GONE);
                } else {
                    linNoData.setVisibility(View.VISIBLE);
                }
            }
        }
        // Repost pages are appended with no page-count check.
        if ("动态详情转发列表".equals(result)) {
            ShareListBean bean = gson.fromJson(json, ShareListBean.class);
            list2.addAll(bean.getData().getList());
            if (mTrendsShareAdapter == null) {
                mTrendsShareAdapter = new TrendsShareAdapter(list2);
                rvDataList.setAdapter(mTrendsShareAdapter);
            } else {
                mTrendsShareAdapter.onDataNoChanger(list2);
            }
            if (list2.size() > 0) {
                linNoData.setVisibility(View.GONE);
            } else {
                linNoData.setVisibility(View.VISIBLE);
            }
        }

    }
}
