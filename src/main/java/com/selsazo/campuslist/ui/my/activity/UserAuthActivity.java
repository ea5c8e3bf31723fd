/*
 * Runs the student identity verification screen: it loads any details already on record, lets the
 * user fill in or change them, and submits them with the stored ids. On start, initData pulls the
 * saved values into the text fields and the school, major and education id fields. initView makes
 * the picker fields non-editable, builds a year-only time picker and three option pickers, then
 * calls paseData to fill the school and education lists. Taps either open a picker, start
 * SearchSchoolActivity for a school, or fetch the chosen school's majors before showing them.
 * submit checks every required field in turn and posts a map of ids and texts, closing the screen
 * when the server replies with code "200".
 */
package com.selsazo.campuslist.ui.my.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.bean.BaseBean;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.ui.home.activity.SearchSchoolActivity;
import com.selsazo.campuslist.ui.home.bean.MiniSchoolBean;
import com.selsazo.campuslist.ui.my.bean.AuthParamsBean;
import com.selsazo.campuslist.ui.my.bean.EducationBean;
import com.selsazo.campuslist.ui.my.bean.MajorBean;
import com.selsazo.campuslist.ui.my.bean.SchoolBean;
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
 * 学生认证页面
 */
public class UserAuthActivity extends BaseActivity {
    @BindView(R.id.mReturnButton)
    ImageView ivReturn;
    @BindView(R.id.mTitle)
    TextView mtvTitle;
    @BindView(R.id.bt_next)
    ImageView btNext;

    /**
     * These fields show display names only; the ids the server expects are kept separately in
     * schoolId, majorId and educationId.
     */
    @BindView(R.id.et_auth_name)
    EditText etAuthName;
    @BindView(R.id.et_auth_school)
    EditText etAuthSchool;
    @BindView(R.id.et_auth_specialty)
    EditText etAuthSpecialty;
    @BindView(R.id.et_auth_student_id)
    EditText etAuthStudentId;
    @BindView(R.id.et_auth_time)
    EditText etAuthTime;
    @BindView(R.id.et_auth_education)
    EditText etAuthEducation;
    @BindView(R.id.et_auth_recommend)
    EditText etAuthRecommend;

    @BindView(R.id.iv_san)
    ImageView ivSan;
    @BindView(R.id.bt_auth_logo)
    RadioButton btAuthLogo;
    @BindView(R.id.bt_auth_school)
    RadioButton btAuthSchool;
    @BindView(R.id.bt_auth_privilege)
    RadioButton btAuthPrivilege;
    @BindView(R.id.bt_auth_chat)
    RadioButton btAuthChat;

    /**
     * Year-only picker built in initView; the chosen year is written into etAuthTime through
     * getTime.
     */
    private TimePickerView pvTime;

    /**
     * Each selector's listener reads the list field of the same type at the chosen index, so it
     * must only ever be given that list through setPicker.
     */
    private OptionsPickerView<SchoolBean> schoolSelector;
    private OptionsPickerView<EducationBean> educationSelector;
    private OptionsPickerView<MajorBean.DataBean> majorSelector;

    /**
     * Created empty in initView, then filled by paseData (school, education) or replaced in place
     * by selectorMajor (majors).
     */
    private List<SchoolBean> mSchoolList;
    private List<EducationBean> mEducationList;
    private List<MajorBean.DataBean> mMajorList;

