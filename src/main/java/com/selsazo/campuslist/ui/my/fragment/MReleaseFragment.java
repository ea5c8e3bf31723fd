/*
 * Shows one category of the signed-in user's own published items (动态, 活动, 头条, 任务, 二手, 失物招领, 招聘 or
 * 岗位) as a paged list in an XRecyclerView. The category label arrives as the "fragmentName"
 * argument set by getInstance. initView creates only that category's list and adapter and wires
 * pull-to-refresh and load-more. initData requests the current page and merges the response into
 * that list. The fields page, total_page and isRefresh are shared by every reload path: refresh, a
 * successful like or activity cancel, and a "refresh" EventBus event reset them to page 1 with
 * isRefresh set, while load-more clears isRefresh and advances page before calling initData.
 */
package com.selsazo.campuslist.ui.my.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseFragment;
import com.selsazo.campuslist.bean.BaseBean;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.ui.home.activity.CompanyDetailsActivity;
import com.selsazo.campuslist.ui.home.activity.PositionDetailsActivity;
import com.selsazo.campuslist.ui.login.activity.LoginActivity;
import com.selsazo.campuslist.ui.my.adapter.ReleaseDoingAdapter;
import com.selsazo.campuslist.ui.my.adapter.ReleaseDynamicAdapter;
import com.selsazo.campuslist.ui.my.adapter.ReleaseErShouAdapter;
import com.selsazo.campuslist.ui.my.adapter.ReleaseLostAdapter;
import com.selsazo.campuslist.ui.my.adapter.ReleasePostAdapter;
import com.selsazo.campuslist.ui.my.adapter.ReleaseRecruitmentAdapter;
import com.selsazo.campuslist.ui.my.adapter.ReleaseTaskAdapter;
import com.selsazo.campuslist.ui.my.adapter.Release_HeadlineAdapter;
import com.selsazo.campuslist.ui.my.bean.Release_DoingBean;
import com.selsazo.campuslist.ui.my.bean.Release_DynamicBean;
import com.selsazo.campuslist.ui.my.bean.Release_ErshouBean;
import com.selsazo.campuslist.ui.my.bean.Release_HeadlineBean;
import com.selsazo.campuslist.ui.my.bean.Release_LostBean;
import com.selsazo.campuslist.ui.my.bean.Release_PostBean;
import com.selsazo.campuslist.ui.my.bean.Release_RecruitmentBean;
import com.selsazo.campuslist.ui.my.bean.Release_TaskBean;
import com.selsazo.campuslist.ui.my.presenter.DeleteUtils;
import com.selsazo.campuslist.ui.school2.activity.HeadlinesParActivity;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment whose layout is fragment_mrelease. It holds one XRecyclerView for the items and the
 * rl_zanwu view, which is shown in place of the list whenever the latest page comes back empty.
 */
