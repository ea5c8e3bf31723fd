/*
 * Runs task search with two views sharing one screen: history titles kept in the local greenDao
 * database "titles.db" and shown as chips filtered by type, and server search results paged into a
 * list. Sticky ClickSearchBean events drive it: position 1 starts a search, and positions 2 and 3
 * switch the history type that is shown. Every search response goes through getRecruitmentData,
 * whose callback overwrites page and totlePage and either replaces or appends to mList depending
 * on isListEnd. The scroll listener then raises page and searches again while pages remain. The
 * fragment registers with EventBus once its adapters exist and unregisters in onDestroyView.
 */
package com.selsazo.campuslist.ui.home.fragment;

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
import com.selsazo.campuslist.ui.home.activity.TaskDetailsActivity;
import com.selsazo.campuslist.ui.home.adapter.HomeSearchAdapter;
import com.selsazo.campuslist.ui.home.adapter.TaskListAdapter;
import com.selsazo.campuslist.ui.home.bean.ClickSearchBean;
import com.selsazo.campuslist.ui.home.bean.CollectBean;
import com.selsazo.campuslist.ui.home.bean.HomeTaskBean;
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

//task 搜索
public class SearchTaskFragment extends BaseFragment {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.historyRecycler)
    RecyclerView historyRecycler;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.tv_blank)
    TextView mBlank;
    private TaskListAdapter listAdapter;
    //列表数据
    private List<HomeTaskBean.DataBean.ListBean> mList = new ArrayList<>();
    //当前类型显示的历史标题list
    private List<TitleEntity> showTitles = new ArrayList<>();
    //全部标题list
    private List<TitleEntity> allTitles = new ArrayList<>();
    /**
     * Adapter for the history chips; it holds showTitles itself, so the list is cleared and
     * refilled in place and then notified, never reassigned.
     */
    private HomeSearchAdapter adapter;
    /**
     * History category currently shown; delete removes only the titles whose type string equals
     * this value, and getSearchData overwrites it with searchPisition.
     */
    private int type = 0;
    private DaoMaster.DevOpenHelper helper;
    /**
     * Item index taken from the last position-1 event; it is copied into type when a search runs.
     */
    private int searchPisition;
    private String searchTitle;
    /**
     * Page numbers are kept as strings: onLoadMore parses them and the search callback overwrites
     * them with the values the server returns.
     */
    private String page = "1";
    private String totlePage = "1";
    /**
     * True means the next search response is appended to mList; a new search resets it to false so
     * results replace the old ones.
     */
    private Boolean isListEnd = false;
    private Boolean isChangeSchool = false;
    private String schoolId;
    private String userType;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // Wraps the history chips row by row, aligned to the start.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager();
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        historyRecycler.setLayoutManager(layoutManager);
        adapter = new HomeSearchAdapter(getContext(), showTitles);
        historyRecycler.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvSearch.setLayoutManager(linearLayoutManager);
        listAdapter = new TaskListAdapter(getContext(), mList);
        rvSearch.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new TaskListAdapter.OnItemClickListener() {
            @Override
            public void ClickListener(View view, int i) {
                Intent intent = new Intent(getContext(), TaskDetailsActivity.class);
                // The click index is used directly on mList, which is the list the adapter was
                // built with.
                intent.putExtra("id", mList.get(i).getId());
                getContext().startActivity(intent);
            }
        });

        rvSearch.addOnScrollListener(new EndlessRecyclerOnScrollListener() {

            @Override
            public void onLoadMore() {
                // Set before the request so the response is appended rather than replacing the
                // current results.
                isListEnd = true;
                //加载中
                listAdapter.setLoadState(1);
                // Example: page "2" and totlePage "3" give 3 <= 3, so page becomes "3" and a
                // request is sent; with page "3", 4 > 3 and the adapter is set to load state 3
                // with no request.
                int nextPage = Integer.parseInt(page);
                int toitlPage = Integer.parseInt(totlePage);
                if (nextPage + 1 <= toitlPage) {
                    //计算下一页页码
                    nextPage = nextPage + 1;
                    page = nextPage + "";
                    getSearchData();
                } else {
                    //没有更多数据
                    listAdapter.setLoadState(3);
                }
            }
        });

        adapter.setOnItemClickListener(new HomeSearchAdapter.OnItemClickListener() {
            @Override
            public void ClickListener(View view, int i) {
                // A chip tap only posts a position-4 event carrying the chosen title; Event below
                // handles positions 1 to 3 and ignores 4.
                ClickSearchBean clickSearchBean = new ClickSearchBean();
                clickSearchBean.setClickPosition(4);
                clickSearchBean.setHistoryTitle(showTitles.get(i).getTitle());
                EventBus.getDefault().post(clickSearchBean);
            }
        });
        // Last: a sticky event posted before is handled at once, and its handler needs the adapters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setBundle(Bundle bundle) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_task;
    }


    /**
     * Sticky, so the latest posted ClickSearchBean is delivered as soon as the fragment registers;
     * it runs on the main thread because every branch touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(ClickSearchBean bean) {
        int clickPosition = bean.getClickPosition();
        if (clickPosition == 1) {
            searchPisition = bean.getCurrentItem();
            searchTitle = bean.getTitle();
            // A new search starts again from page 1 and replaces the list.
            page = "1";
            isListEnd = false;
            getSearchData();

        } else if (clickPosition == 2) {
            type = bean.getCurrentItem();
            // Unlike position 3, position 2 also shows the blank view before the history is
            // loaded.
            mBlank.setVisibility(View.VISIBLE);
            settiogShowList(type + "");
        } else if (clickPosition == 3) {
            type = bean.getCurrentItem();
            settiogShowList(type + "");
        }
    }

    private void getSearchData() {
        // Switches the history type to the one searched, so a later delete acts on that type.
        type = searchPisition;
        mBlank.setVisibility(View.VISIBLE);
        rltitle.setVisibility(View.GONE);
        historyRecycler.setVisibility(View.GONE);
        // The school id is read from the "user" preferences on every search, so a change there
        // applies to the next request.
        SharedPreferences sp = getActivity().getSharedPreferences("user", 0);
        isChangeSchool = sp.getBoolean("isChangeSchool", false);
        schoolId = sp.getString("userSchoolId", "");
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("id", schoolId);
        map.put("title", searchTitle);
        // The map carries the inherited uid, the school id, the search title and the current page.
        map.put("page", page);
                getRecruitmentData(map);
    }

    public void getRecruitmentData(Map<String, String> map) {

        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().tasks( map), new NetWorkCallBack<HomeTaskBean>() {
            @Override
            public void onShowLoading() {

            }

            @Override
            public void onHindLoading() {

            }

            @Override
            public void onSuccess(HomeTaskBean o) {
                // The page comes back from the server, so the next onLoadMore counts up from what
                // the server reports rather than from the local value.
                page = o.getData().getPage();
                totlePage = o.getData().getTotal_page();
                List<HomeTaskBean.DataBean.ListBean> list = o.getData().getList();
                if (list != null && list.size() > 0) {
                    mBlank.setVisibility(View.GONE);
                    rltitle.setVisibility(View.GONE);
                    historyRecycler.setVisibility(View.GONE);
                    rvSearch.setVisibility(View.VISIBLE);

                    // isListEnd is set only by onLoadMore, so scrolling appends and a fresh search
                    // clears first.
                    if (isListEnd) {
                        mList.addAll(list);
                    } else {
                        mList.clear();
                        mList.addAll(list);
                    }
                    listAdapter.notifyDataSetChanged();

                } else {
                    // An empty or missing list clears the results and sets the no-results text on
                    // the blank view; rvSearch keeps its current visibility.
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

    public void delete() {
        // A new helper is opened on each call and the reference is dropped again in onPause.
        helper = new DaoMaster.DevOpenHelper(getContext(), "titles.db");
        Database db = helper.getReadableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();

        // Only entities already loaded into allTitles by settiogShowList can be deleted; if none
        // were loaded, nothing is removed. allTitles itself is not pruned, so it still holds the
        // deleted entities until the next reload.
        for (int i = 0; i < allTitles.size(); i++) {
            if (allTitles.get(i).getType().equals(type + ""))
                daoSession.delete(allTitles.get(i));
        }

        rltitle.setVisibility(View.GONE);
        mBlank.setVisibility(View.VISIBLE);
        showTitles.clear();
        adapter.notifyDataSetChanged();
    }


    public void settiogShowList(String t) {
        showTitles.clear();
        // Each call reloads every stored title from the database into allTitles and then filters
        // them.
        helper = new DaoMaster.DevOpenHelper(getContext(), "titles.db");
        Database db = helper.getReadableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();

        List<TitleEntity> titles = daoSession.getTitleEntityDao().loadAll();
        this.allTitles.clear();
        if (titles != null && titles.size() > 0) {
            allTitles.addAll(titles);
        }

        for (int i = 0; i < allTitles.size(); i++) {
            // Types are compared as strings, so t "0" keeps only entries whose getType() is "0".
            if (allTitles.get(i).getType().equals(t)) {
                showTitles.add(allTitles.get(i));
            }
        }

        // With matches, the history header and chips are shown and the results are hidden; without
        // them, the header and results are hidden and the blank view is shown.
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
        // Both delete and settiogShowList create a new helper when they run, so clearing it here
        // does not affect either of them.
        helper = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView so events stop reaching views that no longer
        // exist.
        EventBus.getDefault().unregister(this);
    }


    //获取用户类型
    public void getUserType() {

        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userType(uid), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onShowLoading() {

            }

            @Override
            public void onHindLoading() {

            }

            @Override
            public void onSuccess(ResponseBody o) {
                try {
                    // The raw body is parsed with Gson into CollectBean, and its data string
                    // becomes userType; an IOException while reading the body is only printed.
                    String string = o.string();
                    Gson gson = new Gson();
                    CollectBean collectBean = gson.fromJson(string, CollectBean.class);
                    userType = collectBean.getData();

                    // Any user type other than "3" goes on to fetch the school id.
                    if (!userType.equals("3"))
                        getUserInfo();//获取学校id


                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });


    }

    public void getUserInfo() {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().authParams(token, uid), new NetWorkCallBack<AuthParamsBean>() {
            @Override
            public void onShowLoading() {

            }

            @Override
            public void onHindLoading() {

            }

            @Override
            public void onSuccess(AuthParamsBean o) {
                // Only type "1" takes the school from the auth parameters and runs a task search;
                // that request has no page entry. Types "2" and "3" do nothing.
                if (userType.equals("1")) {
                    String school = o.getData().getSchool();
                    schoolId = school;
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", uid);
                    map.put("id", schoolId);
                    map.put("title", searchTitle);
                        getRecruitmentData(map);
                } else if (userType.equals("2")) {
                } else if (userType.equals("3")) {

                }
            }
        });
    }



}