    /**
     * All three ids start from the saved record in initData and are overwritten by a picker or the
     * school search result; submit sends them as they stand, not the text shown.
     */
    private String schoolId;//确定以后，存储的学校id
    private String majorId;
    private String educationId;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_auth;
    }

    /**
     * Fetches the user's saved verification details with token and uid so the form opens
     * pre-filled.
     */
    @Override
    protected void initData() {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().authParams(token, uid), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onShowLoading() {

            }

            @Override
            public void onHindLoading() {

            }

            @Override
            public void onSuccess(ResponseBody baseBean) {
                try {
                    // The body is read into a string once and then parsed with Gson into
                    // AuthParamsBean.
                    String s = baseBean.string();
                    AuthParamsBean bean = new Gson().fromJson(s, AuthParamsBean.class);
                    AuthParamsBean.DataBean data = bean.getData();
                    // Each field gets the saved value when there is one, otherwise a hint telling
                    // the user what to enter or pick.
                    if (data.getTruename() != null) {
                        etAuthName.setText(data.getTruename());
                    } else {
                        etAuthName.setHint("请输入您的真实姓名");
                    }
                    if (TextUtils.isEmpty(data.getEdu_background_name())) {
                        etAuthEducation.setHint("请选择您的学历");
                    } else {
                        etAuthEducation.setText(data.getEdu_background_name());
                    }

                    // The id is taken even when the name was empty, so it may be null or empty
                    // until the user picks again.
                    educationId = data.getEdu_background();

                    if (TextUtils.isEmpty(data.getStudent_number())) {
                        etAuthStudentId.setHint("请输入您的学号");
                    } else {
                        etAuthStudentId.setText(data.getStudent_number());
                    }
                    if (TextUtils.isEmpty(data.getSchool_name())) {
                        etAuthSchool.setHint("请选择您的学校");
                    } else {
                        etAuthSchool.setText(data.getSchool_name());
                    }

                    schoolId = data.getSchool();

                    if (TextUtils.isEmpty(data.getMajor_name())) {
                        etAuthSpecialty.setHint("请选择您的专业");
                    } else {
                        etAuthSpecialty.setText(data.getMajor_name());
                    }
                    majorId = data.getMajor();

                    if (TextUtils.isEmpty(data.getTime())) {
                        etAuthTime.setHint("请选择入学时间");
                    } else {
                        etAuthTime.setText(data.getTime());
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void initView() {
        //设置不可获得焦点
        etAuthEducation.setFocusable(false);
        etAuthEducation.setFocusableInTouchMode(false);

        // With focus disabled, a tap reaches onViewClicked and opens a picker rather than the
        // keyboard.
        etAuthSchool.setFocusable(false);
        etAuthSchool.setFocusableInTouchMode(false);
        etAuthSpecialty.setFocusable(false);
        etAuthSpecialty.setFocusableInTouchMode(false);
        etAuthTime.setFocusable(false);
        etAuthTime.setFocusableInTouchMode(false);

        // The lists must exist before the selectors are built and before paseData runs, since both
        // the listeners and setPicker use them.
        mSchoolList = new ArrayList<>();
        mEducationList = new ArrayList<>();
        mMajorList = new ArrayList<>();

        mtvTitle.setText("身份认证");

        // The picker opens on the current year and allows years from 1950 (month index 0 is
        // January) up to now.
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1950, 0, 1);
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                etAuthTime.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})// 只显示年
                .setLabel("年", null, null, null, null, null)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setTitleText("")
                .setDividerColor(Color.parseColor("#EAEAEA"))
                .setTitleSize(16)
                .setContentTextSize(16)
                .setSubCalSize(16)
                .setCancelColor(Color.parseColor("#252525"))
                .setSubmitColor(Color.parseColor("#EB3A30"))
                .build();

        // The selectors are built before paseData so its callback can hand them their lists with
        // setPicker.
        initSchoolSelector();
        initEducationSelector();
        initMajorSelector();


        paseData();

    }

    @OnClick({2131231703, 2131230894, 2131230893, 2131230896, 2131230897, 2131231130, 2131231118, 2131231127,
            2131231128, 2131230913})
    public void onViewClicked(View view) {
        // Dispatches on the tapped view's id; ids not matched here do nothing.
        switch (view.getId()) {
            case R.id.mReturnButton:
                finish();
                break;
            case R.id.bt_next:
                //提交
                submit();
                break;
            case R.id.et_auth_school:
                //选学校
                startActivityForResult(new Intent(this, SearchSchoolActivity.class), 200);

                break;
            case R.id.et_auth_education:
                //选学历
                educationSelector.show();
                break;
            case R.id.et_auth_specialty:
                //选专业
                selectorMajor(schoolId);
                break;
            case R.id.et_auth_time:
                //选时间
                pvTime.show();
                break;
        }
    }

    /**
     * 在学生认证页面里，获得学校列表、学历列表返回
     */
    private void paseData() {
        // Fetches the school and education option lists for this uid.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().changeParams(uid), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onShowLoading() {

            }

            @Override
            public void onHindLoading() {

            }

            @Override
            public void onSuccess(ResponseBody baseBean) {
                try {
                    String s = baseBean.string();
                    Log.e("修改资料用到的参数", s);
                    JSONObject object = new JSONObject(s);
                    JSONObject data = object.optJSONObject("data");

                    // Only when role is "1" are the lists filled and given to the pickers;
                    // otherwise both pickers stay empty.
                    if (role.equals("1")) {
                        JSONArray schoolArray = data.optJSONArray("school");
                        JSONArray educationArray = data.optJSONArray("edu_background");

                        // Each entry must carry "id" and "name"; getString throws JSONException on
                        // a missing key, which is caught below, so setPicker is then never called.
                        for (int i = 0; i < schoolArray.length(); i++) {
                            JSONObject schoolObject = schoolArray.getJSONObject(i);
                            String schoolId = schoolObject.getString("id");
                            String schoolName = schoolObject.getString("name");

                            mSchoolList.add(new SchoolBean(schoolId, schoolName));
                        }
                        for (int i = 0; i < educationArray.length(); i++) {
                            JSONObject educationObject = educationArray.optJSONObject(i);
                            String educationId = educationObject.getString("id");
                            String educationName = educationObject.getString("name");

                            mEducationList.add(new EducationBean(educationId, educationName));
                        }
                        //学校
                        schoolSelector.setPicker(mSchoolList);

                        //学历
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

    //时间格式
    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Formats the picked date as a four-digit year followed by 年, the only part the picker
        // lets the user choose.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy年");
        return format.format(date);
    }

    /**
     * Checks the required fields in this order and shows a toast for the first empty one only; the
     * referral code is optional.
     */
    private void submit() {
        if (TextUtils.isEmpty(etAuthEducation.getText().toString().trim())) {
            ToastUtil.showText(UserAuthActivity.this, "请选择学历");
        } else if (TextUtils.isEmpty(etAuthName.getText().toString().trim())) {
            ToastUtil.showText(this, "请输入姓名");
        } else if (TextUtils.isEmpty(etAuthSchool.getText().toString().trim())) {
            ToastUtil.showText(this, "请选择学校");
        } else if (TextUtils.isEmpty(etAuthSpecialty.getText().toString().trim())) {
            ToastUtil.showText(this, "请输入专业");
        } else if (TextUtils.isEmpty(etAuthStudentId.getText().toString().trim())) {
            ToastUtil.showText(this, "请输入学号");
        } else if (TextUtils.isEmpty(etAuthTime.getText().toString().trim())) {
            ToastUtil.showText(this, "请选择入学时间");
        } else {
            Map<String, String> map = new HashMap<>();
            // The referral code goes in only when typed; its check is on the untrimmed text, so
            // spaces alone count as a value.
            if (!TextUtils.isEmpty(etAuthRecommend.getText().toString())) {
                map.put("user_code", etAuthRecommend.getText().toString());
            }
            map.put("uid", uid);
            map.put("truename", etAuthName.getText().toString());
            map.put("student_number", etAuthStudentId.getText().toString());
            // Ids come from the stored fields, so a school or major name shown without a matching
            // pick still sends the last id held.
            map.put("school", schoolId);
            map.put("major", majorId);
            map.put("time", etAuthTime.getText().toString());
            map.put("edu_background", educationId);
            map.put("token", token);

            // A bubble is shown while the save request runs and hidden when it ends.
            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().authSave(map), new NetWorkCallBack<BaseBean>() {
                @Override
                public void onShowLoading() {
                    LemonBubble.showBubbleInfo(UserAuthActivity.this, myBubble);
                }

                @Override
                public void onHindLoading() {
                    LemonBubble.forceHide();
                }

                @Override
                public void onSuccess(BaseBean baseBean) {
                    ToastUtil.showText(UserAuthActivity.this, baseBean.getMessage());
                    // The server's message is always shown; only the string code "200" closes the
                    // screen, any other code leaves the form for correction.
                    if (baseBean.getCode().equals("200")) {
                        finish();
                    }
                }
            });

        }

    }


    /**
     * Builds the school picker, which is one of two ways to set schoolId, the other being the
     * SearchSchoolActivity result.
     */
    private void initSchoolSelector() {
        schoolSelector = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the index of the picked row in mSchoolList, which supplies both the
                // shown name and the stored id.
                String schoolName = mSchoolList.get(options1).getName();
                etAuthSchool.setText(schoolName);

                schoolId = mSchoolList.get(options1).getId();

            }
        })
                .setTitleText("")
                .setDividerColor(Color.parseColor("#EAEAEA"))
                .setTitleSize(16)
                .setContentTextSize(16)
                .setSubCalSize(16)
                .setCancelColor(Color.parseColor("#252525"))
                .setSubmitColor(Color.parseColor("#EB3A30"))
                .build();

    }

    /**
     * Builds the education picker; a pick sets both the shown name and educationId from
     * mEducationList.
     */
    private void initEducationSelector() {
        educationSelector = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String educationName = mEducationList.get(options1).getName();
                etAuthEducation.setText(educationName);
                educationId = mEducationList.get(options1).getId();
            }
        })
                .setTitleText("")
                .setDividerColor(Color.parseColor("#EAEAEA"))
                .setTitleSize(16)
                .setContentTextSize(16)
                .setSubCalSize(16)
                .setCancelColor(Color.parseColor("#252525"))
                .setSubmitColor(Color.parseColor("#EB3A30"))
                .build();

    }

    /**
     * Builds the major picker; it is only shown from selectorMajor once mMajorList has been loaded
     * for a school.
     */
    private void initMajorSelector() {
        majorSelector = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String majorName = mMajorList.get(options1).getName();
                etAuthSpecialty.setText(majorName);
                majorId = mMajorList.get(options1).getId();
            }
        })
                .setTitleText("")
                .setDividerColor(Color.parseColor("#EAEAEA"))
                .setTitleSize(16)
                .setContentTextSize(16)
                .setSubCalSize(16)
                .setCancelColor(Color.parseColor("#252525"))
                .setSubmitColor(Color.parseColor("#EB3A30"))
                .build();
    }

    /**
     * Loads the majors for the given school and opens the major picker with them.
     */
    private void selectorMajor(String schoolId) {
        // Only null blocks the request; an empty id from the saved record still goes to the
        // server.
        if (schoolId == null) {
            ToastUtil.showText(UserAuthActivity.this, "请先选择您的学校");
        } else {
            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().selectorMojor(schoolId), new NetWorkCallBack<MajorBean>() {

                @Override
                public void onShowLoading() {

                }

                @Override
                public void onHindLoading() {

                }

                @Override
                public void onSuccess(MajorBean majorBean) {
                    List<MajorBean.DataBean> data = majorBean.getData();

                    // The list is cleared and refilled in place so the picker listener, which
                    // reads mMajorList, sees the same rows as the picker.
                    mMajorList.clear();
                    mMajorList.addAll(data);
                    // An empty result shows a toast telling the user to contact support instead of
                    // opening an empty picker.
                    if (mMajorList.size() > 0) {
                        majorSelector.setPicker(mMajorList);
                        majorSelector.show();
                    } else {
                        ToastUtil.showText(UserAuthActivity.this, "暂无录入该学校专业信息，请联系客服");
                    }

                }
            });

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs both the request code and the result code to be 200 and an intent to be present,
        // otherwise the result is ignored.
        if (requestCode == 200 && resultCode == 200 && data != null) {
            // The "school" extra must hold a MiniSchoolBean; its name fills the field and its id
            // replaces schoolId.
            MiniSchoolBean schoolBean = (MiniSchoolBean) data.getSerializableExtra("school");
            String schoolName = schoolBean.getName();
            etAuthSchool.setText(schoolName);
            schoolId = schoolBean.getId();
        }
    }


}
