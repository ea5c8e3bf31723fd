/*
 * Runs a campus-recruitment title search and, when no results are shown, lists the saved search
 * titles of the chosen category from the local titles.db. Commands arrive as sticky
 * ClickSearchBean events on the main thread: code 1 starts a search from page 1, and codes 2 and 3
 * switch the history panel to a category. Searches go through getSearchData to getRecruitmentData,
 * whose success callback stores the page and page total that the endless scroll listener uses to
 * ask for the next page. Results and titles live in lists shared with their adapters, so they are
 * changed in place and then refreshed.
 */
package com.selsazo.campuslist.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseFragment;
import com.selsazo.campuslist.greenDao.DaoMaster;
import com.selsazo.campuslist.greenDao.DaoSession;
import com.selsazo.campuslist.greenDao.TitleEntity;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.ui.home.activity.CompanyDetailsActivity;
import com.selsazo.campuslist.ui.home.adapter.HomeSearchAdapter;
import com.selsazo.campuslist.ui.home.adapter.RecruitmentAdapter;
import com.selsazo.campuslist.ui.home.bean.ClickSearchBean;
import com.selsazo.campuslist.ui.home.bean.CollectBean;
import com.selsazo.campuslist.ui.home.bean.RecruitmentBean;
import com.selsazo.campuslist.ui.my.bean.AuthParamsBean;
import com.selsazo.campuslist.utils.EndlessRecyclerOnScrollListener;
import com.selsazo.campuslist.utils.RetrofitUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.database.Database;

