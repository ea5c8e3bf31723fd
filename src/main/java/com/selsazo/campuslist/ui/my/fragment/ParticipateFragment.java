/*
 * Shows one paged list of the user's own entries, either recruitment posts or doings, chosen by
 * the name string passed to getInstance. getInstance stores the name in the arguments and onCreate
 * reads it back. initView then builds the list, adapter and pull listeners for that name, and
 * initData requests the current page and merges the reply into that list. Pulling down resets to
 * page 1 and replaces the list, while pulling up increments page and appends. The page counter,
 * refresh flag and total page count are shared between the listeners and the response callbacks.
 */
package com.selsazo.campuslist.ui.my.fragment;

import android.content.Intent;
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
import com.selsazo.campuslist.ui.home.activity.DoingDetailsActivitiy;
import com.selsazo.campuslist.ui.my.adapter.Collect_RecruitmentAdapter;
import com.selsazo.campuslist.ui.my.adapter.DoingsAdapter;
import com.selsazo.campuslist.ui.my.bean.Collect_RecruitmentBean;
import com.selsazo.campuslist.ui.my.bean.DoingsBean;
import com.selsazo.campuslist.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

public class ParticipateFragment extends BaseFragment {


    Unbinder unbinder;
    @BindView(R.id.mRecycler)
    XRecyclerView mRecycler;
    @BindView(R.id.rl_zanwu)
    RelativeLayout rlZanwu;
    /**
     * Set once in onCreate. Every branch in initView and initData compares it with the same
     * literals, so a name matching none of them gets no adapter and sends no request.
     */
    private String fragmentName;

