/*
 * Shows a paged list of recruitment fairs under an image banner, filtered by one of five type tabs
 * and scoped to a school id. Tab clicks, pull-to-refresh, load-more, selectType and the sticky
 * EventBus string each set type and page and then call getData. getData packs schoolId, uid, page,
 * type and searchTitle into a map for the presenter. The view callback onSuccess takes the
 * server's current and total page and rebuilds the banner. It then replaces the list on page 1 or
 * appends to it on later pages. The presenter must exist before getData runs, and EventBus
 * registration in initView is paired with unregistration in onDestroyView.
 */
package com.selsazo.campuslist.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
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
import com.selsazo.campuslist.contract.RecruitmentContracy;
import com.selsazo.campuslist.ui.home.activity.CompanyDetailsActivity;
import com.selsazo.campuslist.ui.home.activity.HomeWebViewActivity;
import com.selsazo.campuslist.ui.home.adapter.RecruitmentAdapter;
import com.selsazo.campuslist.ui.home.bean.RecruitmentBean;
import com.selsazo.campuslist.ui.home.presenter.RecruitmentPresenter;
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

//class:招聘会主页、每日招聘会
public class RecruitmentFragment extends BaseFragment
        implements RecruitmentContracy.IRecruitmentView<RecruitmentBean>,  OnLoadMoreListener,OnRefreshLoadMoreListener {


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
    /**
     * Created in onCreate with this fragment as its view; Event also creates one if it is still
     * null when a sticky message arrives.
     */
    RecruitmentPresenter presenter;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    private LinearLayoutManager manager;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    private RecruitmentAdapter recruitmentAdapter;
    private String type="1";//1全部2本周3下周4本月5以往
    /**
     * onSuccess overwrites this with the page number the server reports, and that value decides
     * whether the list is replaced or appended.
     */
    private int page = 1;//page:分页，从1开始
    @BindView(R.id.tv_load_blank)
    TextView mBlank;
    /**
     * Total page count from the server; when page equals it, load-more is switched off.
     */
    private int totlePage = 1;
    private String searchTitle = "";//搜索字段，请求成功后清空
    /**
     * The adapter holds this same list, so it is cleared and filled in place and followed by
     * notifyDataSetChanged rather than reassigned.
     */
    private List<RecruitmentBean.DataBean.ListBean> mList = new ArrayList<RecruitmentBean.DataBean.ListBean>();
    /**
     * The banner click listener looks entries up here by position, so this list must match what
     * the banner shows; it is cleared and refilled on every successful response.
     */
    private List<RecruitmentBean.DataBean.BannerBean> bannerList = new ArrayList<RecruitmentBean.DataBean.BannerBean>();
    /**
     * Set from the "schoolId" argument, replaced by any sticky event message other than "refresh",
     * and sent as the "id" request parameter.
     */
    private String schoolId = "";

    @BindView(R.id.mScroll)
    NestedScrollView mScroll;

    @Override
    protected void initData() {
        // The first load goes through getUserInfo, which only calls getData with the initial type
        // "1" and page 1.
        getUserInfo();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_recruitment;
    }

    @Override
    protected void initView(View view) {
        // The subscription is sticky, so the most recent posted string is delivered as soon as
        // this registration happens.
        EventBus.getDefault().register(this);
        myAppBar = view.findViewById(R.id.myAppBar);
        manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(manager);
        mRecycler.setHasFixedSize(false);
        // Nested scrolling is off so the list moves with the outer NestedScrollView instead of
        // scrolling on its own.
        mRecycler.setNestedScrollingEnabled(false);
        mRefresh.setOnLoadMoreListener(this);
        mRefresh.setOnRefreshLoadMoreListener(this);
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        mRecycler.setNestedScrollingEnabled(false);
        recruitmentAdapter = new RecruitmentAdapter(mList, getContext());
        mRecycler.setAdapter(recruitmentAdapter);
        // Read once in pixels; the collapse threshold below is a quarter of it.
        int screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight(); //屏幕高度,像素
        mScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // On a 1920-pixel screen, scrollY of 480 or more broadcasts "collapsed" and
                // anything less broadcasts "expanded"; a broadcast with action "broadcast" is sent
                // on every scroll change.
                if(scrollY>=(screenHeight/4)){
                    Intent intent = new Intent();
                    intent.setAction("broadcast");
                    intent.putExtra("type","collapsed");
                    getActivity().sendBroadcast(intent);
                }else{
                    Intent intent = new Intent();
                    intent.setAction("broadcast");
                    intent.putExtra("type","expanded");
                    getActivity().sendBroadcast(intent);
                }
                Log.e("TAG", "y轴坐标"+oldScrollX+"x轴 = "+scrollY);
            }
        });
    }

    public void getUserInfo() {
            getData();
    }

    public void getData() {
        // Every value is sent as a string, so page is turned into text by concatenation, e.g. page
        // 3 becomes "3".
        Map map = new HashMap();
        map.put("id", schoolId);
        map.put("uid", uid);
        map.put("page", page + "");
        map.put("type", type);
        map.put("title", searchTitle);
        presenter.getRecruitmentData(map);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new RecruitmentPresenter(this);
        Bundle arguments = getArguments();
        if (arguments!=null){
            schoolId=arguments.getString("schoolId");
        }
    }

    /**
     * Puts schoolId into the fragment arguments, where onCreate reads it back.
     */
    public static RecruitmentFragment getInstance(String schoolId) {
        Bundle bundle = new Bundle();
        bundle.putString("schoolId", schoolId);
        RecruitmentFragment recruitmentFragment = new RecruitmentFragment();
        recruitmentFragment.setArguments(bundle);
        return recruitmentFragment;
    }

    @Override
    public void setBundle(Bundle bundle) {

    }

    @OnClick({R.id.mRecommendRadio, R.id.mThisWeek, R.id.mNextWeekRadio, R.id.mThisMonthRadio, R.id.mPastRadio})
    public void onViewClicked(View view) {


        // Each tab stores its type code, resets to page 1 and shows the blank/loading text, which
        // stays until a successful response hides it; then it reloads.
        switch (view.getId()) {
            //1全部2本周3下周4本月5以往
            case R.id.mRecommendRadio:
                type = "1";
                page = 1;
                mBlank.setVisibility(View.VISIBLE);
                getData();
                break;
            case R.id.mThisWeek:
                type = "2";
                page = 1;
                mBlank.setVisibility(View.VISIBLE);
                getData();
                break;
            case R.id.mNextWeekRadio:
                type = "3";
                page = 1;
                mBlank.setVisibility(View.VISIBLE);
                getData();
                break;
            case R.id.mThisMonthRadio:
                type = "4";
                page = 1;
                mBlank.setVisibility(View.VISIBLE);
                getData();
                break;
            case R.id.mPastRadio:
                type = "5";
                page = 1;
                mBlank.setVisibility(View.VISIBLE);
                getData();
                break;
        }
    }

    /**
     * Delivered on the main thread: "refresh" reloads page 1 for the current school, and any other
     * string is taken as the new schoolId before reloading.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//在主线程
    public void  Event(String message){
        if(presenter == null) {
            presenter = new RecruitmentPresenter(this);
        }
        page = 1;
        if(!message.equals("refresh")) schoolId = message;
        getUserInfo();
    }


    /**
     * 跳转过来招聘会选择类型
     * @param type
     */
    public void selectType(String type){
        // setChecked only updates the tab's look and does not go through onViewClicked, so the
        // type is stored and the reload is done here; an unknown code checks no tab but is still
        // sent.
        if(type.equals("1")){
            mRecommendRadio.setChecked(true);
        }else if(type.equals("2")){
            mThisWeek.setChecked(true);
        }else if(type.equals("3")){
            mNextWeekRadio.setChecked(true);
        }else if(type.equals("4")){
            mThisMonthRadio.setChecked(true);
        }else if(type.equals("5")){
            mPastRadio.setChecked(true);
        }
        this.type = type;
        page = 1;
        getUserInfo();
    }

    @Override
    public void onSuccess(RecruitmentBean recruitmentBean) {
        // Only code "200" is applied; any other code leaves the list, page and views as they were.
        if (recruitmentBean.getCode().equals("200")) {
            searchTitle = "";
            recruitmentAdapter.setLoadState(2);
            // Both values are parsed from strings, so a non-numeric page or total_page throws
            // NumberFormatException.
            page = Integer.parseInt(recruitmentBean.getData().getPage());//当前页数
            totlePage = Integer.parseInt(recruitmentBean.getData().getTotal_page());//总页数
            // For example, page "3" of total_page "3" turns load-more off, while page 2 of 3 keeps
            // it on.
            if (page == totlePage) {
                mRefresh.setEnableLoadMore(false);
            } else {
                mRefresh.setEnableLoadMore(true);
            }
            // The banner is rebuilt from every successful response, including load-more pages.
            bannerList.clear();
            List<RecruitmentBean.DataBean.BannerBean> banner = recruitmentBean.getData().getBanner();
            if (banner != null&&banner.size()>0) {
                bannerList.addAll(banner);
                mBanner.setVisibility(View.VISIBLE);
            } else {
                mBanner.setVisibility(View.GONE);
            }
            mBanner.setImages(bannerList);
            // The offscreen limit equals the banner count, so every banner page stays loaded.
            mBanner.setOffscreenPageLimit(bannerList.size());
            mBanner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // setImages was given bean objects, so each image "path" is cast back to
                    // BannerBean to read its picture URL.
                    RecruitmentBean.DataBean.BannerBean path1 = (RecruitmentBean.DataBean.BannerBean) path;
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    setImageCorner(getContext(), path1.getPic(), imageView,20);
                }
            });
            mBanner.start();
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if (bannerList.size()==0){return;}
                    // Banner type "1" does nothing, "2" opens sid as a URL in the web view, "3"
                    // opens company details with sid as the id, and other types are ignored.
                    String type = bannerList.get(position).getType();
                    if(type.equals("1")){
                    }else if(type.equals("2")){
                        String url = bannerList.get(position).getSid();
                        Intent wbIntent = new Intent(getContext(), HomeWebViewActivity.class);
                        wbIntent.putExtra("url", url);
                        startActivity(wbIntent);
                    }else if(type.equals("3")){
                        String sid = bannerList.get(position).getSid();
                        Intent intent1 = new Intent(getContext(), CompanyDetailsActivity.class);
                        intent1.putExtra("id", sid);
                        startActivity(intent1);
                    }
                }
            });
            // Page 1 replaces the list and scrolls back to the top of the banner; later pages are
            // appended below the current items.
            if (page == 1) {
                mList.clear();
                mList.addAll(recruitmentBean.getData().getList());
                mScroll.scrollTo(0, mBanner.getTop());
            } else {
                mList.addAll(recruitmentBean.getData().getList());
            }
            recruitmentAdapter.notifyDataSetChanged();
            mBlank.setVisibility(View.GONE);
            // The listener is installed again after each success and reads mList when clicked, so
            // positions follow the list's current contents.
            recruitmentAdapter.setOnClickListener(new RecruitmentAdapter.OnClickListener() {
                @Override
                public void setOnClickListener(View view, int position) {
                    Intent intent = new Intent(getContext(), CompanyDetailsActivity.class);
                    intent.putExtra("id", mList.get(position).getId());
                    getActivity().startActivity(intent);
                }
            });
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Autoplay is stopped here and restarted in onStart, so it runs only while the fragment is
        // started.
        mBanner.stopAutoPlay();
    }

    public void setImageCorner(Context context, String url, ImageView imageView, int radius) {
        // Rounds the image corners by the given radius (20 for banner images), loads at high
        // priority with a placeholder and no fade animation.
        CornerTransform transformation = new CornerTransform(getContext(), radius);
        RequestOptions options=new RequestOptions().transforms(transformation)
                .priority(Priority.HIGH).placeholder(R.mipmap.zhanwei).dontAnimate();
        Glide.with(this).load(url).apply(options).into(imageView);
    }

    @Override
    public void onStart() {
        super.onStart();
        mBanner.startAutoPlay();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dimissProgress() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances to the next page; the load-more indicator is closed right after the request is
        // sent, not when onSuccess runs.
        page++;
        getData();
        mRefresh.finishLoadMore();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Shows the blank text and reloads from page 1; onSuccess then replaces the list because
        // the server reports page 1.
        mBlank.setVisibility(View.VISIBLE);
        page = 1;
        getData();
        mRefresh.finishRefresh();
        refreshLayout.finishRefresh();
    }

    AppBarLayout myAppBar;
}
