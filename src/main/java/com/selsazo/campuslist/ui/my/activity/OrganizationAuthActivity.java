/*
 * Gathers and submits an organisation's certification form. initView makes the picked fields
 * non-typable and builds the type and scale pickers. initData fills the form from the saved
 * profile and loads the picker options, and these two requests run independently. Taps open the
 * pickers, an image selector whose result is uploaded at once, a school search and a text editor;
 * each writes a shown name plus a stored id or path. submit checks the required fields in a fixed
 * order, then posts everything to authSave.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.nanchen.compresshelper.CompressHelper;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.bean.BaseBean;
import com.selsazo.campuslist.mian.MainActivity;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.tools.JMessageTools;
import com.selsazo.campuslist.ui.home.activity.SearchSchoolActivity;
import com.selsazo.campuslist.ui.home.bean.MiniSchoolBean;
import com.selsazo.campuslist.ui.my.bean.ScaleBean;
import com.selsazo.campuslist.ui.my.bean.TypeBean;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lemonsoft.lemonbubble.LemonBubble;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 组织认证（学校社团 / 部门，role 2）：标志、名称、类型、部门、人数、学校、简介和负责人；
 * 提交成功后资料视为完善 (status 2) 并进入主页，与企业认证相同
 */
public class OrganizationAuthActivity extends BaseActivity {
    /**
     * Prefix joined to the relative path a logo upload returns, both to show the new logo and to
     * give the chat profile a full URL.
     */
    private static final String IMAGE_HOST = "http://app-server.example/port/";
    /**
     * Request codes that separate the three results handled in onActivityResult.
     */
    private static final int REQUEST_LOGO = 100;
    private static final int REQUEST_SCHOOL = 200;
    private static final int REQUEST_INFO = 300;

    @BindView(R.id.mReturnButton)
    ImageView ivReturn;
    @BindView(R.id.mTitle)
    TextView mtvTitle;
    @BindView(R.id.bt_auth_logo)
    RadioButton btAuthLogo;
    @BindView(R.id.bt_auth_chat)
    RadioButton btAuthChat;
    @BindView(R.id.bt_auth_notification)
    RadioButton btAuthNotification;
    @BindView(R.id.bt_auth_school)
    RadioButton btAuthSchool;
    @BindView(R.id.iv_auth_logo)
    ImageView ivAuthLogo;
    @BindView(R.id.et_auth_organization_name)
    EditText etAuthOrganizationName;
    @BindView(R.id.et_auth_type)
    EditText etAuthType;
    @BindView(R.id.et_auth_department)
    EditText etAuthDepartment;
    @BindView(R.id.et_auth_number)
    EditText etAuthNumber;
    @BindView(R.id.et_auth_info)
    EditText etAuthInfo;
    @BindView(R.id.et_auth_name)
    EditText etAuthName;
    @BindView(R.id.et_auth_phone)
    EditText etAuthPhone;
    @BindView(R.id.bt_next)
    ImageView btNext;
    @BindView(R.id.iv_san)
    ImageView ivSan;
    @BindView(R.id.et_auth_school)
    EditText etAuthSchool;
    @BindView(R.id.et_auth_recommend)
    EditText etAuthRecommend;

