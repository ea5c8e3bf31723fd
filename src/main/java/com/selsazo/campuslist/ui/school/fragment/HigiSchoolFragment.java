/*
 * Shows a school's dynamic feed in an XRecyclerView. initView creates the SchoolPresenter and
 * finds the list. initData then asks the presenter for page 1 using the user id and the stored
 * school id, and the presenter calls onSuccess with the raw response body. onSuccess parses the
 * body with Gson into TrendsDataBean, keeps its list1 in a field and binds a new adapter whose
 * item clicks open School_DynamicdetailsActivity. The progress hooks are empty, so no loading
 * indicator is shown.
 */
package com.selsazo.campuslist.ui.school.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseFragment;
import com.selsazo.campuslist.contract.SchoolContract;
import com.selsazo.campuslist.tools.UserConfig;
import com.selsazo.campuslist.ui.school.activity.School_DynamicdetailsActivity;
import com.selsazo.campuslist.ui.school.adapter.SchoolDynamicListAdapter;
import com.selsazo.campuslist.ui.school.adapter.SchoolHeadLinseAdapter;
import com.selsazo.campuslist.ui.school2.bean.TrendsDataBean;
import com.selsazo.campuslist.ui.school.presenter.SchoolPresenter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class HigiSchoolFragment extends BaseFragment implements SchoolContract.SchoolView<ResponseBody> {

    private XRecyclerView Recy_higi_dongtai;
    private SchoolPresenter schoolPresenter;
    /**
     * Holds the latest parsed page. The click listener reads it by position, so it must match what
     * the adapter shows.
     */
    private List<TrendsDataBean.DataBean.List1Bean> list1;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_higi_school;
    }

    @Override
    public void setBundle(Bundle bundle) {

    }

    @Override
    protected void initData() {
        // The signed-in user, their school and the first page.
        Map<String,String> map = new HashMap<>();
        map.put("uid",uid);
        map.put("school",new UserConfig(getActivity()).getUserData("school_id"));
        map.put("page","1");
        // Relies on schoolPresenter having been set in initView; if initData ran first, this call
        // would throw a NullPointerException.
        schoolPresenter.getSchooldynamic(map);
    }

    @Override
    protected void initView(View view) {
        schoolPresenter = new SchoolPresenter(this);
        Recy_higi_dongtai = view.findViewById(R.id.Recy_higi_dongtai);
    }


    @Override
    public void onSuccess(ResponseBody result) {
        try {
            // OkHttp's ResponseBody.string() reads and closes the body, so it can be called only
            // once per response.
            String trim = result.string().trim();
            Log.e("校园圈动态列表————————",trim);
            TrendsDataBean schoolDynamicListBean = new Gson().fromJson(trim, TrendsDataBean.class);
            list1 = schoolDynamicListBean.getData().getList1();
            // A new layout manager and adapter are set on each success, so the new data replaces
            // the previous list instead of being appended to it.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            Recy_higi_dongtai.setLayoutManager(linearLayoutManager);
            SchoolDynamicListAdapter schoolDynamicListAdapter = new SchoolDynamicListAdapter(list1, getActivity());
            Recy_higi_dongtai.setAdapter(schoolDynamicListAdapter);

            schoolDynamicListAdapter.setOnItemClickListener(new SchoolHeadLinseAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    Log.e("校园圈动态详情传的参数",list1.get(position).getId());
                    Intent intent = new Intent(getActivity(), School_DynamicdetailsActivity.class);
                    startActivity(intent);
                }
            });


        } catch (IOException e) {
            // If the body cannot be read, the previous list and adapter stay in place.
            e.printStackTrace();
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dimissProgress() {

    }

}
