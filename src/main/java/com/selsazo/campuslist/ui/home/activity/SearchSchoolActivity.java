/*
 * Lets the user choose a school. The device is located once to find its province, and a fixed
 * province is used if location fails. The province is then posted as a form request, and the
 * letter-grouped reply is parsed into `searchList`. A working copy, `mlist`, is shown in a
 * RecyclerView with a letter side bar and a text filter. The user can also change the province
 * through a dialog filled from the provinces API. Picking a school saves its id in preferences,
 * posts a sticky event and returns the school as result 200. Both lists are changed only on the UI
 * thread.
 */
package com.selsazo.campuslist.ui.home.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.nanchen.wavesidebar.Trans2PinYinUtil;
import com.nanchen.wavesidebar.WaveSideBarView;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.ui.home.adapter.ChangeSchoolAdapter;
import com.selsazo.campuslist.ui.home.bean.MessageEvent;
import com.selsazo.campuslist.ui.home.bean.MiniSchoolBean;
import com.selsazo.campuslist.ui.home.bean.ProvinceBean;
import com.selsazo.campuslist.utils.LetterComparator;
import com.selsazo.campuslist.utils.PinnedHeaderDecoration;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;
import com.selsazo.campuslist.widget.MySearchEditText;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import views.ProcinceDialog;


/**
 * `BaseActivity` drives the lifecycle through `setLayoutId`, `initView` and `initData`.
 */
public class SearchSchoolActivity extends BaseActivity {

    @BindView(R.id.mycancel)
    TextView mycancel;
    @BindView(R.id.main_recycler)
    RecyclerView mainRecycler;
    @BindView(R.id.main_search)
    MySearchEditText mainSearch;
    @BindView(R.id.tv_load_blank)
    TextView mBlank;
    @BindView(R.id.school_side_bar)
    WaveSideBarView schoolSideBar;
    private ChangeSchoolAdapter adapter;
    /**
     * The full school list for the province currently shown, rebuilt from scratch on every
     * successful response.
     */
    private List<MiniSchoolBean> searchList = new ArrayList<>();
    /**
     * The list the adapter was built with; it is cleared and refilled in place, never replaced, so
     * the adapter keeps seeing the same instance.
     */
    private List<MiniSchoolBean> mlist = new ArrayList<MiniSchoolBean>();
    /**
     * Fixed A–Z order used to walk the reply's letter groups, so groups appear alphabetically
     * whatever the JSON key order; groups under any other key are skipped.
     */
    private String[] schoolKeys = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private PinnedHeaderDecoration decoration;
    public static final MediaType FORM_CONTENT_TYPE = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    @BindView(R.id.tv_province_now)
    TextView tvProvinceNow;
    @BindView(R.id.ll_chande_province)
    LinearLayout llChandeProvince;
    @BindView(R.id.searchimg)
    ImageView searchimg;

    /**
     * Reads the province label, posts it to the school-list endpoint, and on reply rebuilds both
     * lists and reinstalls the side-bar and search listeners.
     */
    public void getData() {

        String provice = tvProvinceNow.getText().toString().trim();

        // No request is sent while the label is empty, for example before location has reported a
        // province.
        if (TextUtils.isEmpty(provice) || provice.length() <= 0) {
            return;
        }


        // Encodes the parameters as a form body by hand; with province X the body becomes
        // `province=X&`.
        Map<String, String> params = new HashMap<String, String>();
        params.put("province", provice);

        StringBuffer stringBuffer = new StringBuffer();
        Set<String> set = params.keySet();
        for (String key : set) {
            String str = key + "=" + params.get(key) + "&";
            stringBuffer.append(str);
        }
        OkHttpClient client = new OkHttpClient();
        RequestBody body = RequestBody.create(FORM_CONTENT_TYPE, stringBuffer.toString());
        Request request = new Request.Builder().url("http://school-api.example/port/school_list.php?").post(body).build();
        // `enqueue` runs the call on an OkHttp background thread, so every view change inside the
        // callbacks is posted with `runOnUiThread`.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
                // On failure only a log line is written; the lists and the blank placeholder stay
                // as they were.
                Log.e("province", "错误信息" + e);

            }

