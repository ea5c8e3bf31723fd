/*
 * Shows the signed-in user's profile page and routes its taps to other screens, with icons, labels
 * and visible entries chosen by the inherited role string ("1", "2" or "3"). initView creates the
 * MyPresenter and adapts the page to the role. initData then asks that presenter for user info by
 * the inherited uid and token, and the reply arrives in onSuccess, which parses it with the bean
 * class for the current role and fills the views. Both steps run again on every onResume and when
 * onHiddenChanged reports hidden. The background image carries a context menu that starts an image
 * picker, and uploadAvatar compresses and uploads a picture, shows it, saves it as the background
 * and then reloads the profile.
 */
package com.selsazo.campuslist.ui.my;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.nanchen.compresshelper.CompressHelper;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseFragment;
import com.selsazo.campuslist.bean.BaseBean;
import com.selsazo.campuslist.contract.MyContract;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.ui.my.activity.AboutusActivity;
import com.selsazo.campuslist.ui.my.activity.AppFeedbackActivity;
import com.selsazo.campuslist.ui.my.activity.AttentionActivity;
import com.selsazo.campuslist.ui.my.activity.CollectActivity;
import com.selsazo.campuslist.ui.my.activity.CompanyAuthActivity;
import com.selsazo.campuslist.ui.my.activity.EditInfoActivity;
import com.selsazo.campuslist.ui.my.activity.FansActivity;
import com.selsazo.campuslist.ui.my.activity.InfoActivity;
import com.selsazo.campuslist.ui.my.activity.MReleaseActivity;
import com.selsazo.campuslist.ui.my.activity.OrganizationAuthActivity;
import com.selsazo.campuslist.ui.my.activity.ParticipateActivity;
import com.selsazo.campuslist.ui.my.activity.PersonalHomePagerActivity;
import com.selsazo.campuslist.ui.my.activity.RecentContactsActivity;
import com.selsazo.campuslist.ui.my.activity.RecruitmentAndPositionActivity;
import com.selsazo.campuslist.ui.my.activity.SettingActivity;
import com.selsazo.campuslist.ui.my.activity.UserAuthActivity;
import com.selsazo.campuslist.ui.my.activity.VIPActivity;
import com.selsazo.campuslist.ui.my.activity.WalletActivity;
import com.selsazo.campuslist.ui.my.bean.CompanyUserBean;
import com.selsazo.campuslist.ui.my.bean.SchoolUserBean;
import com.selsazo.campuslist.ui.my.bean.UserInfoBean;
import com.selsazo.campuslist.ui.my.presenter.MyPresenter;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ShareUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.lemonsoft.lemonbubble.LemonBubble;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFragment extends BaseFragment implements MyContract.MyView<ResponseBody> {


    /**
     * Set only by showNormalDialog, which replaces both the dialog and its inflated content view
     * each time it runs.
     */
    private AlertDialog dialog;
    private View viewDialog;
    /**
     * Shared by the onViewClicked branches that need extras; the role "3" rows for fans and
     * release declare a local Intent that shadows this field.
     */
    private Intent intent;
    @BindView(R.id.iv_my_head)
    ImageView ivMyHead;
    @BindView(R.id.tv_my_nickName)
    TextView tvMyNickName;
    @BindView(R.id.tv_my_info)
    TextView tvMyInfo;
    @BindView(R.id.tv_my_school)
    TextView tvMySchool;
    @BindView(R.id.tv_my_attention)
    TextView tvMyAttention;
    @BindView(R.id.tv_my_attentionCount)
    TextView tvMyAttentionCount;
    @BindView(R.id.ll_my_attention)
    LinearLayout llMyAttention;
    @BindView(R.id.tv_my_fans)
    TextView tvMyFans;
    @BindView(R.id.tv_my_fansCount)
    TextView tvMyFansCount;
    @BindView(R.id.ll_my_Fans)
    LinearLayout llMyFans;
    @BindView(R.id.tv_my_release)
    TextView tvMyRelease;
    @BindView(R.id.tv_my_releaseCount)
    TextView tvMyReleaseCount;
    @BindView(R.id.ll_my_release)
    LinearLayout llMyRelease;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.tv_home_search)
    TextView tvHomeSearch;
    @BindView(R.id.iv_my_setting)
    ImageView ivMySetting;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.iv_my_sex)
    ImageView ivMySex;
    @BindView(R.id.bt_my_renzheng)
    TextView btMyRenzheng;
    @BindView(R.id.rl_my_realname)
    TextView rlMyRealname;
    @BindView(R.id.tv_my_data)
    TextView btMyData;
    @BindView(R.id.tv_my_editInfo)
    TextView tvMyEditInfo;
    @BindView(R.id.tv_my_part)
    TextView btMyPart;
    @BindView(R.id.tv_my_collect)
    TextView btMyCollect;
    @BindView(R.id.tv_my_wallet)
    TextView btMyWallet;
    @BindView(R.id.tv_my_vip)
    TextView btMyVip;
    @BindView(R.id.rl_my_aboutus)
    TextView rlMyAboutus;
    @BindView(R.id.rl_my_opinion)
    TextView rlMyOpinion;
    @BindView(R.id.rl_my_share)
    TextView rlMyShare;
    @BindView(R.id.iv_my_type)
    ImageView ivMyType;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_isAuth)
    ImageView ivIsAuth;
    /**
     * Created in initView, so initView must run before initData; every initView call, including
     * those from onResume and onHiddenChanged, replaces it with a new presenter.
     */
    private MyPresenter presenter;
    /**
     * These fields are copied from the last applied profile reply: role "1" sets avatar, gender,
     * school and major, role "2" sets avatar, type, department and school, and role "3" sets
     * industry, type and avatar.
     */
    private String school;
    private String department;
    private String type;
    private String major;
    private String gender;
    private String industry;
    /**
     * Passed to the VIP screen; it stays null until onSuccess has stored an avatar from a reply.
     */
    private String avatar;


    @Override
    protected int getLayoutRes() {
        // The @BindView fields below are looked up in this layout, so each id must exist there.
        return R.layout.fragment_my;
    }

    @Override
    protected void initData() {
        // The reply is not returned here; it comes back later through onSuccess, which reads the
        // role again to choose the parser.
        Log.e("请求参数", uid);
        presenter.getUserInfo(uid, token);
    }

    @Override
    protected void initView(View view) {
        // onResume and onHiddenChanged call this with a null view, so every view used below is a
        // bound field and each is checked for null before use.
        presenter = new MyPresenter(this);
        Log.e("身份认证", role);
        // A role outside "1", "2" and "3" gets only the new presenter and keeps the layout's
        // default labels and icons.
        if (role.equals("1")) {
            if (ivPic != null) {
                // Registering lets a long press, and the showContextMenu call in onViewClicked,
                // open the menu built in onCreateContextMenu.
                registerForContextMenu(ivPic);
            }
            if (ivMyType != null) {
                ivMyType.setImageResource(R.mipmap.ico_per_school);
            }
            if (btMyData != null) {
                btMyData.setText("我的简历");
            }
            // Made visible here because onSuccess may hide it for gender "3"; a later resume shows
            // it again before the new reply is applied.
            if (ivMySex != null)
                ivMySex.setVisibility(View.VISIBLE);

        } else if (role.equals("2")) {
            if (ivPic != null) {
                registerForContextMenu(ivPic);
            }
            if (ivMyType != null) {
                ivMyType.setImageResource(R.mipmap.ico_me_team);
            }
            if (btMyData != null) {
                btMyData.setText("我的资料");
            }
            if (ivMySex != null)
                ivMySex.setVisibility(View.GONE);
        } else if (role.equals("3")) {
            if (ivMyType != null) {
                ivMyType.setImageResource(R.mipmap.ico_me_com);
            }
            if (ivPic != null) {
                registerForContextMenu(ivPic);
            }
            // Role "3" has no collect screen in onViewClicked, so the entry is hidden.
            if (btMyCollect != null) {

                btMyCollect.setVisibility(View.GONE);
            }
            if (ivMySex != null)
                ivMySex.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.mipmap.ico_me_fabu);
            // setCompoundDrawables draws nothing useful without bounds, so the bounds are set to
            // the drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            if (btMyPart != null) {
                // The icon goes on top, replacing the participation entry with a release entry for
                // this role.
                btMyPart.setCompoundDrawables(null, drawable, null, null);
                btMyPart.setText("我的发布");
            }
            if (btMyData != null) {
                btMyData.setText("我的资料");
            }
            // The three counter labels are renamed for role "3"; onViewClicked sends the same rows
            // to recent contacts and to the recruitment screen with position 0 or 1.
            if (tvMyAttention != null) {
                tvMyAttention.setText("沟通过");
            }
            if (tvMyFans != null) {
                tvMyFans.setText("招聘");
            }
            if (tvMyRelease != null) {
                tvMyRelease.setText("岗位");
            }
        }
    }

    @OnClick({R.id.iv_my_head, R.id.tv_my_editInfo, R.id.tv_my_part, R.id.tv_my_collect, R.id.tv_my_data, R.id.rl_my_opinion, R.id.rl_my_aboutus, R.id.tv_my_wallet, R.id.iv_pic, R.id.iv_my_setting, R.id.rl_my_share, R.id.rl_my_realname, R.id.ll_my_attention, R.id.ll_my_Fans, R.id.ll_my_release, R.id.tv_my_vip, 2131230912})
    public void onViewClicked(View view) {
        // A view whose id matches no case below does nothing.
        switch (view.getId()) {
            case R.id.iv_my_head:
                // Uses the same extras as the role "2" and "3" profile branch below, so both open
                // the user's own home page.
                intent = new Intent(getContext(), PersonalHomePagerActivity.class);
                intent.putExtra("id", uid);
                intent.putExtra("type", role);
                startActivity(intent);
                break;
            case R.id.rl_my_realname: //我的认证
                // The verification screen depends on the role; any other role opens nothing.
                if (role.equals("1")) {//个人认证
                    intent = new Intent(getContext(), UserAuthActivity.class);
                    startActivity(intent);
                } else if (role.equals("2")) {
                    intent = new Intent(getContext(), OrganizationAuthActivity.class);
                    startActivity(intent);
                } else if (role.equals("3")) {
                    intent = new Intent(getContext(), CompanyAuthActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_my_opinion: //意见反馈
                intent = new Intent(getContext(), AppFeedbackActivity.class);
                // Sends the name currently on screen, which is the server name only after a
                // successful reply has been applied.
                intent.putExtra("name", tvMyNickName.getText().toString());
                startActivity(intent);
                break;
            case R.id.rl_my_aboutus: //关于我们
                startActivity(new Intent(getContext(), AboutusActivity.class));
                break;
            case R.id.iv_pic: //背景图片
                // A tap shows the same menu that a long press opens, once initView has registered
                // the view.
                ivPic.showContextMenu();
                break;
            case R.id.ll_my_attention: //我的关注
                // Roles "1" and "2" open the follow list; role "3" opens recent contacts, to match
                // the label initView set.
                if (role.equals("1")) {
                    startActivity(new Intent(getContext(), AttentionActivity.class));
                } else if (role.equals("2")) {
                    startActivity(new Intent(getContext(), AttentionActivity.class));
                } else if (role.equals("3")) {
                    startActivity(new Intent(getContext(), RecentContactsActivity.class));
                }
                break;
            case R.id.ll_my_Fans: //我的粉丝
                if (role.equals("1")) {
                    startActivity(new Intent(getContext(), FansActivity.class));
                } else if (role.equals("2")) {
                    startActivity(new Intent(getContext(), FansActivity.class));
                } else if (role.equals("3")) {
                    // position 0 here and 1 in the release row let both counters open the same
                    // screen with different starting values.
                    Intent intent = new Intent(getContext(), RecruitmentAndPositionActivity.class);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                }
                break;
            case R.id.ll_my_release:
                if (role.equals("1")) {
                    startActivity(new Intent(getContext(), MReleaseActivity.class));
                } else if (role.equals("2")) {
                    startActivity(new Intent(getContext(), MReleaseActivity.class));
                } else if (role.equals("3")) {
                    Intent intent = new Intent(getContext(), RecruitmentAndPositionActivity.class);
                    intent.putExtra("position", 1);
                    startActivity(intent);
                }
                break;
            case R.id.iv_my_setting: //设置
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            // Role "1" opens the info screen, while roles "2" and "3" open the home page with the
            // id and type extras.
            case R.id.tv_my_data:  //我的资料
                if (role.equals("1")) {
                    startActivity(new Intent(getContext(), InfoActivity.class));
                } else if (role.equals("2")) {
                    intent = new Intent(getContext(), PersonalHomePagerActivity.class);
                    intent.putExtra("type", role);
                    intent.putExtra("id", uid);
                    startActivity(intent);
                } else if (role.equals("3")) {
                    intent = new Intent(getContext(), PersonalHomePagerActivity.class);
                    intent.putExtra("type", role);
                    intent.putExtra("id", uid);
                    startActivity(intent);
                }
                break;
            case R.id.tv_my_editInfo: // 编辑资料
                startActivity(new Intent(getContext(), EditInfoActivity.class));
                break;
            case R.id.tv_my_part: //我的参与
                // For role "3" this entry was relabelled as releases in initView, so it opens the
                // release list instead.
                if (role.equals("1")) {
                    startActivity(new Intent(getContext(), ParticipateActivity.class));
                } else if (role.equals("2")) {
                    startActivity(new Intent(getContext(), ParticipateActivity.class));
                } else if (role.equals("3")) {
                    startActivity(new Intent(getContext(), MReleaseActivity.class));
                }
                break;
            case R.id.tv_my_collect: // 我的收藏
                // There is no role "3" branch because initView hides this entry for that role.
                if (role.equals("1")) {
                    startActivity(new Intent(getContext(), CollectActivity.class));
                } else if (role.equals("2")) {
                    startActivity(new Intent(getContext(), CollectActivity.class));
                }
                break;
            case R.id.tv_my_wallet: //我的钱包
                startActivity(new Intent(getContext(), WalletActivity.class));
                break;
            case R.id.tv_my_vip: //我的VIP
                intent = new Intent(getContext(), VIPActivity.class);
                intent.putExtra("name", tvMyNickName.getText().toString());
                // avatar is null if no reply has been applied yet.
                intent.putExtra("avatar", avatar);
                startActivity(intent);
                break;
            case R.id.rl_my_share: //我的分享
                ShareUtils.getInstance().showShareDialog(getActivity());
                break;
        }
    }

    /**
     * The progress and bundle callbacks required by the view contract do nothing here; loading
     * feedback is not shown for the profile request.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void setBundle(Bundle bundle) {

    }

    @Override
    public void dimissProgress() {

    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        try {
            // The body is read once into result, since a response body can be consumed only once,
            // and everything below works from that string.
            String result = responseBody.string();
            Log.e("TAG", result);
            // The parser follows the current role, not the content of the reply, so the role must
            // match the account the server answers for.
            if (role.equals("1")) {
                UserInfoBean infoBean = new Gson().fromJson(result, UserInfoBean.class);
                // Only code "200" updates the page; any other code leaves it as last drawn.
                if (infoBean.getCode().equals("200")) {
                    UserInfoBean.DataBean data = infoBean.getData();
                    avatar = data.getAvatar();
                    gender = data.getGender();
                    school = data.getSchool();
                    major = data.getMajor();
                    // The avatar is circle-cropped with the default avatar as placeholder, and the
                    // background falls back to the default profile background if loading fails.
                    Glide.with(getContext()).load(data.getAvatar())
                            .transition(new DrawableTransitionOptions().crossFade())
                            .apply(new RequestOptions().circleCrop().placeholder(R.mipmap.defele_avatar).dontAnimate())
                            .into(ivMyHead);
                    Glide.with(getActivity()).load(data.getBg_img())
                            .transition(new DrawableTransitionOptions().crossFade())
                            .apply(new RequestOptions().error(R.mipmap.my_backgroud).centerCrop())
                            .into(ivPic);
                    tvMyNickName.setText(data.getName());
                    // Gender "1" shows the man icon, "2" the woman icon and "3" hides the icon;
                    // any other value keeps the icon already shown.
                    if (data.getGender().equals("1")) {
                        ivMySex.setImageResource(R.mipmap.ico_me_man);
                    } else if (data.getGender().equals("2")) {
                        ivMySex.setImageResource(R.mipmap.ico_me_woman);
                    } else if (data.getGender().equals("3")) {
                        ivMySex.setVisibility(View.GONE);
                    }
                    //个人认证 1 未认证   2 待审核  3 已认证  4 未通过
                    if (data.getAuth().equals("1")) {
                        // States "1" and "4" show the ivIsAuth marker and "2" and "3" hide it; all
                        // four use the same icon, so only the text and the marker differ, and any
                        // other value keeps the previous state.
                        btMyRenzheng.setText("未认证");
                        ivIsAuth.setVisibility(View.VISIBLE);
                        Drawable drawable = getResources().getDrawable(R.mipmap.ico_me_perauthent);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        btMyRenzheng.setCompoundDrawables(drawable, null, null, null);
                    } else if (data.getAuth().equals("2")) {
                        ivIsAuth.setVisibility(View.GONE);
                        btMyRenzheng.setText("待审核");
                        Drawable drawable = getResources().getDrawable(R.mipmap.ico_me_perauthent);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        btMyRenzheng.setCompoundDrawables(drawable, null, null, null);
                    } else if (data.getAuth().equals("3")) {
                        ivIsAuth.setVisibility(View.GONE);
                        btMyRenzheng.setText("已认证");
                        Drawable drawable = getResources().getDrawable(R.mipmap.ico_me_perauthent);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        btMyRenzheng.setCompoundDrawables(drawable, null, null, null);
                    } else if (data.getAuth().equals("4")) {
                        ivIsAuth.setVisibility(View.VISIBLE);
                        btMyRenzheng.setText("未通过");
                        Drawable drawable = getResources().getDrawable(R.mipmap.ico_me_perauthent);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        btMyRenzheng.setCompoundDrawables(drawable, null, null, null);
                    }

                    // The VIP icon is drawn to the right of the name, with intrinsic height rather
                    // than minimum height; any value other than "1" clears every compound drawable
                    // on the name.
                    if (data.getIs_vip().equals("1")) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.ico_vip_vip);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getIntrinsicHeight());
                        tvMyNickName.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        tvMyNickName.setCompoundDrawables(null, null, null, null);
                    }

                    tvMyInfo.setText(data.getLabel());
                    // The second line joins school and major with a space, so school "A" and major
                    // "B" show as "A B".
                    tvMySchool.setText(data.getSchool() + " " + data.getMajor());

                    tvMyAttentionCount.setText(data.getNumber1());
                    tvMyFansCount.setText(data.getNumber2());
                    // Appending "" turns number3 into a String whatever type its getter returns.
                    tvMyReleaseCount.setText(data.getNumber3() + "");

                }
            } else if (role.equals("2")) {
                SchoolUserBean schoolBean = new Gson().fromJson(result, SchoolUserBean.class);
                // Unlike role "1", data is read before the code check; the views change only when
                // the code is "200".
                SchoolUserBean.DataBean schoolBeanData = schoolBean.getData();
                if (schoolBean.getCode().equals("200")) {
                    avatar = schoolBeanData.getAvatar();
                    Glide.with(getContext()).load(schoolBean.getData().getAvatar())
                            .apply(new RequestOptions().circleCrop())
                            .into(ivMyHead);
                    Glide.with(getActivity()).load(schoolBeanData.getBg_img())
                            .apply(new RequestOptions().placeholder(R.mipmap.school_backgroud).error(R.mipmap.school_backgroud).centerCrop().dontAnimate())
                            .into(ivPic);
                    tvMyNickName.setText(schoolBean.getData().getName());
                    // The info line joins scale and type with " | ", so a scale of 500 and type
                    // "A" show as "500 | A".
                    tvMyInfo.setText(schoolBean.getData().getScale() + " | " + schoolBeanData.getType());
                    tvMySchool.setText(schoolBean.getData().getSchool() + " " + schoolBean.getData().getDepartment());
                    type = schoolBeanData.getType();
                    department = schoolBeanData.getDepartment();
                    school = schoolBeanData.getSchool();
                    // Same four states and marker rules as role "1", with the school icon instead.
                    if (schoolBeanData.getAuth().equals("1")) {
                        btMyRenzheng.setText("未认证");
                        ivIsAuth.setVisibility(View.VISIBLE);
                        Drawable drawable = getResources().getDrawable(R.mipmap.ico_fow_aut_sch);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        btMyRenzheng.setCompoundDrawables(drawable, null, null, null);
                    } else if (schoolBeanData.getAuth().equals("2")) {
                        btMyRenzheng.setText("待审核");
                        ivIsAuth.setVisibility(View.GONE);
                        Drawable drawable = getResources().getDrawable(R.mipmap.ico_fow_aut_sch);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        btMyRenzheng.setCompoundDrawables(drawable, null, null, null);
                    } else if (schoolBeanData.getAuth().equals("3")) {
                        btMyRenzheng.setText("已认证");
                        ivIsAuth.setVisibility(View.GONE);
                        Drawable drawable = getResources().getDrawable(R.mipmap.ico_fow_aut_sch);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        btMyRenzheng.setCompoundDrawables(drawable, null, null, null);
                    } else if (schoolBeanData.getAuth().equals("4")) {
                        btMyRenzheng.setText("未通过");
                        ivIsAuth.setVisibility(View.VISIBLE);
                        Drawable drawable = getResources().getDrawable(R.mipmap.ico_fow_aut_sch);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        btMyRenzheng.setCompoundDrawables(drawable, null, null, null);
                    }

                    // Same VIP rule as role "1": only "1" adds the icon, anything else clears the
                    // name's drawables.
                    if (schoolBeanData.getIs_vip().equals("1")) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.ico_vip_vip);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getIntrinsicHeight());
                        tvMyNickName.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        tvMyNickName.setCompoundDrawables(null, null, null, null);
                    }

                    tvMyAttentionCount.setText(schoolBeanData.getNumber1());
                    tvMyFansCount.setText(schoolBeanData.getNumber2());
                    tvMyReleaseCount.setText(schoolBeanData.getNumber3());
                }
            } else if (role.equals("3")) {
                // Role "3" applies the response without checking code; a reply with no data leaves
                // the views as they were.
                CompanyUserBean userBean = new Gson().fromJson(result, CompanyUserBean.class);
                CompanyUserBean.DataBean data = userBean.getData();
                if (data == null) {
                    return;
                }
                // Only the name is set before the images load; everything below also assumes auth
                // and is_vip are present in the data.
                tvMyNickName.setText(data.getName());

                Glide.with(getContext()).load(data.getAvatar())
                        .apply(new RequestOptions().circleCrop())
                        .into(ivMyHead);
                Glide.with(getActivity()).load(data.getBg_img())
                        .apply(new RequestOptions().placeholder(R.mipmap.compay_backgroud).error(R.mipmap.compay_backgroud).centerCrop().dontAnimate())
                        .into(ivPic);

                //企业认证 1 未认证   2 待审核  3 已认证  4 未通过
                if (data.getAuth().equals("1")) {
                    // Same four states and marker rules as the other roles, with the company icon.
                    btMyRenzheng.setText("未认证");
                    ivIsAuth.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ico_fow_aut_com);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    btMyRenzheng.setCompoundDrawables(drawable, null, null, null);
                } else if (data.getAuth().equals("2")) {
                    btMyRenzheng.setText("待审核");
                    ivIsAuth.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ico_fow_aut_com);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    btMyRenzheng.setCompoundDrawables(drawable, null, null, null);
                } else if (data.getAuth().equals("3")) {
                    btMyRenzheng.setText("已认证");
                    ivIsAuth.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ico_fow_aut_com);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    btMyRenzheng.setCompoundDrawables(drawable, null, null, null);
                } else if (data.getAuth().equals("4")) {
                    btMyRenzheng.setText("未通过");
                    ivIsAuth.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ico_fow_aut_com);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    btMyRenzheng.setCompoundDrawables(drawable, null, null, null);
                }

                // Same VIP rule as the other roles.
                if (data.getIs_vip().equals("1")) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.ico_vip_vip);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getIntrinsicHeight());
                    tvMyNickName.setCompoundDrawables(null, null, drawable, null);
                } else {
                    tvMyNickName.setCompoundDrawables(null, null, null, null);
                }

                industry = data.getIndustry();
                type = data.getType();
                avatar = data.getAvatar();

                // The company info line joins scale and industry, and the second line shows type
                // where the other roles show school.
                tvMyInfo.setText(data.getScale() + " | " + data.getIndustry());
                tvMySchool.setText(data.getType());

                tvMyAttentionCount.setText(data.getNumber1());
                tvMyFansCount.setText(data.getNumber2());
                tvMyReleaseCount.setText(data.getNumber3());
            }

        } catch (IOException e) {
            // A failed read is only printed, so the page keeps whatever it showed before.
            e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The page is rebuilt and refetched only when the fragment becomes hidden; becoming
        // visible does nothing here.
        if (hidden == true) {
            initView(null);
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reapplies the role layout and requests fresh info, so changes made on other
        // screens appear on return.
        initView(null);
        initData();
    }

    private Dialog showNormalDialog() {
        // Inflated with no parent because the dialog supplies its own container; the caller is
        // left to show the returned dialog.
        viewDialog = LayoutInflater.from(getContext()).inflate(R.layout.dialog_my_share, null);
        dialog = new AlertDialog.Builder(getContext())
                .create();
        dialog.setView(viewDialog);
        return dialog;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // One item with group, id and order 0; onContextItemSelected checks for that id 0.
        menu.add(0, 0, 0, "更换背景图片");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Item 0 opens the image selector with camera enabled, cropping on and a single choice,
        // started from the host activity with REQUEST_CODE.
        if (item.getItemId() == 0) {
            ImageSelector.builder()
                    .useCamera(true)
                    .setCrop(true)
                    .setSingle(true)
                    .start(getActivity(), REQUEST_CODE);
        }
        // The superclass result is returned even after handling item 0.
        return super.onContextItemSelected(item);
    }

    private static final int REQUEST_CODE = 200;

    /**
     * Path returned by the last successful upload; bg_update sends it as the new background.
     */
    private String newAvatar;

    /**
     * 上传图片
     */
    public void uploadAvatar(String avatarUrl) {
        File file = new File(avatarUrl);
        // The compressed copy is what gets uploaded, and its file name is sent in the form part.
        File newFile = CompressHelper.getDefault(getContext()).compressToFile(file);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), newFile);
        // One part named "0" with type image/jpeg holds the picture.
        MultipartBody.Part part = MultipartBody.Part.createFormData("0", newFile.getName(), requestBody);
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(part);
        // Each request shows the bubble while loading and hides it when loading ends.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().upload(parts), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                try {
                    String result = responseBody.string();
                    JSONObject jsonObject = new JSONObject(result);
                    // The server message is shown for any code, before the code is checked.
                    ToastUtil.showText(getActivity(), jsonObject.optString("message"));
                    if (jsonObject.optString("code").equals("200")) {
                        String data = jsonObject.optString("data");
                        newAvatar = data;
                        // The returned data is a relative path; it is joined to a fixed server
                        // base so the new picture shows at once, before the background is saved.
                        Glide.with(getActivity()).load("http://port.campus.example/port/" + data)
                                .transition(new DrawableTransitionOptions().crossFade())
                                .apply(new RequestOptions())
                                .into(ivPic);
                        // The second request runs only after a successful upload, since it needs
                        // the path the upload returned.
                        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().bg_update(token, uid, newAvatar), new NetWorkCallBack<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                ToastUtil.showText(getContext(), baseBean.getMessage());
                                if (baseBean.getCode().equals("200")) {
                                    // Refetching redraws the page from the saved profile,
                                    // including the stored background.
                                    initData();
                                }
                            }

                            @Override
                            public void onShowLoading() {
                                LemonBubble.showBubbleInfo(getActivity(), myBubble);
                            }

                            @Override
                            public void onHindLoading() {
                                LemonBubble.forceHide();
                            }
                        });
                    }

                } catch (IOException e) {
                    // A read or JSON failure is only printed; no toast is shown and bg_update is
                    // not called.
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onShowLoading() {
                LemonBubble.showBubbleInfo(getActivity(), myBubble);
            }

            @Override
            public void onHindLoading() {
                LemonBubble.forceHide();
            }
        });
    }

}
