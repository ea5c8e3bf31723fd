/*
 * Shows one of six kinds of the user's saved items in a paged list with pull-to-refresh, choosing
 * the kind from the fragmentName argument that getInstance stores. initView builds the list,
 * adapter and loading listener only for the chosen kind. initData then requests the current page
 * with the inherited token and uid, and its onSuccess callback fills that list and notifies its
 * adapter. Pull-down and load-more both wait 1500 ms, adjust page and isRefresh, and call initData
 * again, so page, total_page and isRefresh are shared by every request. initView must run before
 * initData, because the callbacks use the list and adapter it creates.
 */
package com.selsazo.campuslist.ui.my.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseFragment;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.ui.my.adapter.CollectDoingsAdapter;
import com.selsazo.campuslist.ui.my.adapter.Collect_ErShouAdapter;
import com.selsazo.campuslist.ui.my.adapter.Collect_HeadlineAdapter;
import com.selsazo.campuslist.ui.my.adapter.Collect_LostAdapter;
import com.selsazo.campuslist.ui.my.adapter.Collect_RecruitmentAdapter;
import com.selsazo.campuslist.ui.my.adapter.Collect_TaskAdapter;
import com.selsazo.campuslist.ui.my.bean.Collect_DoingsBean;
import com.selsazo.campuslist.ui.my.bean.Collect_ErShouBean;
import com.selsazo.campuslist.ui.my.bean.Collect_HeadlineBean;
import com.selsazo.campuslist.ui.my.bean.Collect_LostBean;
import com.selsazo.campuslist.ui.my.bean.Collect_RecruitmentBean;
import com.selsazo.campuslist.ui.my.bean.Collect_TaskBean;
import com.selsazo.campuslist.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Create this through getInstance so that fragmentName is set. Without arguments fragmentName
 * stays null, and the equals checks in initView and initData throw NullPointerException.
 */
public class CollectFragment extends BaseFragment {

