/*
 * Shows a company's description in an expandable text view and, below it, a list of recommended
 * entries. getInstance puts the description and the list into the fragment's arguments, and
 * initData reads them back and fills the RecyclerView through RecommendAdapter. Tapping an entry
 * opens CompanyDetailsActivity for that entry's id and finishes the current activity.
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

public class CompanyProfileFragment extends BaseFragment {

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
     * Backing list shared with the adapter. Its entry positions are the ones passed to the click
     * callback.
     */
    private List<RecruitmentDetailsBean.DataBean.ListBean> mList = new ArrayList<>();
    private RecommendAdapter adapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_company_profile;
    }

    /**
     * The values go into the arguments Bundle, which Android keeps when it recreates the fragment.
     * The list entries must be Parcelable for putParcelableArrayList.
     */
    public static CompanyProfileFragment getInstance(String companyInfo, ArrayList<RecruitmentDetailsBean.DataBean.ListBean> list) {
        Bundle args = new Bundle();
        args.putString("companyInfo", companyInfo);
        args.putParcelableArrayList("list", list);
        CompanyProfileFragment fragment = new CompanyProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void setBundle(Bundle bundle) {
    }

    @Override
    protected void initData() {
        // Clearing first means a repeat call replaces the list rather than appending duplicates.
        mList.clear();
        // If the fragment was not built with getInstance, getArguments() returns null and this
        // line throws. A missing "list" makes addAll throw.
        Bundle arguments = getArguments();
        String companyInfo = arguments.getString("companyInfo");
        ArrayList<RecruitmentDetailsBean.DataBean.ListBean> companyList = arguments.getParcelableArrayList("list");
        mInfoText.setText(companyInfo);
        mList.addAll(companyList);
        // The adapter is set up only when the RecyclerView field has been bound.
        if (mRecycler != null) {
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new RecommendAdapter(mList, getContext());
            mRecycler.setNestedScrollingEnabled(false);
            mRecycler.setAdapter(adapter);
            adapter.setOnClickListener(new RecommendAdapter.OnClickListener() {
                @Override
                public void setOnClickListener(View view, int position) {

                    // The id comes from mList at the tapped position, so mList must still hold the
                    // entries the adapter shows.
                    Intent intent = new Intent(getContext(), CompanyDetailsActivity.class);
                    intent.putExtra("id", mList.get(position).getId());
                    startActivity(intent);
                    // The current activity is finished so the new details screen replaces it
                    // instead of stacking on it.
                    getActivity().finish();
                }
            });
        }

    }
}
