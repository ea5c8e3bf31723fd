/*
 * Drives a second-hand listing screen made of a banner, a strip of top-level categories, a type
 * selector and a paged item list. Each input changes the shared query fields and then calls
 * getData: category taps, type taps, the five radio buttons, String events from EventBus,
 * selectType from other screens, and pull-to-refresh or load-more. The presenter's result comes
 * back through onSuccess, which rebuilds the banner, both category lists and the item list. It
 * then re-marks the selected entries from checkid and underCheckid, which must therefore be set
 * before the request. While the page scrolls, a broadcast reports whether the header should be
 * collapsed or expanded.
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
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.selsazo.campuslist.contract.ISecongHandContract;
import com.selsazo.campuslist.ui.home.activity.HomeWebViewActivity;
import com.selsazo.campuslist.ui.home.activity.SecondHandDetailsActivity;
import com.selsazo.campuslist.ui.home.adapter.SecondClassifyAdapter;
import com.selsazo.campuslist.ui.home.adapter.SecondListAdapter;
import com.selsazo.campuslist.ui.home.adapter.UnderClassifyAdapter;
import com.selsazo.campuslist.ui.home.bean.SecondHandBean;
import com.selsazo.campuslist.ui.home.bean.UnderClassifyBean;
import com.selsazo.campuslist.ui.home.presenter.SecondHandPresenter;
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

/**
 * Second-hand listing screen. Every query goes through getData(), which sends the current page,
 * school id, classifyId, clickType and searchTitle, so change those fields before calling it.
 * The first page replaces the list in onSuccess; later pages are appended to it.
 */
public class SecondHandFragment extends BaseFragment implements ISecongHandContract.ISecongHandView<SecondHandBean>, OnLoadMoreListener, OnRefreshLoadMoreListener {
    /**
     * Shown only when the last response held banners; auto-play is started in onStart and stopped
     * in onStop.
     */
    @BindView(R.id.mBanner)
    WBanner mBanner;
    /**
     * Built with this fragment as its view; created in onCreate and, if still null, again in Event
     * before getData needs it.
     */
    SecondHandPresenter handPresenter;

    /**
     * Horizontal strip of top-level categories backed by classifyList.
     */
    @BindView(R.id.horRecycler)
    RecyclerView horRecycler;

    /**
     * Scrollable type strip, shown instead of myRadioGroup whenever the response carries a type
     * count other than four.
     */
    @BindView(R.id.rv_secondClassify)
    RecyclerView rvSecondClassify;

    /**
     * Clears clickType when tapped; the four buttons after it take types 0 to 3 in that order.
     */
    @BindView(R.id.mAll)
    RadioButton mAll;

    @BindView(R.id.mSell)
    RadioButton mSell;

    @BindView(R.id.mReplacement)
    RadioButton mReplacement;

    @BindView(R.id.mGift)
    RadioButton mGift;

    @BindView(R.id.mRent)
    RadioButton mRent;
    @BindView(R.id.rv_change)
    RecyclerView rvChange;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    /**
     * Made visible when a new query starts and hidden again at the end of onSuccess.
     */
    @BindView(R.id.tv_load_blank)
    TextView mBlank;
    /**
     * Outer scroll container; its vertical offset decides which header broadcast is sent.
     */
    @BindView(R.id.mScroll)
    NestedScrollView mScrll;
    @BindView(R.id.myRadioGroup)
    RadioGroup myRadioGroup;
    

