/*
 * Shows two lists for one recruitment entry: positions and recommended companies, both read from
 * the arguments that getInstance packs. initData copies the parcelled lists into the fields,
 * attaches each RecyclerView to its adapter and sets click handlers. These handlers open detail
 * screens using ids from those lists plus the stored name, id and companyUid. A sticky "refresh"
 * String event reruns initData, which clears both lists first.
 */
package com.selsazo.campuslist.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseFragment;
import com.selsazo.campuslist.ui.home.activity.CompanyDetailsActivity;
import com.selsazo.campuslist.ui.home.activity.PositionDetailsActivity;
import com.selsazo.campuslist.ui.home.adapter.PositionAdapter;
import com.selsazo.campuslist.ui.home.adapter.RecommendAdapter;
import com.selsazo.campuslist.ui.home.bean.RecruitmentDetailsBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 宣讲会 企业 职位
 */
public class SchoolRecruitmentPositionFragment extends BaseFragment {


    @BindView(R.id._rv_school_recruitment)
    RecyclerView RvSchoolRecruitment;
    @BindView(R.id._rv_more_company)
    RecyclerView RvMoreCompany;

    private PositionAdapter positionAdapter;
    private RecommendAdapter adapter;
    /**
     * Click handlers index into these lists with the adapter position, so they must keep the order
     * the adapters were given.
     */
    private List<RecruitmentDetailsBean.DataBean.ListBean> mList = new ArrayList<>();
    private List<RecruitmentDetailsBean.DataBean.PostBean> mPosttList = new ArrayList<>();
    String companyName;
    private String id;
    private String companyUid;

    /**
     * Keys written here must match those read in initData; schoolId is stored under "id" and later
     * sent on as the "compayId" extra.
     */
    public static SchoolRecruitmentPositionFragment getInstance(ArrayList<RecruitmentDetailsBean.DataBean.ListBean> list, ArrayList<RecruitmentDetailsBean.DataBean.PostBean> post, String name, String schoolId, String companyUid) {
        SchoolRecruitmentPositionFragment fragment = new SchoolRecruitmentPositionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", list);
        bundle.putParcelableArrayList("post", post);
        bundle.putString("name", name);
        bundle.putString("id", schoolId);
        bundle.putString("companyUid", companyUid);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_school_recruitment;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void setBundle(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Clearing first keeps a rerun from the refresh event from appending the same entries a
        // second time.
        mList.clear();
        mPosttList.clear();
        Bundle bundle = getArguments();
        companyName = bundle.getString("name");
        id = bundle.getString("id");
        companyUid = bundle.getString("companyUid");
        ArrayList<RecruitmentDetailsBean.DataBean.ListBean> person = bundle.getParcelableArrayList("list");
        ArrayList<RecruitmentDetailsBean.DataBean.PostBean> postBeans = bundle.getParcelableArrayList("post");
        // Both lists must be present in the arguments; a missing "list" or "post" entry comes back
        // null and addAll throws a NullPointerException.
        mList.addAll(person);
        RvMoreCompany.setLayoutManager(new LinearLayoutManager(getContext()));
        RvMoreCompany.setNestedScrollingEnabled(false);
        adapter = new RecommendAdapter(mList, getContext());
        RvMoreCompany.setAdapter(adapter);
        adapter.setOnClickListener(new RecommendAdapter.OnClickListener() {
            @Override
            public void setOnClickListener(View v, int position) {
                Intent intent = new Intent(getContext(), CompanyDetailsActivity.class);
                intent.putExtra("id", mList.get(position).getId());
                startActivity(intent);
                // The host activity is finished once the company screen has started, so Back does
                // not return to it.
                getActivity().finish();

            }
        });

        mPosttList.addAll(postBeans);
        RvSchoolRecruitment.setLayoutManager(new LinearLayoutManager(getContext()));
        RvMoreCompany.setNestedScrollingEnabled(false);
        positionAdapter = new PositionAdapter(mPosttList, getContext());
        RvSchoolRecruitment.setAdapter(positionAdapter);
        positionAdapter.setOnItemClickListener(new PositionAdapter.OnItemClickListener() {
            @Override
            public void ClickListener(View view, int position) {
                Intent intent = new Intent(getContext(), PositionDetailsActivity.class);
                intent.putExtra("id", mPosttList.get(position).getId());
                // The key is spelled "compayId", and the receiving screen has to read exactly that
                // key to get the value.
                intent.putExtra("compayId", id);
                intent.putExtra("companyUid", companyUid);
                intent.putExtra("name", companyName);
                getActivity().startActivity(intent);

            }
        });
    }

    //接收广播
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventData(String  event) {
        // Any other String posted on the bus is ignored; only "refresh" rebuilds the lists.
        if (event.equals("refresh")){
            initData();
        }

    }




}