public class MReleaseFragment extends BaseFragment {
    @BindView(R.id.mRecycler)
    XRecyclerView mRecycler;
    /**
     * Category label read from the arguments in onCreate. Both initView and initData branch on it
     * with equals, so it must hold one of the eight labels those branches test; any other label
     * leaves the list unconfigured and sends no request.
     */
    private String fragmentName;
    /**
     * Of the adapter and list fields below, only the pair matching fragmentName is created in
     * initView. The others stay null for the life of the fragment, so code for one category must
     * only touch that category's pair.
     */
    private ReleaseDynamicAdapter dynamicAdapter;
    private ReleaseDoingAdapter doingAdapter;
    private List<Release_DoingBean.DataBean.ListBean> mDoingList;
    private List<Release_DynamicBean.DataBean.ListBean> mDynamicList;
    private List<Release_HeadlineBean.DataBean.ListBean> mHeadLineList;
    private List<Release_TaskBean.DataBean.ListBean> mTaskList;
    private List<Release_ErshouBean.DataBean.ListBean> mErshouList;
    private List<Release_LostBean.DataBean.ListBean> mlostList;
    private List<Release_RecruitmentBean.DataBean.ListBean> mRecruitmentList;
    private List<Release_PostBean.DataBean.ListBean> mPostList;
    private ReleaseTaskAdapter taskAdapter;
    private ReleaseErShouAdapter erShouAdapter;
    private ReleaseLostAdapter lostAdapter;
    private ReleaseRecruitmentAdapter recruitmentAdapter;
    private ReleasePostAdapter postAdapter;
    private Release_HeadlineAdapter headlineAdapter;
    /**
     * Placeholder shown and the recycler hidden when the most recent response has a null or empty
     * list.
     */
    @BindView(R.id.rl_zanwu)
    RelativeLayout rlZanwu;
    /**
     * Chooses how the next successful response is merged: true clears the current list first so
     * page 1 replaces it, false appends the new page after the existing items.
     */
    private boolean isRefresh;
    /**
     * One-based page number sent with every list request. It is reset to 1 on refresh-type reloads
     * and incremented by one on load-more.
     */
    private int page=1;
    /**
     * Page count from the last response, compared with page to decide whether load-more stays
     * enabled.
     */
    private int total_page=1;
    //取消活动相关的dialog显示
    private AlertDialog dialog;
    /**
     * Reason input inside the cancel-activity dialog. It is inflated once in deleteDialog() and
     * read when submit is pressed.
     */
    private EditText mEdTagContent;
    /**
     * Index of the activity row whose cancel button was last pressed. It is stored in
     * onDeleteClick and read later by the submit handler to pick the id to cancel, so it must
     * still index mDoingList when submit runs.
     */
    private int position;

