/*
 * Shows one school's task listing: a banner carousel, a row of classify chips, a row of type chips
 * and a paged task list, all inside a pull-to-refresh scroll view. The first load, chip taps,
 * selectType, refresh, load-more and sticky EventBus strings all set page and the filter fields,
 * then call getData. getData posts those fields as a form and rebuilds every list from the JSON
 * reply on the UI thread. The filter state is kept in shared fields that getData reads when it is
 * called, so callers must set them first. The reply handler uses the adapters that initView
 * creates, and initView also registers the EventBus subscription that onDestroyView removes.
 */
package com.selsazo.campuslist.ui.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseFragment;
import com.selsazo.campuslist.ui.home.activity.HomeWebViewActivity;
import com.selsazo.campuslist.ui.home.activity.TaskDetailsActivity;
import com.selsazo.campuslist.ui.home.adapter.TaskClassifyAdapter;
import com.selsazo.campuslist.ui.home.adapter.TaskListAdapter;
import com.selsazo.campuslist.ui.home.adapter.UnderClassifyAdapter;
import com.selsazo.campuslist.ui.home.bean.HomeTaskBean;
import com.selsazo.campuslist.ui.home.bean.UnderClassifyBean;
import com.selsazo.campuslist.utils.CornerTransform;
import com.selsazo.campuslist.widget.WBanner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both load-more listeners for the refresh layout; initView registers this instance for
 * each of them.
 */