    /**
     * Bound by CollectFragment_ViewBinding; initView gives it the adapter for the chosen kind.
     */
    @BindView(R.id.mRecycler)
    XRecyclerView mRecycler;
    /**
     * Empty-state view, shown instead of mRecycler when the page just received has no items.
     */
    @BindView(R.id.rl_zanwu)
    RelativeLayout rlZanwu;
    Unbinder unbinder;
    /**
     * Chinese label that selects the item kind. It must equal one of the six strings tested in
     * initView and initData; any other value makes both methods do nothing.
     */
    private String fragmentName;  // 哪个页面的
    /**
     * True for a pull-down refresh, which makes onSuccess clear the list before adding. It is
     * false for the first load and for load-more, which append.
     */
    private boolean isRefresh;
    /**
     * 1-based page sent with each request. Reset to 1 on refresh and incremented on load-more.
     */
    private int page = 1;
    /**
     * Parsed from each response and compared with page to decide whether load-more stays enabled.
     */
    private int total_page = 1;  // 总页数
    /**
     * Each list/adapter pair below belongs to one item kind, and only the pair that matches
     * fragmentName is created in initView; the others stay null. onSuccess changes the list in
     * place and then calls notifyDataSetChanged, so it relies on the adapter having been built
     * with this same list.
     */
    private List<Collect_DoingsBean.DataBean.ListBean> mDoingsList;
    private CollectDoingsAdapter doingsAdapter;
    private List<Collect_RecruitmentBean.DataBean.ListBean> mRecruitmentList;
    private Collect_RecruitmentAdapter recruitmentAdapter;
    private List<Collect_HeadlineBean.DataBean.ListBean> mHeadlineList;
    private Collect_HeadlineAdapter headlineAdapter;
    private List<Collect_TaskBean.DataBean.ListBean> mTaskList;
    private Collect_TaskAdapter taskAdapter;
    private List<Collect_ErShouBean.DataBean.ListBean> mErShouList;
    private Collect_ErShouAdapter erShouAdapter;
    private List<Collect_LostBean.DataBean.ListBean> mLostList;
    private Collect_LostAdapter lostAdapter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the label written by getInstance; if there are no arguments, fragmentName stays
        // null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            fragmentName = arguments.getString("fragmentName");
        }
    }

    /**
     * 该Fragment传值的方法
     */
    public static CollectFragment getInstance(String fragmentName) {
        // Stores the label under the same "fragmentName" key that onCreate reads, so the two keys
        // must stay identical.
        Bundle args = new Bundle();
        args.putString("fragmentName", fragmentName);
        CollectFragment fragment = new CollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Dispatches on fragmentName to one of six request branches. They differ only in endpoint,
     * bean type, list and adapter. A label that matches none of them sends no request. page is
     * sent as a decimal string, for example "2".
     */
    @Override
    protected void initData() {
        if (fragmentName.equals("活动")) {
            // The "活动" branch; the onSuccess handling here is repeated in the five branches below.
            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().collect_doings(token, uid, "" + page), new NetWorkCallBack<Collect_DoingsBean>() {
                @Override
                public void onShowLoading() {

                }

                @Override
                public void onHindLoading() {

                }

                @Override
                public void onSuccess(Collect_DoingsBean bean) {
                    // The list is cleared before the new rows are read, so a refresh replaces the
                    // old rows instead of appending to them.
                    if (isRefresh) {
                        mDoingsList.clear();
                    }
                    // A null getData() throws NullPointerException here, before any view is
                    // touched.
                    List<Collect_DoingsBean.DataBean.ListBean> list = bean.getData().getList();
                    // total_page arrives as a string, and Integer.parseInt throws
                    // NumberFormatException if it is not a whole number.
                    total_page = Integer.parseInt(bean.getData().getTotal_page());
                    // Example: with total_page 3 and page 3, load-more is disabled; with page 2 it
                    // stays on, so onLoadMore can ask for page 3. A total of 0 also disables it on
                    // page 1.
                    if (total_page <= page) {
                        mRecycler.setLoadingMoreEnabled(false);
                    } else {
                        mRecycler.setLoadingMoreEnabled(true);
                    }
                    // Visibility follows only the page just received, not the accumulated list: an
                    // empty later page shows the empty view even though earlier rows are still in
                    // mDoingsList.
                    if (list == null || list.size() == 0) {
                        rlZanwu.setVisibility(View.VISIBLE);
                        mRecycler.setVisibility(View.GONE);
                    } else {
                        rlZanwu.setVisibility(View.GONE);
                        mRecycler.setVisibility(View.VISIBLE);
                    }

                    // A null list is skipped here, but the empty view has already been shown
                    // above.
                    if (list != null) {
                        mDoingsList.addAll(list);
                    }
                    // The adapter is notified even when nothing was added, so a refresh that
                    // cleared the list and got no rows still redraws.
                    doingsAdapter.notifyDataSetChanged();
                }
            });


        } else if (fragmentName.equals("招聘")) {
            // The "招聘" branch; it follows the same flow as "活动", with mRecruitmentList and
            // recruitmentAdapter.
            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().collect_Recruitment(token, uid, "" + page), new NetWorkCallBack<Collect_RecruitmentBean>() {
                @Override
                public void onShowLoading() {

                }

                @Override
                public void onHindLoading() {

                }

                @Override
                public void onSuccess(Collect_RecruitmentBean bean) {
                    if (isRefresh) {
                        mRecruitmentList.clear();
                    }
                    List<Collect_RecruitmentBean.DataBean.ListBean> list = bean.getData().getList();
                    total_page = Integer.parseInt(bean.getData().getTotal_page());
                    if (total_page <= page) {
                        mRecycler.setLoadingMoreEnabled(false);
                    } else {
                        mRecycler.setLoadingMoreEnabled(true);
                    }
                    if (list == null || list.size() == 0) {
                        rlZanwu.setVisibility(View.VISIBLE);
                        mRecycler.setVisibility(View.GONE);
                    } else {
                        rlZanwu.setVisibility(View.GONE);
                        mRecycler.setVisibility(View.VISIBLE);
                    }

                    if (list != null) {
                        mRecruitmentList.addAll(list);
                    }
                    recruitmentAdapter.notifyDataSetChanged();
                }


            });
        } else if (fragmentName.equals("头条")) {
            // The "头条" branch; it follows the same flow, with mHeadlineList and headlineAdapter.
            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().collect_HeadLine(token, uid, "" + page), new NetWorkCallBack<Collect_HeadlineBean>() {
                @Override
                public void onShowLoading() {

                }

                @Override
                public void onHindLoading() {

                }

                @Override
                public void onSuccess(Collect_HeadlineBean bean) {
                    if (isRefresh) {
                        mHeadlineList.clear();
                    }
                    List<Collect_HeadlineBean.DataBean.ListBean> list = bean.getData().getList();
                    total_page = Integer.parseInt(bean.getData().getTotal_page());
                    if (total_page <= page) {
                        mRecycler.setLoadingMoreEnabled(false);
                    } else {
                        mRecycler.setLoadingMoreEnabled(true);
                    }
                    if (list == null || list.size() == 0) {
                        rlZanwu.setVisibility(View.VISIBLE);
                        mRecycler.setVisibility(View.GONE);
                    } else {
                        rlZanwu.setVisibility(View.GONE);
                        mRecycler.setVisibility(View.VISIBLE);
                    }

                    if (list != null) {
                        mHeadlineList.addAll(list);
                    }
                    headlineAdapter.notifyDataSetChanged();
                }


            });


        } else if (fragmentName.equals("任务")) {

            // The "任务" branch. Here total_page is parsed before the list is read, which gives the
            // same result because both values come from the same bean.
            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().collect_taskList(token, uid, "" + page), new NetWorkCallBack<Collect_TaskBean>() {
                @Override
                public void onShowLoading() {

                }

                @Override
                public void onHindLoading() {

                }

                @Override
                public void onSuccess(Collect_TaskBean bean) {
                    if (isRefresh) {
                        mTaskList.clear();
                    }

                    total_page = Integer.parseInt(bean.getData().getTotal_page());

                    if (total_page <= page) {
                        mRecycler.setLoadingMoreEnabled(false);
                    } else {
                        mRecycler.setLoadingMoreEnabled(true);
                    }

                    List<Collect_TaskBean.DataBean.ListBean> list = bean.getData().getList();

                    if (list == null || list.size() == 0) {
                        rlZanwu.setVisibility(View.VISIBLE);
                        mRecycler.setVisibility(View.GONE);
                    } else {
                        rlZanwu.setVisibility(View.GONE);
                        mRecycler.setVisibility(View.VISIBLE);
                    }
                    if (list != null) {
                        mTaskList.addAll(list);
                    }
                    taskAdapter.notifyDataSetChanged();
                }

            });


        } else if (fragmentName.equals("二手")) {
            // The "二手" branch; like "任务", it parses total_page before reading the list and then
            // fills mErShouList.
            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().collect_ErShouList(token, uid, "" + page), new NetWorkCallBack<Collect_ErShouBean>() {
                @Override
                public void onShowLoading() {

                }

                @Override
                public void onHindLoading() {

                }

                @Override
                public void onSuccess(Collect_ErShouBean bean) {
                    if (isRefresh) {
                        mErShouList.clear();
                    }
                    total_page = Integer.parseInt(bean.getData().getTotal_page());
                    if (total_page <= page) {
                        mRecycler.setLoadingMoreEnabled(false);
                    } else {
                        mRecycler.setLoadingMoreEnabled(true);
                    }
                    List<Collect_ErShouBean.DataBean.ListBean> list = bean.getData().getList();
                    if (list == null || list.size() == 0) {
                        rlZanwu.setVisibility(View.VISIBLE);
                        mRecycler.setVisibility(View.GONE);
                    } else {
                        rlZanwu.setVisibility(View.GONE);
                        mRecycler.setVisibility(View.VISIBLE);
                    }
                    if (list != null) {
                        mErShouList.addAll(list);
                    }
                    erShouAdapter.notifyDataSetChanged();
                }
            });
        } else if (fragmentName.equals("失物招领")) {
            // The "失物招领" branch; it follows the same order as "活动", with mLostList and
            // lostAdapter.
            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().collect_lostList(token, uid, "" + page), new NetWorkCallBack<Collect_LostBean>() {
                @Override
                public void onShowLoading() {

                }

                @Override
                public void onHindLoading() {

                }

                @Override
                public void onSuccess(Collect_LostBean bean) {
                    if (isRefresh) {
                        mLostList.clear();
                    }
                    List<Collect_LostBean.DataBean.ListBean> list = bean.getData().getList();
                    total_page = Integer.parseInt(bean.getData().getTotal_page());
                    if (total_page <= page) {
                        mRecycler.setLoadingMoreEnabled(false);
                    } else {
                        mRecycler.setLoadingMoreEnabled(true);
                    }
                    if (list == null || list.size() == 0) {
                        rlZanwu.setVisibility(View.VISIBLE);
                        mRecycler.setVisibility(View.GONE);
                    } else {
                        rlZanwu.setVisibility(View.GONE);
                        mRecycler.setVisibility(View.VISIBLE);
                    }
                    if (list != null) {
                        mLostList.addAll(list);
                    }
                    lostAdapter.notifyDataSetChanged();
                }
            });

        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_collect;
    }

    @Override
    public void setBundle(Bundle bundle) {

    }

    /**
     * Sets up the recycler for the kind named by fragmentName. Each branch uses a vertical
     * LinearLayoutManager and loading_footview for both progress indicators. Each branch also
     * creates the list and adapter that initData's callbacks fill and installs the same refresh
     * and load-more listener.
     */
    @Override
    protected void initView(View view) {
        if (fragmentName.equals("活动")) { // 活动
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            // The list is created here rather than in a field initializer, so only the chosen
            // kind's list exists. The matching onSuccess in initData dereferences it.
            mDoingsList = new ArrayList<>();
            doingsAdapter = new CollectDoingsAdapter(mDoingsList, getContext());
            mRecycler.setAdapter(doingsAdapter);
            mRecycler.setRefreshProgressStyle(R.layout.loading_footview);
            mRecycler.setLoadingMoreProgressStyle(R.layout.loading_footview);
            // The listener only changes page and isRefresh and calls initData again. initData
            // picks the same branch each time because fragmentName never changes after onCreate.
            mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() { // 下拉刷新
                    // new Handler() binds to the calling thread's Looper, so the delayed run
                    // executes on that same thread after 1500 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Set before initData so that onSuccess clears the list; setting page
                            // to 1 restarts paging from the first page.
                            isRefresh = true;
                            page = 1;
                            initData();
                            // Called as soon as initData returns, not when onSuccess arrives, so
                            // the refresh indicator closes without waiting for the response.
                            mRecycler.refreshComplete();
                        }
                    }, 1500);

                }

                @Override
                public void onLoadMore() { // 加载更多
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Setting isRefresh to false makes onSuccess append the new page after
                            // the rows already shown.
                            isRefresh = false;
                            // Example: after the first load page is 1, so the first load-more
                            // requests page 2, and onSuccess then compares 2 with total_page.
                            page++;
                            initData();
                            // As with refreshComplete, this runs right after initData returns
                            // rather than after the response.
                            mRecycler.loadMoreComplete();
                        }
                    }, 1500);
                }
            });

        } else if (fragmentName.equals("招聘")) { // 招聘
            // Same setup as the "活动" branch, for "招聘"; here the progress styles are set before the
            // adapter is attached.
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecruitmentList = new ArrayList<>();
            recruitmentAdapter = new Collect_RecruitmentAdapter(mRecruitmentList, getContext());
            mRecycler.setRefreshProgressStyle(R.layout.loading_footview);
            mRecycler.setLoadingMoreProgressStyle(R.layout.loading_footview);
            mRecycler.setAdapter(recruitmentAdapter);
            mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() { // 下拉刷新
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Same refresh and paging steps as the "活动" listener, feeding
                            // mRecruitmentList.
                            isRefresh = true;
                            page = 1;
                            initData();
                            mRecycler.refreshComplete();
                        }
                    }, 1500);

                }

                @Override
                public void onLoadMore() { // 加载更多
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isRefresh = false;
                            page++;
                            initData();
                            mRecycler.loadMoreComplete();
                        }
                    }, 1500);
                }
            });
        } else if (fragmentName.equals("头条")) { // 头条
            // Same setup as the "活动" branch, for "头条".
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            mHeadlineList = new ArrayList<>();
            headlineAdapter = new Collect_HeadlineAdapter(mHeadlineList, getContext());
            mRecycler.setAdapter(headlineAdapter);
            mRecycler.setRefreshProgressStyle(R.layout.loading_footview);
            mRecycler.setLoadingMoreProgressStyle(R.layout.loading_footview);
            mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() { // 下拉刷新
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isRefresh = true;
                            page = 1;
                            initData();
                            mRecycler.refreshComplete();
                        }
                    }, 1500);

                }

                @Override
                public void onLoadMore() { // 加载更多
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isRefresh = false;
                            page++;
                            initData();
                            mRecycler.loadMoreComplete();
                        }
                    }, 1500);
                }
            });
        } else if (fragmentName.equals("任务")) { // 任务
            // Same setup for "任务"; the list is created first, and it must exist before taskAdapter
            // is built from it.
            mTaskList = new ArrayList<>();
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            taskAdapter = new Collect_TaskAdapter(mTaskList, getContext());
            mRecycler.setAdapter(taskAdapter);
            mRecycler.setRefreshProgressStyle(R.layout.loading_footview);
            mRecycler.setLoadingMoreProgressStyle(R.layout.loading_footview);
            mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() { // 下拉刷新
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isRefresh = true;
                            page = 1;
                            initData();
                            mRecycler.refreshComplete();
                        }
                    }, 1500);

                }

                @Override
                public void onLoadMore() { // 加载更多
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isRefresh = false;
                            page++;
                            initData();
                            mRecycler.loadMoreComplete();
                        }
                    }, 1500);
                }
            });
        } else if (fragmentName.equals("二手")) { // 二手
            // Same setup for "二手", feeding mErShouList through erShouAdapter.
            mErShouList = new ArrayList<>();
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            erShouAdapter = new Collect_ErShouAdapter(mErShouList, getContext());
            mRecycler.setRefreshProgressStyle(R.layout.loading_footview);
            mRecycler.setLoadingMoreProgressStyle(R.layout.loading_footview);
            mRecycler.setAdapter(erShouAdapter);
            mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() { // 下拉刷新
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isRefresh = true;
                            page = 1;
                            initData();
                            mRecycler.refreshComplete();
                        }
                    }, 1500);

                }

                @Override
                public void onLoadMore() { // 加载更多
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isRefresh = false;
                            page++;
                            initData();
                            mRecycler.loadMoreComplete();
                        }
                    }, 1500);
                }
            });
        } else if (fragmentName.equals("失物招领")) { // 失物
            // Same setup for "失物招领"; lostAdapter is built before the layout manager is set.
            mLostList = new ArrayList<>();
            lostAdapter = new Collect_LostAdapter(mLostList, getContext());
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecycler.setAdapter(lostAdapter);
            mRecycler.setRefreshProgressStyle(R.layout.loading_footview);
            mRecycler.setLoadingMoreProgressStyle(R.layout.loading_footview);
            mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() { // 下拉刷新
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Each branch's listener repeats these steps, so a change to the
                            // paging rules has to be made in all six.
                            isRefresh = true;
                            page = 1;
                            initData();
                            mRecycler.refreshComplete();
                        }
                    }, 1500);

                }

                @Override
                public void onLoadMore() { // 加载更多
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isRefresh = false;
                            page++;
                            initData();
                            mRecycler.loadMoreComplete();
                        }
                    }, 1500);
                }
            });
        }
    }


}