    /**
     * Reads the category label before the view is built. Without arguments, fragmentName stays
     * null, so instances should come from getInstance.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments!=null){
            fragmentName = arguments.getString("fragmentName");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_mrelease;
    }

    @Override
    protected void initData() {
        if (fragmentName.equals("动态")) {
            // 动态, 活动 and 头条 send uid, page and token as a map. The other categories pass token,
            // uid and page as separate arguments. uid and token are inherited fields, not declared
            // in this class.
            Map<String, String> params = new HashMap<>();
            params.put("uid", uid);
            params.put("page", page + "");
            params.put("token", token);
            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().myDynamic(params), new NetWorkCallBack<Release_DynamicBean>() {
                @Override
                public void onSuccess(Release_DynamicBean bean) {
                    // Clearing happens inside the success callback rather than before the request.
                    // The old items therefore stay visible until the new page arrives.
                    if (isRefresh) {
                        mDynamicList.clear();
                    }
                    List<Release_DynamicBean.DataBean.ListBean> list = bean.getData().getList();
                    //判断是否可以加载
                    total_page = Integer.parseInt(bean.getData().getTotal_page());
                    if (total_page <= page) {
                        mRecycler.setLoadingMoreEnabled(false);
                    } else {
                        mRecycler.setLoadingMoreEnabled(true);
                    }
                    // Visibility depends only on the page just received, not on items already
                    // held. An empty later page therefore also hides the recycler.
                    if (list == null || list.size() == 0) {
                        rlZanwu.setVisibility(View.VISIBLE);
                        mRecycler.setVisibility(View.GONE);
                    } else {
                        rlZanwu.setVisibility(View.GONE);
                        mRecycler.setVisibility(View.VISIBLE);
                    }
                    // The null check keeps addAll from receiving null when the server omits the
                    // list.
                    if (list != null) {
                        mDynamicList.addAll(list);
                    }
                    // The whole list is rebound, since the clear-then-append merge can change any
                    // row.
                    dynamicAdapter.notifyDataSetChanged();
                }

                // Both loading hooks are left empty, so these requests show no progress UI of
                // their own. The XRecyclerView header or footer is the only indicator.
                @Override
                public void onHindLoading() {

                }

                @Override
                public void onShowLoading() {

                }
            });
        } else if (fragmentName.equals("活动")) {
            Map<String, String> params=new HashMap<>();
            params.put("uid", uid);
            params.put("page", page + "");
            params.put("token", token);
            // 活动 loads the user's activities into mDoingList. This is the list whose rows can be
            // cancelled through the dialog built in deleteDialog().
            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().release_doing(params), new NetWorkCallBack<Release_DoingBean>() {
                @Override
                public void onSuccess(Release_DoingBean bean) {
                    if (isRefresh) {
                        mDoingList.clear();
                    }
                    List<Release_DoingBean.DataBean.ListBean> list = bean.getData().getList();
                    if (list == null || list.size() == 0) {
                        rlZanwu.setVisibility(View.VISIBLE);
                        mRecycler.setVisibility(View.GONE);
                    } else {
                        rlZanwu.setVisibility(View.GONE);
                        mRecycler.setVisibility(View.VISIBLE);
                    }
                    total_page = Integer.parseInt(bean.getData().getTotal_page());
                    // Load-more is switched off on the last page and back on otherwise. The 二手,
                    // 失物招领, 招聘 and 岗位 branches behave the same way.
                    if (total_page <= page) {
                        mRecycler.setLoadingMoreEnabled(false);
                    } else {
                        mRecycler.setLoadingMoreEnabled(true);
                    }
                    if (list != null) {
                        mDoingList.addAll(list);
                    }
                    doingAdapter.notifyDataSetChanged();

                }

                @Override
                public void onHindLoading() {

                }

                @Override
                public void onShowLoading() {

                }
            });
        } else if (fragmentName.equals("头条")) {
            Map<String, String> params=new HashMap<>();
            params.put("uid", uid);
            params.put("page", page + "");
            params.put("token", token);
            // 头条 asks for the raw ResponseBody and parses it here with Gson instead of receiving a
            // typed bean.
            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().release_headline(params), new NetWorkCallBack<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody responseBody) {
                    if (isRefresh) {
                        mHeadLineList.clear();
                    }
                    try {
                        // string() reads the whole body and can throw IOException, which the catch
                        // below handles.
                        String json = responseBody.string();
                        // Logs the raw JSON under the tag 我的发布- 头条 before parsing.
                        Log.e("我的发布- 头条",json);
                        // A fresh Gson instance maps the JSON onto Release_HeadlineBean. Parse
                        // errors are runtime exceptions and are not caught by the IOException
                        // handler.
                        Release_HeadlineBean bean = new Gson().fromJson(json, Release_HeadlineBean.class);
                        if (bean.getData().getList() == null||bean.getData().getList().size() == 0) {
                            rlZanwu.setVisibility(View.VISIBLE);
                            mRecycler.setVisibility(View.GONE);
                        } else {
                            rlZanwu.setVisibility(View.GONE);
                            mRecycler.setVisibility(View.VISIBLE);
                        }
                        // Here items are appended before load-more is toggled. The other branches
                        // do it in the reverse order, which gives the same final state.
                        mHeadLineList.addAll(bean.getData().getList());
                        total_page = Integer.parseInt(bean.getData().getTotal_page());
                        if (total_page <= page) {
                            mRecycler.setLoadingMoreEnabled(false);
                        } else {
                            mRecycler.setLoadingMoreEnabled(true);
                        }
                        headlineAdapter.notifyDataSetChanged();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onHindLoading() {

                }

                @Override
                public void onShowLoading() {

                }
            });

        } else if (fragmentName.equals("任务")) {
            // The argument order is token, uid, then page as a string. The 二手, 失物招领, 招聘 and 岗位
            // calls use the same order.
            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().release_taskList(token, uid, page + ""), new NetWorkCallBack<Release_TaskBean>() {
                @Override
                public void onSuccess(Release_TaskBean bean) {
                    // The list is read before the optional clear. It refers to the response, not
                    // to mTaskList, so the order has no effect.
                    List<Release_TaskBean.DataBean.ListBean> list = bean.getData().getList();
                    if (isRefresh) {
                        mTaskList.clear();
                    }
                    //判断是否可以加载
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
                        mTaskList.addAll(list);
                    }
                    taskAdapter.notifyDataSetChanged();

                }

                @Override
                public void onHindLoading() {

                }

                @Override
                public void onShowLoading() {

                }
            });

        } else if (fragmentName.equals("二手")) {
            // 二手 follows the same merge steps as 任务, writing into mErshouList and erShouAdapter.
            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().release_ershouList(token, uid, page + ""), new NetWorkCallBack<Release_ErshouBean>() {
                @Override
                public void onSuccess(Release_ErshouBean bean) {
                    List<Release_ErshouBean.DataBean.ListBean> list = bean.getData().getList();
                    if (isRefresh) {
                        mErshouList.clear();
                    }
                    //判断是否可以加载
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
                        mErshouList.addAll(list);
                    }
                    erShouAdapter.notifyDataSetChanged();
                }

                @Override
                public void onHindLoading() {

                }

                @Override
                public void onShowLoading() {

                }
            });

        } else if (fragmentName.equals("失物招领")) {
            // 失物招领 writes into mlostList and lostAdapter.
            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().release_lostList(token, uid, page + ""), new NetWorkCallBack<Release_LostBean>() {
                @Override
                public void onSuccess(Release_LostBean bean) {
                    List<Release_LostBean.DataBean.ListBean> list = bean.getData().getList();
                    if (isRefresh) {
                        mlostList.clear();
                    }
                    //判断是否可以加载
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
                        mlostList.addAll(list);
                    }
                    lostAdapter.notifyDataSetChanged();
                }

                @Override
                public void onHindLoading() {

                }

                @Override
                public void onShowLoading() {

                }
            });
        } else if (fragmentName.equals("招聘")) {
            // 招聘 writes into mRecruitmentList. Its rows open company details when tapped, as wired
            // in initView.
            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().release_recruitment(token, uid, page + ""), new NetWorkCallBack<Release_RecruitmentBean>() {
                @Override
                public void onSuccess(Release_RecruitmentBean bean) {
                    List<Release_RecruitmentBean.DataBean.ListBean> list = bean.getData().getList();
                    if (isRefresh) {
                        mRecruitmentList.clear();
                    }
                    //判断是否可以加载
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

                @Override
                public void onHindLoading() {

                }

                @Override
                public void onShowLoading() {

                }
            });
        } else if (fragmentName.equals("岗位")) {
            // 岗位 writes into mPostList. Its rows open position details when tapped.
            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().release_post(token, uid, page + ""), new NetWorkCallBack<Release_PostBean>() {
                @Override
                public void onSuccess(Release_PostBean bean) {
                    List<Release_PostBean.DataBean.ListBean> list = bean.getData().getList();
                    if (isRefresh) {
                        mPostList.clear();
                    }
                    //判断是否可以加载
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
                        mPostList.addAll(list);
                    }
                    postAdapter.notifyDataSetChanged();
                }

                @Override
                public void onHindLoading() {

                }

                @Override
                public void onShowLoading() {

                }
            });
        }
    }

    /**
     * Builds the list and adapter for the current category, sets the shared refresh and load-more
     * styles, and attaches item handlers where a category has them. It also registers the fragment
     * on the default EventBus so onEventRefresh can trigger reloads.
     */
    @Override
    protected void initView(View view) {
        //订阅
        EventBus.getDefault().register(this);
        if (fragmentName.equals("动态")){
            mDynamicList = new ArrayList<>();
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            dynamicAdapter = new ReleaseDynamicAdapter(mDynamicList, getContext());
            mRecycler.setAdapter(dynamicAdapter);
            mRecycler.setRefreshProgressStyle(R.layout.loading_footview); //设置下拉刷新样式
            mRecycler.setLoadingMoreProgressStyle(R.layout.loading_footview); //设置上拉加载样式
            //条目点赞
            dynamicAdapter.setOnItemChildClickListener(new ReleaseDynamicAdapter.OnItemChildClickListener() {
                @Override
                public void onChildClick(View view, int position) {
                    // The map, including the item id from mDynamicList, is built before the login
                    // check. The position must therefore be valid even for a signed-out user.
                    Map<String, String> params = new HashMap<>();
                    params.put("uid", uid);
                    params.put("id", mDynamicList.get(position).getId());
                    params.put("type", "2");
                    params.put("token", token);
                    // With an empty token, no request is sent. The user gets a toast and is sent
                    // to LoginActivity instead.
                    if (TextUtils.isEmpty(token)) {
                        ToastUtil.showText(getContext(), "请先去登录");
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    } else {
                        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().like(params), new NetWorkCallBack<ResponseBody>() {
                            @Override
                            public void onSuccess(ResponseBody responseBody) {
                                try {
                                    String json = responseBody.string();
                                    JSONObject object = new JSONObject(json);
                                    // The server message is shown whatever the code. getString
                                    // throws JSONException if "message" is absent, which skips the
                                    // rest of the handler.
                                    String message = object.getString("message");
                                    ToastUtil.showText(getContext(), message);
                                    // A successful like reloads with isRefresh set and page reset
                                    // to 1, so the list is rebuilt from the first page.
                                    if (object.optString("code").equals("200")) {
                                        // The value is not used, but getString throws
                                        // JSONException when "data" is missing. That skips the
                                        // reload and falls into the catch below.
                                        object.getString("data");
                                        isRefresh = true;
                                        page = 1;
                                        initData();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onHindLoading() {

                            }

                            @Override
                            public void onShowLoading() {

                            }
                        });
                    }
                }
            });
            //设置刷新、加载
            mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isRefresh = true;
                            page = 1;
                            initData();
                            // refreshComplete runs right after the request is started, not when
                            // the response arrives. The header closes before the new data is
                            // shown.
                            mRecycler.refreshComplete();
                        }
                    }, 1500);
                }

