/*
 * Runs a keyword search for either posts or users and pages the results into one of two lists,
 * chosen by the type argument. getInstance stores the type, and initData reads it back and turns
 * off pull-to-refresh, so new searches come only from searchData and further pages only from
 * loadmore. Both paths call getData, which posts one request tagged with the type. OnResultData
 * uses that tag to pick a parser, appends the page to the matching list, rebinds the RecyclerView
 * and toggles the empty view. The fields num, srlData, rvData, linNoData and gson are inherited
 * from BaseDataListFragment.
 */
package com.selsazo.campuslist.ui.school2.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.selsazo.campuslist.base.BaseDataListFragment;
import com.selsazo.campuslist.tools.LogUtil;
import com.selsazo.campuslist.tools.UserConfig;
import com.selsazo.campuslist.ui.school2.adapter.SearchUserAdapter;
import com.selsazo.campuslist.ui.school2.adapter.TrendsDataAdapter;
import com.selsazo.campuslist.ui.school2.bean.SearchTrendsBean;
import com.selsazo.campuslist.ui.school2.bean.SearchUserBean;
import com.selsazo.campuslist.ui.school2.bean.TrendsDataShowBean;
import com.selsazo.campuslist.utils.MRetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchTrendsFragment extends BaseDataListFragment{


    /**
     * Selects the search kind: "1" searches posts and anything else searches users. The request
     * tag is built from it, so results are only shown when it is exactly "1" or "2".
     */
    String mType;
    /**
     * Posts converted for display; users are kept as the server returns them. searchData clears
     * both lists.
     */
    ArrayList<TrendsDataShowBean> mList1 = new ArrayList<>();
    ArrayList<SearchUserBean.DataBean.ListBean> mList2 = new ArrayList<>();
    /**
     * Last keyword passed to searchData, sent again for every later page.
     */
    String text;
    /**
     * Created on the first user page, then refreshed in place with the same list.
     */
    SearchUserAdapter mAdapter;

    @Override
    public Activity activity() {
        return getActivity();
    }


    public static SearchTrendsFragment getInstance(String type){
        SearchTrendsFragment fragment = new SearchTrendsFragment();
        Bundle myBundle = new Bundle();
        myBundle.putString("type",type);
        fragment.setArguments(myBundle);
        return fragment;
    }

    @Override
    protected void initData(View view) {
        mType = getArguments().getString("type");
        // Pull-to-refresh stays off because refresh() does nothing here.
        srlData.setEnableRefresh(false);
    }

    @Override
    protected void initEvent(View view) {

    }

    @Override
    public void refresh() {


    }

    /**
     * Requests another page with the current keyword and whatever num holds at the time of the
     * call.
     */
    @Override
    public void loadmore() {
        getData();
    }


    /**
     * Resets to page 1 and empties both lists before requesting, so the response is appended to
     * empty lists instead of the previous search.
     */
    public void searchData(String text) {
        this.text = text;
        num = 1;
        mList1.clear();
        mList2.clear();
        getData();
    }


    @Override
    public String TAG() {
        return "SearchTrendsFragment";
    }





    /**
     * Builds the search form. For example, mType "2" with num 3 sends type=2 and page=3 under the
     * tag "搜索动态2". The uid comes from UserConfig.
     */
    private void getData() {
        Map map = new HashMap<>();
        if("1".equals(mType)){
            map.put("type", "1");
        }else {
            map.put("type", "2");
        }
        map.put("info", text);
        map.put("page", "" + num);
        map.put("uid", new UserConfig(mContext).getUserData("com.selsazo.campuslistuser_id"));
        MRetrofitUtils.getInstance().setObservable(mContext, "搜索动态" + mType, map, TAG, MRetrofitUtils.getInstance().
                getApiService().school_search(map), initNetCallBackRes());
    }

    @Override
    public void OnResultData(String result, String json) {
        LogUtil.e(result, json);
        // Post results; the tag matches only when mType is "1".
        if(result.equals("搜索动态1")){
            SearchTrendsBean bean = gson.fromJson(json, SearchTrendsBean.class);
            try {
                // A page past the server's total adds nothing: total_page "2" with num 3 returns
                // here. If total_page can't be parsed, a toast is shown and the page is still
                // appended.
                if (Integer.parseInt(bean.getData().getTotal_page()) < num) {
                    return;
                }
            } catch (Exception e) {
                ToastUtil.showText(mContext, "最大页数返回错误");
            }
            // Each item is copied into a TrendsDataShowBean with the type fixed to "1".
            for (int i = 0; i < bean.getData().getList().size(); i++) {
                TrendsDataShowBean.Builder builder = new TrendsDataShowBean.Builder();
                SearchTrendsBean.DataBean.ListBean bean1 = bean.getData().getList().get(i);
                TrendsDataShowBean bean2 =
                        builder
                                .setId(bean1.getId())
                                .setType("1")
                                .setUserId(bean1.getUid())
                                .setIsVip(bean1.getIs_vip())
                                .setIsZan(bean1.getIs_like())
                                .setImgUrls(bean1.getInfo())
                                .setAddress(bean1.getSchool())
                                .setCommentNum(bean1.getComment())
                                .setContent(bean1.getText())
                                .setIsAttention(bean1.getIs_user_like())
                                .setTime(bean1.getTime())
                                .setOclickNum(bean1.getLike())
                                .setTransmitNum(bean1.getTranspond())
                                .setTitle(bean1.getName())
                                .setUserImg(bean1.getAvatar())
                                .setUserType(bean1.getType())
                                .build();
                mList1.add(bean2);
            }
            // A new adapter over the whole accumulated list is set on every response.
            TrendsDataAdapter adapter = new TrendsDataAdapter(mList1);
            rvData.setAdapter(adapter);
            // The empty view follows the accumulated size, not this page's size.
            if (mList1.size() > 0) {
                linNoData.setVisibility(View.GONE);
            } else {
                linNoData.setVisibility(View.VISIBLE);
            }
        }
        if(result.equals("搜索动态2")){
            SearchUserBean bean = gson.fromJson(json, SearchUserBean.class);
            try {
                if (Integer.parseInt(bean.getData().getTotal_page()) < num) {
                    return;
                }
            } catch (Exception e) {
                ToastUtil.showText(mContext, "最大页数返回错误");
            }
            mList2.addAll(bean.getData().getList());
            // The first page creates and attaches the adapter; later pages hand it the same
            // growing list.
            if(mAdapter==null){
                mAdapter = new SearchUserAdapter(mList2);
                rvData.setAdapter(mAdapter);
            }else {
                mAdapter.onDataNoChanger(mList2);
            }
            if (mList2.size() > 0) {
                linNoData.setVisibility(View.GONE);
            } else {
                linNoData.setVisibility(View.VISIBLE);
            }
        }


    }
}
