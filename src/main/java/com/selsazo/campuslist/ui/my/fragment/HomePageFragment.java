/*
 * Shows one tab of a profile page, and the fragmentName argument picks the tab: a paged 动态 feed, a
 * paged 相册 album, a 关于 details panel, or a paged 招聘列表 or 岗位列表 list. initView sets up the shared
 * XRecyclerView with a list, an adapter and click handlers for the list tabs, or labels the
 * details panel for the account type. initData then sends a userInfos request with uid, touid,
 * page and a type code, and parses the JSON reply into that list or into the value TextViews.
 * Paging state is shared through page and total_page: each load-more waits, advances page and
 * calls initData again, and each reply turns load-more off once total_page is no more than page.
 * initData uses the lists and adapters that initView creates, so initView must run first.
 */
package com.selsazo.campuslist.ui.my.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseFragment;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.ui.home.activity.CompanyDetailsActivity;
import com.selsazo.campuslist.ui.home.activity.PositionDetailsActivity;
import com.selsazo.campuslist.ui.my.adapter.HomePageDynamicAdapter;
import com.selsazo.campuslist.ui.my.adapter.HomePagePostAdapter;
import com.selsazo.campuslist.ui.my.adapter.HomePageRecruimentAdapter;
import com.selsazo.campuslist.ui.my.adapter.PhotoAdapter;
import com.selsazo.campuslist.ui.my.bean.HomePagePostBean;
import com.selsazo.campuslist.ui.my.bean.HomePageRecruimentBean;
import com.selsazo.campuslist.ui.my.bean.UserInfos;
import com.selsazo.campuslist.ui.school2.activity.TrendsDataParActivity;
import com.selsazo.campuslist.ui.school2.activity.TrendsShareInputActivity;
import com.selsazo.campuslist.utils.RetrofitUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePageFragment extends BaseFragment {


    /**
     * One list view serves the 动态, 相册, 招聘列表 and 岗位列表 tabs. In the 关于 tab it is hidden and llMyInfo
     * is shown instead.
     */
    @BindView(R.id.mRecycler)
    XRecyclerView mRecycler;
    /**
     * initView creates only the adapter and list that match fragmentName. The others stay null for
     * the fragment's lifetime, so code for one tab must not touch another tab's adapter.
     */
    private HomePageDynamicAdapter dynamicAdapter;
    private HomePageRecruimentAdapter recruimentAdapter;
    private HomePagePostAdapter postAdapter;
    /**
     * onCreate reads this value from the arguments, and initView and initData then compare it with
     * equals or contains. A null value makes both methods throw, so the fragment needs its
     * arguments, as getInstance supplies them.
     */
    private String fragmentName;
    /**
     * Backing list of dynamicAdapter, which holds the same list object. The first reply replaces
     * its contents and later replies append to it; see isLike.
     */
    private List<UserInfos.DataBean.UpdateNewsBean> mDynamicList;
    /**
     * The tvMy* views show values from the reply, and the same view carries a different field per
     * account type. For example, tvMyGender shows the gender for type 1, the organisation type for
     * type 2 and the industry for type 3.
     */
    @BindView(R.id.tv_my_nickName)
    TextView tvMyNickName;
    @BindView(R.id.tv_my_gender)
    TextView tvMyGender;
    @BindView(R.id.tv_my_age)
    TextView tvMyAge;
    @BindView(R.id.tv_my_constellation)
    TextView tvMyConstellation;
    @BindView(R.id.tv_my_school)
    TextView tvMySchool;
    @BindView(R.id.tv_my_profession)
    TextView tvMyProfession;
    @BindView(R.id.tv_my_birthplace)
    TextView tvMyBirthplace;
    @BindView(R.id.tv_my_info)
    TextView tvMyInfo;
    /**
     * The m* views are the labels next to those values. initView sets their text to match the
     * fields that initData writes, so both methods must agree on which field goes into which view.
     */
    @BindView(R.id.mUserIco)
    TextView mUserIco;
    @BindView(R.id.mNickName)
    TextView mNickName;
    @BindView(R.id.mGender)
    TextView mGender;
    @BindView(R.id.mAge)
    TextView mAge;
    @BindView(R.id.mConstellation)
    TextView mConstellation;
    @BindView(R.id.mSchool)
    TextView mSchool;
    @BindView(R.id.mProfession)
    TextView mProfession;
    @BindView(R.id.mBirthplace)
    TextView mBirthplace;
    @BindView(R.id.mInfoIco)
    TextView mInfoIco;
    /**
     * Container of the 关于 panel. For types 2 and 3, initView hides the school, profession and
     * birthplace rows inside it, because those replies do not fill them.
     */
    @BindView(R.id.ll_my_info)
    LinearLayout llMyInfo;
    @BindView(R.id.ll_school)
    LinearLayout llSchool;
    @BindView(R.id.ll_profession)
    LinearLayout llProfession;
    @BindView(R.id.ll_constellation)
    LinearLayout llConstellation;
    @BindView(R.id.ll_birthplace)
    LinearLayout llBirthplace;
    private PhotoAdapter photoAdapter;
    /**
     * Backing list of photoAdapter. Each album page is appended to it, and nothing here clears it.
     */
    private List<UserInfos.DataBean.PhotoBean> mPhotoList;
    private List<HomePageRecruimentBean> mRecruitmentList;
    private List<HomePagePostBean> mPostList;
    /**
     * Account type code from the arguments. The values "1", "2" and "3" choose both the labels in
     * initView and the parsing in initData. Any other value leaves the 关于 panel with its layout
     * defaults.
     */
    private String type;
    /**
     * Page to request next, starting at 1. Only the load-more listeners increment it, and they do
     * so just before calling initData again.
     */
    private int page = 1;
    /**
     * Page count from the latest reply. Each reply compares it with page to decide whether
     * load-more stays on.
     */
    private int total_page = 1;
    /**
     * Name taken from the 动态 reply. It is sent under "name" when an item is shared.
     */
    private String userName;
    private String types;
    /**
     * Name taken from the 岗位列表 reply. It is passed to the position details screen with every
     * clicked item.
     */
    private String name;
    /**
     * This flag is true until the first load-more of the 动态 feed. While it is true, a reply
     * replaces mDynamicList; after that, each reply is appended. So loading page 1 and then page 2
     * shows both pages in order.
     */
    private boolean isLike = true;

    /**
     * Builds the fragment and stores its arguments under "id", "fragmentName" and "type". onCreate
     * reads back the last two, so a fragment made here has the fragmentName that initView and
     * initData need.
     */
    public static HomePageFragment getInstance(String fragmentName, String id, String type) {
        HomePageFragment fragment = new HomePageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("fragmentName", fragmentName);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            fragmentName = bundle.getString("fragmentName");
            type = bundle.getString("type");
        }
    }

    @Override
    public void setBundle(Bundle bundle) {

    }

    @Override
    protected void initData() {
        if (fragmentName.equals("动态")) {
            Map<String, String> mMap = new HashMap<>();
            mMap.put("uid", uid);
            mMap.put("touid", id);
            mMap.put("page", page + "");
            // Type "1" asks the shared endpoint for the feed. The album branch sends the same keys
            // with "2".
            mMap.put("type", "1");
            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userInfos(mMap)
                    , new NetWorkCallBack<ResponseBody>() {
                        @Override
                        public void onShowLoading() {

                        }

                        @Override
                        public void onHindLoading() {

                        }

                        @Override
                        public void onSuccess(ResponseBody responseBody) {
                            try {
                                String string = responseBody.string();
                                Log.e("TAG", string);
                                JSONObject jsonObject = new JSONObject(string);
                                JSONObject data = jsonObject.getJSONObject("data");
                                userName = data.optString("name");
                                JSONArray update_news = data.optJSONArray("update_news");
                                // total_page arrives as a string and is parsed here. With
                                // total_page "3", page 3 turns load-more off and page 2 leaves it
                                // on.
                                total_page = Integer.parseInt(data.getString("total_page"));
                                if (total_page <= page) {
                                    mRecycler.setLoadingMoreEnabled(false);
                                } else {
                                    mRecycler.setLoadingMoreEnabled(true);
                                }
                                // When update_news is absent, the list and the adapter are left as
                                // they are.
                                if (update_news != null) {
                                    // Only the first load clears the list; later pages append.
                                    if (isLike) {
                                        mDynamicList.clear();
                                    }
                                    for (int i = 0; i < update_news.length(); i++) {
                                        JSONObject obj = update_news.optJSONObject(i);
                                        // This local id is the item's own id. Inside the loop it
                                        // shadows the id sent as touid.
                                        String id = obj.getString("id");
                                        String status = obj.getString("status");
                                        String text = obj.getString("text");
                                        String comment = obj.getString("comment");
                                        String like = obj.getString("like");
                                        String day = obj.getString("day");
                                        String month = obj.getString("month");
                                        // The strings in info are copied in order into the bean's
                                        // list. The share handler in initView later reads that
                                        // list.
                                        JSONArray infoArray = obj.optJSONArray("info");
                                        String is_like = obj.getString("is_like");
                                        List<String> mlist = new ArrayList<>();
                                        for (int j = 0; j < infoArray.length(); j++) {
                                            mlist.add(infoArray.optString(j));
                                        }
                                        UserInfos.DataBean.UpdateNewsBean bean = new UserInfos.DataBean.UpdateNewsBean(id, status
                                                , text, comment, like, day, month, mlist, is_like);
                                        mDynamicList.add(bean);
                                    }
                                    // The adapter is refreshed once, after the whole page has been
                                    // added, not after each item.
                                    dynamicAdapter.notifyDataSetChanged();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });


        } else if (fragmentName.equals("相册")) {
            Map<String, String> mMap = new HashMap<>();
            mMap.put("uid", uid);
            mMap.put("touid", id);
            mMap.put("page", page + "");
            mMap.put("type", "2");
            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userInfos(mMap)
                    , new NetWorkCallBack<ResponseBody>() {
                        @Override
                        public void onShowLoading() {

                        }

                        @Override
                        public void onHindLoading() {

                        }

                        @Override
                        public void onSuccess(ResponseBody responseBody) {
                            try {
                                String string = responseBody.string();
                                JSONObject jsonObject = new JSONObject(string);
                                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                JSONArray photo = jsonObject1.optJSONArray("photo");
                                total_page = Integer.parseInt(jsonObject1.getString("total_page"));
                                if (total_page <= page) {
                                    mRecycler.setLoadingMoreEnabled(false);
                                } else {
                                    mRecycler.setLoadingMoreEnabled(true);
                                }
                                for (int i = 0; i < photo.length(); i++) {
                                    JSONObject o = photo.optJSONObject(i);
                                    // time is read as a number, while every other field here is
                                    // read as a string.
                                    long time = o.optLong("time");
                                    String text = o.getString("text");
                                    JSONArray pic = o.optJSONArray("pic");
                                    List<String> mlists = new ArrayList<>();
                                    for (int i1 = 0; i1 < pic.length(); i1++) {
                                        String s = pic.getString(i1);
                                        mlists.add(s);
                                    }
                                    mPhotoList.add(new UserInfos.DataBean.PhotoBean(time, text, mlists));
                                }
                                Log.e("TAG======", mPhotoList.size() + "");
                                // One refresh covers all the photos appended from this page.
                                photoAdapter.notifyDataSetChanged();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

        } else if (fragmentName.contains("关于")) {
            HashMap<String, String> map = new HashMap<>();
            map.put("uid", uid);
            map.put("touid", id);
            // page and type are fixed here, because the panel is filled from a single reply and
            // has no load-more listener.
            map.put("page", "1");
            map.put("type", "1");
            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userInfos(map)
                    , new NetWorkCallBack<ResponseBody>() {
                        @Override
                        public void onShowLoading() {

                        }

                        @Override
                        public void onHindLoading() {

                        }

                        @Override
                        public void onSuccess(ResponseBody responseBody) {
                            try {
                                if (type.equals("1")) {
                                    String string = responseBody.string();
                                    JSONObject jsonObject = new JSONObject(string);
                                    JSONObject json = jsonObject.getJSONObject("data");
                                    tvMyNickName.setText(json.getString("name"));

                                    // optString gives "" when gender is missing. That value falls
                                    // to the else branch, as does any value other than "1".
                                    String gender = json.optString("gender");
                                    if (gender.equals("1")) {
                                        tvMyGender.setText("男");
                                    } else {
                                        tvMyGender.setText("女");
                                    }
                                    // For type 1, optString leaves a view empty when its field is
                                    // missing. name is read with getString, though, so a missing
                                    // name throws before any view is filled.
                                    tvMyAge.setText(json.optString("age"));
                                    tvMyConstellation.setText(json.optString("constellation"));
                                    tvMySchool.setText(json.optString("school"));
                                    tvMyProfession.setText(json.optString("major"));
                                    tvMyBirthplace.setText(json.optString("native_place"));
                                    tvMyInfo.setText(json.optString("label"));
                                } else if (type.equals("2")) {
                                    String string = responseBody.string();
                                    JSONObject jsonObject = new JSONObject(string);
                                    JSONObject json = jsonObject.getJSONObject("data");
                                    tvMyNickName.setText(json.getString("name"));
                                    // The account's "type" field goes into the view labelled 类型
                                    // for this type.
                                    tvMyGender.setText(json.getString("type"));
                                    tvMyAge.setText(json.getString("department"));
                                    tvMyConstellation.setText(json.getString("scale"));
                                    tvMyInfo.setText(json.getString("info"));
                                } else if (type.equals("3")) {
                                    String string = responseBody.string();
                                    JSONObject jsonObject = new JSONObject(string);
                                    JSONObject json = jsonObject.getJSONObject("data");
                                    tvMyNickName.setText(json.getString("name"));
                                    // For companies, industry takes the second row and type the
                                    // third, which matches the 行业 and 类型 labels set in initView.
                                    tvMyGender.setText(json.getString("industry"));
                                    tvMyAge.setText(json.getString("type"));
                                    tvMyConstellation.setText(json.getString("scale"));
                                    tvMyInfo.setText(json.getString("info"));
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

        } else if (fragmentName.equals("招聘列表")) {
            Map<String, String> mMap = new HashMap<>();
            mMap.put("uid", uid);
            mMap.put("touid", id);
            // Type "1" here asks for recruitments. The 岗位列表 branch sends "2" with the same keys.
            mMap.put("type", "1");
            mMap.put("page", page + "");
            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userInfos(mMap)
                    , new NetWorkCallBack<ResponseBody>() {
                        @Override
                        public void onShowLoading() {

                        }

                        @Override
                        public void onHindLoading() {

                        }

                        @Override
                        public void onSuccess(ResponseBody responseBody) {
                            try {
                                String string = responseBody.string();
                                Log.e("招聘列表", string);
                                JSONObject jsonObject = new JSONObject(string);
                                JSONObject data = jsonObject.getJSONObject("data");
                                JSONArray recruitment = data.optJSONArray("recruitment");
                                total_page = Integer.parseInt(data.getString("total_page"));
                                if (total_page <= page) {
                                    mRecycler.setLoadingMoreEnabled(false);
                                } else {
                                    mRecycler.setLoadingMoreEnabled(true);
                                }

                                for (int i = 0; i < recruitment.length(); i++) {
                                    JSONObject obj = recruitment.getJSONObject(i);
                                    // This local id is the recruitment's id, and it is what the
                                    // click handler later passes on. It shadows the id sent as
                                    // touid.
                                    String id = obj.getString("id");
                                    String title = obj.getString("title");
                                    String time = obj.getString("time");
                                    String site = obj.getString("site");
                                    List<String> mlist = new ArrayList<>();
                                    JSONArray post = obj.optJSONArray("post");
                                    for (int j = 0; j < post.length(); j++) {
                                        mlist.add(post.getString(j));
                                    }
                                    HomePageRecruimentBean bean = new HomePageRecruimentBean(id, title, time, site, mlist);
                                    mRecruitmentList.add(bean);
                                }
                                // The adapter is notified once per page, after all the beans are
                                // added.
                                recruimentAdapter.notifyDataSetChanged();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

        } else if (fragmentName.equals("岗位列表")) {
            Map<String, String> mMap = new HashMap<>();
            mMap.put("uid", uid);
            mMap.put("touid", id);
            mMap.put("type", "2");
            mMap.put("page", page + "");
            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userInfos(mMap)
                    , new NetWorkCallBack<ResponseBody>() {
                        @Override
                        public void onShowLoading() {

                        }

                        @Override
                        public void onHindLoading() {

                        }

                        @Override
                        public void onSuccess(ResponseBody responseBody) {
                            try {
                                String string = responseBody.string();
                                Log.e("岗位列表", string + "");
                                JSONObject jsonObject = new JSONObject(string);
                                JSONObject data = jsonObject.getJSONObject("data");
                                JSONArray post = data.optJSONArray("post");
                                // getString throws when data.name is missing, and then none of
                                // this page's posts are added.
                                name = data.getString("name");
                                total_page = Integer.parseInt(data.getString("total_page"));
                                if (total_page <= page) {
                                    mRecycler.setLoadingMoreEnabled(false);
                                } else {
                                    mRecycler.setLoadingMoreEnabled(true);
                                }
                                for (int i = 0; i < post.length(); i++) {
                                    JSONObject obj = post.getJSONObject(i);
                                    String id = obj.getString("id");
                                    // This local name shadows the field. The field keeps
                                    // data.name, while each bean gets the post's own name.
                                    String name = obj.getString("name");
                                    String number = obj.getString("number");
                                    String site = obj.getString("site");
                                    // getJSONArray throws when major is missing. The JSONException
                                    // catch then ends the page, and the posts added before it stay
                                    // in the list.
                                    JSONArray postArray = obj.getJSONArray("major");
                                    List<String> mlist = new ArrayList<>();
                                    for (int j = 0; j < postArray.length(); j++) {
                                        mlist.add(postArray.getString(j));
                                    }
                                    HomePagePostBean bean = new HomePagePostBean(id, name, number, site, mlist);
                                    mPostList.add(bean);
                                }
                                // The adapter is notified once, after every post on the page has
                                // been appended.
                                postAdapter.notifyDataSetChanged();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

        }
    }


    @Override
    protected void initView(View view) {
        // This test uses contains, while initData matches the feed with equals, so only the exact
        // name 动态 gets data here.
        if (fragmentName.contains("动态")) {
            mDynamicList = new ArrayList<>();
            mRecycler.setVisibility(View.VISIBLE);
            llMyInfo.setVisibility(View.GONE);
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            dynamicAdapter = new HomePageDynamicAdapter(getContext(), mDynamicList);
            // With pull-to-refresh off, onRefresh stays empty and load-more is the only way to
            // fetch more data.
            mRecycler.setPullRefreshEnabled(false);
            mRecycler.setAdapter(dynamicAdapter);
            // The same footer layout is used for both the refresh and the load-more progress.
            mRecycler.setRefreshProgressStyle(R.layout.loading_footview);
            mRecycler.setLoadingMoreProgressStyle(R.layout.loading_footview);
            mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {

                }

                @Override
                public void onLoadMore() {
                    // From this point on, feed replies append instead of replacing; see isLike.
                    isLike = false;
                    // Waits 1500 ms on the Handler of the calling thread's looper, then advances
                    // page and requests it. loadMoreComplete is called as soon as initData
                    // returns.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            page++;
                            initData();
                            mRecycler.loadMoreComplete();
                        }
                    }, 1500);
                }
            });
            dynamicAdapter.setOnItemClickListener(new HomePageDynamicAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int posotion) {
                    // Opens the detail screen for the clicked item, passing the item's id. The
                    // position indexes mDynamicList, the list the adapter shows.
                    Intent intent = new Intent(getContext(), TrendsDataParActivity.class);
                    intent.putExtra("id", mDynamicList.get(posotion).getId());
                    startActivity(intent);
                }

                @Override
                public void onItemChildClick(View view, int position) {
                    switch (view.getId()) {
                        case R.id.mLikeCount:
                            break;
                        case R.id.mShareCount:
                            // Sharing is offered only when the viewed id differs from uid.
                            if (!(id.equals(uid))) {
                                Intent intent = new Intent(getContext(), TrendsShareInputActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("id", mDynamicList.get(position).getId());
                                bundle.putString("name", userName);
                                bundle.putString("content", mDynamicList.get(position).getText());
                                // Uses the first image of the item as the share thumbnail, or an
                                // empty string when the item has no images.
                                bundle.putString("img", mDynamicList.get(position).getInfo().isEmpty()
                                        ? "" : mDynamicList.get(position).getInfo().get(0));

                                // The share screen receives the item id, the author name from the
                                // reply, the text and the thumbnail, plus an int "type" of 1.
                                bundle.putInt("type", 1);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                            break;
                    }
                }
            });
        } else if (fragmentName.equals("相册")) {
            // The album tab has the same paging setup as the feed. It has no click handler, and it
            // never clears its list.
            mRecycler.setVisibility(View.VISIBLE);
            llMyInfo.setVisibility(View.GONE);
            mPhotoList = new ArrayList<>();
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            photoAdapter = new PhotoAdapter(mPhotoList, getContext());
            mRecycler.setPullRefreshEnabled(false);
            mRecycler.setAdapter(photoAdapter);
            mRecycler.setRefreshProgressStyle(R.layout.loading_footview);
            mRecycler.setLoadingMoreProgressStyle(R.layout.loading_footview);
            mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {

                }

                @Override
                public void onLoadMore() {
                    // Same delay and paging step as the feed, but isLike is not touched here
                    // because the album list is only appended to.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            page++;
                            initData();
                            mRecycler.loadMoreComplete();
                        }
                    }, 1500);
                }
            });

        } else if (fragmentName.contains("关于")) {
            // The details panel replaces the list. Its rows are labelled here, and initData fills
            // in their values.
            mRecycler.setVisibility(View.GONE);
            llMyInfo.setVisibility(View.VISIBLE);
            if (type.equals("1")) {
                // setCompoundDrawables draws a drawable within its bounds, so each icon is given
                // its minimum size before it is attached.
                Drawable drawable = getResources().getDrawable(R.mipmap.ico_per_me);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mUserIco.setCompoundDrawables(drawable, null, null, null);
                Drawable pen = getResources().getDrawable(R.mipmap.ico_per_pen);
                // The pen icon takes the first icon's size, so both section icons are drawn the
                // same size.
                pen.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mInfoIco.setCompoundDrawables(pen, null, null, null);
                // The type 1 labels cover all seven rows, so no rows are hidden for this type.
                mNickName.setText("昵称：");
                mGender.setText("性别：");
                mAge.setText("年龄：");
                mConstellation.setText("星座：");
                mSchool.setText("学校：");
                mProfession.setText("专业：");
                mBirthplace.setText("籍贯：");
            } else if (type.equals("2")) {
                Drawable drawable = getResources().getDrawable(R.mipmap.ico_per_schoolto);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mUserIco.setCompoundDrawables(drawable, null, null, null);
                Drawable pen = getResources().getDrawable(R.mipmap.ico_per_brief);
                pen.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mInfoIco.setCompoundDrawables(pen, null, null, null);
                // Types 2 and 3 also change the two section headers, which keep their layout text
                // for type 1.
                mUserIco.setText("组织信息");
                mInfoIco.setText("组织简介");
                mNickName.setText("名称：");
                mGender.setText("类型：");
                mAge.setText("部门：");
                mConstellation.setText("人数：");
                // These rows have no matching field in the type 2 reply, so they are hidden.
                llBirthplace.setVisibility(View.GONE);
                llProfession.setVisibility(View.GONE);
                llSchool.setVisibility(View.GONE);
            } else if (type.equals("3")) {
                // Same layout as type 2 with company icons and labels; the 行业 and 类型 rows match
                // how initData places industry and type.
                Drawable drawable = getResources().getDrawable(R.mipmap.ico_per_company);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mUserIco.setCompoundDrawables(drawable, null, null, null);
                Drawable pen = getResources().getDrawable(R.mipmap.ico_per_brief);
                pen.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mInfoIco.setCompoundDrawables(pen, null, null, null);
                mUserIco.setText("企业信息");
                mInfoIco.setText("企业简介");
                mNickName.setText("名称：");
                mGender.setText("行业：");
                mAge.setText("类型：");
                mConstellation.setText("规模：");
                // The company reply has no school, profession or birthplace, so these rows are
                // hidden as well.
                llBirthplace.setVisibility(View.GONE);
                llProfession.setVisibility(View.GONE);
                llSchool.setVisibility(View.GONE);
            }

        } else if (fragmentName.equals("招聘列表")) {
            // The recruitment tab shows the list. Only the load-more progress style is set, since
            // pull-to-refresh is off.
            mRecycler.setVisibility(View.VISIBLE);
            llMyInfo.setVisibility(View.GONE);

            mRecruitmentList = new ArrayList<>();
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            recruimentAdapter = new HomePageRecruimentAdapter(mRecruitmentList, getContext());
            mRecycler.setPullRefreshEnabled(false);
            mRecycler.setAdapter(recruimentAdapter);
            mRecycler.setLoadingMoreProgressStyle(R.layout.loading_footview);
            // A tap opens the company detail screen, passing the clicked recruitment's id.
            recruimentAdapter.setOnItemClickListener(new HomePageRecruimentAdapter.OnItemClickListener() {
                @Override
                public void OnItemClick(View view, int posotion) {
                    Intent intent = new Intent(getContext(), CompanyDetailsActivity.class);
                    intent.putExtra("id", mRecruitmentList.get(posotion).getId());
                    startActivity(intent);
                }
            });
            // Pull-to-refresh is off, so only onLoadMore does anything.
            mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {

                }

                @Override
                public void onLoadMore() {
                    // Like the 动态 and 相册 lists, this listener calls loadMoreComplete after the request.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            page++;
                            initData();
                            mRecycler.loadMoreComplete();
                        }
                    }, 1500);
                }
            });
        } else if (fragmentName.equals("岗位列表")) {
            // The post tab uses the same list setup as the feed.
            mRecycler.setVisibility(View.VISIBLE);
            llMyInfo.setVisibility(View.GONE);

            mPostList = new ArrayList<>();
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            postAdapter = new HomePagePostAdapter(mPostList, getContext());
            mRecycler.setPullRefreshEnabled(false);
            mRecycler.setAdapter(postAdapter);
            mRecycler.setRefreshProgressStyle(R.layout.loading_footview);
            mRecycler.setLoadingMoreProgressStyle(R.layout.loading_footview);
            postAdapter.setOnItemClickListener(new HomePagePostAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int posotion) {
                    Intent intent = new Intent(getContext(), PositionDetailsActivity.class);
                    // name is the value kept from the latest 岗位列表 reply, so it is the same for
                    // every item. The id comes from the clicked post.
                    intent.putExtra("name", name);
                    intent.putExtra("id", mPostList.get(posotion).getId());
                    startActivity(intent);
                }
            });

            // Same paging listener as the other list tabs.
            mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {

                }

                @Override
                public void onLoadMore() {
                    // After 1500 ms, advances page and requests it; loadMoreComplete is called
                    // right after initData returns.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            page++;
                            initData();
                            mRecycler.loadMoreComplete();
                        }
                    }, 1500);
                }
            });

        }
    }
}