    /**
     * Filled once from the changeParams reply; picker indexes map straight onto these lists, so
     * they must not be reordered after setPicker.
     */
    private List<TypeBean> mTypeList = new ArrayList<>();
    private List<ScaleBean> mScaleList = new ArrayList<>();
    private OptionsPickerView<TypeBean> typeSelector;
    private OptionsPickerView<ScaleBean> scaleSelector;
    /**
     * Ids sent on submit; each comes from the saved profile or from a later pick, and submit
     * refuses empty ones.
     */
    private String typeId;
    private String scaleId;
    private String schoolId;
    /**
     * Server path of a logo uploaded on this screen; only then is the logo sent with the form.
     */
    private String newAvatar;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_organization_auth;
    }

    @Override
    protected void initView() {
        mtvTitle.setText("组织认证");
        // These fields are filled only by pickers or other screens, so they take taps instead of
        // keyboard focus.
        for (EditText picked : new EditText[]{etAuthType, etAuthNumber, etAuthInfo, etAuthSchool}) {
            picked.setFocusable(false);
        }
        // Both pickers start empty; their options are set when the changeParams reply arrives.
        typeSelector = selector(new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes mTypeList, the same list given to setPicker, so the id and the
                // name always come from one entry.
                typeId = mTypeList.get(options1).getId();
                etAuthType.setText(mTypeList.get(options1).getName());
            }
        });
        scaleSelector = selector(new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                scaleId = mScaleList.get(options1).getId();
                etAuthNumber.setText(mScaleList.get(options1).getName());
            }
        });
    }

    /**
     * T only fixes the element type of the returned picker; both pickers share this styling.
     */
    private <T> OptionsPickerView<T> selector(OnOptionsSelectListener listener) {
        return new OptionsPickerBuilder(this, listener)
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
     * Fills the form with what the organisation saved before, and the pickers with the types and
     * scales the server offers.
     */
    @Override
    protected void initData() {
        // No loading bubble is shown for either request, because Json leaves the loading hooks
        // empty.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().xinxi(token, uid), new Json() {
            @Override
            void onJson(JSONObject data) {
                etAuthOrganizationName.setText(data.optString("name"));
                // The saved avatar is loaded as given, without IMAGE_HOST, and newAvatar stays
                // null, so an unchanged logo is not sent again.
                Glide.with(OrganizationAuthActivity.this).load(data.optString("avatar"))
                        .apply(new RequestOptions().circleCrop().placeholder(R.mipmap.defele_avatar))
                        .into(ivAuthLogo);
                etAuthType.setText(data.optString("type_name"));
                etAuthNumber.setText(data.optString("scale_name"));
                etAuthDepartment.setText(data.optString("department"));
                etAuthSchool.setText(data.optString("school_name"));
                etAuthInfo.setText(data.optString("info"));
                etAuthName.setText(data.optString("username"));
                etAuthPhone.setText(data.optString("mobile"));
                // Saved ids are restored along with their names, so a user who keeps the saved
                // type, scale or school can submit without picking again.
                typeId = data.optString("type");
                scaleId = data.optString("scale");
                schoolId = data.optString("school");
            }
        });
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().changeParams(uid), new Json() {
            @Override
            void onJson(JSONObject data) throws JSONException {
                // getJSONArray and getString throw when a key is missing. Json catches and logs
                // that, setPicker is then never reached, and both pickers stay empty.
                JSONArray type = data.getJSONArray("type");
                for (int i = 0; i < type.length(); i++) {
                    mTypeList.add(new TypeBean(type.getJSONObject(i).getString("id"), type.getJSONObject(i).getString("name")));
                }
                JSONArray scale = data.getJSONArray("scale");
                for (int i = 0; i < scale.length(); i++) {
                    mScaleList.add(new ScaleBean(scale.getJSONObject(i).getString("id"), scale.getJSONObject(i).getString("name")));
                }
                // Set only after both lists are complete, so each picker shows the full option
                // set.
                typeSelector.setPicker(mTypeList);
                scaleSelector.setPicker(mScaleList);
            }
        });
    }

    @OnClick({R.id.mReturnButton, R.id.bt_auth_logo, R.id.bt_auth_chat, R.id.bt_auth_notification, R.id.bt_auth_school,
            R.id.iv_auth_logo, R.id.et_auth_type, R.id.et_auth_number, R.id.et_auth_info, R.id.bt_next, R.id.et_auth_school})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mReturnButton:
                finish();
                break;
            case R.id.iv_auth_logo:
                ImageSelector.builder().useCamera(true).setCrop(true).setSingle(true).start(this, REQUEST_LOGO);
                break;
            case R.id.et_auth_type:
                typeSelector.show();
                break;
            case R.id.et_auth_number:
                scaleSelector.show();
                break;
            case R.id.et_auth_school:
                startActivityForResult(new Intent(this, SearchSchoolActivity.class), REQUEST_SCHOOL);
                break;
            case R.id.et_auth_info:
                Intent intent = new Intent(this, OrganizationInfoActivity.class);
                intent.putExtra("title", "组织简介");
                intent.putExtra("hint", "请输入详细的组织介绍");
                startActivityForResult(intent, REQUEST_INFO);
                break;
            case R.id.bt_next:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three handled results read extras, so a result without an intent, such as a
        // cancelled pick, is dropped here.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_LOGO && resultCode == RESULT_OK) {
            ArrayList<String> images = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
            if (images != null && !images.isEmpty()) {
                uploadLogo(images.get(0));
            }
        } else if (requestCode == REQUEST_SCHOOL && resultCode == 200) {
            MiniSchoolBean school = (MiniSchoolBean) data.getSerializableExtra("school");
            schoolId = school.getId();
            etAuthSchool.setText(school.getName());
        } else if (requestCode == REQUEST_INFO && resultCode == 300) {
            etAuthInfo.setText(data.getStringExtra("info"));
        }
    }

    /**
     * Compresses the chosen image and uploads it as a single part named "0". On code "200", the
     * returned relative path goes into newAvatar and the logo is redrawn from IMAGE_HOST plus that
     * path.
     */
    private void uploadLogo(String path) {
        File file = CompressHelper.getDefault(this).compressToFile(new File(path));
        MultipartBody.Part part = MultipartBody.Part.createFormData("0", file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file));
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().upload(Collections.singletonList(part)), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody body) {
                try {
                    JSONObject json = new JSONObject(body.string());
                    // The server message is shown whatever the code; a failed or unreadable reply
                    // leaves newAvatar unchanged.
                    ToastUtil.showText(OrganizationAuthActivity.this, json.optString("message"));
                    if ("200".equals(json.optString("code"))) {
                        newAvatar = json.optString("data");
                        Glide.with(OrganizationAuthActivity.this).load(IMAGE_HOST + newAvatar)
                                .apply(new RequestOptions().circleCrop()).into(ivAuthLogo);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onShowLoading() {
                LemonBubble.showBubbleInfo(OrganizationAuthActivity.this, myBubble);
            }

            @Override
            public void onHindLoading() {
                LemonBubble.forceHide();
            }
        });
    }

    private void submit() {
        final String name = etAuthOrganizationName.getText().toString().trim();
        // Checks run in form order, and only the first gap is reported. For example, with a name
        // filled but no type and no phone, the toast asks for the type.
        String missing = TextUtils.isEmpty(name) ? "请输入组织名称"
                : TextUtils.isEmpty(typeId) ? "请选择组织类型"
                : TextUtils.isEmpty(etAuthDepartment.getText()) ? "请输入所属部门"
                : TextUtils.isEmpty(scaleId) ? "请选择组织人数"
                : TextUtils.isEmpty(schoolId) ? "请选择学校"
                : TextUtils.isEmpty(etAuthName.getText()) ? "请输入负责人姓名"
                : TextUtils.isEmpty(etAuthPhone.getText()) ? "请输入负责人电话" : null;
        if (missing != null) {
            ToastUtil.showText(this, missing);
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The logo and the optional recommendation code are added only when present; the
        // introduction is sent even when empty.
        if (!TextUtils.isEmpty(newAvatar)) {
            map.put("avatar", newAvatar);
        }
        if (!TextUtils.isEmpty(etAuthRecommend.getText())) {
            map.put("user_code", etAuthRecommend.getText().toString());
        }
        map.put("uid", uid);
        map.put("token", token);
        map.put("name", name);
        map.put("type", typeId);
        map.put("scale", scaleId);
        map.put("department", etAuthDepartment.getText().toString());
        map.put("school", schoolId);
        map.put("info", etAuthInfo.getText().toString());
        map.put("username", etAuthName.getText().toString());
        map.put("mobile", etAuthPhone.getText().toString());
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().authSave(map), new NetWorkCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtil.showText(OrganizationAuthActivity.this, baseBean.getMessage());
                if ("200".equals(baseBean.getCode())) {
                    // The chat avatar changes only after a logo upload on this screen; the chat
                    // name is always updated.
                    if (newAvatar != null) {
                        JMessageTools.UpDataUserAvatar(OrganizationAuthActivity.this, IMAGE_HOST + newAvatar);
                    }
                    JMessageTools.UpDataUserName(name);
                    // commit writes the preference synchronously, so the stored status is on disk
                    // before MainActivity starts.
                    getSharedPreferences("user", MODE_PRIVATE).edit().putString("status", "2").commit();
                    startActivity(new Intent(OrganizationAuthActivity.this, MainActivity.class));
                    finish();
                }
            }

            @Override
            public void onShowLoading() {
                LemonBubble.showBubbleInfo(OrganizationAuthActivity.this, myBubble);
            }

            @Override
            public void onHindLoading() {
                LemonBubble.forceHide();
            }
        });
    }

    /**
     * Reply handler that hands the reply's "data" object over as JSON.
     */
    private abstract static class Json implements NetWorkCallBack<ResponseBody> {
        abstract void onJson(JSONObject data) throws JSONException;

        @Override
        public void onSuccess(ResponseBody body) {
            try {
                // optJSONObject yields null when "data" is absent or is not an object, and that
                // case is skipped below.
                JSONObject data = new JSONObject(body.string()).optJSONObject("data");
                if (data != null) {
                    onJson(data);
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onShowLoading() {
        }

        @Override
        public void onHindLoading() {
        }
    }
}
