/*
 * Shows the activity screen: a banner, a horizontal row of classify labels and a vertical list,
 * all filled from one DoingBean response. getData builds each request from the shared page,
 * classifyId, schoolId and searchTitle fields. Label taps, pull-to-refresh, load-more, lazyLoad
 * and a sticky "refresh" EventBus string each set page and isRefresh before calling it. onSuccess
 * rebuilds the banner and labels, then replaces or appends the list according to isRefresh, and
 * wires clicks to the web view or details activity.
 */
package com.selsazo.campuslist.ui.home2.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.contract.IDoingContract;
import com.selsazo.campuslist.ui.home.activity.DoingDetailsActivitiy;
import com.selsazo.campuslist.ui.home.activity.HomeWebViewActivity;
import com.selsazo.campuslist.ui.home.adapter.DoingClassifyAdapter;
import com.selsazo.campuslist.ui.home.adapter.DoingListAdapter;
import com.selsazo.campuslist.ui.home.bean.DoingBean;
import com.selsazo.campuslist.ui.home.presenter.DoingPresenter;
import com.selsazo.campuslist.ui.home2.base.HomeBaseFragment;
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

public class DoingsFragment2 extends HomeBaseFragment implements IDoingContract.IDoingView<DoingBean>, OnLoadMoreListener, OnRefreshLoadMoreListener {
    @BindView(R.id.mBanner)
    WBanner mBanner;
    @BindView(R.id.mAppBar)
    AppBarLayout mAppBar;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R.id.rv_doings_details)
    RecyclerView rvDoingsDetails;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mAllRadio)
    RadioButton mAllRadio;
    @BindView(R.id.mDoingRadio)
    RadioButton mDoingRadio;
    @BindView(R.id.mTalkRadio)
    RadioButton mTalkRadio;
    @BindView(R.id.mCompetitionRadio)
    RadioButton mCompetitionRadio;
    @BindView(R.id.mTicketRadio)
    RadioButton mTicketRadio;
    @BindView(R.id.mRdoGroup)
    RadioGroup mRdoGroup;
    @BindView(R.id.tv_load_blank)
    TextView mBlank;

    /**
     * This fragment is passed to the presenter as its view. It is created in initView, or in Event
     * if a sticky event arrives first.
     */
    DoingPresenter presenter;
    DoingClassifyAdapter classifyAdapter;
    DoingListAdapter doingListAdapter;
    /**
     * The classify and list collections are handed to the adapters in initView. onSuccess refills
     * them in place before notifyDataSetChanged.
     */
    private ArrayList<DoingBean.DataBean.BannerBean> mBannerList = new ArrayList<>();
    private ArrayList<DoingBean.DataBean.ClassifyBean> mClassifyList = new ArrayList<>();
    private ArrayList<DoingBean.DataBean.ListBean> mListBean = new ArrayList<>();
    private String schoolId;
    /**
     * This stays empty until a label is tapped and is sent as classid in every request.
     */
    private String classifyId = "";
    /**
     * This is the page to request, starting at 1. onSuccess overwrites it with the page number the
     * server returns.
     */
    private int page = 1;
    private String searchTitle = "";
    private int totlePage = 1;
    /**
     * When true, the next successful response replaces the list; when false, it is appended.
     */
    private Boolean isRefresh = true;
    /**
     * Index of the selected label. It is kept across reloads so onSuccess can check the same
     * position again.
     */
    private int checkId = 0;

    /**
     * The school id is reread from the "user" preferences on every call, so each reload sends the
     * current value.
     */
    public void getUserInfo() {
        schoolId = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).getString("userSchoolId", "");
        getData();
    }

    /**
     * uid comes from HomeBaseFragment and schoolId from getUserInfo, so getUserInfo must run
     * before the first request.
     */
    public void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("page", page + "");
        map.put("id", schoolId);
        map.put("classid", classifyId);
        map.put("title", searchTitle);
        Log.e("TAG", map.toString());
        presenter.getDoingData(map);
    }

    private void initView() {
        // initView runs on every lazyLoad, and EventBus throws when a subscriber registers twice,
        // so registration is skipped if it is already done.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        // Each call rebuilds the presenter, layout managers and adapters, then requests data again
        // through getUserInfo.
        presenter=new DoingPresenter(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLabel.setLayoutManager(manager);
        classifyAdapter = new DoingClassifyAdapter(getContext(), mClassifyList);
        rvLabel.setAdapter(classifyAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvDoingsDetails.setLayoutManager(manager1);
        doingListAdapter = new DoingListAdapter(getContext(), mListBean);
        rvDoingsDetails.setAdapter(doingListAdapter);
        rvDoingsDetails.setHasFixedSize(false);
        rvDoingsDetails.setNestedScrollingEnabled(false);
        mRefresh.setOnLoadMoreListener(this);
        mRefresh.setOnRefreshLoadMoreListener(this);
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        classifyAdapter.setOnItemClickListener(new DoingClassifyAdapter.OnItemClickListener() {
            @Override
            public void ClickListener(View view, int position) {
                // A tap restarts from page 1 in replace mode for the chosen label. The loading
                // text stays visible until onSuccess hides it.
                checkId = position;
                classifyId = mClassifyList.get(position).getId();
                isRefresh = true;
                page = 1;
                mBlank.setVisibility(View.VISIBLE);
                getData();
            }

        });

        // This comes last because getData needs the presenter and adapters set above.
        getUserInfo();
    }


    @Override
    protected int setContentView() {
        return R.layout.fragment_doings2;
    }

    @Override
    protected void lazyLoad() {
        // Each time the page becomes visible, this resets to page 1 in replace mode and rebuilds
        // the view setup.
        page = 1;
        isRefresh = true;
        initView();

    }

    /**
     * Because this subscriber is sticky, a "refresh" string posted earlier is delivered during the
     * register call in initView. That can happen before initView assigns presenter, which is why a
     * missing presenter is created here. Any other string is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(String evenntType) {
        if (presenter==null){
            presenter=new DoingPresenter(this);
        }
        if (evenntType.equals("refresh")) {
            page = 1;
            isRefresh = true;
            getUserInfo();
            mBlank.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Banner auto-play runs only between onStart and onStop.
        mBanner.stopAutoPlay();
    }

    @Override
    protected void stopLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the register call in initView. The isRegistered check there lets the
        // next view creation register again.
        EventBus.getDefault().unregister(this);//解除绑定

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dimissProgress() {

    }

    @Override
    public void onSuccess(DoingBean doingBean) {
        // unbind nulls the views in onDestroyView, so a response that arrives after the view is
        // gone is dropped here.
        if (mRefresh == null) {
            return;
        }
        // Only code "200" updates the screen. Any other code leaves everything as it was,
        // including the loading text.
        if (doingBean.getCode().equals("200")) {
            // The title filter applies to one successful request only.
            searchTitle = "";
            page = Integer.parseInt(doingBean.getData().getPage());
            totlePage = Integer.parseInt(doingBean.getData().getTotal_page());
            // Example: page "3" of total_page "3" turns load-more off, while page 2 of 3 keeps it
            // on.
            if (page == totlePage) {
                mRefresh.setEnableLoadMore(false);
            } else {
                mRefresh.setEnableLoadMore(true);
            }
            DoingBean.DataBean dataBean = doingBean.getData();
            List<DoingBean.DataBean.BannerBean> banner = dataBean.getBanner();
            List<DoingBean.DataBean.ClassifyBean> classify = dataBean.getClassify();
            List<DoingBean.DataBean.ListBean> list = dataBean.getList();
            // The banner is rebuilt from each response, so an empty or missing banner array clears
            // it.
            mBannerList.clear();
            if (banner != null && banner.size() > 0) {
                mBannerList.addAll(banner);
            }
            mBanner.setImages(mBannerList);
            mBanner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object o, ImageView imageView) {
                    // Each image item is a BannerBean. It is drawn with center crop and a corner
                    // value of 20 through setImageCorner.
                    DoingBean.DataBean.BannerBean bannerBean = (DoingBean.DataBean.BannerBean) o;
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    setImageCorner(context, bannerBean.getPic(), imageView, 20);
                }
            });
            mBanner.start();
            mBanner.setOnBannerListener(new OnBannerListener() {//轮播图的点击事件
                @Override
                public void OnBannerClick(int position) {
                    if (mBannerList.size() == 0) {
                        return;
                    }
                    // Type "2" treats sid as a URL for HomeWebViewActivity, and type "3" treats it
                    // as an id for DoingDetailsActivitiy. Other types do nothing.
                    String type = mBannerList.get(position).getType();
                    if (type.equals("1")) {
                        // type 1: no action
                    } else if (type.equals("2")) {
                        String url = mBannerList.get(position).getSid();
                        Intent intent = new Intent(getContext(), HomeWebViewActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    } else if (type.equals("3")) {
                        String id = mBannerList.get(position).getSid();
                        Intent intent = new Intent(getContext(), DoingDetailsActivitiy.class);
                        intent.putExtra("id", id);
                        intent.putExtra("classify", mBannerList.get(position).getClassify());
                        startActivity(intent);
                    }
                }
            });
            mClassifyList.clear();
            mClassifyList.addAll(classify);
            // Every label is unchecked before the one at checkId is checked, so at most one label
            // shows as selected.
            for (int i = 0; i < mClassifyList.size(); i++) {
                mClassifyList.get(i).setChecked(false);
            }
            // Skipped if the new classify list is shorter than checkId or empty.
            if (checkId < mClassifyList.size()) {
                mClassifyList.get(checkId).setChecked(true);
            }
            rvLabel.setVisibility(View.VISIBLE);
            classifyAdapter.notifyDataSetChanged();
            //refresh=true时list数据改变
            if (isRefresh) {
                mListBean.clear();
                mListBean.addAll(list);
            } else {
                mListBean.addAll(list);
            }
            doingListAdapter.notifyDataSetChanged();
            // This is the only place the loading text is hidden again.
            mBlank.setVisibility(View.GONE);
            // The listener reads mListBean when a click happens, so positions match the contents
            // after appends.
            doingListAdapter.setOnItemClickListener(new DoingListAdapter.OnItemClickListener() {
                @Override
                public void ClickListener(View view, int position) {
                    Intent intent = new Intent(getContext(), DoingDetailsActivitiy.class);
                    intent.putExtra("classify", mListBean.get(position).getClassify());
                    intent.putExtra("id", mListBean.get(position).getId());
                    startActivity(intent);
                }
            });
        }

    }

    /**
     * defValue is passed to CornerTransform along with this fragment's context, and the context
     * argument is used only for Glide.with. dontAnimate turns off Glide's fade-in.
     */
    public void setImageCorner(Context context, String url, ImageView imageView, int defValue) {
        CornerTransform transform = new CornerTransform(getContext(), defValue);

        RequestOptions options = new RequestOptions().transforms(transform).dontAnimate();

        Glide.with(context).asBitmap().load(url).apply(options).into(imageView);

    }

    @Override
    public void onStart() {
        super.onStart();
        // This restarts the auto-play that onStop halted.
        mBanner.startAutoPlay();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//上拉加载更多
        // The next page is requested in append mode, and onSuccess later replaces page with the
        // server's value. The indicator closes as soon as the request is sent, not when the
        // response arrives.
        isRefresh = false;
        page++;
        getData();
        mRefresh.finishLoadMore();
        refreshLayout.finishLoadMore();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {//下拉刷新
        // This restarts at page 1 in replace mode. As with load-more, the indicator closes as soon
        // as the request is sent.
        isRefresh = true;
        page = 1;
        getData();
        mRefresh.finishRefresh();
        refreshLayout.finishRefresh();
    }
}
