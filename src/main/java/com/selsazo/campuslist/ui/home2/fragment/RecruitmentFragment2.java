/*
 * Shows a school's recruitment listings. A lazily loaded fragment reads the stored school id, asks
 * a RecruitmentPresenter for one page of results, and renders the reply's banners and list in
 * onSuccess. The filter radios, pull-to-refresh, load-more and a sticky "refresh" EventBus string
 * all set type, page and isRefresh and then call getData. isRefresh then decides whether the reply
 * replaces or extends mList. App bar state changes are rebroadcast to the host activity, and
 * banner autoplay follows onStart and onStop.
 */
package com.selsazo.campuslist.ui.home2.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.contract.RecruitmentContracy;
import com.selsazo.campuslist.ui.home.activity.CompanyDetailsActivity;
import com.selsazo.campuslist.ui.home.activity.HomeWebViewActivity;
import com.selsazo.campuslist.ui.home.adapter.RecruitmentAdapter;
import com.selsazo.campuslist.ui.home.bean.RecruitmentBean;
import com.selsazo.campuslist.ui.home.presenter.RecruitmentPresenter;
import com.selsazo.campuslist.ui.home2.base.HomeBaseFragment;
import com.selsazo.campuslist.utils.AppBarStateChangeListener;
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

public class RecruitmentFragment2 extends HomeBaseFragment implements RecruitmentContracy.IRecruitmentView<RecruitmentBean>, OnLoadMoreListener, OnRefreshLoadMoreListener {
    @BindView(R.id.mBanner)
    WBanner mBanner;
    @BindView(R.id.mRecommendRadio)
    RadioButton mRecommendRadio;
    @BindView(R.id.mThisWeek)
    RadioButton mThisWeek;
    @BindView(R.id.mNextWeekRadio)
    RadioButton mNextWeekRadio;
    @BindView(R.id.mThisMonthRadio)
    RadioButton mThisMonthRadio;
    @BindView(R.id.mPastRadio)
    RadioButton mPastRadio;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tv_load_blank)
    TextView mBlank;
    @BindView(R.id.myAppBar)
    AppBarLayout myAppBar;
    private RecruitmentAdapter recruitmentAdapter;
    /**
     * Filter code sent as the "type" query value. Only the radio handler changes it, so it carries
     * over into refresh and load-more requests.
     */
    private String type = "1";
    /**
     * Page requested next, starting at 1. Every fresh load resets it to 1 and only onLoadMore
     * increments it.
     */
    private int page = 1;
    /**
     * Page count from the last successful reply. When page equals it, load-more is switched off.
     */
    private int totlePage = 1;
    /**
     * Sent as "title" with each request and reset to empty after every successful reply.
     */
    private String searchTitle = "";
    /**
     * True when the next successful reply should replace mList rather than append to it.
     */
    private Boolean isRefresh = false;
    private LinearLayoutManager manager;
    /**
     * Rows shown by recruitmentAdapter. onSuccess changes this list and then calls
     * notifyDataSetChanged, and the item click handler indexes into it.
     */
    private List<RecruitmentBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Banners from the latest successful reply. The banner click handler looks them up by
     * position.
     */
    private List<RecruitmentBean.DataBean.BannerBean> bannerList=new ArrayList<>();
    /**
     * School id read from the "user" preferences. It is empty when nothing is stored under
     * "userSchoolId".
     */
    private String schoolId="";
    RecruitmentPresenter presenter;
    @Override
    protected int setContentView() {
        return R.layout.fragment_recruitment2;
    }
    /**
     * Re-reads schoolId before requesting, so every full reload uses the currently stored school.
     * Needs an attached activity, since it goes through getActivity().
     */
    public void getUserInfo() {
        SharedPreferences userSP = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        schoolId = userSP.getString("userSchoolId", "");
        getData();
    }
    /**
     * Builds the query from the current fields. presenter must already exist, which initView and
     * Event ensure. The reply comes back through onSuccess.
     */
    public void getData(){
        Map<String, String> map = new HashMap<>();
        map.put("id", schoolId);
        map.put("uid", uid);
        map.put("page", page+"");
        map.put("type", type);//1推荐公司
        map.put("title", searchTitle);
        presenter.getRecruitmentData(map);
    }
    @Override
    protected void lazyLoad() {
        page=1;
        isRefresh=true;
        initView();
    }
    @Override
    protected void stopLoad() {

    }
    private void initView() {
        presenter=new RecruitmentPresenter(this);
        // Repeated lazy loads reach this line again. EventBus refuses a second registration of the
        // same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(manager);
        mRecycler.setHasFixedSize(false);
        mRecycler.setNestedScrollingEnabled(false);
        mRefresh.setOnLoadMoreListener(this);
        mRefresh.setOnRefreshLoadMoreListener(this);
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        mRecycler.setNestedScrollingEnabled(false);
        // The adapter is given mList; onSuccess fills mList and then notifies the adapter.
        recruitmentAdapter = new RecruitmentAdapter(mList,getContext());
        mRecycler.setAdapter(recruitmentAdapter);
        // Relays app bar state changes to the host activity as a "broadcast" intent with tag 0 and
        // type "expanded", "collapsed" or "idle". Any other state sends nothing.
        myAppBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                Intent intent = new Intent();
                intent.setAction("broadcast");
                intent.putExtra("tag",0);
                Log.e("滑动状态",verticalOffset+"");
                if (state == State.EXPANDED) {
                    intent.putExtra("type","expanded");
                    getActivity().sendBroadcast(intent);
                    //展开状态

                } else if (state == State.COLLAPSED) {
                    intent.putExtra("type","collapsed");
                    getActivity().sendBroadcast(intent);
                    //折叠状态

                } else if (state == State.IDLE) {
                    intent.putExtra("type","idle");
                    getActivity().sendBroadcast(intent);
                    //中间状态
                }
            }
        });
        // Runs last because it sends the first request, which needs the presenter, adapter and
        // refresh layout set up above.
        getUserInfo();
    }
    @OnClick({R.id.mRecommendRadio, R.id.mThisWeek, R.id.mNextWeekRadio, R.id.mThisMonthRadio, R.id.mPastRadio})
    public void onViewClicked(View view) {
        // Every filter resets to page 1 in replace mode and shows the blank text until a
        // successful reply hides it.
        switch (view.getId()) {
            case R.id.mRecommendRadio://type 1推荐2本周3下周4本月5过往
                type = "1";
                page=1;
                isRefresh=true;
                mBlank.setVisibility(View.VISIBLE);
                getData();
                break;
            case R.id.mThisWeek:
                type = "2";
                page=1;
                isRefresh=true;
                mBlank.setVisibility(View.VISIBLE);
                getData();
                break;
            case R.id.mNextWeekRadio:
                type = "3";
                page=1;
                isRefresh=true;
                mBlank.setVisibility(View.VISIBLE);
                getData();
                break;
            case R.id.mThisMonthRadio:
                type = "4";
                page=1;
                isRefresh=true;
                mBlank.setVisibility(View.VISIBLE);
                getData();
                break;
            case R.id.mPastRadio:
                type = "5";
                page=1;
                isRefresh=true;
                mBlank.setVisibility(View.VISIBLE);
                getData();
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void Event(String event) {
        if(presenter==null){
            presenter=new RecruitmentPresenter(this);
        }
        if (event.equals("refresh")){
            page=1;
            isRefresh=true;
            getUserInfo();
        }
    }
    @Override
    public void showProgress() {
    }
    @Override
    public void dimissProgress() {
    }
    @Override
    public void onSuccess(RecruitmentBean bean) {
        // mRefresh is null once the view binding is cleared, so a reply that arrives after the
        // view is gone is dropped here. Replies whose code is not "200" are also ignored.
        if (mRefresh == null) {
            return;
        }
        if (bean.getCode().equals("200")) {
            searchTitle = "";
            // 2: loading complete
            recruitmentAdapter.setLoadState(2);
            // Example: with total_page "3", two load-mores bring page to 3, which disables
            // load-more. On any earlier page it stays enabled.
            totlePage = Integer.parseInt(bean.getData().getTotal_page());
            if (page==totlePage){
                mRefresh.setEnableLoadMore(false);
            }else {
                mRefresh.setEnableLoadMore(true);
            }
            // The banner list is rebuilt and the banner restarted on every success, appended pages
            // included.
            bannerList.clear();
            List<RecruitmentBean.DataBean.BannerBean> bannerList1 = bean.getData().getBanner();
            if (bannerList1!=null && bannerList1.size()>0){
                bannerList.addAll(bannerList1);
            }
            mBanner.setImages(bannerList);
            mBanner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {

                    // Banner images are BannerBean items, so the loader casts each one and loads
                    // its pic with corner radius 20.
                    RecruitmentBean.DataBean.BannerBean bannerBean= (RecruitmentBean.DataBean.BannerBean) path;
                    setImageCorner(context.getApplicationContext(),bannerBean.getPic(),imageView,20);
                }
            });
            mBanner.start();
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if (bannerList.size()==0){
                        return;
                    }
                    // The banner's type picks the action: "2" opens sid as a web page url, "3"
                    // opens company details with sid as the id, and "1" or any other value does
                    // nothing.
                    String type = bannerList.get(position).getType();
                    if (type.equals("1")){

                    }else if (type.equals("2")){
                        String sid = bannerList.get(position).getSid();
                        Intent intent = new Intent(getContext(), HomeWebViewActivity.class);
                        intent.putExtra("url",sid);
                        startActivity(intent);
                    }else if (type.equals("3")){
                        String sid = bannerList.get(position).getSid();
                        Intent intent = new Intent(getContext(), CompanyDetailsActivity.class);
                        intent.putExtra("id",sid);
                        startActivity(intent);
                    }
                }
            });
            // Page-1 loads replace the rows and load-more pages append to them.
            if (isRefresh) {
                mList.clear();
                mList.addAll(bean.getData().getList());
            } else {
                mList.addAll(bean.getData().getList());
            }
            recruitmentAdapter.notifyDataSetChanged();
            mBlank.setVisibility(View.GONE);
            recruitmentAdapter.setOnClickListener(new RecruitmentAdapter.OnClickListener() {
                @Override
                public void setOnClickListener(View v, int pos) {
                    Intent intent = new Intent(getContext(), CompanyDetailsActivity.class);
                    // pos indexes mList, the list the adapter displays.
                    intent.putExtra("id",mList.get(pos).getId());
                    getActivity().startActivity(intent);
                }
            });
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the guarded registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Autoplay stops while the fragment is not visible; onStart resumes it.
        mBanner.stopAutoPlay();
    }
    /**
     * Loads url into imageView with a CornerTransform of the given radius, the placeholder mipmap
     * while loading, centre crop, and no animation. It bypasses the memory cache and caches only
     * the original data on disk.
     */
    public void setImageCorner(Context mContext, String url, ImageView imageView, int cornerRadius) {
        CornerTransform transformation = new CornerTransform(getContext(), cornerRadius);
        RequestOptions requestOptions = new RequestOptions().transforms(transformation).placeholder(R.mipmap.zhanwei).centerCrop().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.DATA).dontAnimate();
        Glide.with(mContext).load(url).apply(requestOptions).into(imageView);
    }

    @Override
    public void onStart() {
        super.onStart();
        mBanner.startAutoPlay();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh=false;
        page++;
        getData();
        mRefresh.finishLoadMore();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh=true;
        mBlank.setVisibility(View.VISIBLE);
        page=1;
        getData();
        mRefresh.finishRefresh();
        refreshLayout.finishRefresh();
    }
}
