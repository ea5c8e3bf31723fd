/*
 * Screen for viewing and editing the signed-in user's profile, where the meaning of the same views
 * depends on `role`. For "1" the rows hold nickname, gender, birthday, constellation, native place
 * and a signature; for "2" and "3" the same views hold type, scale, department or industry, and an
 * intro. `initView` sets the labels and builds the pickers and the avatar dialog, then starts
 * `paseData`, which loads the option lists. `initData` fills the views from the profile. Picker
 * callbacks write both the visible text and the hidden ids (`shengId`, `cityId`, `xianId`,
 * `typeId`, `scaleId`), which `submit` reads back into a form map. Avatar changes go through the
 * camera or the album, then `uploadAvatar`; the returned path waits in `newAvatar` until `submit`
 * sends it.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.nanchen.compresshelper.CompressHelper;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.bean.BaseBean;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.tools.JMessageTools;
import com.selsazo.campuslist.ui.my.bean.BirthplaceBean;
import com.selsazo.campuslist.ui.my.bean.CityBean;
import com.selsazo.campuslist.ui.my.bean.EducationBean;
import com.selsazo.campuslist.ui.my.bean.ScaleBean;
import com.selsazo.campuslist.ui.my.bean.SchoolBean;
import com.selsazo.campuslist.ui.my.bean.TypeBean;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ToastUtil;
import com.selsazo.campuslist.widget.ScrollEditText;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
 * 编辑基本信息界面
 */
public class EditInfoActivity extends BaseActivity {

	/**
	 * Shows the avatar cropped to a circle, first from the profile response and later from the
	 * path returned by a successful upload.
	 */
	@BindView(R.id.iv_my_head)
	ImageView ivMyHead;
	@BindView(R.id.tv_my_nickName)
	TextView tvMyNickName;
	/**
	 * Shows gender for role 1 and the type name for roles 2 and 3; `submit` maps its text back to
	 * a gender code only for role 1.
	 */
	@BindView(R.id.tv_my_sex)
	TextView tvMySex;
	/**
	 * For role 1 this holds the birthday, and `submit` parses it as yyyy-MM-dd. For roles 2 and 3
	 * it holds the scale name.
	 */
	@BindView(R.id.tv_my_birthday)
	TextView tvMyBirthday;
	/**
	 * An EditText that acts as a picker trigger for role 1, because `initView` makes it
	 * non-focusable there. For roles 2 and 3 it holds typed department or industry text.
	 */
	@BindView(R.id.tv_my_constellation)
	EditText tvMyConstellation;
	/**
	 * Holds the province, city and county titles joined with no separator by the city picker
	 * callback.
	 */
	@BindView(R.id.tv_my_address)
	TextView tvMyAddress;
	/**
	 * Signature or intro text, counted against 140 in `tvMyInfoCount`.
	 */
	@BindView(R.id.et_my_info)
	ScrollEditText etMyInfo;
	@BindView(R.id.tv_my_infoCount)
	TextView tvMyInfoCount;
	@BindView(R.id.bt_save)
	Button btSave;
	@BindView(R.id.mReturnButton)
	ImageView ivReturn;
	@BindView(R.id.mTitle)
	TextView mtvTitle;
	/**
	 * Used both as the request code for the camera permission asked for in `initView` and for the
	 * album picker; `onActivityResult` matches the album result as the literal 100.
	 */
	private static final int REQUEST_CODE = 100;
	/**
	 * Server-side path of the uploaded avatar. It stays null until an upload returns code "200",
	 * and `submit` adds it to the map only when it is non-empty.
	 */
	private String newAvatar;
	/**
	 * Local path of the captured or chosen image that `uploadAvatar` compresses and sends.
	 */
	private String avatar;
	/**
	 * Three-column province/city/county picker whose data is loaded by `parseData` each time the
	 * birthplace row is tapped.
	 */
	private OptionsPickerView citySelector;
	private TimePickerView pvTime;
	private OptionsPickerView<String> constellationSelector;
	private List<String> mConstellationList;
	private List<String> mGenderList;
	private OptionsPickerView<String> genderSelector;
	/**
	 * Province id. It is loaded from the profile for role 1 and overwritten by the city picker;
	 * `submit` sends it together with `cityId` and `xianId` only when none of the three is null.
	 */
	private String shengId;
	private String cityId;
	private String xianId;
	/**
	 * Bottom sheet offering camera, album or cancel, built once in `initHeadDialog`.
	 */
	private AlertDialog headDialog;
	/**
	 * Request code for the camera capture intent, matched as the literal 200 in
	 * `onActivityResult`.
	 */
	private static final int REQUEST_CODE1 = 200;
	/**
	 * Path of the file the camera writes into. It is set before the capture intent starts and read
	 * again when the result comes back.
	 */
	private String mFilePath;
	/**
	 * Code for the combined camera and storage permission request sent by
	 * `autoObtainCameraPermission`; `onRequestPermissionsResult` handles it.
	 */
	private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 1;
	private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 2;
	private List<TypeBean> mTypeList;
	private List<ScaleBean> mScaleList;
	private OptionsPickerView<TypeBean> typeSelector;
	private OptionsPickerView<ScaleBean> scaleSelector;
	/**
	 * Id of the chosen organisation or company type, taken from the profile or from
	 * `typeSelector`; `submit` sends it only when non-empty.
	 */
	private String typeId;
	private String scaleId;
	/**
	 * Filled for role 1 from the `school` array in `paseData`.
	 */
	private List<SchoolBean> mSchoolList;
	private List<EducationBean> mEducationList;
	/**
	 * Row labels whose text `initView` sets per role.
	 */
	@BindView(R.id.mSex)
	TextView mSex;
	@BindView(R.id.mbirthday)
	TextView mbirthday;
	@BindView(R.id.mBirthplace)
	TextView mBirthplace;
	@BindView(R.id.mInfo)
	TextView mInfo;
	@BindView(R.id.mHead)
	TextView mHead;
	@BindView(R.id.mNickName)
	TextView mNickName;
	@BindView(R.id.mConstellation)
	TextView mConstellation;
	/**
	 * Clickable rows routed through `onViewClicked`.
	 */
	@BindView(R.id.rl_sex)
	RelativeLayout rlSex;
	@BindView(R.id.rl_mbirthday)
	RelativeLayout rlMbirthday;
	@BindView(R.id.rl_birthplace)
	RelativeLayout rlBirthplace;
	@BindView(R.id.rl_nickname)
	RelativeLayout rlNickname;
	@BindView(R.id.rl_head)
	RelativeLayout rlHead;
	@BindView(R.id.rl_constellation)
	RelativeLayout rlConstellation;
	@BindView(R.id.rl_info)
	RelativeLayout rlInfo;
	@BindView(R.id.iv_san)
	ImageView ivSan;

