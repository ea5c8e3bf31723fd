/*
 * Screen that lists activities of one kind. It reads a "type" and a "classify" string from the
 * launching Intent and titles the page with classify followed by a fixed suffix. It runs getData
 * from initData and again on every onResume.
 */
package com.selsazo.campuslist.ui.home.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.ui.home.bean.DoingBean;

import java.util.ArrayList;

public class DoingListActivity extends BaseActivity {

    @BindView(R.id.mReturnButton)
    ImageView mReturnButton;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.rv_doing_list)
    RecyclerView rvDoingList;
    private Intent intent;
    private String type;
    /**
     * Cleared at the start of every getData, so repeated loads, such as one on each resume, do not
     * pile up old entries.
     */
    private ArrayList<DoingBean.DataBean.ListBean> mList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_doing_list;
    }

    @Override
    protected void initView() {
        intent = getIntent();
        type = intent.getStringExtra("type");
        String classify = intent.getStringExtra("classify");
        // If no "classify" extra was sent, string concatenation puts the text "null" in front of
        // the suffix.
        mTitle.setText(classify+"列表");
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * The binding calls this no-argument handler for the return button, which simply closes the
     * screen.
     */
    @OnClick(R.id.mReturnButton)
    public void onClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }
    public void getData() {
        mList.clear();
        type.equals("hor");
    }
}