                @Override
                public void onLoadMore() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Example: after page 1 has loaded, load-more sets page to 2 and
                            // appends that page's items to the existing ones.
                            isRefresh = false;
                            page++;
                            initData();
                            mRecycler.loadMoreComplete();
                        }
                    }, 1500);
                }
            });
        }else if (fragmentName.equals("活动")){
            //创建取消该活动的dialog
            deleteDialog();
            mDoingList = new ArrayList<>();
            doingAdapter = new ReleaseDoingAdapter(mDoingList, getContext());
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecycler.setAdapter(doingAdapter);
            mRecycler.setRefreshProgressStyle(R.layout.loading_footview); //设置下拉刷新样式
            mRecycler.setLoadingMoreProgressStyle(R.layout.loading_footview); //设置上拉加载样式
            doingAdapter.setOnDeleteClickListener(new ReleaseDoingAdapter.OnDeleteClickListener() {
                @Override
                public void onDeleteClick(View view, int position) {
                    // Qualified with MReleaseFragment.this because the listener parameter shadows
                    // the field. The stored index is what the submit handler reads later.
                    MReleaseFragment.this.position = position;
                    // The dialog is shown before its window attributes are changed, so the width
                    // and gravity set below apply to the window already on screen.
                    dialog.show();
                    Window dialogWindow = dialog.getWindow();
                    Display d = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
                    WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值

                    // Stretches the dialog to the full display width reported by the activity's
                    // default display.
                    p.width = d.getWidth(); // 宽度设置为屏幕

                    p.gravity = Gravity.CENTER;
                    dialogWindow.setAttributes(p);
                }
            });
            //设置刷新、加载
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
        }else if (fragmentName.equals("任务")){
            // 任务 rows get no click handler. Only refresh and load-more are wired.
            mTaskList = new ArrayList<>();
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            taskAdapter = new ReleaseTaskAdapter(mTaskList, getContext());
            mRecycler.setAdapter(taskAdapter);
            mRecycler.setRefreshProgressStyle(R.layout.loading_footview); //设置下拉刷新样式
            mRecycler.setLoadingMoreProgressStyle(R.layout.loading_footview); //设置上拉加载样式
            //设置刷新、加载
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
        }else if (fragmentName.equals("二手")){
            // 二手 is wired the same way as 任务, with no item click handler.
            mErshouList = new ArrayList<>();
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            erShouAdapter = new ReleaseErShouAdapter(mErshouList, getContext());
            mRecycler.setAdapter(erShouAdapter);
            mRecycler.setRefreshProgressStyle(R.layout.loading_footview); //设置下拉刷新样式
            mRecycler.setLoadingMoreProgressStyle(R.layout.loading_footview); //设置上拉加载样式
            //设置刷新、加载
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
        }else if (fragmentName.equals("失物招领")){
            // Here the adapter is attached after the progress styles are set. The order makes no
            // difference to the result.
            mlostList = new ArrayList<>();
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            lostAdapter = new ReleaseLostAdapter(mlostList, getContext());
            mRecycler.setRefreshProgressStyle(R.layout.loading_footview); //设置下拉刷新样式
            mRecycler.setLoadingMoreProgressStyle(R.layout.loading_footview); //设置上拉加载样式
            mRecycler.setAdapter(lostAdapter);
            //设置刷新、加载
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
        }else if (fragmentName.equals("头条")){
            mHeadLineList = new ArrayList<>();
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            headlineAdapter = new Release_HeadlineAdapter(mHeadLineList, getContext());
            mRecycler.setAdapter(headlineAdapter);
            mRecycler.setRefreshProgressStyle(R.layout.loading_footview); //设置下拉刷新样式
            mRecycler.setLoadingMoreProgressStyle(R.layout.loading_footview); //设置上拉加载样式
            // Tapping a headline opens HeadlinesParActivity with the item's id under the "id" key
            // of a Bundle.
            headlineAdapter.setOnItemClickListener(new Release_HeadlineAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Bundle bundle=new Bundle();
                    bundle.putString("id", mHeadLineList.get(position).getId());
                    Intent intent = new Intent(getContext(), HeadlinesParActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            //设置刷新、加载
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
        }else if (fragmentName.equals("招聘")){
            mRecruitmentList = new ArrayList<>();
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            recruitmentAdapter = new ReleaseRecruitmentAdapter(mRecruitmentList, getContext());
            mRecycler.setAdapter(recruitmentAdapter);
            mRecycler.setRefreshProgressStyle(R.layout.loading_footview); //设置下拉刷新样式
            mRecycler.setLoadingMoreProgressStyle(R.layout.loading_footview); //设置上拉加载样式
            // Tapping a recruitment row opens CompanyDetailsActivity with the item's id as the
            // "id" extra.
            recruitmentAdapter.setOnItemClickListener(new ReleaseRecruitmentAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(getContext(), CompanyDetailsActivity.class);
                    intent.putExtra("id",mRecruitmentList.get(position).getId());
                    startActivity(intent);
                }
            });
            //设置刷新、加载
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
        }else if (fragmentName.equals("岗位")){
            mPostList = new ArrayList<>();
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            postAdapter = new ReleasePostAdapter(mPostList, getContext());
            mRecycler.setAdapter(postAdapter);
            mRecycler.setRefreshProgressStyle(R.layout.loading_footview); //设置下拉刷新样式
            mRecycler.setLoadingMoreProgressStyle(R.layout.loading_footview); //设置上拉加载样式
            // Tapping a position row opens PositionDetailsActivity with the item's id as the "id"
            // extra.
            postAdapter.setOnItemClickListener(new ReleasePostAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(getContext(), PositionDetailsActivity.class);
                    intent.putExtra("id",mPostList.get(position).getId());
                    startActivity(intent);
                }
            });
            //设置刷新、加载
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

    //取消订阅
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops event delivery once the view is gone. Without this, a later "refresh" event could
        // call initData against views that no longer exist.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 创建填写取消活动原因的Dialog
     */
    private void deleteDialog() {
        // Inflated without a parent. The view is handed to the dialog through setView below.
        View windowView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_doings_cancle, null);
        mEdTagContent = windowView.findViewById(R.id.mEdTagContent);
        TextView mWindow_Cancel = windowView.findViewById(R.id.mWindow_Cancel);
        TextView mWindow_Submit = windowView.findViewById(R.id.mWindow_Submit);
        // Cancel only closes the dialog. The typed reason stays in mEdTagContent for the next time
        // it is shown.
        mWindow_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        mWindow_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The length check uses the trimmed text. The request below sends the untrimmed
                // text from the same field.
                String trim = mEdTagContent.getText().toString().trim();
                //判断内容是否合法
                if (trim.length() > 0 && trim.length() <= 100) {
                    // Only a trimmed reason of 1 to 100 characters is accepted. For example, 120
                    // characters or only spaces leaves the dialog open, with no request and no
                    // message.
                    dialog.dismiss();
                    // The activity id comes from mDoingList at the position stored in
                    // onDeleteClick.
                    RetrofitUtils.addRxJava(RetrofitUtils.getApiService().doingsCancel(token, uid, mDoingList.get(position).getId(), mEdTagContent.getText().toString()), new NetWorkCallBack<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            // The server message is shown for every response code.
                            ToastUtil.showText(getContext(), baseBean.getMessage());
                            // Only code "200" reloads the list, from page 1 with isRefresh set.
                            if (baseBean.getCode().equals("200")) {
                                isRefresh = true;
                                page = 1;
                                initData();
                            }
                        }

                        @Override
                        public void onHindLoading() {

                        }

                        @Override
                        public void onShowLoading() {

                        }
                    });
                }

            }
        });
        // The dialog is created but not shown here. It is displayed later from onDeleteClick.
        dialog = new AlertDialog.Builder(getContext()).create();
        // requestWindowFeature is called before the dialog is shown, which is when Android allows
        // it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setView(windowView);
        // A transparent window background lets the inflated layout supply its own background and
        // shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
    }

    @Override
    public void setBundle(Bundle bundle) {

    }

    /**
     * Factory that stores the category label under "fragmentName", the key onCreate reads back. It
     * is the way to give the fragment its category.
     */
    public static MReleaseFragment getInstance(String title) {
        MReleaseFragment fragment=new MReleaseFragment();
        Bundle bundle=new Bundle();
        bundle.putString("fragmentName",title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds and shows a confirmation dialog at once. The positive button hands the map to
     * DeleteUtils.deleteData and then calls initData with the current page and isRefresh left
     * unchanged; the negative button just closes the dialog.
     */
    private AlertDialog deleteDialog(final Map<String, String> map,int position) {
        return new AlertDialog.Builder(getContext())
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        DeleteUtils.deleteData(map, getContext());
                        initData();
                    }
                })
                .setNegativeButton("取消", null)
                .setTitle("提示")
                .setMessage("删除后无法恢复，确定继续吗？")
                .show();
    }

    /**
     * Receives String events on the main thread. Because it is sticky, the most recent sticky
     * String posted before registration is also delivered right after register in initView.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventRefresh(String str) {
        // Only the exact string "refresh" reloads the list from page 1, replacing its contents.
        // Any other string is ignored.
        if (str.equals("refresh")) {
            //刷新数据
            isRefresh = true;
            page = 1;
            initData();

        }
    }
}
