/*
 * Shows a paged lost-and-found list for one school beneath an image banner, with three filter
 * buttons, pull-to-refresh and load-more. Every reload path (a filter click, selectType, a
 * refresh, a sticky EventBus string) first sets page and isRefresh, then getData builds a request
 * map from the shared fields and passes it to LostPresenter. The result returns through onSuccess,
 * which takes paging state from the response, rebuilds the banner and either replaces or appends
 * to mList. Scrolling past a quarter of the screen height broadcasts whether the host should
 * collapse or expand its header.
 */
package com.selsazo.campuslist.ui.home.fragment;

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
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseFragment;
import com.selsazo.campuslist.contract.ILostContracy;
import com.selsazo.campuslist.ui.home.activity.HomeWebViewActivity;
import com.selsazo.campuslist.ui.home.activity.LostDetailsActivity;
import com.selsazo.campuslist.ui.home.activity.SecondHandDetailsActivity;
import com.selsazo.campuslist.ui.home.adapter.LostListAdapter;
import com.selsazo.campuslist.ui.home.bean.HomeLostBean;
import com.selsazo.campuslist.ui.home.presenter.LostPresenter;
import com.selsazo.campuslist.utils.CornerTransform;
import com.selsazo.campuslist.widget.WBanner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LostFragment extends BaseFragment implements ILostContracy.ILostView<HomeLostBean>, OnLoadMoreListener, OnRefreshLoadMoreListener {
    @BindView(R.id.mBanner)
    WBanner mBanner;
    @BindView(R.id.mAll)
    RadioButton mAll;
    @BindView(R.id.mLose)
    RadioButton mLose;
    @BindView(R.id.mFound)
    RadioButton mFound;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tv_load_blank)
    TextView mBlank;
    @BindView(R.id.mScroll)
    NestedScrollView mScroll;
    /**
     * Created in onCreate; Event also creates it if it is still null, because getData dereferences
     * it without a check.
     */
    private LostPresenter presenter;
    private String schoolId;
    private LinearLayoutManager manager;
    private LostListAdapter listAdapter;
    /**
     * Cleared and refilled on every accepted response; banner clicks index into it by position.
     */
    private List<HomeLostBean.DataBean.BannerBean> bannerList = new ArrayList<>();
    /**
     * The same list instance is handed to the adapter, so it must be changed in place, never
     * reassigned, or the adapter would keep showing the old data.
     */
    private List<HomeLostBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Holds the requested page until a response arrives; onSuccess then overwrites it with the
     * page number the server returns.
     */
    private int page = 1;
    private int totlePage = 1;
    /**
     * Sent as "types": empty for all entries, "1" or "2" for the two filtered views.
     */
    private String type = "";
    /**
     * Sent as "title" and reset to empty after each accepted response.
     */
    private String searchTitle = "";
    private boolean isSelect;
    /**
     * True while a page-1 load is expected. onSuccess drops any response that is not page 1 while
     * this is set, so a late load-more reply (say page 3) cannot append after a filter change.
     */
    private Boolean isRefresh = true;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_lost;
    }

    @Override
    protected void initData() {
        getUserInfo();
    }

    @Override
    protected void initView(View containerView) {
        // Registered for sticky events, so the last posted string is delivered as soon as
        // registration happens; unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        manager = new LinearLayoutManager(getContext());
        mRecycler.setLayoutManager(manager);
        mRecycler.setHasFixedSize(false);
        listAdapter = new LostListAdapter(getContext(), mList);
        mRecycler.setAdapter(listAdapter);
        // Nested scrolling is off so the outer NestedScrollView scrolls the banner and list
        // together.
        mRecycler.setNestedScrollingEnabled(false);

        mRefresh.setOnLoadMoreListener(this);
        mRefresh.setOnRefreshLoadMoreListener(this);
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        listAdapter.setOnItemClickListener(new LostListAdapter.OnItemClickListener() {
            @Override
            public void ClickListener(View view, int position) {
                Intent intent = new Intent(getContext(), LostDetailsActivity.class);
                // Position indexes mList, the adapter's backing list.
                intent.putExtra("id", mList.get(position).getId());
                startActivity(intent);
            }
        });
        // Read once here; on a 1920-pixel-high display the threshold below is 480.
        final int height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        mScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int i, int i1, int i2, int i3) {
                // i1 is the vertical scroll offset. A broadcast is sent on every scroll change,
                // not only when the threshold is crossed.
                if (i1 >= height / 4) {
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
                Log.e("TAG", "y轴坐标" + i2 + "x轴 = " + i1);
            }
        });
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dimissProgress() {

    }

    @Override
    public void setBundle(Bundle bundle) {

    }

    /**
     * Only delegates to getData.
     */
    public void getUserInfo() {
        getData();
    }

    /**
     * The argument is stored under "schoolId" and read back in onCreate.
     */
    public static LostFragment getInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("schoolId", title);
        LostFragment sf = new LostFragment();
        sf.setArguments(bundle);
        return sf;
    }

    /**
     * The string "refresh" reloads the current school; any other string becomes the new school id.
     * Either way the list restarts at page 1 and the blank view shows until data arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void Event(String tag) {
        if (presenter == null) {
            presenter = new LostPresenter(this);
        }
        page = 1;
        isRefresh = true;
        if (!tag.equals("refresh")) {
            schoolId = tag;
        }
        mBlank.setVisibility(View.VISIBLE);
        getUserInfo();
    }

    /**
     * Maps one of three known titles to a type and checks the matching button. An unrecognised
     * title keeps the previous type and button but still reloads page 1.
     */
    public void selectType(String title_id, String title) {
        if (title.equals("全部")) {
            mAll.setChecked(true);
            type = "";
        } else if (title.equals("失物")) {
            type = "1";
            mLose.setChecked(true);
        } else if (title.equals("招领")) {
            type = "2";
            mFound.setChecked(true);
        }
        isSelect = true;
        page = 1;
        isRefresh = true;
        getUserInfo();
    }

    /**
     * uid comes from BaseFragment. The page goes out as a decimal string, for example "2" after
     * one load-more.
     */
    public void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("uid",uid);
        map.put("page",page+"");
        map.put("id",schoolId);
        map.put("types",type);
        map.put("title", searchTitle);
        presenter.getLostData(map);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new LostPresenter(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            schoolId = bundle.getString("schoolId");
        }
    }

    @Override
    public void onSuccess(HomeLostBean data) {
        // Drops stale replies during a reset, as described on isRefresh.
        if (isRefresh && Integer.parseInt(data.getData().getPage()) != 1) {
            return;
        }
        // The title search applies to one response only.
        searchTitle = "";
        page = Integer.parseInt(data.getData().getPage());
        totlePage = Integer.parseInt(data.getData().getTotal_page());
        // Load-more stays available until the last page; for example, page 2 of 3 leaves it on and
        // page 3 of 3 turns it off.
        if (page == totlePage) {
            mRefresh.setEnableLoadMore(false);
        } else {
            mRefresh.setEnableLoadMore(true);
        }
        List<HomeLostBean.DataBean.BannerBean> banner = data.getData().getBanner();
        List<HomeLostBean.DataBean.ListBean> list = data.getData().getList();
        // A null or empty banner list hides the banner, but setImages still receives the emptied
        // list.
        bannerList.clear();
        if (banner != null && banner.size() > 0) {
            bannerList.addAll(banner);
            mBanner.setVisibility(View.VISIBLE);
        } else {
            mBanner.setVisibility(View.GONE);
        }
        mBanner.setImages(bannerList);
        // The banner was given bean objects, not URLs, so the loader casts each one back before
        // reading its picture URL.
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                HomeLostBean.DataBean.BannerBean bean = (HomeLostBean.DataBean.BannerBean) path;
                (imageView).setScaleType(ImageView.ScaleType.CENTER_CROP);
                setImageCorner(context.getApplicationContext(), bean.getPic(), imageView, 20);
            }
        });
        mBanner.start();
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Guards clicks that arrive after the banner list has been emptied.
                if (bannerList.size() == 0) return;
                String type = bannerList.get(position).getType();
                // Banner types: "2" opens sid as a URL in the web view, "3" opens sid as an item
                // id in the lost-and-found details screen, and "1" or any other value does nothing. A
                // null type would throw.
                if (type.equals("1")) {
                    // type 1 banners have no click action
                } else if (type.equals("2")) {
                    String sid = bannerList.get(position).getSid();
                    Intent intent = new Intent(getContext(), HomeWebViewActivity.class);
                    intent.putExtra("url", sid);
                    startActivity(intent);
                } else if (type.equals("3")) {
                    String sid = bannerList.get(position).getSid();
                    Intent intent = new Intent(getContext(), LostDetailsActivity.class);
                    intent.putExtra("id", sid);
                    startActivity(intent);
                }
            }
        });
        // Page 1 replaces the list and scrolls back up to the banner; later pages append to it.
        if (page == 1) {
            mList.clear();
            mList.addAll(list);
            mScroll.scrollTo(0,mBanner.getTop());
        } else {
            mList.addAll(list);
        }

        mBlank.setVisibility(View.GONE);
        // A full refresh is used because both the replace and append cases change mList in place.
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with startAutoPlay in onStart.
        mBanner.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each button sets its type and restarts at page 1, as selectType does, without the title
     * mapping.
     */
    @OnClick({R.id.mAll, R.id.mLose, R.id.mFound})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mAll:
                type = "";
                page = 1;
                isRefresh = true;
                mBlank.setVisibility(View.VISIBLE);
                getData();
                break;
            case R.id.mLose:
                type = "1";
                page = 1;
                isRefresh = true;
                mBlank.setVisibility(View.VISIBLE);
                getData();
                break;
            case R.id.mFound:
                type = "2";
                page = 1;
                isRefresh = true;
                mBlank.setVisibility(View.VISIBLE);
                getData();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mBanner.startAutoPlay();
    }

    /**
     * Loads the URL as a bitmap with the given corner radius, high priority, a placeholder and no
     * transition animation.
     */
    public void setImageCorner(Context context, String url, ImageView imageView, int mRadius) {
        CornerTransform transform = new CornerTransform(getContext(), mRadius);
        RequestOptions options = new RequestOptions().
                priority(Priority.HIGH).
                placeholder(R.mipmap.zhanwei).
                transforms(transform).
                dontAnimate();
        Glide.with(getActivity())
                .asBitmap()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * The page is incremented before the request. Both finish calls run immediately, so the footer
     * indicator closes before the response arrives.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        isRefresh = false;
        getData();
        mRefresh.finishLoadMore();
        refreshLayout.finishLoadMore();
    }

    /**
     * Restarts at page 1; as with load-more, the refresh indicator is finished right away rather
     * than when data arrives.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        isRefresh = true;
        getData();
        mRefresh.finishRefresh();
        refreshLayout.finishRefresh();
    }
}
