/*
 * Collects a student's school, major, education level and enrollment year, then submits them for
 * authentication. initView builds the major, education and year pickers and adds watchers on the
 * four fields. initData fills the education picker, but only when role is "1". Tapping the school
 * field opens SearchSchoolActivity, and its result sets schoolId, which the major field needs
 * before it loads majors for that school. The chosen ids and the year text are state shared with
 * submit, which posts them with uid and token; on code "200" it stores status "2" and moves on to
 * UserInfoActivity.
 */
package com.selsazo.campuslist.ui.login.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.bean.BaseBean;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.ui.home.activity.SearchSchoolActivity;
import com.selsazo.campuslist.ui.home.bean.MiniSchoolBean;
import com.selsazo.campuslist.ui.my.bean.EducationBean;
import com.selsazo.campuslist.ui.my.bean.MajorBean;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lemonsoft.lemonbubble.LemonBubble;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description : Student's school information and authentication
 */
public class SchoolInfoActivity extends BaseActivity {
    @BindView(R.id.mReturnButton)
    ImageView mReturnButton;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.iv_san)
    ImageView ivSan;
    @BindView(R.id.et_school)
    EditText etSchool;
    @BindView(R.id.et_profession)
    EditText etProfession;
    @BindView(R.id.dt_education)
    EditText dtEducation;
    @BindView(R.id.et_time)
    EditText etTime;
    @BindView(R.id.bt_next)
    ImageView btNext;
    /**
     * Year-only picker built in initTimeSelector and shown each time the time field is tapped.
     */
    private TimePickerView pvTime;
    /**
     * Options come from mMajorList, which is reloaded for the current school each time the major
     * field is tapped.
     */
    private OptionsPickerView<MajorBean.DataBean> majorSelector;
    private OptionsPickerView<EducationBean> educationSelector;
    /**
     * The major picker's listener reads this list by the selected index, so it must hold the same
     * items last passed to setPicker.
     */
    private List<MajorBean.DataBean> mMajorList = new ArrayList<>();
    /**
     * Filled in initData by appending without clearing, then handed to educationSelector; an empty
     * list keeps the education picker from opening.
     */
    private List<EducationBean> mEducationList = new ArrayList<>();
    /**
     * Set only from SearchSchoolActivity's result and null until then, which blocks the major
     * picker.
     */
    private String schoolId;
    /**
     * majorId and educationId are set only by picker selections; submit sends nothing unless
     * schoolId, majorId, educationId and the year text are all non-empty.
     */
    private String majorId;
    private String educationId;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_school_info;
    }

    /**
     * Requests the option lists used by the profile form, keyed by the inherited uid; only the
     * education list is read, and only when role is "1". The loading hooks are empty, so no
     * progress is shown.
     */
    @Override
    protected void initData() {

        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().changeParams(uid),
                new NetWorkCallBack<ResponseBody>() {
                    @Override
                    public void onShowLoading() {

                    }

                    @Override
                    public void onHindLoading() {

                    }

                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        try {
                            // The body can be read only once. An IOException goes to the first
                            // catch and leaves mEducationList empty.
                            String json = responseBody.string();
                            Log.e("修改资料用到的参数", json);
                            JSONObject jsonObject = new JSONObject(json).optJSONObject("data");
                            // For any other role the education list stays empty, so tapping the
                            // education field does nothing.
                            if (role.equals("1")) {
                                JSONArray educationArray = jsonObject.optJSONArray("edu_background");
                                for (int i = 0; i < educationArray.length(); i++) {
                                    JSONObject educationObj = educationArray.optJSONObject(i);
                                    // getString throws JSONException if an entry lacks id or name;
                                    // that ends the loop in the catch below before setPicker runs,
                                    // so the picker gets no list.
                                    String educationId = educationObj.getString("id");
                                    String educationName = educationObj.getString("name");
                                    mEducationList.add(new EducationBean(educationId, educationName));
                                }
                                // Runs once, after the loop, so the picker receives the whole list
                                // at once.
                                educationSelector.setPicker(mEducationList);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        // The pickers are built here so the click handler and the initData callback can show them
        // or give them options. Each watcher below sets the Next image from all four fields: it
        // checks the changed field through charSequence and reads the other three from their
        // EditTexts.
        initProfessionSelector();
        initEducationSelector();
        initTimeSelector();
        etSchool.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Example: school "A", major "B", time "2018年" and an empty education field give
                // btn_login_next_nor. All four non-empty give btn_login_next_pre. These watchers
                // only change the image; submit does its own checks.
                if (charSequence != null && charSequence.length() > 0) {
                    if (etProfession.getText().toString() != null && etProfession.getText().toString().length() > 0) {
                        if (etTime.getText().toString() != null && etTime.getText().toString().length() > 0) {
                            if (dtEducation.getText().toString() != null && dtEducation.getText().toString().length() > 0) {
                                btNext.setImageResource(R.mipmap.btn_login_next_pre);
                            } else {
                                btNext.setImageResource(R.mipmap.btn_login_next_nor);
                            }
                        } else {
                            btNext.setImageResource(R.mipmap.btn_login_next_nor);
                        }
                    } else {
                        btNext.setImageResource(R.mipmap.btn_login_next_nor);
                    }
                } else {
                    btNext.setImageResource(R.mipmap.btn_login_next_nor);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etProfession.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same rule as the school watcher, with etProfession as the changed field.
                if (charSequence != null && charSequence.length() > 0) {
                    if (etSchool.getText().toString() != null && etSchool.getText().toString().length() > 0) {
                        if (etTime.getText().toString() != null && etTime.getText().toString().length() > 0) {
                            if (dtEducation.getText().toString() != null && dtEducation.getText().toString().length() > 0) {
                                btNext.setImageResource(R.mipmap.btn_login_next_pre);
                            } else {
                                btNext.setImageResource(R.mipmap.btn_login_next_nor);
                            }
                        } else {
                            btNext.setImageResource(R.mipmap.btn_login_next_nor);
                        }
                    } else {
                        btNext.setImageResource(R.mipmap.btn_login_next_nor);
                    }
                } else {
                    btNext.setImageResource(R.mipmap.btn_login_next_nor);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same rule, with etTime as the changed field. It fires when the year picker
                // writes its text.
                if (charSequence != null && charSequence.length() > 0) {
                    if (etSchool.getText().toString() != null && etSchool.getText().toString().length() > 0) {
                        if (etProfession.getText().toString() != null && etProfession.getText().toString().length() > 0) {
                            if (dtEducation.getText().toString() != null && dtEducation.getText().toString().length() > 0) {
                                btNext.setImageResource(R.mipmap.btn_login_next_pre);
                            } else {
                                btNext.setImageResource(R.mipmap.btn_login_next_nor);
                            }
                        } else {
                            btNext.setImageResource(R.mipmap.btn_login_next_nor);
                        }
                    } else {
                        btNext.setImageResource(R.mipmap.btn_login_next_nor);
                    }
                } else {
                    btNext.setImageResource(R.mipmap.btn_login_next_nor);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        dtEducation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same rule, with dtEducation as the changed field. It fires when the education
                // picker writes its text.
                if (charSequence != null && charSequence.length() > 0) {
                    if (etSchool.getText().toString() != null && etSchool.getText().toString().length() > 0) {
                        if (etProfession.getText().toString() != null && etProfession.getText().toString().length() > 0) {
                            if (etTime.getText().toString() != null && etTime.getText().toString().length() > 0) {
                                btNext.setImageResource(R.mipmap.btn_login_next_pre);
                            } else {
                                btNext.setImageResource(R.mipmap.btn_login_next_nor);
                            }
                        } else {
                            btNext.setImageResource(R.mipmap.btn_login_next_nor);
                        }
                    } else {
                        btNext.setImageResource(R.mipmap.btn_login_next_nor);
                    }
                } else {
                    btNext.setImageResource(R.mipmap.btn_login_next_nor);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * The picker has a single level, so only options1 is used, as the index into mMajorList. Its
     * name fills etProfession and its id becomes majorId.
     */
    private void initProfessionSelector() {//初始化专业选择器
        majorSelector = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String professionName = mMajorList.get(options1).getName();
                etProfession.setText(professionName);
                majorId = mMajorList.get(options1).getId();
            }
        }).setTitleText("").setDividerColor(Color.parseColor("#EAEAEA"))
                .setTitleSize(16)
                .setContentTextSize(16)
                .setSubCalSize(16)
                .setCancelColor(Color.parseColor("#252525"))
                .setSubmitColor(Color.parseColor("#EB3A30"))
                .build();
    }

    /**
     * Called on every tap of the major field, so a new request goes out each time. clear then
     * addAll replaces any list from an earlier school. A non-empty result is given to the picker
     * and shown at once. An empty result shows a toast and leaves mMajorList empty.
     */
    private void initProfessionData() {

        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().selectorMojor(schoolId),
                new NetWorkCallBack<MajorBean>() {
                    @Override
                    public void onShowLoading() {

                    }

                    @Override
                    public void onHindLoading() {

                    }

                    @Override
                    public void onSuccess(MajorBean majorBean) {
                        List<MajorBean.DataBean> dataList = majorBean.getData();
                        mMajorList.clear();
                        mMajorList.addAll(dataList);
                        if (mMajorList.size() > 0) {
                            majorSelector.setPicker(mMajorList);
                            majorSelector.show();
                        } else {
                            ToastUtil.showText(SchoolInfoActivity.this, "暂时未录入该学校信息，请联系客服。");
                        }
                    }
                });
    }

    private void initEducationSelector() {//初始化学历选择器
        // Works like the major picker: the index from options1 picks an entry of mEducationList,
        // whose name fills dtEducation and whose id becomes educationId.
        educationSelector = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String educationName = mEducationList.get(options1).getName();
                dtEducation.setText(educationName);
                educationId = mEducationList.get(options1).getId();
            }
        }).setTitleText("").setDividerColor(Color.parseColor("#EAEAEA"))
                .setTitleSize(16)
                .setContentTextSize(16)
                .setSubCalSize(16)
                .setCancelColor(Color.parseColor("#252525"))
                .setSubmitColor(Color.parseColor("#EB3A30"))
                .build();
    }

    /**
     * The range runs from 1 January 1950 to the current moment, and the picker opens on the
     * current date. setType enables only the first column, so only the year can be picked.
     */
    private void initTimeSelector() {//初始化选择时间滚轮
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();//起始时间
        // Calendar months start at zero, so 0 is January.
        startDate.set(1950, 0, 1);

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the formatted text is kept; submit sends this text as "time" instead of a
                // Date.
                etTime.setText(getTime(date));
            }
        }).setType(new boolean[]{true, false, false, false, false, false}).setLabel("年", null, null, null, null, null)
                .setDate(selectedDate).setRangDate(startDate, endDate)
                .setTitleText("").setDividerColor(Color.parseColor("#EAEAEA"))
                .setTitleSize(16)
                .setContentTextSize(16)
                .setSubCalSize(16)
                .setCancelColor(Color.parseColor("#252525"))
                .setSubmitColor(Color.parseColor("#EB3A30"))
                .build();
    }

    private String getTime(Date date) {//只显示年份
        // Example: a Date in 2018 becomes "2018年". The format uses the default locale and time
        // zone.
        return new SimpleDateFormat("yyyy年").format(date);
    }

    /**
     * The EditTexts act as buttons here: each tap opens a screen or a picker instead of typing.
     * The handler is attached per view by SchoolInfoActivity_ViewBinding.
     */
    @OnClick({R.id.et_school, R.id.et_profession, R.id.dt_education, R.id.et_time, R.id.bt_next, R.id.mReturnButton})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.mReturnButton:
                break;
            case R.id.et_school://学校
                // Request code 200 is the one onActivityResult checks for.
                startActivityForResult(new Intent(this, SearchSchoolActivity.class), 200);
                break;
            case R.id.et_profession://专业
                // Majors are fetched per school, so there is nothing to load until a school has
                // been chosen.
                if (schoolId == null) {
                    ToastUtil.showText(this, "请先选择学校");
                    return;
                }
                initProfessionData();
                break;
            case R.id.dt_education://学历
                // The picker opens only after initData has filled the list.
                if (mEducationList.size() > 0) {
                    educationSelector.show();
                }
                break;
            case R.id.et_time://入学时间
                pvTime.show();
                break;
            case R.id.bt_next://下一步
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == 200 && data != null) {
            MiniSchoolBean miniSchoolBean = (MiniSchoolBean) data.getSerializableExtra("school");
            etSchool.setText(miniSchoolBean.getName());
            // Choosing a different school clears majorId and the major text, so a major from the
            // earlier school cannot be submitted with it.
            if (!TextUtils.equals(schoolId, miniSchoolBean.getId())) {
                majorId = null;
                etProfession.setText("");
            }
            // Assigned after the comparison above, which needs the previous value.
            schoolId = miniSchoolBean.getId();
        }
    }

    /**
     * If any of the four values is empty, nothing happens and no message is shown. Otherwise the
     * values are posted with the inherited uid and token.
     */
    private void submit() {
        if (!TextUtils.isEmpty(schoolId) && !TextUtils.isEmpty(majorId) && !TextUtils.isEmpty(etTime.getText().toString()) && !TextUtils.isEmpty(educationId)) {

            if (TextUtils.isEmpty(schoolId)) {
                ToastUtil.showText(this, "请选择学校");
                return;
            }

            if (TextUtils.isEmpty(majorId)) {
                ToastUtil.showText(this, "请选择专业");
                return;
            }

            if (TextUtils.isEmpty(educationId)) {
                ToastUtil.showText(this, "请选择学历");
                return;
            }


            if (TextUtils.isEmpty(etTime.getText().toString())) {
                ToastUtil.showText(this, "请选择入学时间");
                return;
            }

            // "time" carries the year text, for example "2018年", not a timestamp.
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            map.put("school", schoolId);
            map.put("major", majorId);
            map.put("edu_background", educationId);
            map.put("time", etTime.getText().toString());
            map.put("token", token);
            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().authSave(map),
                    new NetWorkCallBack<BaseBean>() {
                        @Override
                        public void onShowLoading() {
                            // myBubble is inherited. It is shown while the request runs and hidden
                            // by onHindLoading.
                            myBubble.setTitle("提交中...");
                            LemonBubble.showBubbleInfo(SchoolInfoActivity.this, myBubble);
                        }

                        @Override
                        public void onHindLoading() {
                            LemonBubble.forceHide();
                        }

                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            // The server's message is shown whatever the code. Only code "200"
                            // continues.
                            ToastUtil.showText(SchoolInfoActivity.this, baseBean.getMessage());
                            if (baseBean.getCode().equals("200")) {
                                // Mode 0 is Context.MODE_PRIVATE. commit writes synchronously, so
                                // status "2" is saved before the next screen starts.
                                SharedPreferences.Editor sharedPreferences = getSharedPreferences("user", 0).edit();
                                sharedPreferences.putString("status", "2").commit();
                                startActivity(new Intent(SchoolInfoActivity.this, UserInfoActivity.class));
                                // Finishing removes this screen, so Back on UserInfoActivity does
                                // not return here.
                                finish();
                            }
                        }
                    });
        }
    }

    /**
     * super is not called, so the key leaves the activity open; a successful submit is the only
     * path here that finishes it.
     */
    @Override
    public void onBackPressed() {
        // 禁止返回
    }
}