public class TaskFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshLoadMoreListener {
    @BindView(R.id.mBanner)
    WBanner mBanner;
    @BindView(R.id.horRecycler)
    RecyclerView horRecycler;
    @BindView(R.id.rv_under_classify)
    RecyclerView rvUnderClassify;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tv_load_blank)
    TextView mBlank;
    @BindView(R.id.mScroll)
    NestedScrollView mScroll;
    /**
     * Comes from the fragment arguments, or is replaced by a non-"refresh" EventBus message; it is
     * sent as the "id" form field.
     */
    private String schoolId;
    private List<HomeTaskBean.DataBean.BannerBean> bannerList = new ArrayList<>();
    private List<HomeTaskBean.DataBean.ClassifyBean> classifyList = new ArrayList<>();
    private List<HomeTaskBean.DataBean.ListBean> mList = new ArrayList<>();
    private List<UnderClassifyBean> underClassifyList = new ArrayList<>();
    /**
     * Holds the raw type strings from the last reply; underClassifyList is rebuilt from it with
     * one extra entry in front.
     */
    private List<String> typeList = new ArrayList<>();
    private LinearLayoutManager manager, manager1;
    TaskClassifyAdapter taskClassifyAdapter;
    UnderClassifyAdapter underClassifyAdapter;
    TaskListAdapter listAdapter;
    /**
     * checkid indexes classifyList and underCheckId indexes underClassifyList, where index 0 is
     * the leading entry for no type filter; after every reply both indexes are applied again to
     * mark the checked chips.
     */
    int checkid = 0, underCheckId = 0;
    /**
     * classifyId is sent as "classid" and type as "types"; an empty type matches the leading type
     * entry.
     */
    String classifyId = "", type = "";

    public static final MediaType FORM_CONTENT_TYPE = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    /**
     * One-based page number; each reply overwrites it with the page the server reports, and
     * total_page decides whether load-more stays enabled.
     */
    private int page = 1;
    private int total_page = 1;
    /**
     * Sent as "title" and cleared as soon as any response arrives, so a value applies to a single
     * request.
     */
    private String searchTitle = "";

    /**
     * Stores the school id in the arguments Bundle so it survives fragment recreation; onCreate
     * reads it back.
     */
    public static TaskFragment getInstance(String schoolId) {
        Bundle bundle = new Bundle();
        bundle.putString("schoolId", schoolId);
        TaskFragment expoundFragment = new TaskFragment();
        expoundFragment.setArguments(bundle);
        return expoundFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the fragment was built without arguments, schoolId stays null until an EventBus
        // message supplies one.
        Bundle arguments = getArguments();
        if (arguments != null) {
            schoolId = arguments.getString("schoolId");
        }
    }


    @Override
    public void setBundle(Bundle bundle) {

    }

    @Override
    protected void initData() {
        getUserInfo();
    }

    public void getUserInfo() {
        getData();
    }

    /**
     * Lets outside code switch both filters at once. An underCheckId of 0 clears type; otherwise
     * the type entry whose content equals type is marked. The method then resets paging, marks
     * chips and fetches. Example: selectType("5", "x", 2, 3) sets classid "5", types "x" and page
     * 1, checks the chip whose id is "5", fetches, and keeps indexes 2 and 3 for the reply.
     */
    public void selectType(String classifyId, String type, int checkid, int underCheckId) {
        this.classifyId = classifyId;
        this.type = type;
        if (underCheckId == 0) {
            this.type = "";
        } else {
            for (int i = 0; i < underClassifyList.size(); i++) {
                if (underClassifyList.get(i).getContent().equals(type)) {
                    underClassifyList.get(i).setCheck(true);
                    this.type = type;
                } else {
                    underClassifyList.get(i).setCheck(false);
                }
            }
        }


        // Resetting to page 1 makes the reply replace the task list instead of appending to it.
        page = 1;
        this.checkid = checkid;
        this.underCheckId = underCheckId;

        // Marks the chip by id match here; when the reply arrives, the chips are marked again by
        // the checkid index.
        for (int i = 0; i < classifyList.size(); i++) {
            if (classifyList.get(i).getId().equals(this.classifyId)) {
                classifyList.get(i).setChecked(true);
            } else {
                classifyList.get(i).setChecked(false);
            }
        }
        taskClassifyAdapter.notifyDataSetChanged();

        for (int i = 0; i < underClassifyList.size(); i++) {
            if (underClassifyList.get(i).getContent().equals(type)) {
                underClassifyList.get(i).setCheck(true);
            } else {
                underClassifyList.get(i).setCheck(true);
            }
        }
        underClassifyAdapter.notifyDataSetChanged();

        getData();
        // Scrolls the outer scroll view back to its top so the new first page is in view.
        mScroll.fullScroll(View.FOCUS_UP);
    }

    /**
     * Joins every map entry as key=value followed by "&", for example "page=1&uid=…&" with a
     * trailing ampersand. HashMap gives no fixed field order. The string is then posted as a form
     * body.
     */
    public void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("page", page + "");
        params.put("id", schoolId);
        params.put("classid", classifyId);
        params.put("types", type);
        params.put("title", searchTitle);
        // A fresh client is built for each request.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        StringBuffer submitData = new StringBuffer();
        Set<String> set = params.keySet();
        for (String key : set) {
            String value = params.get(key);
            submitData.append(key + "=" + value + "&");
        }
        RequestBody bodyData = RequestBody.create(FORM_CONTENT_TYPE, submitData.toString());
        final Request request = new Request.Builder()
                .url("http://api.service.example/port/task_index_list.php?")
                .post(bodyData)
                .build();
        Call call = mOkHttpClient.newCall(request);
        // OkHttp runs these callbacks on a background thread, which is why the view work below is
        // posted with runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                searchTitle = "";
                final String result = response.body().string();
                final HomeTaskBean bean = new Gson().fromJson(result, HomeTaskBean.class);
                // The fragment may be detached by the time the reply arrives; returning then
                // avoids touching views that belong to no activity.
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listAdapter.setLoadState(2);
                        if (bean.getData() != null) {
                            // Both values arrive as strings. When they are equal, for example page
                            // "3" and total_page "3", load-more is switched off because no further
                            // page exists.
                            page = Integer.parseInt(bean.getData().getPage());
                            total_page = Integer.parseInt(bean.getData().getTotal_page());
                            if (page == total_page) {
                                mRefresh.setEnableLoadMore(false);
                            } else {
                                mRefresh.setEnableLoadMore(true);
                            }

                            List<HomeTaskBean.DataBean.BannerBean> banner = bean.getData().getBanner();
                            List<HomeTaskBean.DataBean.ClassifyBean> classify = bean.getData().getClassify();
                            List<HomeTaskBean.DataBean.ListBean> list = bean.getData().getList();
                            List<String> type = bean.getData().getType();

                            // The banner is rebuilt from scratch on every reply and hidden when
                            // the reply has no banner entries.
                            bannerList.clear();
                            if (banner != null && banner.size() > 0) {
                                bannerList.addAll(banner);
                                mBanner.setVisibility(View.VISIBLE);
                            } else {
                                mBanner.setVisibility(View.GONE);
                            }
                            mBanner.setImages(bannerList);
                            // Each image object handed to the loader is a BannerBean, so it is
                            // cast back and its picture is loaded with a corner value of 20
                            // through setImageCorner.
                            mBanner.setImageLoader(new ImageLoader() {
                                @Override
                                public void displayImage(Context context, Object path, ImageView imageView) {
                                    HomeTaskBean.DataBean.BannerBean banner = (HomeTaskBean.DataBean.BannerBean) path;
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    setImageCorner(context.getApplicationContext(), banner.getPic(), imageView, 20);
                                }
                            });
                            mBanner.start();
                            //轮播点击事件
                            mBanner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    if (bannerList.size() == 0) {
                                        return;
                                    }
                                    // Type "2" opens the web view with sid as the url, type "3"
                                    // opens task details with sid as the task id, and type "1" or
                                    // any other type does nothing.
                                    if (bannerList.get(position).getType().equals("1")) {

                                    } else if (bannerList.get(position).getType().equals("2")) {
                                        String pic = bannerList.get(position).getSid();
                                        Intent intent = new Intent(getContext(), HomeWebViewActivity.class);
                                        intent.putExtra("url", pic);
                                        startActivity(intent);
                                    } else if (bannerList.get(position).getType().equals("3")) {
                                        String id = bannerList.get(position).getSid();
                                        Intent intent = new Intent(getContext(), TaskDetailsActivity.class);
                                        intent.putExtra("id", id);
                                        startActivity(intent);
                                    }
                                }
                            });

                            // Copies the classify and type lists only when the reply has entries,
                            // so a missing list leaves them empty rather than stale.
                            classifyList.clear();
                            if (classify != null && classify.size() > 0) {
                                classifyList.addAll(classify);
                            }
                            typeList.clear();
                            if (type != null && type.size() > 0) {
                                typeList.addAll(type);
                            }
                            underClassifyList.clear();

                            // Builds one chip per type and then inserts a checked fixed entry at
                            // index 0, so typeList index i becomes chip i+1. Example: types [a, b]
                            // become [leading entry, a, b], and tapping position 0 sends an empty
                            // type.
                            for (int i = 0; i < typeList.size(); i++) {
                                UnderClassifyBean bean = new UnderClassifyBean();
                                bean.setContent(typeList.get(i));
                                underClassifyList.add(bean);
                            }
                            UnderClassifyBean bean = new UnderClassifyBean();
                            bean.setContent("全部");
                            bean.setCheck(true);
                            underClassifyList.add(0, bean);
                            // Page 1 replaces the tasks and scrolls back to the banner's top; any
                            // later page is appended below the tasks already shown.
                            if (page == 1) {
                                mList.clear();
                                mList.addAll(list);
                                mScroll.scrollTo(0, mBanner.getTop());
                            } else {
                                mList.addAll(list);

                            }


                            // Clears every chip and re-checks the one at checkid only if that
                            // index still exists in the new list; otherwise no chip is marked.
                            for (int i = 0; i < classifyList.size(); i++) {
                                classifyList.get(i).setChecked(false);
                            }
                            if (checkid < classifyList.size()) {
                                classifyList.get(checkid).setChecked(true);
                            }
                            taskClassifyAdapter.notifyDataSetChanged();

                            for (int i = 0; i < underClassifyList.size(); i++) {
                                underClassifyList.get(i).setCheck(false);
                            }
                            // underCheckId must be smaller than the rebuilt list size; 0 is always
                            // valid because of the prepended entry.
                            underClassifyList.get(underCheckId).setCheck(true);
                            underClassifyAdapter.notifyDataSetChanged();

                            listAdapter.notifyDataSetChanged();

                            // Hides the loading text that chip taps and Event show before each
                            // fetch.
                            mBlank.setVisibility(View.GONE);
                            // Reads the task from mList at tap time, so the id always comes from
                            // the list as currently loaded.
                            listAdapter.setOnItemClickListener(new TaskListAdapter.OnItemClickListener() {
                                @Override
                                public void ClickListener(View v, int Position) {
                                    Intent intent = new Intent(getContext(), TaskDetailsActivity.class);
                                    intent.putExtra("id", mList.get(Position).getId());
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_task;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with startAutoPlay in onStart, so the carousel only cycles while the fragment is
        // visible.
        mBanner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        // Removes the subscription that initView registers, so Event is not delivered to a
        // fragment without views.
        super.onDestroyView();
        // 注销Eventbus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Wires three RecyclerViews: horizontal classify chips, horizontal type chips and a vertical
     * task list, each backed by the list field its adapter was given. The reply handler mutates
     * those same list objects in place and only calls notifyDataSetChanged.
     */
    @Override
    protected void initView(View parentView) {
        // 注册Eventbus
        EventBus.getDefault().register(this);
        manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horRecycler.setLayoutManager(manager);
        taskClassifyAdapter = new TaskClassifyAdapter(getContext(), classifyList);
        horRecycler.setAdapter(taskClassifyAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvUnderClassify.setLayoutManager(linearLayoutManager);
        underClassifyAdapter = new UnderClassifyAdapter(getContext(), underClassifyList);
        rvUnderClassify.setAdapter(underClassifyAdapter);
        manager1 = new LinearLayoutManager(getContext());
        mRecycler.setLayoutManager(manager1);
        listAdapter = new TaskListAdapter(getContext(), mList);
        mRecycler.setAdapter(listAdapter);

        mRecycler.setHasFixedSize(false);
        // With nested scrolling off, the outer NestedScrollView scrolls the task list together
        // with the banner and chips.
        mRecycler.setNestedScrollingEnabled(false);

        mRefresh.setOnLoadMoreListener(this);
        mRefresh.setOnRefreshLoadMoreListener(this);
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);

        // Choosing a classify chip resets the type filter to the leading entry and fetches page 1
        // for that classify id.
        taskClassifyAdapter.setOnItemClickListener(new TaskClassifyAdapter.OnItemClickListener() {
            @Override
            public void ClickListener(View v, int po) {
                checkid = po;
                underCheckId = 0;
                type = "";
                mBlank.setVisibility(View.VISIBLE);

                classifyId = classifyList.get(po).getId();
                page = 1;
                getData();
            }
        });

        // Position 0 is the leading entry and maps to an empty type; any other position sends that
        // chip's content as the type.
        underClassifyAdapter.setOnItemClickListener(new UnderClassifyAdapter.OnItemClickListener() {
            @Override
            public void ClickListener(View v, int po) {
                underCheckId = po;
                mBlank.setVisibility(View.VISIBLE);
                if (po == 0) {
                    type = "";
                } else {
                    type = underClassifyList.get(po).getContent();
                }

                page = 1;
                getData();
            }
        });

        // The screen height is read once. Each scroll event then broadcasts "collapsed" past one
        // third of it and "expanded" above. Example: a 1920-pixel screen switches at scrollY 640.
        final int height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        mScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY >= height / 3) {
                    Intent intent = new Intent();
                    intent.setAction("broadcast");
                    intent.putExtra("type", "collapsed");
                    getActivity().sendBroadcast(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("broadcast");
                    intent.putExtra("type", "expanded");
                    getActivity().sendBroadcast(intent);
                }
                Log.e("TAG", "y轴坐标" + oldScrollX + "x轴 = " + scrollY);
            }
        });
    }

    // EventBus接收值
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(String message) {
        // The subscription is sticky, so the last posted string is also delivered when initView
        // registers. "refresh" reloads the current school, and any other string becomes the new
        // schoolId before page 1 is fetched.
        page = 1;
        if (!message.equals("refresh")) {
            schoolId = message;
        }
        mBlank.setVisibility(View.VISIBLE);
        getUserInfo();
    }

    /**
     * Loads the image at str into the view as a bitmap, passing angle to CornerTransform. It uses
     * high priority, shows the placeholder until loading finishes, and adds no fade.
     */
    public void setImageCorner(Context context, String str, ImageView ivTbHeadImg, int angle) {
        CornerTransform transformation = new CornerTransform(getContext(), angle);
        RequestOptions options = new RequestOptions().transforms(transformation)
                .priority(Priority.HIGH)
                .placeholder(R.mipmap.defele_avatar)
                .dontAnimate();
        Glide.with(getActivity()).asBitmap()
                .load(str)
                .apply(options)
                .into(ivTbHeadImg);
    }

    @Override
    public void onStart() {
        super.onStart();
        mBanner.startAutoPlay();
    }

    /**
     * Advances the page and fetches it. The load-more indicator is closed right away, before the
     * reply has arrived.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getData();
        mRefresh.finishLoadMore();
        refreshLayout.finishLoadMore();
    }

    /**
     * Goes back to page 1 so the reply replaces the task list; the refresh indicator closes
     * without waiting for the reply.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getData();
        mRefresh.finishRefresh();
        refreshLayout.finishRefresh();

    }
}