//  * 校园招聘
public class SearchRecruitmentFragment extends BaseFragment {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.historyRecycler)
    RecyclerView historyRecycler;
    private HomeSearchAdapter adapter;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.tv_blank)
    TextView mBlank;
    private RecruitmentAdapter listAdapter;
    /**
     * Same list instance the RecruitmentAdapter renders, so it is cleared and refilled in place,
     * never reassigned, before notifyDataSetChanged.
     */
    private List<RecruitmentBean.DataBean.ListBean> mList = new ArrayList<>();
    private DaoMaster.DevOpenHelper helper;
    private String userType;
    private String schoolId;
    private String searchTitle;
    /**
     * Same list instance the HomeSearchAdapter shows; settiogShowList refills it with the titles
     * whose type matches the chosen category.
     */
    private List<TitleEntity> showTitles = new ArrayList<>();
    /**
     * Every stored title of all types from the last settiogShowList load; delete walks this cache.
     */
    private List<TitleEntity> allTitles = new ArrayList<>();
    /**
     * Category whose titles are shown or deleted; getSearchData sets it to searchPisition, so a
     * later delete targets the searched category.
     */
    private int type = 0;
    /**
     * Both page values are kept as text because they go straight into the request map and come
     * back that way; onLoadMore parses them to compare.
     */
    private String page = "1";
    private String totlePage = "1";
    /**
     * True once a scroll-triggered load has begun, so the next successful page is appended; a new
     * search from Event resets it so results replace the list.
     */
    private Boolean isListEnd = false;
    /**
     * Stays -1 until a code-1 event supplies the current item.
     */
    private int searchPisition = -1;
    private Boolean isChangeSchool = false;
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_recruitment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        //Flex设置
        FlexboxLayoutManager manager = new FlexboxLayoutManager();
        manager.setFlexWrap(FlexWrap.WRAP);//自动换行
        manager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        manager.setAlignItems(AlignItems.STRETCH);//拉伸填充
        manager.setJustifyContent(JustifyContent.FLEX_START);
        historyRecycler.setLayoutManager(manager);
        //设置adapter
        adapter = new HomeSearchAdapter(getContext(), showTitles);
        historyRecycler.setAdapter(adapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        rvSearch.setLayoutManager(manager1);
        listAdapter = new RecruitmentAdapter(mList, getContext());
        rvSearch.setAdapter(listAdapter);
        // The position indexes mList directly, so the adapter must be showing this same list for
        // the id to match the tapped row.
        listAdapter.setOnClickListener(new RecruitmentAdapter.OnClickListener() {
            @Override
            public void setOnClickListener(View view, int position) {
                Intent intent = new Intent(SearchRecruitmentFragment.this.getContext(), CompanyDetailsActivity.class);
                intent.putExtra("id", mList.get(position).getId());
                SearchRecruitmentFragment.this.getContext().startActivity(intent);
            }

        });
        //RecyclerView滚动监听
        rvSearch.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Marks the coming response as a follow-on page so onSuccess appends it instead of
                // clearing the list.
                isListEnd = true;
                listAdapter.setLoadState(listAdapter.LOADING);

                //如果totle_page<page,则不加载，否则加载
                int mPage = Integer.parseInt(page);
                int itemCount = Integer.parseInt(totlePage);
                int totlePage = mPage + 1;
                if (totlePage <= itemCount) {
                    page = totlePage + "";
                    getSearchData();
                } else {
                    listAdapter.setLoadState(listAdapter.LOADING_END);
                }
            }
        });

        // A tapped history title is posted again with code 4; this fragment's Event handler takes
        // no action on that code.
        adapter.setOnItemClickListener(new HomeSearchAdapter.OnItemClickListener() {
            @Override
            public void ClickListener(View view, int title) {
                ClickSearchBean clickSearchBean = new ClickSearchBean();
                clickSearchBean.setClickPosition(4);
                clickSearchBean.setHistoryTitle(showTitles.get(title).getTitle());
                EventBus.getDefault().post(clickSearchBean);
            }
        });
        // Register here and unregister in onDestroyView so events only reach a live view; the
        // sticky event already posted is delivered when registering, so this comes after the adapters.
        EventBus.getDefault().register(this);
    }

    /**
     * Only codes 1, 2 and 3 do anything; any other code, such as the 4 posted above, is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(ClickSearchBean clickSearchBean) {
        int clickPosition = clickSearchBean.getClickPosition();
        if (clickPosition == 1) {
            searchPisition = clickSearchBean.getCurrentItem();
            searchTitle = clickSearchBean.getTitle();
            page = "1";
            isListEnd = false;
            getSearchData();
        } else if (clickPosition == 2) {
            // Code 2 shows the blank text first; settiogShowList hides it again if the category
            // has stored titles.
            type = clickSearchBean.getCurrentItem();
            mBlank.setVisibility(View.VISIBLE);
            settiogShowList(type + "");
        } else if (clickPosition == 3) {
            type = clickSearchBean.getCurrentItem();
            settiogShowList(type + "");
        }
    }

    /**
     * Asks for the search's page and hides the history panel while the request runs.
     */
    private void getSearchData() {
        // Makes type follow the searched category, so the delete button and the next history view
        // use it.
        type = searchPisition;
        mBlank.setVisibility(View.VISIBLE);
        rltitle.setVisibility(View.GONE);
        historyRecycler.setVisibility(View.GONE);
        // Reads the school id from the "user" preferences on every request, falling back to an
        // empty string when unset.
        SharedPreferences share = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        isChangeSchool = share.getBoolean("isChangeSchool", false);
        schoolId = share.getString("userSchoolId", "");
        //创建获取招聘参数Map
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("id", schoolId);
        map.put("title", searchTitle);
        // Either "1" for a new search or the next page set by onLoadMore.
        map.put("page", page);
        getRecruitmentData(map);

    }

    //获取招聘列表信息
    public void getRecruitmentData(Map<String, String> map) {
        // Only onSuccess acts; the loading callbacks are left empty, so no progress is shown.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().recruitmentList(map), new NetWorkCallBack<RecruitmentBean>() {
            @Override
            public void onShowLoading() {
            }

            @Override
            public void onHindLoading() {
            }

            @Override
            public void onSuccess(RecruitmentBean model) {
                // Takes page and total from the response, so the scroll listener counts from what
                // the server returned rather than from what was asked.
                page = model.getData().getPage();
                totlePage = model.getData().getTotal_page();
                List<RecruitmentBean.DataBean.ListBean> list = model.getData().getList();
                // A null or empty list, whether for a new search or a follow-on page, clears the
                // shown results and puts the retry prompt in the blank text.
                if (list != null && list.size() > 0) {
                    mBlank.setVisibility(View.GONE);
                    rltitle.setVisibility(View.GONE);
                    historyRecycler.setVisibility(View.GONE);
                    rvSearch.setVisibility(View.VISIBLE);
                    if (isListEnd) {
                        mList.addAll(list);
                    } else {
                        mList.clear();
                        mList.addAll(list);
                    }
                    listAdapter.notifyDataSetChanged();
                } else {
                    mList.clear();
                    listAdapter.notifyDataSetChanged();
                    mBlank.setText("没有搜到结果，请重新输入");
                }
            }
        });
    }

    @OnClick(R.id.delete)
    public void onClick() {
        delete();
    }

    /**
     * Deletes stored titles for the current type from the cached allTitles list, which
     * settiogShowList filled, not from a new query; the shown titles go at once.
     */
    public void delete() {
        // Opens a fresh titles.db session on each call; onPause drops the helper again.
        helper = new DaoMaster.DevOpenHelper(getContext(), "titles.db");
        Database db = helper.getReadableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        for (int i = 0; i < allTitles.size(); i++) {//遍历全部数据
            TitleEntity book = allTitles.get(i);
            // Types are stored as text, so the int type is turned into a string first; type 2
            // removes the titles whose type is "2".
            if (allTitles.get(i).getType().equals(type + "")) {
                daoSession.delete(book);
            }
        }
        // Hides the panel and empties showTitles so the view clears without reloading from the
        // database.
        rltitle.setVisibility(View.GONE);
        mBlank.setVisibility(View.VISIBLE);
        showTitles.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Reloads every stored title, keeps those whose type equals the given string, and shows the
     * history panel if any match or the blank text otherwise; search results are hidden either
     * way.
     */
    public void settiogShowList(String type) {
        showTitles.clear();
        helper = new DaoMaster.DevOpenHelper(getContext(), "titles.db");
        Database db = helper.getReadableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        List<TitleEntity> books = daoSession.getTitleEntityDao().loadAll();
        // Cleared before refilling so delete only sees titles from this load.
        allTitles.clear();
        if (books != null && books.size() > 0) {
            allTitles.addAll(books);
        }
        for (int i = 0; i < allTitles.size(); i++) {//遍历保存集合
            if (allTitles.get(i).getType().equals(type)) {
                showTitles.add(allTitles.get(i));
            }
        }
        if (showTitles != null && showTitles.size() > 0) {
            mBlank.setVisibility(View.GONE);
            rltitle.setVisibility(View.VISIBLE);
            historyRecycler.setVisibility(View.VISIBLE);
            rvSearch.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            rltitle.setVisibility(View.GONE);
            rvSearch.setVisibility(View.GONE);
            mBlank.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A new helper is created on the next delete or settiogShowList, so nothing depends on it
        // surviving a pause.
        helper = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, so no event reaches the views after they are
        // gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setBundle(Bundle bundle) {

    }

    //获取用户类型
    public void getUserType() {
        // Fetches the user type as raw JSON, parses it with Gson into CollectBean, and asks for
        // the profile for any type other than "3".
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userType(uid), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onShowLoading() {
            }

            @Override
            public void onHindLoading() {

            }

            @Override
            public void onSuccess(ResponseBody model) {
                try {
                    // Reading the body can throw IOException; it is only printed, and userType
                    // keeps its previous value.
                    String string = model.string();
                    Gson gson = new Gson();
                    CollectBean userTypeBean = gson.fromJson(string, CollectBean.class);
                    userType = userTypeBean.getData();
                    if (!userType.equals("3")) {
                        getUserInfo();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取用户个人信息
    public void getUserInfo() {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().authParams(token, uid), new NetWorkCallBack<AuthParamsBean>() {
            @Override
            public void onShowLoading() {
            }

            @Override
            public void onHindLoading() {

            }

            @Override
            public void onSuccess(AuthParamsBean model) {
                //学生
                if (userType.equals("1")) {
                    String schoolNameId = model.getData().getSchool();
                    schoolId = schoolNameId;
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", uid);
                    map.put("id", schoolId);
                    map.put("title", searchTitle);
                    getRecruitmentData(map);
                } else if (userType.equals("2")) {//老师
                } else if (userType.equals("3")) {//未认证游客
                }
            }
        });
    }
}
