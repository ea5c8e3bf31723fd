/*
 * Lets the user choose encounter filters (sex, school, major, constellation and native place) and
 * hands them back to the calling screen. Each filter is a group of SelectView options. Clicking
 * one marks it, unmarks the others in its group and writes a string field, where an empty string
 * means no limit. Majors, constellations and places are picked from OptionsPickerView dialogs
 * built in initBaseData. The city tree and the constellation list are fetched once in parseData
 * and loaded into their pickers in OnResultData, while majors are fetched again on each click for
 * the current school. Commit puts the five fields into an Intent with result code 1 and closes the
 * screen.
 */
package com.selsazo.campuslist.ui.school2.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseDataActivity;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.tools.UserConfig;
import com.selsazo.campuslist.ui.home.activity.SearchSchoolActivity;
import com.selsazo.campuslist.ui.home.bean.MiniSchoolBean;
import com.selsazo.campuslist.ui.my.bean.BirthplaceBean;
import com.selsazo.campuslist.ui.my.bean.CityBean;
import com.selsazo.campuslist.ui.my.bean.MajorBean;
import com.selsazo.campuslist.ui.school2.bean.UserBean;
import com.selsazo.campuslist.ui.school2.view.SelectView;
import com.selsazo.campuslist.utils.MRetrofitUtils;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XHDataSelectActivity extends BaseDataActivity {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.select_view)
    SelectView selectView;
    @BindView(R.id.select_view2)
    SelectView selectView2;
    @BindView(R.id.select_view3)
    SelectView selectView3;
    @BindView(R.id.select_view4)
    SelectView selectView4;
    @BindView(R.id.select_view5)
    SelectView selectView5;
    @BindView(R.id.select_view6)
    SelectView selectView6;
    @BindView(R.id.select_view7)
    SelectView selectView7;
    @BindView(R.id.select_view8)
    SelectView selectView8;
    @BindView(R.id.select_view9)
    SelectView selectView9;
    @BindView(R.id.select_view10)
    SelectView selectView10;
    @BindView(R.id.select_view11)
    SelectView selectView11;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Three-level picker of province, city and district, fed from options1Items, options2Items and
     * options3Items.
     */
    private OptionsPickerView citySelector;///地域选择器
    private OptionsPickerView<String> constellationSelector;//星座选择器
    private OptionsPickerView<MajorBean.DataBean> majorSelector;//专业选择器
    /*
    性别类型
     */
    private String sexType = "";
    /*
     学校类型
      */
    private String schoolType = "";
    /*
    专业类型
     */
    private String zhuanYeType = "";
    /*
    星座类型
     */
    private String XZType = "";
    /*
   籍贯类型
    */
    private String JIGUANType = "";

    /**
     * Created in initConstellationSelector and filled from the user info response. It is also the
     * list handed to constellationSelector, so a picked index points straight into it.
     */
    private List<String> mConstellationList; //星座列表
    /**
     * Replaced in full on each major fetch. majorSelector's selection index is read against this
     * list, so both must hold the same data.
     */
    private List<MajorBean.DataBean> mMajorList = new ArrayList<>();//专业列表
    /**
     * Ids of the province, city and district last confirmed in citySelector. Only xianId goes on
     * into JIGUANType.
     */
    private String shengId, cityId, xianId;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_xh_data_select;
    }

    @Override
    protected void initBaseEvent() {

    }

    @Override
    protected void initBaseData() {
        // Defaults to the user's own school id, matching "本校" being preselected in initSchoolData.
        // Committing without any change therefore filters by the user's own school.
        schoolType = new UserConfig(mContext).getUserData("school_id");
        tvTitle.setText("邂逅");
        imgRight.setVisibility(View.GONE);
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The groups and pickers are set up before parseData. OnResultData calls setPicker on
        // citySelector and constellationSelector and adds to mConstellationList, and all of these
        // are created only by these calls.
        initSexData();
        initSchoolData();
        initZhan();
        initConstellationSelector();
        initProfessionSelector();
        initXin();
        initJI();
        showPickerView();
        parseData();
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field means that filter has no limit. "submit" is always "1" here.
                Intent intent = new Intent(mContext, XHDataActivity.class);
                intent.putExtra("sexType",sexType);
                intent.putExtra("schoolType",schoolType);
                intent.putExtra("XZType",XZType);
                intent.putExtra("zhuanYeType",zhuanYeType);
                intent.putExtra("JIGUANType",JIGUANType);
                intent.putExtra("submit","1");
                // The caller receives the filters through onActivityResult with result code 1.
                setResult(1,intent);
                finish();
            }
        });
    }

    /**
     * "不限" is preselected to match the initial empty sexType.
     */
    private void initSexData() {
        selectView2.setSelect(true);
        selectView.setSbData("男", R.mipmap.ico_xiehou_man, 0);
        selectView2.setSbData("不限", R.mipmap.ico_xiehou_any, 0);
        selectView3.setSbData("女", R.mipmap.ico_xiehou_woman, 0);
        selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "1" is sent for 男, "2" for 女, and "" for 不限.
                sexType = "1";
                selectView.setSelect(true);
                selectView2.setSelect(false);
                selectView3.setSelect(false);
            }
        });
        selectView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexType = "";
                selectView.setSelect(false);
                selectView2.setSelect(true);
                selectView3.setSelect(false);
            }
        });
        selectView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexType = "2";
                selectView.setSelect(false);
                selectView2.setSelect(false);
                selectView3.setSelect(true);
            }
        });
    }

    private void initSchoolData() {
        selectView4.setSelect(true);
        selectView4.setSbData("本校", 0, 0);
        selectView5.setSbData("其他学校", 0, R.mipmap.ico_xh_sx_into);
        selectView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the stored school id again, which replaces any school chosen through
                // selectView5.
                schoolType = new UserConfig(mContext).getUserData("school_id");
                selectView4.setSelect(true);
                selectView5.setSelect(false);
            }
        });
        selectView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection changes at once. schoolType changes only when SearchSchoolActivity
                // returns a school.
                selectView4.setSelect(false);
                selectView5.setSelect(true);
                Intent intent = new Intent(mContext, SearchSchoolActivity.class);
                // Request code 200 is matched in onActivityResult.
                startActivityForResult(intent, 200);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code, the result code (200 for both) and a non-null Intent must all hold.
        // Otherwise schoolType keeps its earlier value.
        if (requestCode == 200 && resultCode == 200 && data != null) {
            // Expects a Serializable MiniSchoolBean under "school". Its id becomes schoolType, so
            // the next major fetch uses this school.
            MiniSchoolBean school = (MiniSchoolBean) data.getSerializableExtra("school");
            selectView5.setTvSbText(school.getName());
            schoolType = school.getId();
        }
    }

    private void initZhan() {
        selectView6.setSelect(true);
        selectView6.setSbData("不限", 0, 0);
        selectView7.setSbData("其他专业", 0, R.mipmap.ico_xh_sx_into);
        selectView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing zhuanYeType removes any major picked earlier from the committed
                // filters.
                zhuanYeType = "";
                selectView6.setSelect(true);
                selectView7.setSelect(false);
            }
        });
        selectView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Majors are fetched per school, so an empty schoolType only shows a toast and
                // leaves the selection unchanged.
                if (TextUtils.isEmpty(schoolType)) {
                    ToastUtil.showText(mContext, "请先选择学校");
                } else {
                    selectView6.setSelect(false);
                    selectView7.setSelect(true);
                    // The list is fetched on every click, so switching schools and reopening shows
                    // that school's majors. The loading callbacks are left empty, so no progress
                    // is shown.
                    RetrofitUtils.addRxJava(RetrofitUtils.getApiService().selectorMojor(schoolType), new NetWorkCallBack<MajorBean>() {
                        @Override
                        public void onShowLoading() {

                        }

                        @Override
                        public void onHindLoading() {

                        }

                        @Override
                        public void onSuccess(MajorBean majorBean) {
                            List<MajorBean.DataBean> data = majorBean.getData();
                            // Clearing and refilling the list, then calling setPicker again, keeps
                            // the picker rows and mMajorList aligned.
                            mMajorList.clear();
                            mMajorList.addAll(data);
                            majorSelector.setPicker(mMajorList);
                            // An empty major list shows a toast instead of an empty picker.
                            if (mMajorList.size() > 0) {
                                majorSelector.show();
                            } else {
                                ToastUtil.showText(XHDataSelectActivity.this, "该学校尚未填写专业，请联系客服");
                            }
                        }
                    });
                }
            }
        });
    }

    private void initXin() {
        selectView8.setSelect(true);
        selectView8.setSbData("不限", 0, 0);
        selectView9.setSbData("其他星座", 0, R.mipmap.ico_xh_sx_into);
        selectView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing XZType drops a constellation picked earlier.
                XZType = "";
                selectView8.setSelect(true);
                selectView9.setSelect(false);
            }
        });
        selectView9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectView8.setSelect(false);
                selectView9.setSelect(true);
                // Uses whatever mConstellationList holds at click time. It stays empty until the
                // user info response has been handled.
                constellationSelector.setPicker(mConstellationList);
                constellationSelector.show();
            }
        });
    }

    private void initJI() {
        selectView10.setSelect(true);
        selectView10.setSbData("不限", 0, 0);
        selectView11.setSbData("选择籍贯", 0, R.mipmap.ico_xh_sx_into);
        selectView10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing JIGUANType drops a place picked earlier.
                JIGUANType = "";
                selectView10.setSelect(true);
                selectView11.setSelect(false);
            }
        });
        selectView11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectView10.setSelect(false);
                selectView11.setSelect(true);
                // The picker gets its data in OnResultData, once the city list response has been
                // handled.
                citySelector.show();
            }
        });
    }

    //初始化专业选择器
    private void initProfessionSelector() {
        //条件选择器
        majorSelector = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only the first picker level is used. options1 indexes mMajorList, which was the
                // list passed to setPicker.
                selectView7.setTvSbText(mMajorList.get(options1).getName());
                //返回的分别是三个级别的选中位置
                zhuanYeType = mMajorList.get(options1).getId();
            }
        }).setTitleText("")
                .setDividerColor(Color.parseColor("#EAEAEA"))
                .setTitleSize(16)
                .setContentTextSize(16)
                .setSubCalSize(16)
                .setCancelColor(Color.parseColor("#252525"))
                .setSubmitColor(Color.parseColor("#EB3A30"))
                .build();
    }


    /**
     * The list is created here, before parseData runs, so OnResultData can append to it.
     */
    private void initConstellationSelector() {
        mConstellationList = new ArrayList<>();
        //条件选择器
        constellationSelector = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                XZType = mConstellationList.get(options1);
                // The constellation string itself is both the filter value and the label shown.
                selectView9.setTvSbText(mConstellationList.get(options1));
            }
        }).setTitleText("")
                .setDividerColor(Color.parseColor("#EAEAEA"))
                .setTitleSize(16)
                .setContentTextSize(16)
                .setSubCalSize(16)
                .setCancelColor(Color.parseColor("#252525"))
                .setSubmitColor(Color.parseColor("#EB3A30"))
                .build();
    }

    private void parseData() {
        // Each request carries a key ("城市列表", "用户信息") that OnResultData compares against to pick
        // how to parse the data. token and uid are not declared in this class, so they come from
        // the superclass.
        MRetrofitUtils.getInstance().setObservable(mContext, "城市列表", new HashMap(), TAG, MRetrofitUtils.getInstance().getApiService().cityList("", ""), initNetCallBackRes());
        MRetrofitUtils.getInstance().setObservable(mContext, "用户信息", new HashMap(), TAG, MRetrofitUtils.getInstance().getApiService().xinxi(token, uid), initNetCallBackRes());
    }

    //显示位置选择器
    private void showPickerView() {
        //条件选择器
        citySelector = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                shengId = options1Items.get(options1).getId();
                // The levels index parallel lists: options2Items.get(options1) holds the cities of
                // province options1, and options3Items.get(options1).get(options2) holds that
                // city's districts.
                cityId = options2Items.get(options1).get(options2).getId();
                // OnResultData pads every city with at least one district entry, so a third-level
                // index exists even for a city without districts.
                xianId = options3Items.get(options1).get(options2).get(options3).getId();
                String tx = options1Items.get(options1).getTitle() + options2Items.get(options1).get(options2).getTitle() + options3Items.get(options1).get(options2).get(options3).getTitle();
                selectView11.setTvSbText(options3Items.get(options1).get(options2).get(options3).getTitle());
                // The district id alone becomes the native-place filter. The text is shown on
                // selectView11, but only as the district title.
                JIGUANType = xianId;
            }
        }).setTitleText("")
                .setDividerColor(Color.parseColor("#EAEAEA"))
                .setTitleSize(16)
                .setContentTextSize(16)
                .setSubCalSize(16)
                .setCancelColor(Color.parseColor("#252525"))
                .setSubmitColor(Color.parseColor("#EB3A30"))
                .build();

    }

    /**
     * These three lists are aligned. Entry i of options2Items and of options3Items belongs to
     * province i of options1Items, and the three-level picker relies on that shape.
     */
    private List<BirthplaceBean.DataBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<BirthplaceBean.DataBean.ListBeanX.ListBean>>> options3Items = new ArrayList<>();

    @Override
    public void OnResultData(String key, String data) {
        if ("城市列表".equals(key)) {
            // The raw response string is parsed with the gson instance taken from the superclass.
            BirthplaceBean birthplaceBean = gson.fromJson(data, BirthplaceBean.class);

            options1Items = birthplaceBean.getData();
            // For each province, this builds its city list (level two) and, per city, its district
            // list (level three).
            for (int i = 0; i < options1Items.size(); i++) {
                ArrayList<CityBean> cityList = new ArrayList<>();//该城市对应数列表组成第二级
                ArrayList<ArrayList<BirthplaceBean.DataBean.ListBeanX.ListBean>> area_List = new ArrayList<>();
                // The loop runs at least once. A province with no cities runs j = 0 once and gets
                // one empty CityBean with one empty district, so its picker columns are never
                // empty. A province with 3 cities runs j = 0..2.
                for (int j = 0; j < (options1Items.get(i).getList() == null || options1Items.get(i).getList().size() == 0 ? 1 : options1Items.get(i).getList().size()); j++) {
                    if (options1Items.get(i).getList() != null && options1Items.get(i).getList().size() != 0) {
                        String provinceTitle = options1Items.get(i).getList().get(j).getTitle();
                        String provinceId = options1Items.get(i).getList().get(j).getId();
                        cityList.add(new CityBean(provinceId, provinceTitle));
                        ArrayList<BirthplaceBean.DataBean.ListBeanX.ListBean> area_List_temp = new ArrayList<>();
                        // A city with districts copies them all. A city without districts gets one
                        // empty ListBean, keeping options3Items.get(i).get(j) non-empty.
                        if (options1Items.get(i).getList().get(j).getList() != null && options1Items.get(i).getList().get(j).getList().size() != 0)
                            area_List_temp.addAll(options1Items.get(i).getList().get(j).getList());
                        else {
                            area_List_temp.add(new BirthplaceBean.DataBean.ListBeanX.ListBean("", ""));
                        }
                        area_List.add(area_List_temp);
                    } else {
                        // Placeholder for a province with no cities: one empty city holding one
                        // empty district.
                        cityList.add(new CityBean("", ""));
                        ArrayList<BirthplaceBean.DataBean.ListBeanX.ListBean> area_List_temp = new ArrayList<>();
                        area_List_temp.add(new BirthplaceBean.DataBean.ListBeanX.ListBean("", ""));
                        area_List.add(area_List_temp);
                    }
                }
                // Appended in province order, so index i still lines up with options1Items.
                options2Items.add(cityList);
                options3Items.add(area_List);
            }
            // All three levels are handed over together, after the whole tree is built.
            citySelector.setPicker(options1Items, options2Items, options3Items);
        }
        if ("用户信息".equals(key)) {
            UserBean userBean = gson.fromJson(data, UserBean.class);
            // Copies each constellation name from the user info into mConstellationList in
            // response order.
            for (int i = 0; i < userBean.getData().getConstellation_list().size(); i++) {
                String s = userBean.getData().getConstellation_list().get(i);
                mConstellationList.add(s);
            }
            // setPicker is called again after filling so the picker shows the loaded names even
            // before selectView9 is clicked.
            constellationSelector.setPicker(mConstellationList);
        }

        // No response is sent with this key from here. Majors arrive through the NetWorkCallBack
        // in initZhan instead.
        if ("专业列表".equals(key)) {

        }
    }

    @Override
    public String TAG() {
        return "XHDataSelectActivity";
    }

    @Override
    public Activity activity() {
        return this;
    }
}
