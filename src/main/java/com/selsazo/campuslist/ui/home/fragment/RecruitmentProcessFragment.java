/*
 * Shows a fair's description text and a list of related items, both passed in through fragment
 * arguments. initData reads the "info" and "list" arguments, so the fragment has to be created
 * through getInstance. Tapping an item opens company details for that item's id and closes the
 * host activity.
 */
package com.selsazo.campuslist.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lcodecore.extextview.ExpandTextView;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseFragment;
import com.selsazo.campuslist.ui.home.activity.CompanyDetailsActivity;
import com.selsazo.campuslist.ui.home.adapter.RecommendAdapter;
import com.selsazo.campuslist.ui.home.bean.RecruitmentDetailsBean;

import java.util.ArrayList;
import java.util.List;

//class:招聘会流程示意Fragment
public class RecruitmentProcessFragment extends BaseFragment {
    @BindView(R.id.mInfoText)
    ExpandTextView mInfoText;
    @BindView(R.id.mfenge)
    View mfenge;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.femhe)
    View femhe;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    /**
     * Backs the adapter and is cleared at the start of initData, so running it again does not
     * duplicate items.
     */
    private List<RecruitmentDetailsBean.DataBean.ListBean> mList = new ArrayList<>();
    private RecommendAdapter adapter;

    /**
     * putParcelableArrayList requires ListBean to be Parcelable, which lets the list travel inside
     * the argument bundle.
     */
    public static RecruitmentProcessFragment getInstance(String info, ArrayList<RecruitmentDetailsBean.DataBean.ListBean> list) {
        Bundle bundle = new Bundle();
        bundle.putString("info", info);
        bundle.putParcelableArrayList("list", list);
        RecruitmentProcessFragment recruitmentProcessFragment = new RecruitmentProcessFragment();
        recruitmentProcessFragment.setArguments(bundle);
        return recruitmentProcessFragment;
    }

    @Override
    protected void initData() {
        mList.clear();
        Bundle arguments = getArguments();
        String info = arguments.getString("info");
        ArrayList<RecruitmentDetailsBean.DataBean.ListBean> list = arguments.getParcelableArrayList("list");
        mInfoText.setText(info);
        mList.addAll(list);
        // The list and its adapter are set up only when the RecyclerView field is bound.
        if (mRecycler!=null){
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new RecommendAdapter(mList, getContext());
            mRecycler.setNestedScrollingEnabled(false);
            mRecycler.setAdapter(adapter);
            adapter.setOnClickListener(new RecommendAdapter.OnClickListener() {
                @Override
                public void setOnClickListener(View view, int position) {
                    Intent intent = new Intent(getContext(), CompanyDetailsActivity.class);
                    intent.putExtra("id", mList.get(position).getId());
                    startActivity(intent);
                    // Finishing after the start makes the details screen replace the current one
                    // instead of stacking on top of it.
                    getActivity().finish();
                }
            });
        }
    }

    @Override
    public void setBundle(Bundle bundle) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_process;
    }

    @Override
    protected void initView(View view) {

    }
}