    /**
     * One-based page number sent with each request. It is reset to 1 on refresh and incremented on
     * load-more.
     */
    private int page = 1;
    /**
     * The total_page from the last reply, compared with page to decide whether pulling up stays
     * enabled.
     */
    private int total_page = 1;
    /**
     * True while the pending reply belongs to a pull-down refresh, which tells onSuccess to clear
     * the list before adding. It is false for the first load and for load-more, which both append.
     */
    private boolean isRefresh;
    private DoingsAdapter doingsAdapter;
    /**
     * Shared with doingsAdapter, so adding to it and then calling notifyDataSetChanged is how new
     * rows appear. It is created only in the 活动 branch of initView.
     */
    private List<DoingsBean.DataBean.ListBean> mDoingsList;
    /**
     * Shared with recruitmentAdapter the same way, and created only in the 招聘 branch of initView.
     */
    private List<Collect_RecruitmentBean.DataBean.ListBean> mRecruitmentList;
    private Collect_RecruitmentAdapter recruitmentAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments is null when the fragment was not created through getInstance, and
        // fragmentName then stays null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            fragmentName = arguments.getString("fragmentName");
        }
    }

    @Override
    protected void initData() {

        // Relies on initView having run for the same name, because onSuccess fills
        // mRecruitmentList and notifies recruitmentAdapter, which are both created there.
        if (fragmentName.equals("招聘")) {

            // The page goes out as a decimal string, so page 2 becomes "2". token and uid are
            // inherited fields.
            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().myRecruitment(token, uid, page + ""), new NetWorkCallBack<Collect_RecruitmentBean>() {
                @Override
                public void onShowLoading() {

                }

                @Override
                public void onHindLoading() {

                }

                @Override
                public void onSuccess(Collect_RecruitmentBean bean) {
                    // Clearing only when the reply arrives keeps the old rows on screen until the
                    // new first page replaces them.
                    if (isRefresh)
                        mRecruitmentList.clear();
                    total_page = Integer.parseInt(bean.getData().getTotal_page());
                    // Example: with total_page "3" and page 3, pulling up is disabled, while with
                    // page 2 it stays enabled. A non-numeric total_page makes parseInt throw
                    // NumberFormatException.
                    if (total_page <= page) {
                        mRecycler.setLoadingMoreEnabled(false);
                    } else {
                        mRecycler.setLoadingMoreEnabled(true);
                    }
                    List<Collect_RecruitmentBean.DataBean.ListBean> list = bean.getData().getList();
                    if (list != null)
                        mRecruitmentList.addAll(list);
                    // The empty view depends on this reply's list alone: a null or empty list
                    // hides the recycler and shows rl_zanwu.
                    if (list == null || list.size() == 0) {
                        rlZanwu.setVisibility(View.VISIBLE);
                        mRecycler.setVisibility(View.GONE);
                    } else {
                        rlZanwu.setVisibility(View.GONE);
                        mRecycler.setVisibility(View.VISIBLE);
                    }
                    recruitmentAdapter.notifyDataSetChanged();
                }
            });
        } else if (fragmentName.equals("活动")) {
            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().myDoings(token, uid, page + ""), new NetWorkCallBack<DoingsBean>() {
                @Override
                public void onShowLoading() {
                }

                @Override
                public void onHindLoading() {

                }

                @Override
                public void onSuccess(DoingsBean doingsBean) {
                    if (isRefresh)
                        mDoingsList.clear();
                    // The same paging rules as the recruitment branch apply here. The list is
                    // appended after the visibility switch, which gives the same result because
                    // both depend only on list.
                    total_page = Integer.parseInt(doingsBean.getData().getTotal_page());
                    if (total_page <= page) {
                        mRecycler.setLoadingMoreEnabled(false);
                    } else {
                        mRecycler.setLoadingMoreEnabled(true);
                    }
                    List<DoingsBean.DataBean.ListBean> list = doingsBean.getData().getList();
                    if (list == null || list.size() == 0) {
                        rlZanwu.setVisibility(View.VISIBLE);
                        mRecycler.setVisibility(View.GONE);
                    } else {
                        rlZanwu.setVisibility(View.GONE);
                        mRecycler.setVisibility(View.VISIBLE);
                    }
                    if (list != null)
                        mDoingsList.addAll(list);
                    doingsAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    protected void initView(View view) {

        if (fragmentName.equals("活动")) {

            mDoingsList = new ArrayList<>();
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            doingsAdapter = new DoingsAdapter(mDoingsList, getContext());
            mRecycler.setAdapter(doingsAdapter);
            // pos indexes mDoingsList directly, and that item's id and classify are passed as
            // extras to the details screen.
            doingsAdapter.setOnItemClickLietener(new DoingsAdapter.OnItemClickLietener() {
                @Override
                public void onItemClick(View view, int pos) {
                    Intent intent = new Intent(getContext(), DoingDetailsActivitiy.class);
                    intent.putExtra("id", mDoingsList.get(pos).getId());
                    intent.putExtra("classify", mDoingsList.get(pos).getClassify());
                    startActivity(intent);
                }
            });
            mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // new Handler() binds to the calling thread's looper, so the reload runs there
                    // 1500 ms after the pull.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // isRefresh and page are set before initData, so the request asks for
                            // page 1 and its reply clears the list.
                            isRefresh = true;
                            page = 1;
                            initData();
                            // refreshComplete is called as soon as initData returns, whenever
                            // onSuccess later runs.
                            mRecycler.refreshComplete();
                        }
                    }, 1500);
                }

                @Override
                public void onLoadMore() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Example: on page 1, pulling up requests page 2 and appends its
                            // reply. The footer only triggers this when the previous reply left
                            // total_page above page.
                            isRefresh = false;
                            page++;
                            initData();
                            mRecycler.loadMoreComplete();
                        }
                    }, 1500);
                }
            });

        } else if (fragmentName.equals("话题")) {

        } else if (fragmentName.equals("招聘")) {
            mRecruitmentList = new ArrayList<>();
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            recruitmentAdapter = new Collect_RecruitmentAdapter(mRecruitmentList, getContext());
            mRecycler.setAdapter(recruitmentAdapter);
            // The recruitment list has no item click listener; only refresh and load-more are
            // wired, with the same page and flag updates as the doings branch.
            mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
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
                public void onLoadMore() {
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

    @Override
    public void setBundle(Bundle bundle) {

    }

    /**
     * The name travels in the arguments rather than a constructor parameter, so the framework
     * restores it when it recreates the fragment.
     */
    public static ParticipateFragment getInstance(String fragmentName) {
        ParticipateFragment participateFragment = new ParticipateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fragmentName", fragmentName);
        participateFragment.setArguments(bundle);
        return participateFragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_participate;
    }
}