	//省份标题数据源
	private List<BirthplaceBean.DataBean> options1Items = new ArrayList<>();
	//城市标题数据源
	private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
	//地区标题数据源
	private ArrayList<ArrayList<ArrayList<BirthplaceBean.DataBean.ListBeanX.ListBean>>> options3Items = new ArrayList<>();

	@Override
	protected int setLayoutId() {
		return R.layout.activity_edit_info;
	}

	/**
	 * Requests the profile with `token` and `uid` and copies the fields into the views for the
	 * current role. The handler relies on `mConstellationList` and `constellationSelector` already
	 * being created by `initView`.
	 */
	@Override
	protected void initData() {
		RetrofitUtils.addRxJava(RetrofitUtils.getApiService().xinxi(token, uid), new NetWorkCallBack<ResponseBody>() {
			@Override
			public void onSuccess(ResponseBody responseBody) {
				try {
					// The body can be read only once. An IOException here is caught below, and the
					// views keep their previous text.
					String string = responseBody.string();
					JSONObject object = new JSONObject(string);
					JSONObject jsonObject = object.optJSONObject("data");
					if (role.equals("1")) {
						tvMyNickName.setText(jsonObject.optString("name"));
						tvMyConstellation.setText(jsonObject.optString("constellation"));
						// Gender code "1" shows 男 and "2" shows 女; any other value shows 未设置.
						// `submit` maps the two known texts back and sends no gender for 未设置.
						if (jsonObject.optString("gender").equals("1")) {
							tvMySex.setText("男");
						} else if (jsonObject.optString("gender").equals("2")) {
							tvMySex.setText("女");
						} else {
							tvMySex.setText("未设置");
						}
						// This uses `getString` rather than `optString`, so a missing `avatar` key
						// throws JSONException and skips every remaining field in this branch.
						Glide.with(EditInfoActivity.this)
								.load(jsonObject.getString("avatar"))
								.apply(new RequestOptions().circleCrop())
								.into(ivMyHead);
						// The stored ids let `submit` resend the current native place when the
						// user never opens the city picker.
						shengId = jsonObject.getString("province");
						cityId = jsonObject.getString("city");
						xianId = jsonObject.getString("county");
						tvMyBirthday.setText(jsonObject.optString("age"));
						tvMyAddress.setText(jsonObject.optString("native_place"));
						etMyInfo.setText(jsonObject.getString("label"));
						/**
						 * 获取星座列表
						 */
						mConstellationList.add("白羊座");
						// The twelve signs are added here, inside the response handler, and given
						// to `constellationSelector` at the end of this branch. Choosing index i
						// in that picker writes `mConstellationList.get(i)` into the field.
						mConstellationList.add("金牛座");
						mConstellationList.add("双子座");
						mConstellationList.add("巨蟹座");
						mConstellationList.add("狮子座");
						mConstellationList.add("处女座");
						mConstellationList.add("天秤座");
						mConstellationList.add("天蝎座");
						mConstellationList.add("射手座");
						mConstellationList.add("摩羯座");
						mConstellationList.add("水瓶座");
						mConstellationList.add("双鱼座");
						// Starts the counter from the loaded text; for example, a 12-character
						// label shows "12/140".
						tvMyInfoCount.setText(jsonObject.getString("label").length() + "/140");
						constellationSelector.setPicker(mConstellationList);
						Log.e("TAG", string);
					} else if (role.equals("2")) {
						tvMyNickName.setText(jsonObject.optString("name"));
						Glide.with(EditInfoActivity.this)
								.load(jsonObject.optString("avatar"))
								.apply(new RequestOptions().circleCrop())
								.into(ivMyHead);
						tvMySex.setText(jsonObject.optString("type_name"));
						tvMyBirthday.setText(jsonObject.optString("scale_name"));
						tvMyConstellation.setText(jsonObject.optString("department"));
						etMyInfo.setText(jsonObject.optString("info"));
						tvMyInfoCount.setText(jsonObject.getString("info").length() + "/140");
						// A missing `type` throws and leaves `typeId` null, while a missing
						// `scale` yields an empty string. In both cases `submit` leaves that key
						// out.
						typeId = jsonObject.getString("type");
						scaleId = jsonObject.optString("scale");
					} else if (role.equals("3")) {
						tvMyNickName.setText(jsonObject.optString("name"));
						Glide.with(EditInfoActivity.this)
								.load(jsonObject.optString("avatar"))
								.apply(new RequestOptions().circleCrop())
								.into(ivMyHead);
						tvMySex.setText(jsonObject.optString("type_name"));
						tvMyBirthday.setText(jsonObject.optString("scale_name"));
						tvMyConstellation.setText(jsonObject.optString("industry"));
						etMyInfo.setText(jsonObject.optString("info"));
						tvMyInfoCount.setText(jsonObject.getString("info").length() + "/140");
						typeId = jsonObject.getString("type");
						scaleId = jsonObject.optString("scale");
					}

				} catch (IOException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onShowLoading() {

			}

			@Override
			public void onHindLoading() {

			}
		});
	}

	/**
	 * Creates the lists before the pickers are built, because picker callbacks and network
	 * handlers index into them later.
	 */
	@Override
	protected void initView() {
		mConstellationList = new ArrayList<>();
		mGenderList = new ArrayList<>();
		mSchoolList = new ArrayList<>();
		mEducationList = new ArrayList<>();
		mTypeList = new ArrayList<>();
		mScaleList = new ArrayList<>();
		mtvTitle.setText("基本信息");
		if (role.equals("1")) {
			mHead.setText("头像");
			mNickName.setText("昵称");
			mSex.setText("性别");
			mbirthday.setText("生日");
			mConstellation.setText("星座");
			mBirthplace.setText("籍贯");
			// A right-hand arrow marks the constellation field as a selector for role 1.
			Drawable drawable = getResources().getDrawable(R.mipmap.ico_per_into);
			/// 这一步必须要做,否则不会显示.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
					.getMinimumHeight());
			tvMyConstellation.setCompoundDrawables(null, null, drawable, null);
			// With focus disabled, a tap opens the picker through `onViewClicked` instead of the
			// keyboard.
			tvMyConstellation.setFocusable(false);
			tvMyConstellation.setFocusableInTouchMode(false);
			mInfo.setText("个性签名");

			// Updates the counter and enforces the 140-character limit for role 1.
			etMyInfo.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					tvMyInfoCount.setText(s.length() + "/140");

					// When the text goes over 140, the last character of the whole string is
					// removed and written back. That `setText` triggers this callback again with
					// the shorter text; for example, 141 characters become 140 and the counter
					// ends at "140/140".
					if (s.length() > 140) {
						String strResult = s.toString();
						StringBuffer sb = new StringBuffer(strResult);
						// 删除输入的字符串中最后一个字符
						sb.deleteCharAt(strResult.length() - 1);
						etMyInfo.setText(sb.toString());
					}
				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});
		} else if (role.equals("2")) {
			// For organisations the constellation field becomes plain editable department text:
			// the arrow is removed, focus is allowed, and the birthplace row is hidden.
			mHead.setText("组织头像");
			mNickName.setText("组织名称");
			mSex.setText("类型");
			mbirthday.setText("规模");
			mConstellation.setText("部门");
			tvMyConstellation.setCompoundDrawables(null, null, null, null);
			tvMyConstellation.setFocusable(true);
			tvMyConstellation.setFocusableInTouchMode(true);
			tvMyConstellation.requestFocus();
			rlBirthplace.setVisibility(View.GONE);
			mInfo.setText("组织简介");
			// Roles 2 and 3 only update the counter; no trimming happens at 140.
			etMyInfo.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					tvMyInfoCount.setText(s.length() + "/140");
				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});
		} else if (role.equals("3")) {
			// Companies get the same setup as organisations, with the field labelled as industry.
			mHead.setText("企业头像");
			mNickName.setText("企业名称");
			mSex.setText("类型");
			mbirthday.setText("规模");
			mConstellation.setText("行业");
			tvMyConstellation.setFocusable(true);
			tvMyConstellation.setFocusableInTouchMode(true);
			tvMyConstellation.requestFocus();
			tvMyConstellation.setCompoundDrawables(null, null, null, null);

			rlBirthplace.setVisibility(View.GONE);
			mInfo.setText("公司简介");
			etMyInfo.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					tvMyInfoCount.setText(s.length() + "/140");
				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});
		}
		// Every picker and the dialog must exist before `paseData` and `initData` deliver their
		// responses, because those handlers call `setPicker` on them.
		createTimeSelector();
		showPickerView();
		initGenderSelector();
		initHeadDialog();
		initConstellationSelector();
		initTypeSelector();
		initScaleSelector();
		// Loads the school and education lists for role 1, or the type and scale lists for roles 2
		// and 3.
		paseData();
		// This request uses `REQUEST_CODE`, which `onRequestPermissionsResult` does not handle.
		// Its only effect is the grant state that `autoObtainCameraPermission` checks later.
		ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE);
	}

	/**
	 * Routes each row tap by id; several rows open a different picker depending on `role`.
	 */
	@OnClick({R.id.rl_head, R.id.mReturnButton, R.id.bt_save, R.id.tv_my_constellation, R.id.rl_nickname, R.id.rl_birthplace, R.id.rl_sex, R.id.rl_mbirthday, R.id.rl_constellation, R.id.rl_info})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.mReturnButton:
				finish();
				break;
			// The sheet is shown first, then its window is stretched to the full display width and
			// pinned to the bottom.
			case R.id.rl_head:
				//更改头像
				headDialog.show();
				Window window = headDialog.getWindow();
				Display d = this.getWindowManager().getDefaultDisplay();
				// 为获取屏幕宽、高
				android.view.WindowManager.LayoutParams p = window.getAttributes();
				p.width = d.getWidth();
				p.gravity = (Gravity.BOTTOM);
				window.setAttributes(p);
				break;
			// Only role 1 opens the constellation picker; for other roles the field is edited as
			// text.
			case R.id.tv_my_constellation:
				if (role.equals("1")) {
					constellationSelector.show();
				}
				break;
			// Role 1 chooses gender, while roles 2 and 3 choose a type, which also sets `typeId`.
			case R.id.rl_sex:
				//更改性别
				if (role.equals("1")) {
					genderSelector.show();
				} else if (role.equals("2")) {
					typeSelector.show();
				} else if (role.equals("3")) {
					typeSelector.show();
				}
				break;
			case R.id.bt_save:
				//保存
				submit();
				break;
			// Each tap fetches the region list again, and the picker appears only after that
			// response is parsed.
			case R.id.rl_birthplace:
				//更改籍贯
				parseData();
				break;
			// Passing `tvMyBirthday` makes it the `v` argument of `onTimeSelect`, so the chosen
			// date is written into that view.
			case R.id.rl_mbirthday:
				if (role.equals("1")) {
					pvTime.show(tvMyBirthday);
				} else if (role.equals("2")) {
					scaleSelector.show();
				} else if (role.equals("3")) {
					scaleSelector.show();
				}

				break;
			// The name is edited in `ChangeUserNameActivity` under request code 400;
			// `onActivityResult` takes the new name only when the result code is also 400.
			case R.id.rl_nickname:
				Intent intent1 = new Intent(EditInfoActivity.this, ChangeUserNameActivity.class);
				intent1.putExtra("name", tvMyNickName.getText().toString());
				startActivityForResult(intent1, 400);
				break;
			default:
				break;
		}
	}

	/**
	 * Requests the edit options for `uid` and appends them to the member lists without clearing
	 * them first. Only the type and scale lists are attached to pickers.
	 */
	private void paseData() {
		RetrofitUtils.addRxJava(RetrofitUtils.getApiService().changeParams(uid), new NetWorkCallBack<ResponseBody>() {
			@Override
			public void onSuccess(ResponseBody responseBody) {
				try {
					String string = responseBody.string();
					Log.e("修改资料用到的参数", string);
					JSONObject object = new JSONObject(string);
					JSONObject dataObject = object.optJSONObject("data");
					if (role.equals("1")) {
						JSONArray school = dataObject.optJSONArray("school");
						JSONArray edu_background = dataObject.optJSONArray("edu_background");
						// Each entry must have `id` and `name`. `getString` throws on a missing
						// key, which ends parsing and leaves the lists partly filled.
						for (int i = 0; i < school.length(); i++) {
							JSONObject jsonObject = school.getJSONObject(i);
							String id = jsonObject.getString("id");
							String name = jsonObject.getString("name");
							mSchoolList.add(new SchoolBean(id, name));
						}
						for (int i = 0; i < edu_background.length(); i++) {
							JSONObject jsonObject = edu_background.optJSONObject(i);
							String id = jsonObject.getString("id");
							String name = jsonObject.getString("name");
							mEducationList.add((new EducationBean(id, name)));
						}
					} else if (role.equals("2")) {
						JSONArray type = dataObject.optJSONArray("type");
						for (int i = 0; i < type.length(); i++) {
							JSONObject jsonObject = type.getJSONObject(i);
							String id = jsonObject.getString("id");
							String name = jsonObject.getString("name");
							mTypeList.add(new TypeBean(id, name));
						}
						JSONArray scale = dataObject.optJSONArray("scale");
						for (int i = 0; i < scale.length(); i++) {
							JSONObject jsonObject = scale.getJSONObject(i);
							String id = jsonObject.getString("id");
							String name = jsonObject.getString("name");
							mScaleList.add(new ScaleBean(id, name));
						}
						// The pickers receive their lists only after both loops finish.
						typeSelector.setPicker(mTypeList);
						scaleSelector.setPicker(mScaleList);
					} else if (role.equals("3")) {
						// Role 3 parses the same `type` and `scale` arrays as role 2.
						JSONArray type = dataObject.optJSONArray("type");
						for (int i = 0; i < type.length(); i++) {
							JSONObject jsonObject = type.getJSONObject(i);
							String id = jsonObject.getString("id");
							String name = jsonObject.getString("name");
							mTypeList.add(new TypeBean(id, name));
						}
						JSONArray scale = dataObject.optJSONArray("scale");
						for (int i = 0; i < scale.length(); i++) {
							JSONObject jsonObject = scale.getJSONObject(i);
							String id = jsonObject.getString("id");
							String name = jsonObject.getString("name");
							mScaleList.add(new ScaleBean(id, name));
						}
						typeSelector.setPicker(mTypeList);
						scaleSelector.setPicker(mScaleList);
					}
				} catch (IOException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onShowLoading() {

			}

			@Override
			public void onHindLoading() {

			}
		});
	}

	/**
	 * Reads the stored mobile number from the "user" preferences, requests the region tree, and
	 * flattens it into three index-aligned lists for `citySelector`.
	 */
	private void parseData() {
		SharedPreferences loginPreferences = getSharedPreferences("user", Activity.MODE_PRIVATE);
		String mobile = loginPreferences.getString("mobile", "");
		RetrofitUtils.addRxJava(RetrofitUtils.getApiService().cityList(mobile, "1"), new NetWorkCallBack<ResponseBody>() {
			@Override
			public void onSuccess(ResponseBody responseBody) {
				try {
					String string = responseBody.string();
					BirthplaceBean birthplaceBean = new Gson().fromJson(string, BirthplaceBean.class);
					/**
					 * 解析数据源
					 * 生成省市区的数据源，以便于页面的展示。
					 */
					List<BirthplaceBean.DataBean> data = birthplaceBean.getData();
					// The three lists are rebuilt on every call. `options2Items.get(i)` holds the
					// cities of province i, and `options3Items.get(i).get(j)` holds the areas of
					// city j in that province.
					options1Items.clear();
					options2Items.clear();
					options3Items.clear();
					options1Items = data;
					for (int i = 0; i < data.size(); i++) {
						//遍历省份
						//该省的城市列表（第二级）
						ArrayList<CityBean> cityList = new ArrayList<>();
						//该城市的所有地区列表
						ArrayList<ArrayList<BirthplaceBean.DataBean.ListBeanX.ListBean>> areaBeanList = new ArrayList<>();
						// A province with a null or empty city list runs the loop once and gets one
						// blank city with one blank area, so every picker column has an item.
						for (int j = 0; j < (data.get(i).getList() == null || data.get(i).getList().size() == 0 ? 1 : data.get(i).getList().size()); j++) {
							//遍历该省份的所有城市
							if (data.get(i).getList() == null || data.get(i).getList().size() == 0) {
								cityList.add(new CityBean("", ""));
								ArrayList<BirthplaceBean.DataBean.ListBeanX.ListBean> emptyAreaList = new ArrayList<>();
								emptyAreaList.add(new BirthplaceBean.DataBean.ListBeanX.ListBean("", ""));
								areaBeanList.add(emptyAreaList);
								continue;
							}
							String cityName = data.get(i).getList().get(j).getTitle();
							String in_id = data.get(i).getList().get(j).getId();
							CityBean city = new CityBean(in_id, cityName);
							//城市名
							cityList.add(city);
							//该城市的地区列表
							ArrayList<BirthplaceBean.DataBean.ListBeanX.ListBean> city_AreaList = new ArrayList<>();
							//添加城市所有地区数据
							if (data.get(i).getList().get(j).getList() == null || data.get(i).getList().get(j).getList().size() == 0) {
								// A city with no areas gets one blank area, so selecting it yields
								// an empty id and an empty title instead of an index error.
								city_AreaList.add(new BirthplaceBean.DataBean.ListBeanX.ListBean("", ""));
							} else {
								// All areas of the city are copied in the server's order, so
								// picker index k maps to area k.
								city_AreaList.addAll(data.get(i).getList().get(j).getList());
							}
							areaBeanList.add(city_AreaList);
						}
						//添加城市数据
						options2Items.add(cityList);
						//添加地区数据
						options3Items.add(areaBeanList);
					}

					// The picker is handed the rebuilt lists and opened only after a successful
					// response.
					citySelector.setPicker(options1Items, options2Items, options3Items);
					citySelector.show();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onShowLoading() {

			}

			@Override
			public void onHindLoading() {

			}
		});

	}

	/**
	 * Builds the region picker. Its callback uses the three selected indexes to read ids and
	 * titles from the aligned lists built by `parseData`.
	 */
	private void showPickerView() {
		citySelector = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int options2, int options3, View v) {

				// For example, if province 0 has no cities, selecting (0, 0, 0) gives an empty
				// `cityId` and `xianId` and an address of the province title alone. The ids are
				// then non-null, so `submit` still sends them.
				shengId = options1Items.get(options1).getId();
				cityId = options2Items.get(options1).get(options2).getId();
				xianId = options3Items.get(options1).get(options2).get(options3).getId();
				// The three titles are concatenated directly with no separator.
				String tx = options1Items.get(options1).getTitle()
						+ options2Items.get(options1).get(options2).getTitle()
						+ options3Items.get(options1).get(options2).get(options3).getTitle();
				tvMyAddress.setText(tx);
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
	 * 选择日期的PickerView
	 */
	private void createTimeSelector() {
		// The callback formats the picked date into whichever TextView was passed to `show`.
		pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				((TextView) v).setText(getTime(date));//选中事件回调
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

	//时间转换字符串
	private String getTime(Date date) {
		//可根据需要自行截取数据显示
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// Formats in the default time zone and locale; for example, 12 August 2017 becomes
		// "2017-08-12".
		return format.format(date);
	}

	/**
	 * @param time 字符串转日期（格式2017-08-12）
	 * @return 日期转时间戳
	 */
	public String getStringToDate(String time) {
		// Turns a yyyy-MM-dd string into epoch seconds as text by parsing it to local midnight and
		// dividing the milliseconds by 1000. In a UTC+8 default zone, "2017-08-12" gives
		// "1502467200". On a ParseException, `date` keeps `new Date()`, so the current time is
		// returned.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date();
		try {
			date = formatter.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		String times = date.getTime() / 1000 + "";
		return times;
	}


	/**
	 * 性别选择器
	 */
	private void initGenderSelector() {
		// Index 0 is 男 and index 1 is 女, matching the gender codes "1" and "2" used in `submit`.
		mGenderList.add("男");
		mGenderList.add("女");
		genderSelector = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int options2, int options3, View v) {
				tvMySex.setText(mGenderList.get(options1));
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
		genderSelector.setPicker(mGenderList);
	}

	/**
	 * 修改头像时弹出的Dialog
	 */
	private void initHeadDialog() {
		// Inflates the avatar sheet and wires its camera, album and cancel actions.
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_edit_head, null);

		//初始化AlertDialog
		headDialog = new AlertDialog.Builder(this).create();
		// The no-title feature has to be requested before the dialog is first shown.
		headDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		//设置对话框样式
		headDialog.setView(view);
		// A fully transparent background lets only the inflated layout be visible.
		headDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		//设置显示在底部
		WindowManager.LayoutParams attributes = headDialog.getWindow().getAttributes();
		attributes.gravity = Gravity.BOTTOM;
		//拍照
		TextView openCamera = view.findViewById(R.id.dialog_open_camera);
		//从相册中选择
		TextView openAlbum = view.findViewById(R.id.dialog_open_album);
		//取消
		TextView cancel = view.findViewById(R.id.dialog_cancel);

		//设置监听事件
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				headDialog.dismiss();
			}
		});

		openCamera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The sheet stays open here and is dismissed only once permission is held and the
				// SD card check passes.
				autoObtainCameraPermission();
			}
		});

		openAlbum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The sheet closes, and a single-image picker with cropping and a camera option
				// opens; its result comes back under `REQUEST_CODE` (100).
				headDialog.dismiss();
				ImageSelector.builder()
						.useCamera(true) // 设置是否使用拍照
						.setCrop(true)  // 设置是否使用图片剪切功能。
						.setSingle(true)  //设置是否单选
						.start(EditInfoActivity.this, REQUEST_CODE); // 打开相册
			}
		});
	}

	/**
	 * Items are not set here; `initData` supplies the twelve signs once the profile loads.
	 */
	private void initConstellationSelector() {
		constellationSelector = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int options2, int options3, View v) {
				tvMyConstellation.setText(mConstellationList.get(options1));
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
	 * Index i of the picker maps to `mTypeList.get(i)`; the callback stores its id for `submit`
	 * and shows its name.
	 */
	private void initTypeSelector() {
		typeSelector = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int options2, int options3, View v) {
				String name = mTypeList.get(options1).getName();
				typeId = mTypeList.get(options1).getId();
				tvMySex.setText(name);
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
	 * Works like the type picker, but stores `scaleId` and writes the name into the birthday-row
	 * view.
	 */
	private void initScaleSelector() {
		scaleSelector = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int options2, int options3, View v) {
				String name = mScaleList.get(options1).getName();
				scaleId = mScaleList.get(options1).getId();
				tvMyBirthday.setText(name);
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
	 * Builds a form map for the current role from the views and stored ids, leaving out empty
	 * values, and posts it with the token. A response code of "200" closes the screen.
	 */
	private void submit() {
		if (role.equals("1")) {
			Map<String, String> map = new HashMap<>();
			map.put("uid", uid);
			if (!TextUtils.isEmpty(tvMyNickName.getText().toString())) {
				// Only role 1 limits the nickname, and the limit is 10 UTF-16 chars. Longer input
				// shows a toast and returns before any request is sent.
				if (tvMyNickName.getText().toString().length() > 10) {
					ToastUtil.showText(EditInfoActivity.this, "昵称最多10个字符");
					return;
				} else {
					map.put("name", tvMyNickName.getText().toString());
				}
			}
			if (!TextUtils.isEmpty(newAvatar)) {
				map.put("avatar", newAvatar);
			}
			// Only the two known texts map to codes, so 未设置 sends no `gender` key.
			if (tvMySex.getText().toString().equals("男")) {
				map.put("gender", "1");
			} else if (tvMySex.getText().toString().equals("女")) {
				map.put("gender", "2");
			}
			if (!TextUtils.isEmpty(tvMyBirthday.getText().toString())) {
				// The birthday text is sent as epoch seconds produced by `getStringToDate`.
				map.put("age", getStringToDate(tvMyBirthday.getText().toString()));
			}

			if (!TextUtils.isEmpty(tvMyConstellation.getText().toString())) {
				map.put("constellation", tvMyConstellation.getText().toString());
			}
			// The non-short-circuit `&` still requires all three ids to be non-null. Empty strings
			// pass this check.
			if (null != shengId & null != cityId & null != xianId) {
				map.put("province", shengId);
				map.put("city", cityId);
				map.put("county", xianId);
			}
			if (!TextUtils.isEmpty(etMyInfo.getText().toString())) {
				map.put("label", etMyInfo.getText().toString());
			}
			// 在加入token之前打印，避免token写入日志
			Log.e("请求数据", map.toString());
			map.put("token", token);
			// The server message is always shown as a toast. Only code "200" pushes the new avatar
			// and name through `JMessageTools` and finishes; on any other code the user stays on
			// the form.
			RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userInfoSave(map), new NetWorkCallBack<BaseBean>() {
				@Override
				public void onSuccess(BaseBean baseBean) {
					ToastUtil.showText(EditInfoActivity.this, baseBean.getMessage());
					if (baseBean.getCode().equals("200")) {
						if (newAvatar != null) {
							// The full image address is built by prefixing the server base to the
							// stored relative path.
							JMessageTools.UpDataUserAvatar(EditInfoActivity.this, "http://api.server.example/port/" + newAvatar);
						}
						if (!TextUtils.isEmpty(tvMyNickName.getText().toString())) {
							JMessageTools.UpDataUserName(tvMyNickName.getText().toString());
						}
						finish();
					}
				}

				@Override
				public void onShowLoading() {
					// Wrapped in `runOnUiThread` so the bubble is shown on the main thread
					// whichever thread calls this.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							myBubble.setTitle("修改中...");
							LemonBubble.showBubbleInfo(EditInfoActivity.this, myBubble);
						}
					});
				}

				@Override
				public void onHindLoading() {
					LemonBubble.forceHide();
				}
			});
		} else if (role.equals("2")) {
			// Organisations send `department` and have no nickname length check. On success only
			// the avatar is synced before finishing.
			Map<String, String> map = new HashMap<>();
			map.put("uid", uid);
			if (!TextUtils.isEmpty(tvMyNickName.getText().toString())) {
				map.put("name", tvMyNickName.getText().toString());
			}
			if (!TextUtils.isEmpty(newAvatar)) {
				map.put("avatar", newAvatar);
			}
			if (!TextUtils.isEmpty(typeId)) {
				map.put("type", typeId);
			}
			if (!TextUtils.isEmpty(scaleId)) {
				map.put("scale", scaleId);
			}
			if (!TextUtils.isEmpty(tvMyConstellation.getText().toString())) {
				map.put("department", tvMyConstellation.getText().toString());
			}
			if (!TextUtils.isEmpty(etMyInfo.getText().toString())) {
				map.put("info", etMyInfo.getText().toString());
			}
			map.put("token", token);
			RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userInfoSave(map), new NetWorkCallBack<BaseBean>() {
				@Override
				public void onSuccess(BaseBean baseBean) {
					ToastUtil.showText(EditInfoActivity.this, baseBean.getMessage());
					if (baseBean.getCode().equals("200")) {
						if (newAvatar != null) {
							JMessageTools.UpDataUserAvatar(EditInfoActivity.this, "http://api.server.example/port/" + newAvatar);
						}
						finish();
					}
				}

				@Override
				public void onShowLoading() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							LemonBubble.showBubbleInfo(EditInfoActivity.this, myBubble);
						}
					});
				}

				@Override
				public void onHindLoading() {
					LemonBubble.forceHide();
				}
			});
		} else if (role.equals("3")) {
			// Companies send `industry` in place of `department` and otherwise match the role 2
			// request.
			Map<String, String> map = new HashMap<>();
			map.put("uid", uid);
			if (!TextUtils.isEmpty(tvMyNickName.getText().toString())) {
				map.put("name", tvMyNickName.getText().toString());
			}
			if (!TextUtils.isEmpty(newAvatar)) {
				map.put("avatar", newAvatar);
			}
			if (!TextUtils.isEmpty(typeId)) {
				map.put("type", typeId);
			}
			if (!TextUtils.isEmpty(scaleId)) {
				map.put("scale", scaleId);
			}
			if (!TextUtils.isEmpty(tvMyConstellation.getText().toString())) {
				map.put("industry", tvMyConstellation.getText().toString());
			}
			if (!TextUtils.isEmpty(etMyInfo.getText().toString())) {
				map.put("info", etMyInfo.getText().toString());
			}
			map.put("token", token);
			RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userInfoSave(map), new NetWorkCallBack<BaseBean>() {
				@Override
				public void onSuccess(BaseBean baseBean) {
					ToastUtil.showText(EditInfoActivity.this, baseBean.getMessage());
					if (baseBean.getCode().equals("200")) {
						if (newAvatar != null) {
							JMessageTools.UpDataUserAvatar(EditInfoActivity.this, "http://api.server.example/port/" + newAvatar);
						}
						finish();
					}
				}

				@Override
				public void onShowLoading() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							LemonBubble.showBubbleInfo(EditInfoActivity.this, myBubble);
						}
					});
				}

				@Override
				public void onHindLoading() {
					LemonBubble.forceHide();
				}
			});
		}

	}

	/**
	 * 上传头像
	 */
	private void uploadAvatar() {
		// Compresses the file at `avatar` and uploads it as a single multipart part named "0". On
		// code "200" the returned path is kept in `newAvatar` and previewed; the profile itself
		// changes only when `submit` runs.
		File file = new File(avatar);
		File imgFile = CompressHelper.getDefault(this).compressToFile(file);
		// The part is labelled image/jpeg whatever format the compressed file has.
		RequestBody imageFile = RequestBody.create(MediaType.parse("image/jpeg"), imgFile);
		MultipartBody.Part body = MultipartBody.Part.createFormData("0", imgFile.getName(), imageFile);
		List<MultipartBody.Part> pictureList = new ArrayList<>();
		pictureList.add(body);
		RetrofitUtils.addRxJava(RetrofitUtils.getApiService().upload(pictureList), new NetWorkCallBack<ResponseBody>() {
			@Override
			public void onSuccess(ResponseBody responseBody) {
				try {
					String string = responseBody.string();
					JSONObject object = new JSONObject(string);
					ToastUtil.showText(EditInfoActivity.this, object.optString("message"));
					// Any code other than "200" leaves `newAvatar` and the preview unchanged,
					// after the server message has been shown.
					if (object.optString("code").equals("200")) {
						String url = object.optString("data");
						newAvatar = url;
						Glide.with(EditInfoActivity.this)
								.load("http://api.server.example/port/" + url)
								.apply(new RequestOptions().circleCrop())
								.into(ivMyHead);

					}
				} catch (IOException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onShowLoading() {
				// Unlike `submit`, this shows the bubble directly, without `runOnUiThread`.
				LemonBubble.showBubbleInfo(EditInfoActivity.this, myBubble);
			}

			@Override
			public void onHindLoading() {
				LemonBubble.forceHide();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Album result: only the first selected path is used, and a null list returns early.
			if (requestCode == 100) {
				ArrayList<String> paths = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
				if (paths == null) return;
				if (!TextUtils.isEmpty(paths.get(0))) {
					avatar = paths.get(0);
					uploadAvatar();
				}
			} else if (requestCode == 200) {
				// Camera result: opening the captured file confirms it exists before upload. A
				// FileNotFoundException skips the upload, and the stream is closed in every case.
				FileInputStream fis = null;
				try {
					fis = new FileInputStream(mFilePath);
					BitmapFactory.decodeStream(fis);
					avatar = mFilePath;
					uploadAvatar();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} finally {
					try {
						if (fis != null) {
							fis.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				// 最后通知图库更新
				Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				// The media scanner broadcast is sent for `mFilePath` even when the file could not
				// be opened.
				intent.setData(Uri.fromFile(new File(mFilePath)));
				sendBroadcast(intent);
			}
		}
		// The nickname result is accepted only when both the request code and the result code are
		// 400.
		if (requestCode == 400 && resultCode == 400) {
			if (data != null) {
				String name1 = data.getStringExtra("name");
				tvMyNickName.setText(name1);
			}
		}
	}

	/**
	 * 动态获取相机和存储权限，已授权时直接打开相机
	 */
	private void autoObtainCameraPermission() {
		// Capture starts only when both CAMERA and READ_EXTERNAL_STORAGE are granted; otherwise
		// both are requested under `CAMERA_PERMISSIONS_REQUEST_CODE`.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
				ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
			if (hasSdcard()) {
				headDialog.dismiss();
				// Builds a path such as `<external storage>/DCIM/School/<current millis>.png`, so
				// every capture gets a new file name.
				mFilePath = Environment.getExternalStorageDirectory().getPath();
				mFilePath += "/DCIM/School/" + new Date().getTime() + ".png";
				File mPhotoFile = new File(mFilePath);
				File exists = mPhotoFile.getParentFile();
				if (!exists.exists()) {
					exists.mkdirs();
				}
				try {
					// The empty file is created before the camera runs. A failure is only printed,
					// and the intent is still started.
					mPhotoFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

				// The camera writes the full image to this file instead of returning a thumbnail,
				// which is why `onActivityResult` reads `mFilePath`.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mPhotoFile));

				startActivityForResult(intent, REQUEST_CODE1);
			} else {
				ToastUtil.showText(EditInfoActivity.this, "设备没有SD卡！");
			}
		} else {
			//没有权限，申请相机和存储权限
			if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
				ToastUtil.showText(EditInfoActivity.this, "您已经拒绝过一次");
			}

			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
					CAMERA_PERMISSIONS_REQUEST_CODE);
		}
	}

	/**
	 * 获取权限的返回
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case CAMERA_PERMISSIONS_REQUEST_CODE://请求相机权限
				// if request is cancelled, the result arrays are empty.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					//打开相机
					if (hasSdcard()) {
						headDialog.dismiss();
						mFilePath = Environment.getExternalStorageDirectory().getPath();
						mFilePath += "/DCIM/School/" + new Date().getTime() + ".png";
						File mPhotoFile = new File(mFilePath);
						File exists = mPhotoFile.getParentFile();
						if (!exists.exists()) {
							exists.mkdirs();
						}
						try {
							mPhotoFile.createNewFile();
						} catch (IOException e) {
							e.printStackTrace();
						}


						Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

						intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mPhotoFile));

						startActivityForResult(intent, REQUEST_CODE1);
					} else {
						ToastUtil.showText(EditInfoActivity.this, "设备没有SD卡！");
					}

				} else {
					// Permission Denied
					ToastUtil.showText(EditInfoActivity.this, "请允许打开相机！！");
				}
				break;
			// A denial of code 2 shows a toast.
			case STORAGE_PERMISSIONS_REQUEST_CODE: //请求写入SD卡权限
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				} else {
					// Permission Denied
					ToastUtil.showText(EditInfoActivity.this, "请允许打操作SDCard！！");
				}
				break;
		}
	}

	/**
	 * 判断是否有sd卡
	 */
	public static boolean hasSdcard() {
		// Returns true only for the MEDIA_MOUNTED state, so storage mounted read-only counts as
		// absent.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

}