            @Override
            public void onResponse(okhttp3.Call call, final Response response) throws IOException {
                // The body is read here, off the UI thread, because `string()` performs I/O and
                // the body can be consumed only once.
                final String data = response.body().string();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Any parseable or unparseable reply hides the placeholder that a
                            // province change showed.
                            mBlank.setVisibility(View.GONE);
                            JSONObject object = new JSONObject(data);
                            JSONObject dataObj = object.getJSONObject("data");

                            // `getJSONArray` throws `JSONException` when the key is missing, so
                            // the lookup is guarded by this text check.
                            if (data.contains("hot")) {

                                JSONArray hotArray = dataObj.getJSONArray("hot");
                                for (int i = 0; i < hotArray.length(); i++) {
                                    JSONObject childObj = hotArray.getJSONObject(i);
                                    String id = childObj.getString("id");
                                    String name = childObj.getString("name");
                                    MiniSchoolBean schoolBean = new MiniSchoolBean(id, name);

                                }
                            }
                            // `list` maps a letter to an array of objects that each carry `id` and
                            // `name`; a missing `data` or `list` throws and skips the rest of the
                            // update.
                            JSONObject listObj = object.getJSONObject("data").getJSONObject("list");
                            Map<String, JSONArray> map = new HashMap<String, JSONArray>();
                            Iterator<String> iterator = listObj.keys();
                            while (iterator.hasNext()) {
                                String firstKey = iterator.next();
                                JSONArray value = listObj.getJSONArray(firstKey);
                                map.put(firstKey, value);
                            }

                            // Cleared first so that a new province replaces the previous schools
                            // instead of adding to them.
                            searchList.clear();
                            // Example: if `list` holds keys B then A, the A schools are still
                            // added first because the walk follows `schoolKeys`.
                            for (int i = 0; i < schoolKeys.length; i++) {
                                Set set = map.keySet();
                                String key = schoolKeys[i];
                                if (set.contains(key)) {
                                    JSONArray valueArray = map.get(key);

                                    for (int j = 0; j < valueArray.length(); j++) {
                                        JSONObject obj = valueArray.getJSONObject(j);
                                        String id = obj.getString("id");
                                        String name = obj.getString("name");

                                        MiniSchoolBean bean = new MiniSchoolBean(id, name);
                                        searchList.add(bean);
                                    }
                                }
                            }


                            // `mlist` starts unfiltered after each load, whatever is typed in the
                            // search box.
                            mlist.clear();
                            mlist.addAll(searchList);
                            adapter.notifyDataSetChanged();
                            // Reinstalled on each response; it reads `mlist` when a letter is
                            // chosen, so after filtering it scrolls within the filtered rows, and
                            // it does nothing when no row has that index.
                            schoolSideBar.setOnSelectIndexItemListener(new WaveSideBarView.OnSelectIndexItemListener() {

                                @Override
                                public void onSelectIndexItem(String index) {
                                    // The loop stops at the first match, so the list is scrolled
                                    // to the first item whose index equals the letter.
                                    for (int x = 0; x < mlist.size(); x++) {
                                        if (mlist.get(x).getIndex().equals(index)) {
                                            // An offset of 0 places the matching row at the top of
                                            // the list, not merely somewhere on screen.
                                            LinearLayoutManager layo = (LinearLayoutManager) mainRecycler.getLayoutManager();
                                            layo.scrollToPositionWithOffset(x, 0);
                                            break;

                                        }
                                    }

                                }
                            });
                            // Each response adds another watcher to the search field, and each
                            // watcher refilters from `searchList`.
                            mainSearch.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // A school is kept if its pinyin or its raw name contains the
                                    // typed text; matching is case-sensitive, and empty text keeps
                                    // every school because `contains("")` is true.
                                    mlist.clear();
                                    for (MiniSchoolBean miniSchoolBean : searchList) {
                                        if (Trans2PinYinUtil.trans2PinYin(miniSchoolBean.getName()).contains(s.toString()) || miniSchoolBean.getName().contains(s.toString())) {
                                            mlist.add(miniSchoolBean);

                                        }


                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        });


    }

    @Override
    protected int setLayoutId() {
        // Layout that holds every `@BindView` id above.
        return R.layout.activity_changde_school;
    }

    @Override
    protected void initView() {

        // Location starts before the list is set up; the school request waits for the location
        // callback.
        dingWei();

        // Every item of adapter view type 1 is registered as a pinned header, since the creator
        // always returns true.
        decoration = new PinnedHeaderDecoration();
        decoration.registerTypePinnedHeader(1, new PinnedHeaderDecoration.PinnedHeaderCreator() {
            @Override
            public boolean create(RecyclerView parent, int adapterPosition) {
                return true;
            }
        });
        mainRecycler.setLayoutManager(new LinearLayoutManager(this));
        mainRecycler.addItemDecoration(decoration);

        // The adapter keeps this `mlist` reference, so all later list changes must mutate it and
        // call `notifyDataSetChanged`.
        adapter = new ChangeSchoolAdapter(this, mlist);
        mainRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new ChangeSchoolAdapter.OnItemClickListener() {
            @Override
            public void ClickListener(View view, int position) {
                Intent intent = new Intent();
                // Position indexes `mlist`, the filtered list actually shown, not `searchList`.
                intent.putExtra("school", (Serializable) mlist.get(position));
                setResult(200, intent);

                String ss = mlist.get(position).getName();

                SharedPreferences.Editor editor = SearchSchoolActivity.this.getSharedPreferences("user", MODE_PRIVATE).edit();
                editor.putString("userSchoolId", mlist.get(position).getId());
                // `commit` writes the preferences synchronously before the activity finishes.
                editor.commit();
                MessageEvent messageEvent = new MessageEvent(mlist.get(position).getId(), ss);
                // Posted as sticky so that subscribers that register after this activity closes
                // still receive the chosen school.
                EventBus.getDefault().postSticky(messageEvent);


                finish();
            }
        });

    }

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * On success, shows the reported province and loads its schools. On failure, falls back to a
     * fixed province and loads that province. Error code 12 gets its own toast and every other
     * code a general one. A null location is ignored.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        public void onLocationChanged(final AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                //解析定位结果

                if (aMapLocation.getErrorCode() == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("TAG", "定位成功");
                            String province = aMapLocation.getProvince();
                            tvProvinceNow.setText(province + "");
                            getData();
                        }
                    });
                } else {

                    Log.e("TAG", "定位失败" + aMapLocation.getErrorCode() + "----" + aMapLocation.getErrorInfo());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // The fallback keeps the list from staying empty; the user can still
                            // change the province through the dialog.
                            tvProvinceNow.setText("山西省");

                            getData();
                            if (aMapLocation.getErrorCode() == 12) {

                                ToastUtil.showText(SearchSchoolActivity.this, "定位失败，请保证手机app定位权限和GPS权限开启后重试");
                            } else {
                                ToastUtil.showText(SearchSchoolActivity.this, "定位失败，请手动选择省份");
                            }

                        }
                    });
                }
            }
        }
    };

    /**
     * Sets up a single high-accuracy location request with address lookup and no cached result,
     * then starts it; the result arrives through `mLocationListener`.
     */
    private void dingWei() {
        //初始化定位
        mLocationClient = new AMapLocationClient(SearchSchoolActivity.this);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //声明AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Address lookup is required because the province is read from the address part of the
        // result.
        mLocationOption.setNeedAddress(true);
        mLocationOption.setLocationCacheEnable(false);
        //设置只单次反馈定位信息
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }


    @Override
    protected void initData() {


    }

    /**
     * Province names for the dialog; appended to on each successful load, so they must be cleared
     * before every request.
     */
    List<String> dataBeandList = new ArrayList<>();
    private ProcinceDialog procinceDialog;

    @OnClick({R.id.ll_chande_province, R.id.mycancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_chande_province:
                // Clearing before the request keeps repeated clicks from showing each province
                // twice.
                dataBeandList.clear();
                showMyDialog();
                break;
            case R.id.mycancel:
                finish();
                break;
        }
    }

    private void showMyDialog() {

        // Clicking is disabled while the request is in flight to avoid duplicate dialogs. It is
        // re-enabled once the request is over, whether it succeeded or failed.
        llChandeProvince.setClickable(false);
        HashMap<String, String> map = new HashMap<>();
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().provinces(map), new NetWorkCallBack<ProvinceBean>() {
            @Override
            public void onSuccess(ProvinceBean cityListBean) {

                List<String> provinces = cityListBean.getData();
                // A null or empty province list shows no dialog, and clicking is still re-enabled
                // through `onHindLoading`.
                if (provinces != null && provinces.size() > 0) {
                    dataBeandList.addAll(provinces);
                    procinceDialog = new ProcinceDialog(SearchSchoolActivity.this);
                    procinceDialog.setData(SearchSchoolActivity.this, dataBeandList);
                    procinceDialog.setOutSideListener(new ProcinceDialog.Listener() {
                        @Override
                        public void onDialogDismissListener() {
                            procinceDialog.dismiss();

                        }

                        @Override
                        public void onItemListerner(View v, int position) {


                            // The placeholder is shown until `getData`'s reply hides it; if that
                            // request fails, it stays visible.
                            String area = dataBeandList.get(position);
                            tvProvinceNow.setText(area);
                            mBlank.setVisibility(View.VISIBLE);
                            procinceDialog.dismiss();
                            getData();
                        }
                    });
                    // The dialog is placed at the top of the screen, just under the province
                    // switcher.
                    procinceDialog.getWindow().setGravity(Gravity.TOP);
                    procinceDialog.show();

                }

            }

            @Override
            public void onShowLoading() {

            }

            @Override
            public void onHindLoading() {
                llChandeProvince.setClickable(true);
            }
        });
    }

    /**
     * Refills `mlist` with the schools whose name or pinyin contains the province label text, then
     * sorts them with `LetterComparator`. It does not notify the adapter, so the caller must do
     * that.
     */
    public void myNotify() {
        mlist.clear();
        String province = tvProvinceNow.getText().toString();

        for (MiniSchoolBean miniSchoolBean : searchList) {
            if (Trans2PinYinUtil.trans2PinYin(miniSchoolBean.getName()).contains(province) || miniSchoolBean.getName().contains(province)) {
                mlist.add(miniSchoolBean);

            }


        }
        Collections.sort(mlist, new LetterComparator());
    }

}
