/*
 * Runs a keyword search over one or two result lists and keeps a search history for each mode. The
 * Intent's "type" picks the mode: 1 builds two SearchTrendsFragment tabs, and any other value
 * builds a single SearchHotFragment with the tab strip hidden. Each mode has its own UserConfig
 * key, where the history is stored as the JSON of a HisBean and shown as tags in tf1. A new
 * search, a tag tap or the clear button all act on hisList, and SearchData forwards each keyword
 * to whichever fragments the mode created.
 */
package com.selsazo.campuslist.ui.school2.activity;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseDataActivity;
import com.selsazo.campuslist.base.BaseDataListFragment;
import com.selsazo.campuslist.tools.LogUtil;
import com.selsazo.campuslist.tools.UserConfig;
import com.selsazo.campuslist.ui.school2.adapter.SearcheDataTabAdapter;
import com.selsazo.campuslist.ui.school2.bean.HisBean;
import com.selsazo.campuslist.ui.school2.fragment.SearchHotFragment;
import com.selsazo.campuslist.ui.school2.fragment.SearchTrendsFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchTrendsActivity extends BaseDataActivity {
    /**
     * Mode from the Intent. It picks both the fragments and the history key, so it must be set
     * before initTab and any SearchData call.
     */
    int type = 1;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    private String[] mTitles = {"动态", "用户"};
    ArrayList<BaseDataListFragment> list_fragment = new ArrayList<>();
    SearchTrendsFragment fragment1;
    SearchTrendsFragment fragment2;
    SearchHotFragment fragment3;
    @BindView(R.id.img_his_delect)
    ImageView imgHisDelect;
    @BindView(R.id.tf_1)
    TagFlowLayout tf1;
    @BindView(R.id.tf_2)
    TagFlowLayout tf2;
    @BindView(R.id.lin_search)
    LinearLayout linSearch;
    @BindView(R.id.rv_data3)
    RecyclerView rvData3;
    private String his;
    ArrayList<String> hisList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_trends_search;
    }

    @Override
    protected void initBaseData() {
        // getExtras must not be null; a missing "type" reads as 0, which takes the else branch
        // like any value other than 1.
        type = getIntent().getExtras().getInt("type");
        imgRight.setVisibility(View.GONE);
        tvSearch.setText("取消");
        if (type == 1) {
            tvTitle.setText("校园圈-搜索");
            his = new UserConfig(mContext).getUserData("com.selsazo.campuslistsearch_trends");
            initTab(3);
        } else {
            tvTitle.setText("头条-搜索");
            initTab(1);
            his = new UserConfig(mContext).getUserData("com.selsazo.campuslistsearch_hot");
        }
        // With no saved history (null or empty), hisList stays the empty list from the field
        // initializer.
        if (!TextUtils.isEmpty(his)) {
            HisBean hisBean = gson.fromJson(his, HisBean.class);
            hisList = hisBean.getHisList();
        }

        tf1.setAdapter(new TabAdaper(hisList));
        tf1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                linSearch.setVisibility(View.GONE);
                SearchData(hisList.get(position));
                return false;
            }
        });
        imgHisDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing removes only the current mode's key, then gives tf1 a fresh empty list
                // so the tags disappear at once.
                linSearch.setVisibility(View.GONE);
                if (type == 1) {
                    new UserConfig(mContext).DelectUserData("com.selsazo.campuslistsearch_trends");
                } else {
                    new UserConfig(mContext).DelectUserData("com.selsazo.campuslistsearch_hot");
                }
                hisList = new ArrayList<>();
                tf1.setAdapter(new TabAdaper(hisList));
            }
        });
    }

    /**
     * state 3 builds the two trends fragments, with arguments "1" and "2", behind the tab strip;
     * any other value builds one SearchHotFragment and hides the strip. Only the matching branch
     * sets fragment1 and fragment2 or fragment3, and SearchData relies on that pairing with type.
     */
    private void initTab(int state) {
        if ((state == 3)) {
            list_fragment = new ArrayList<>();
            fragment1 = SearchTrendsFragment.getInstance("1");
            fragment2 = SearchTrendsFragment.getInstance("2");
            list_fragment.add(fragment1);
            list_fragment.add(fragment2);
            SearcheDataTabAdapter trendsTabAdapter = new SearcheDataTabAdapter(getSupportFragmentManager(), list_fragment, mTitles);
            vp.setAdapter(trendsTabAdapter);
            // With two titles the limit is 1, so in the two-tab mode the pager keeps both pages
            // alive.
            vp.setOffscreenPageLimit(mTitles.length - 1);
            tabLayout.setViewPager(vp);

        } else {
            list_fragment = new ArrayList<>();
            fragment3 = SearchHotFragment.getInstance("");
            list_fragment.add(fragment3);
            SearcheDataTabAdapter mCollectTabAdapter = new SearcheDataTabAdapter(getSupportFragmentManager(), list_fragment, mTitles);
            vp.setAdapter(mCollectTabAdapter);
            vp.setOffscreenPageLimit(mTitles.length - 1);
            tabLayout.setViewPager(vp);
            tabLayout.setVisibility(View.GONE);
        }


    }

    @Override
    protected void initBaseEvent() {
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linSearch.setVisibility(View.VISIBLE);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button label doubles as state: empty input shows 取消 and hides the history
                // panel, while any text shows 搜索 and the panel.
                if (TextUtils.isEmpty(s)) {
                    linSearch.setVisibility(View.GONE);
                    tvSearch.setText("取消");
                } else {
                    linSearch.setVisibility(View.VISIBLE);
                    tvSearch.setText("搜索");
                }
            }
        });
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label set by afterTextChanged picks the action. For example, typing "abc"
                // sets 搜索; a tap then records and saves "abc", searches, and resets the label to
                // 取消, so a second tap without editing closes the activity.
                if (tvSearch.getText().toString().equals("搜索")) {
                    tvSearch.setText("取消");
                    // Only non-empty text is recorded, and a keyword already in the list is
                    // appended again because nothing checks for duplicates.
                    if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                        hisList.add(etSearch.getText().toString());
                    }

                    LogUtil.e("搜索历史" + JSON.toJSONString(hisList));
                    tf1.setAdapter(new TabAdaper(hisList));

                    // The whole list is saved again under the current mode's key on every search,
                    // in the format initBaseData reads back.
                    HisBean hisBean = new HisBean();
                    hisBean.setHisList(hisList);
                    if (type == 1) {
                        new UserConfig(mContext).setUserData("com.selsazo.campuslistsearch_trends", gson.toJson(hisBean));
                    } else {
                        new UserConfig(mContext).setUserData("com.selsazo.campuslistsearch_hot", gson.toJson(hisBean));
                    }
                    SearchData(etSearch.getText().toString());
                    linSearch.setVisibility(View.GONE);
                    hideSoftKeyboard(SearchTrendsActivity.this);
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Builds one TextView tag per history entry from item_tv. tf1 serves only as the layout parent
     * for inflation, and attachToRoot is false, so the view is returned unattached.
     */
    class TabAdaper extends TagAdapter<String> {
        public TabAdaper(List<String> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tv,
                    tf1, false);
            tv.setText(s);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linSearch.setVisibility(View.GONE);
                    SearchData(tv.getText().toString());
                }
            });
            return tv;
        }
    }

    /**
     * Sends the keyword to every fragment of the current mode: type 1 needs fragment1 and
     * fragment2 from initTab(3), and other types need fragment3.
     */
    private void SearchData(String keyWord) {
        if (type == 1) {
            fragment1.searchData(keyWord);
            fragment2.searchData(keyWord);
        } else {
            fragment3.searchData(keyWord);
        }
    }

    @Override
    public void OnResultData(String API, String result) {

    }

    @Override
    public String TAG() {
        return "TrendsSearchActivity";
    }

    @Override
    public Activity activity() {
        return this;
    }
}
