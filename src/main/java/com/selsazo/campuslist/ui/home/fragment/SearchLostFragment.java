/*
 * Runs a lost-and-found search screen that switches between saved search history and a paged
 * result list. A code-1 ClickSearchBean event resets paging and calls getSearchData, which reads
 * the school id from the user preferences and sends uid, id, title and page to homeLost.
 * getRecruitmentData then replaces or appends mList depending on isListEnd. Scrolling to the list
 * end sets isListEnd, advances page while it stays within totlePage, and repeats getSearchData
 * with the same stored query. Codes 2 and 3 reload history rows of a type from titles.db, which
 * the delete icon can clear; getUserType and getUserInfo form a second request chain that searches
 * with a school taken from the auth parameters.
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
import com.selsazo.campuslist.ui.home.activity.LostDetailsActivity;
import com.selsazo.campuslist.ui.home.adapter.HomeSearchAdapter;
import com.selsazo.campuslist.ui.home.adapter.LostListAdapter;
import com.selsazo.campuslist.ui.home.bean.ClickSearchBean;
import com.selsazo.campuslist.ui.home.bean.CollectBean;
import com.selsazo.campuslist.ui.home.bean.HomeLostBean;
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

/*
  丢失招领的搜索
 */
public class SearchLostFragment extends BaseFragment {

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
    /**
     * Search results shown by listAdapter; they are replaced on a new search, extended on
     * load-more and cleared on an empty response.
     */
    private List<HomeLostBean.DataBean.ListBean> mList=new ArrayList<>();
    private List<TitleEntity> showTitles = new ArrayList<>();
    /**
     * Every history row from the last settiogShowList load; delete removes only the matching rows
     * of this list.
     */
    private List<TitleEntity> allTitles = new ArrayList<>();
    private HomeSearchAdapter adapter;
    private DaoMaster.DevOpenHelper helper;
    private LostListAdapter listAdapter;
    private int searchPisition;
    /*本地的type和title*/
    private int type = 0;
    private String schoolId;
    private String searchTitle;
    /**
     * Holds the requested page and, after each response, the server's page; onLoadMore parses both
     * strings with Integer.parseInt, so they must hold plain digits.
     */
    private String page = "1";
    private String totlePage = "1";
    /**
     * Set true by onLoadMore and false by a code-1 search; it decides whether a response is
     * appended or replaces mList.
     */
    private Boolean isListEnd = false;
    private Boolean isChangeSchool = false;
    /**
     * Filled by getUserType from the response data and compared as text in getUserInfo.
     */
    private String userType;
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_lost;

    }

    @Override
    protected void initView(View view) {
        FlexboxLayoutManager manager = new FlexboxLayoutManager();
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setAlignItems(AlignItems.STRETCH);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        historyRecycler.setLayoutManager(manager);
        adapter=new HomeSearchAdapter(getContext(),showTitles);
        historyRecycler.setAdapter(adapter);

        LinearLayoutManager manager1=new LinearLayoutManager(getContext());
        rvSearch.setLayoutManager(manager1);
        listAdapter=new LostListAdapter(getContext(),mList);
        rvSearch.setAdapter(listAdapter);


        listAdapter.setOnItemClickListener(new LostListAdapter.OnItemClickListener() {
            @Override
            public void ClickListener(View view, int i) {

                Intent intent=new Intent(getContext(),LostDetailsActivity.class);
                intent.putExtra("id",mList.get(i).getId());
                getContext().startActivity(intent);
            }
        });
        /*加载更多*/
        rvSearch.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {

                // Set before the page check, so the flag stays true even when no further page is
                // requested.
                isListEnd = true;
                listAdapter.setLoadState(1);
                int now = Integer.parseInt(page);
                int tot = Integer.parseInt(totlePage);
                // Example: page "2" of totlePage "3" gives now 2 and tot 3, so page becomes "3"
                // and a request follows; at page "3" the adapter gets load state 3 and nothing is
                // sent.
                if (now + 1 <= tot) {
                    int pageNum = now + 1;
                    page = pageNum + "";
                    /*page+1*/
                    getSearchData();
                } else {
                    listAdapter.setLoadState(3);
                }
            }
        });
        /*搜索历史条目的点击事件*/
        adapter.setOnItemClickListener(new HomeSearchAdapter.OnItemClickListener() {
            @Override
            public void ClickListener(View view, int i) {
                ClickSearchBean clickSearchBean1 = new ClickSearchBean();
                // Code 4 marks a history-chip tap and carries the chip title; this fragment's
                // Event acts only on codes 1 to 3.
                clickSearchBean1.setClickPosition(4);
                clickSearchBean1.setHistoryTitle(showTitles.get(i).getTitle());
                EventBus.getDefault().post(clickSearchBean1);

            }
        });
        // Last: a sticky event posted before is handled at once, and its handler needs the adapters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setBundle(Bundle bundle) {

    }

    /**
     * Sticky main-thread subscriber: an event posted with postSticky before register is delivered
     * right after it. Code 1 resets page and isListEnd before searching, so a new query starts
     * again at page 1 and replaces the old rows; load-more reaches getSearchData without this
     * reset. Codes 2 and 3 reload history for the given index, and code 2 first shows the blank
     * text.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(ClickSearchBean clickSearchBean){
        int position=clickSearchBean.getClickPosition();
        if (position==1){
            searchPisition=clickSearchBean.getCurrentItem();
            searchTitle=clickSearchBean.getTitle();
            page="1";
            isListEnd = false;
            getSearchData();
        }else  if (position==2){
            type=clickSearchBean.getCurrentItem();
            mBlank.setVisibility(View.VISIBLE);
            settiogShowList(type+"");
        }else if (position==3){

            type=clickSearchBean.getCurrentItem();
            settiogShowList(type+"");
        }

    }

    /*搜索的方法*/
    private void getSearchData() {
        // Also reached from load-more, so it leaves page and isListEnd as the caller set them.
        type=searchPisition;
        /*每次输入文字进行搜索的时候*/
        mBlank.setVisibility(View.VISIBLE);
        rltitle.setVisibility(View.GONE);
        historyRecycler.setVisibility(View.GONE);
        // The school id is reread from the private user preferences on each request and is empty
        // when never stored.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        isChangeSchool = sharedPreferences.getBoolean("isChangeSchool", false);
        schoolId=sharedPreferences.getString("userSchoolId","");
        Map<String,String>map=new HashMap<>();
        map.put("uid",uid);
        // The school goes under the key id, and page selects which result page is requested.
        map.put("id",schoolId);
        map.put("title",searchTitle);
        map.put("page",page);
        getRecruitmentData(map);
    }

    /**
     * Sends map to homeLost through RetrofitUtils.addRxJava; the callback receives an already
     * parsed HomeLostBean, and only onSuccess acts.
     */
    public void getRecruitmentData(Map<String, String> map) {

        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().homeLost(map), new NetWorkCallBack<HomeLostBean>() {
            @Override
            public void onShowLoading() {

            }

            @Override
            public void onHindLoading() {

            }

            @Override
            public void onSuccess(HomeLostBean homeLostBean) {
                // Server values overwrite the local paging strings, so the next load-more counts
                // from what the server reports.
                page=homeLostBean.getData().getPage();
                totlePage=homeLostBean.getData().getTotal_page();
                List<HomeLostBean.DataBean.ListBean> list = homeLostBean.getData().getList();
                if (list!=null&&list.size()>0){
                    mBlank.setVisibility(View.GONE);
                    rltitle.setVisibility(View.GONE);
                    historyRecycler.setVisibility(View.GONE);
                    rvSearch.setVisibility(View.VISIBLE);
                    // Example: with 10 rows shown and 10 received, load-more leaves 20, while a
                    // new search leaves 10.
                    if (isListEnd) {
                        mList.addAll(list);
                    } else {
                        mList.clear();
                        mList.addAll(list);
                    }
                    listAdapter.notifyDataSetChanged();

                }else {
                    // A null or empty list also clears the shown results, whether it answers a new
                    // search or a later page.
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
        // A new helper and session are built per call; the helper field lasts only until onPause
        // clears it.
        helper = new DaoMaster.DevOpenHelper(getContext(), "titles.db");
        Database db = helper.getReadableDb();
        //DaoMaster：创建DaoMaster
        DaoMaster daoMaster = new DaoMaster(db);
        //DaoSession：DaoSession的实例来管理我们的所有页面
        DaoSession postDaoSession = daoMaster.newSession();
        // Deletes only the loaded rows matching the current tab type.
        for (int i = 0; i < allTitles.size(); i++) {
            // The int type is compared as decimal text, so 2 matches a stored type of "2".
            if (allTitles.get(i).getType().equals(type+"")) {
                postDaoSession.delete(allTitles.get(i));
            }
        }
        rltitle.setVisibility(View.GONE);
        mBlank.setVisibility(View.VISIBLE);
        showTitles.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * 进入失物招领tab的搜索页面，初始化展示数据
     */
    public void settiogShowList(String type) {
        // The string parameter shadows the int field and selects which rows appear, for example
        // "1".
        showTitles.clear();
        helper = new DaoMaster.DevOpenHelper(getContext(), "titles.db");
        Database db = helper.getReadableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession postDaoSession = daoMaster.newSession();
        //查询所有
        List<TitleEntity> contacters = postDaoSession.getTitleEntityDao().loadAll();
        // allTitles is refilled from scratch so that delete later sees exactly this load; a null
        // or empty query result leaves it empty.
        allTitles.clear();
        if (contacters != null && contacters.size() > 0) {
            allTitles.addAll(contacters);
        }
        for (int i = 0; i < allTitles.size(); i++) {
            if (allTitles.get(i).getType().equals(type)) {
                showTitles.add(allTitles.get(i));
            }
        }

        /*根据展示的条目长度确定显示当前布局*/
        if (showTitles != null && showTitles.size() > 0) {
            // With matches the history header and chips show and the results hide; otherwise only
            // the blank text shows. Both branches notify the chip adapter because showTitles was
            // cleared at the start.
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
        helper=null;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
    }
    /**
     * Asks userType for the inherited uid, parses the raw body with Gson and keeps its data field
     * as userType; a read IOException is printed and ends the chain.
     */
    public void getUserType() {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userType(uid), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onShowLoading() {
            }

            @Override
            public void onHindLoading() {
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {

                try {
                    String s=responseBody.string();
                    CollectBean collectBean = new Gson().fromJson(s, CollectBean.class);
                    userType=collectBean.getData();
                    if (!userType.equals("3")){
                        getUserInfo();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
    }
    /**
     * Requests auth parameters with the inherited token and uid. Only type "1" acts: it takes the
     * school from the response and searches with uid, id and title but no page key, and
     * getRecruitmentData then appends or replaces according to the current isListEnd.
     */
    public void getUserInfo() {

        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().authParams(token,uid), new NetWorkCallBack<AuthParamsBean>() {
            @Override
            public void onShowLoading() {
            }

            @Override
            public void onHindLoading() {
            }

            @Override
            public void onSuccess(AuthParamsBean authParamsBean) {

                if (userType.equals("1")){
                    schoolId=authParamsBean.getData().getSchool();

                    Map<String,String>map=new HashMap<>();
                    map.put("uid",uid);
                    map.put("id",schoolId);
                    map.put("title",searchTitle);
                    getRecruitmentData(map);
                }else if (userType.equals("2")){

                }else if (userType.equals("3")){

                }
            }
        });
    }

}
