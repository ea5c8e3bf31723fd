/*
 * Lets the user pick one industry from a fixed list and returns it to the caller. initView builds
 * the empty list, the adapter and the click handlers, and initData then fills the list, so
 * initData needs initView to have run first. Tapping a row makes it the only checked entry. The
 * save button sends the checked entry's name back under "industry" with result code 600, then
 * closes the screen.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.ui.my.adapter.IndustryAdapter;
import com.selsazo.campuslist.ui.my.bean.IndustryBean;

import java.util.ArrayList;
import java.util.List;

public class IndustryListActivity extends BaseActivity {

    @BindView(R.id.mReturnButton)
    ImageView mReturnButton;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.bt_save)
    TextView btSave;

    private IndustryAdapter industryAdapter;
    /**
     * Backing list shared by the adapter and both click handlers; each entry carries its own
     * checked flag.
     */
    private List<IndustryBean> mList;


    @Override
    protected void initData() {
        // The first entry starts checked, so saving without tapping any row still returns it.
        mList.add(new IndustryBean("IT互联网",true));
        mList.add(new IndustryBean("文化传媒",false));
        mList.add(new IndustryBean("通信电子",false));
        mList.add(new IndustryBean("金融",false));
        mList.add(new IndustryBean("学生",false));
        mList.add(new IndustryBean("教育培训",false));
        mList.add(new IndustryBean("医疗生物",false));
        mList.add(new IndustryBean("政府法律公益",false));
        mList.add(new IndustryBean("房产建筑",false));
        mList.add(new IndustryBean("服务业",false));
        mList.add(new IndustryBean("轻工贸易",false));
        mList.add(new IndustryBean("机械重工",false));
        mList.add(new IndustryBean("农林牧渔",false));
        mList.add(new IndustryBean("化工能源",false));
        mList.add(new IndustryBean("其它",false));

        // The adapter already holds mList, so after filling it a notify is enough to show the
        // rows.
        industryAdapter.notifyDataSetChanged();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_industry_list;
    }

    @Override
    protected void initView() {
        mTitle.setText("选择行业");
        mList = new ArrayList<>();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        industryAdapter = new IndustryAdapter(R.layout.item_industry, mList);
        mRecycler.setAdapter(industryAdapter);
        industryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting the tapped one keeps a single entry checked.
                // For example, tapping position 3 while position 0 is checked leaves only position
                // 3 checked.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheckd(false);
                }
                mList.get(position).setCheckd(true);
                industryAdapter.notifyDataSetChanged();
            }
        });

        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finds the checked entry and passes its name back to the caller as the result.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isCheckd()) { //判断那个状态为true
                        Intent ird = new Intent();
                        ird.putExtra("industry", mList.get(i).getName());
                        // The caller can tell this reply apart by its result code, 600.
                        setResult(600, ird);
                        finish();
                    }
            }
        }
        });
    }

    @OnClick(R.id.mReturnButton)
    public void onViewClicked() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
