/*
 * Collects the last profile details after sign-up (avatar, nickname, gender and an optional
 * birthday) and saves them with userInfoSave. Taps go through onClick. The avatar opens a single
 * cropped image pick, and that image is compressed and uploaded at once. The gender and birthday
 * pickers write their choices into fields that submit reads later. The uploaded path lands in
 * newAvatar, so an avatar is sent only after a successful upload. After a save with code "200",
 * the chat profile gets the new name and avatar.
 */
package com.selsazo.campuslist.ui.login.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lemonsoft.lemonbubble.LemonBubble;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册最后一步（学校信息之后）：头像、昵称、性别、生日，保存方式同编辑资料 (member_xinxi_save.php)，
 * 保存成功后进入主页
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Prefix joined to the relative path the upload returns, both to show the avatar and to give
     * the chat profile a full URL.
     */
    private static final String IMAGE_HOST = "http://api.server.example/port/";
    /**
     * Request code that ties the image selector's result back in onActivityResult; any other code
     * is ignored there.
     */
    private static final int REQUEST_AVATAR = 100;

    private ImageView ivHead;
    private EditText etName;
    private TextView tvSex;
    private TextView tvBirthday;
    private OptionsPickerView<String> genderSelector;
    private TimePickerView birthdaySelector;
    /**
     * Fixed picker entries; a choice's index plus one becomes the gender code sent to the server.
     */
    private final List<String> mGenderList = Arrays.asList("男", "女");
    /**
     * Gender code "1" or "2"; it stays null until the picker is used, and submit refuses a null
     * gender.
     */
    private String gender;
    /**
     * Chosen birthday, or null when never picked, in which case no age field is sent.
     */
    private Date birthday;
    /**
     * Relative server path of the uploaded avatar; it stays null until an upload replies with code
     * "200".
     */
    private String newAvatar;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.mTitle)).setText("基本信息");
        ivHead = findViewById(R.id.iv_my_head);
        etName = findViewById(R.id.et_user_name);
        tvSex = findViewById(R.id.tv_my_sex);
        tvBirthday = findViewById(R.id.tv_my_birthday);
        // Only these four views react to taps; the nickname field is read directly in submit.
        for (View view : new View[]{ivHead, tvSex, tvBirthday, findViewById(R.id.bt_save)}) {
            view.setOnClickListener(this);
        }
        genderSelector = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Index 0 (男) becomes "1" and index 1 (女) becomes "2".
                gender = String.valueOf(options1 + 1);
                tvSex.setText(mGenderList.get(options1));
            }
        }).setTitleText("").build();
        genderSelector.setPicker(mGenderList);
        // The setType flags show year, month and day and hide hours, minutes and seconds, so only
        // a date is picked.
        birthdaySelector = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                birthday = date;
                tvBirthday.setText(DateFormat.format("yyyy-MM-dd", date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setTitleText("").build();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_my_head:
                // Single pick with cropping; the path comes back through onActivityResult under
                // REQUEST_AVATAR.
                ImageSelector.builder().useCamera(true).setCrop(true).setSingle(true).start(this, REQUEST_AVATAR);
                break;
            case R.id.tv_my_sex:
                genderSelector.show();
                break;
            case R.id.tv_my_birthday:
                birthdaySelector.show();
                break;
            case R.id.bt_save:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent leaves the current avatar unchanged.
        if (requestCode == REQUEST_AVATAR && resultCode == RESULT_OK && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
            if (images != null && !images.isEmpty()) {
                // Only the first path is used, matching the single-selection request.
                uploadAvatar(images.get(0));
            }
        }
    }

    private void uploadAvatar(String path) {
        // Compresses the image before upload; the multipart part is named "0" and is the only
        // element of the list sent.
        File file = CompressHelper.getDefault(this).compressToFile(new File(path));
        MultipartBody.Part part = MultipartBody.Part.createFormData("0", file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file));
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().upload(Collections.singletonList(part)), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody body) {
                try {
                    JSONObject json = new JSONObject(body.string());
                    // The server's message is shown whether or not the upload succeeded.
                    ToastUtil.showText(UserInfoActivity.this, json.optString("message"));
                    if ("200".equals(json.optString("code"))) {
                        newAvatar = json.optString("data");
                        Glide.with(UserInfoActivity.this).load(IMAGE_HOST + newAvatar)
                                .apply(new RequestOptions().circleCrop()).into(ivHead);
                    }
                } catch (IOException | JSONException e) {
                    // Unreadable or non-JSON replies are only logged, leaving newAvatar as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onShowLoading() {
                LemonBubble.showBubbleInfo(UserInfoActivity.this, myBubble);
            }

            @Override
            public void onHindLoading() {
                LemonBubble.forceHide();
            }
        });
    }

    private void submit() {
        final String name = etName.getText().toString().trim();
        // The trimmed length counts UTF-16 units, so ten Chinese characters pass and eleven fail;
        // a name of only spaces trims to empty and fails.
        if (TextUtils.isEmpty(name) || name.length() > 10) {
            ToastUtil.showText(this, "请输入昵称（最多10个字符）");
            return;
        }
        if (gender == null) {
            ToastUtil.showText(this, "请选择性别");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // uid and token are not declared in this class and come from the base class.
        map.put("uid", uid);
        map.put("name", name);
        map.put("gender", gender);
        if (birthday != null) {
            // Milliseconds become whole seconds as a string, e.g. 1500000000000 ms gives
            // "1500000000".
            map.put("age", birthday.getTime() / 1000 + "");
        }
        if (newAvatar != null) {
            map.put("avatar", newAvatar);
        }
        map.put("token", token);
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userInfoSave(map), new NetWorkCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtil.showText(UserInfoActivity.this, baseBean.getMessage());
                if ("200".equals(baseBean.getCode())) {
                    // The chat avatar is updated only when a new one was uploaded on this screen;
                    // the chat name is always pushed.
                    if (newAvatar != null) {
                        JMessageTools.UpDataUserAvatar(UserInfoActivity.this, IMAGE_HOST + newAvatar);
                    }
                    JMessageTools.UpDataUserName(name);
                    startActivity(new Intent(UserInfoActivity.this, MainActivity.class));
                    // Finishing removes this screen, so pressing back from the main screen does
                    // not return here.
                    finish();
                }
            }

            @Override
            public void onShowLoading() {
                LemonBubble.showBubbleInfo(UserInfoActivity.this, myBubble);
            }

            @Override
            public void onHindLoading() {
                LemonBubble.forceHide();
            }
        });
    }
}