    SecondClassifyAdapter secondClassifyAdapter;
    UnderClassifyAdapter underClassifyAdapter;
    /**
     * Refilled on every response and handed to the banner as its image list; the banner click
     * handler indexes it by position.
     */
    List<SecondHandBean.DataBean.BannerBean> bannerList = new ArrayList<>();
    /**
     * Shared with SecondClassifyAdapter and changed in place, so the adapter only needs
     * notifyDataSetChanged.
     */
    List<SecondHandBean.DataBean.ClassifyBean> classifyList = new ArrayList<>();
    /**
     * Entry 0 is a synthetic all entry added in onSuccess, followed by one entry per type, so its
     * size is always types.size() + 1.
     */
    List<UnderClassifyBean> secondClassifyList = new ArrayList<>();
    /**
     * Shared with SecondListAdapter; page 1 replaces its contents and later pages append to it.
     */
    List<SecondHandBean.DataBean.ListBean> secondList = new ArrayList<>();
    String classifyId = "";
    /**
     * Raw type labels from the last response; onClick reads them by fixed index.
     */
    List<String> types = new ArrayList<>();
    /**
     * Sent as the "types" parameter; it is empty whenever the all option is chosen.
     */
    String clickType = "";
    SecondListAdapter listAdapter;
    /**
     * Layout manager of the item list; the local variable of the same name in initView is a
     * separate object for the type strip.
     */
    private LinearLayoutManager manager1;

    /**
     * Index into classifyList; onSuccess applies it only when it is in range.
     */
    int checkid = 0;//二级分类的点击状态
    /**
     * Index into secondClassifyList, shifted by one from types because of the all entry: 1 means
     * types.get(0).
     */
    int underCheckid = 0;//下级分类点击状态

    private Boolean isVis=false;
    /**
     * page holds the page to request before a call and is overwritten with the server's page in
     * onSuccess; load-more is disabled once page equals total_page.
     */
    private int page = 1, total_page = 1;
    /**
     * Sent as "title" and reset to an empty string in every onSuccess.
     */
    private String searchTitle="";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists before any view callback can call getData.
        handPresenter = new SecondHandPresenter(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Reads the id stored by getInstance; without arguments schoolId stays null and is
            // sent as null.
            schoolId = bundle.getString("schoolId");
        }
    }

    /**
     * Stores the school id under the same key that onCreate reads back.
     */
    public static SecondHandFragment getInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("schoolId", id);
        SecondHandFragment fragment = new SecondHandFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_second_hand;
    }

    @Override
    protected void initData() {
        // First load uses page 1, so onSuccess replaces the list.
        getUserInfo();
    }

    @Override
    public void setBundle(Bundle savedInstanceState) {

    }

    /**
     * Set from the arguments, or by any Event string other than "refresh".
     */
    private String schoolId;

    public void getUserInfo() {
        // Delegates to getData; Event and initData call it.
        getData();
    }

    /**
     * 获取二手交易页面Block数据
     */
    public void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        // Sent as a decimal string, e.g. page 3 becomes "3".
        map.put("page", page + "");
        map.put("id", schoolId);
        map.put("classid", classifyId);
        map.put("types", clickType);
        map.put("title", searchTitle);
        handPresenter.getDoingData(map);
    }

    @Override
    protected void initView(View view) {
        // The subscription is sticky, so a String already posted arrives right away, and Event
        // then uses mBlank; this must run after the views are bound. onDestroyView unregisters it.
        EventBus.getDefault().register(this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horRecycler.setLayoutManager(manager);
        secondClassifyAdapter = new SecondClassifyAdapter(getContext(), classifyList);
        horRecycler.setAdapter(secondClassifyAdapter);
        //下级分类Adapter
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSecondClassify.setLayoutManager(manager1);
        underClassifyAdapter = new UnderClassifyAdapter(getContext(), secondClassifyList);
        rvSecondClassify.setAdapter(underClassifyAdapter);
        //列表
        this.manager1 = new LinearLayoutManager(getContext());
        mRecycler.setLayoutManager(this.manager1);
        listAdapter = new SecondListAdapter(getContext(), secondList);
        mRecycler.setAdapter(listAdapter);
        // Nested scrolling is off so the outer NestedScrollView does the scrolling and its
        // listener sees every offset.
        mRecycler.setHasFixedSize(false);
        mRecycler.setNestedScrollingEnabled(false);
        mRefresh.setOnLoadMoreListener(this);
        // Registers this for both pull-to-refresh and load-more.
        mRefresh.setOnRefreshLoadMoreListener(this);
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);


        //二级分类的点击状态,并进行网络请求
        secondClassifyAdapter.setOnItemClickListener(new SecondClassifyAdapter.OnItemClickListener() {
            @Override
            public void ClickListener(View view, int position) {
                // Resetting page to 1 makes onSuccess replace the list; checkid is kept so the
                // tapped category stays checked after the list is rebuilt.
                mBlank.setVisibility(View.VISIBLE);
                checkid = position;
                classifyId = classifyList.get(position).getId();
                page = 1;
                getData();
            }
        });

        //获取底部分类点击状态，并进行网络请求
        underClassifyAdapter.setOnItemClickListener(new UnderClassifyAdapter.OnItemClickListener() {
            @Override
            public void ClickListener(View view, int position) {
                mBanner.setVisibility(View.VISIBLE);
                underCheckid = position;
                // Position 0 is the synthetic all entry; any other position takes its label, e.g.
                // position 2 gives the label of types.get(1).
                if (position == 0) {
                    clickType = "";
                } else {
                    clickType = secondClassifyList.get(position).getContent();
                }
                page = 1;
                getData();
            }
        });

        /**
         * 设置滚动过程中Banner动画效果
         */
        Display display=getActivity().getWindowManager().getDefaultDisplay();
        // Threshold for collapsing is a third of the display height; with a height of 1920 the
        // threshold is 640, so a scroll offset of 700 sends "collapsed".
        int high=display.getHeight();
        mScrll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int oldScrollX, int oldScrollY) {
                // i1 is the new vertical offset; a broadcast goes out on every scroll change, not
                // only when the state flips.
                if (i1>=high/3){
                    Intent intent=new Intent();
                    intent.setAction("broadcast");
                    intent.putExtra("type","collapsed");
                    getActivity().sendBroadcast(intent);
                }else{
                    Intent intent=new Intent();
                    intent.setAction("broadcast");
                    intent.putExtra("type","expanded");
                    getActivity().sendBroadcast(intent);
                }

                Log.e("TAG","y轴坐标"+oldScrollX+"x轴 = "+i1);
            }
        });


    }






    /**
     * 用于停止图片轮播
     */
    @Override
    public void onStop() {
        super.onStop();
        // Pairs with startAutoPlay in onStart, so the banner only cycles while the fragment is
        // visible.
        mBanner.stopAutoPlay();
    }

    /**
     * 利用EventBus接收上级传来的id并进行网络请求
     */

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(String id) {
        if (handPresenter==null){
            handPresenter=new SecondHandPresenter(SecondHandFragment.this);
        }
        page = 1;
        // The literal "refresh" reloads the current school; any other string is taken as a new
        // school id.
        if (!id.equals("refresh")) {
            schoolId = id;
        }
        mBlank.setVisibility(View.VISIBLE);
        getUserInfo();

    }

    /**
     * 其他页面选择SecondHandFragment的Tab，传送classify，id等必要参数，用于判断点击状态
     *
     * @param id
     * @param classify
     * @param checkid
     * @param underCheckid
     */
    public void selectType(String id, String classify, int checkid, int underCheckid) {
        // Indexes are stored before the request so onSuccess highlights the matching entries; the
        // label used for the all entry maps to an empty clickType.
        this.checkid = checkid;
        this.underCheckid = underCheckid;
        if (classify.equals("全部")) {
            clickType = "";
        } else {
            clickType = classify;
        }
        classifyId = id;
        page = 1;
        getData();
        // setChecked does not fire a click listener, so checking a button here sends no second
        // request; values above 4 leave the group unchanged.
        if (underCheckid == 0) {
            mAll.setChecked(true);
        } else if (underCheckid == 1) {
            mSell.setChecked(true);
        } else if (underCheckid == 2) {
            mReplacement.setChecked(true);
        } else if (underCheckid == 3) {
            mGift.setChecked(true);
        } else if (underCheckid == 4) {
            mRent.setChecked(true);
        }
    }

    @OnClick({R.id.mAll, R.id.mSell, R.id.mReplacement, R.id.mGift, R.id.mRent})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mAll:
                clickType = "";
                page = 1;
                mBlank.setVisibility(View.VISIBLE);
                getData();
                break;
            case R.id.mSell:
                // If the response had fewer types than this index, clickType keeps its previous
                // value and the query still runs.
                if (types.size() > 0) {
                    clickType = types.get(0);
                }
                page = 1;
                mBlank.setVisibility(View.VISIBLE);
                getData();
                break;
            case R.id.mReplacement:
                if (types.size() > 1) {
                    clickType = types.get(1);
                }
                page = 1;
                mBlank.setVisibility(View.VISIBLE);
                getData();
                break;
            case R.id.mGift:
                if (types.size() > 2) {
                    clickType = types.get(2);
                }
                page = 1;
                mBlank.setVisibility(View.VISIBLE);
                getData();
                break;
            case R.id.mRent:
                if (types.size() > 3) {
                    clickType = types.get(3);
                }
                page = 1;
                mBlank.setVisibility(View.VISIBLE);
                getData();
                break;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dimissProgress() {

    }

    @Override
    public void onSuccess(SecondHandBean bean) {
        /**
         * 获取上拉加载,下拉刷新的参数
         */
        searchTitle="";
        // Both values come from the response as strings; parseInt throws on non-numeric text. Page
        // 3 of 3 disables load-more, while page 2 of 3 keeps it on.
        page = Integer.parseInt(bean.getData().getPage());
        total_page = Integer.parseInt(bean.getData().getTotal_page());
        if (page == total_page) {
            mRefresh.setEnableLoadMore(false);
        } else {
            mRefresh.setEnableLoadMore(true);
        }

        bannerList.clear();
        List<SecondHandBean.DataBean.BannerBean> bannerLists = bean.getData().getBanner();
        if (bannerLists != null && bannerLists.size() > 0) {
            bannerList.addAll(bannerLists);
            mBanner.setVisibility(View.VISIBLE);
        } else {
            mBanner.setVisibility(View.GONE);
        }
        // The banner receives the bean objects themselves, which is why the loader below casts
        // path back to BannerBean.
        mBanner.setImages(bannerList);
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                SecondHandBean.DataBean.BannerBean bannerBean = (SecondHandBean.DataBean.BannerBean) path;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Rounds the banner image corners with a radius of 20 through setImageCorner.
                setImageCorner(context.getApplicationContext(), bannerBean.getPic(), imageView, 20);
            }
        });
        mBanner.start();
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (bannerList.size() == 0) {
                    return;
                }
                Intent intent;
                // Type "1" does nothing, "2" opens sid as a URL in a web view, "3" opens sid as an
                // item id in the details screen, and other values are ignored.
                String types = bannerList.get(position).getType();
                if (types.equals("1")) {
                } else if (types.equals("2")) {
                    String url = bannerList.get(position).getSid().toString();
                    intent = new Intent(getContext(), HomeWebViewActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else if (types.equals("3")) {
                    String id = bannerList.get(position).getSid().toString();
                    intent = new Intent(getContext(), SecondHandDetailsActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            }
        });

        List<SecondHandBean.DataBean.ClassifyBean> lists = bean.getData().getClassify();
        classifyList.clear();
        if (lists != null && lists.size() > 0) {
            classifyList.addAll(lists);
        }

        List<String> stringList = bean.getData().getType();
        types.clear();
        if (stringList != null && stringList.size() > 0) {
            types.addAll(stringList);
        }
        // Exactly four types match the four fixed buttons that follow "all"; any other count falls
        // back to the scrollable strip.
        if (types.size() == 4) {
            /**
             * 显示下方固定分类栏
             */
            myRadioGroup.setVisibility(View.VISIBLE);
            rvSecondClassify.setVisibility(View.GONE);
            isVis=false;

        } else {
            /**
             * 显示可自适应的滑动窗口分类栏
             */
            rvSecondClassify.setVisibility(View.VISIBLE);
            myRadioGroup.setVisibility(View.GONE);
            isVis=true;

        }

        UnderClassifyBean bean1 = new UnderClassifyBean();
        bean1.setCheck(true);
        bean1.setContent("全部");
        secondClassifyList.clear();

        for (int i = 0; i < types.size(); i++) {
            UnderClassifyBean bean2 = new UnderClassifyBean();
            bean2.setContent(types.get(i));
            secondClassifyList.add(bean2);
        }
        // The all entry is inserted at index 0 after the loop, so 4 types give 5 entries; its
        // initial check flag is cleared by the loop below anyway.
        secondClassifyList.add(0, bean1);


        List<SecondHandBean.DataBean.ListBean> list = bean.getData().getList();
        // The first page replaces the list and scrolls back to the banner. Otherwise the page is
        // appended. list being null throws in addAll.
        if (page == 1) {
            secondList.clear();
            secondList.addAll(list);
            mScrll.scrollTo(0,mBanner.getTop());
        } else {
            secondList.addAll(list);
        }

        /*
        1、遍历对比判断，classifyList点击状态
        2、同样按以上处理下级分类点击状态
        3、刷新列表展示
         */
        for (int i = 0; i < classifyList.size(); i++) {
            classifyList.get(i).setChecked(false);
        }
        // An out-of-range checkid leaves every category unchecked rather than failing.
        if (checkid < classifyList.size()) {
            classifyList.get(checkid).setChecked(true);
        }
        secondClassifyAdapter.notifyDataSetChanged();
        for (int i = 0; i < secondClassifyList.size(); i++) {
            secondClassifyList.get(i).setCheck(false);
        }
        // An out-of-range underCheckid is reset to 0, e.g. 6 with 3 types (5 or more against a
        // size of 4) selects the all entry; index 0 always exists.
        if (underCheckid >= secondClassifyList.size()) {
            underCheckid = 0;
        }
        secondClassifyList.get(underCheckid).setCheck(true);
        underClassifyAdapter.notifyDataSetChanged();

        listAdapter.notifyDataSetChanged();
        /**
         * 设置点击页面跳转详情
         */
        mBlank.setVisibility(View.GONE);
        // The listener is set again on each response; it reads secondList at tap time, so it sees
        // appended pages.
        listAdapter.setOnItemClickListener(new SecondListAdapter.OnItemClickListener(){
            @Override
            public void ClickListener(View view, int position) {
                Intent intent = new Intent(getContext(), SecondHandDetailsActivity.class);
                intent.putExtra("id", secondList.get(position).getId());
                startActivity(intent);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置圆角显示
     *
     * @param context      上下文
     * @param url          图片路径
     * @param image        显示的图片
     * @param cornerRadiua 圆角大小
     */
    public void setImageCorner(Context context, String url, ImageView image, int cornerRadiua) {
        // The transform is built with the fragment's context rather than the context parameter.
        CornerTransform transformation = new CornerTransform(getContext(), cornerRadiua);
        RequestOptions options = new RequestOptions().transforms(transformation)
                .priority(Priority.HIGH).placeholder(R.mipmap.zhanwei)
                .dontAnimate();
        // Glide is bound to the activity's lifecycle; the placeholder shows while loading, and
        // dontAnimate skips the fade-in.
        Glide.with(getActivity()).asBitmap().load(url).apply(options).into(image);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes the cycling that onStop halted.
        mBanner.startAutoPlay();
    }

    /*上拉加载*/
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The next page is requested; onSuccess then stores the server's page, and because it is
        // not 1 the items are appended. The footer is closed as soon as the request is issued, not
        // when onSuccess runs.
        page++;
        getData();
        mRefresh.finishLoadMore();
        refreshLayout.finishLoadMore();

    }

    /*下拉刷新*/
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page 1 makes onSuccess replace the list and scroll back to the banner.
        page = 1;
        getData();
        mRefresh.finishRefresh();
        refreshLayout.finishRefresh();
    }
}
