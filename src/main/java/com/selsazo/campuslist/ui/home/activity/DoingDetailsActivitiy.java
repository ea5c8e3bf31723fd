/*
 * Shows one item's details, fetched by the "id" intent extra, and handles the actions offered on
 * it. initView reads the extras and builds the comment popup, the delete dialog and the comment
 * adapter, so it must run before initData, which dereferences that adapter. initData clears the
 * lists and calls getDetailsData, whose success callback fills the fields the click handlers later
 * read: groupId, price, touId, doingUserId and isSuccess. Sign-up, payment and group chat first
 * fetch the user record and go on only when its "auth" value is "3"; collect, follow, comment and
 * sign-up requests need a non-empty token, and without one the login screen opens. A successful
 * sign-up or comment calls initData again, so the screen is redrawn from fresh server data, and a
 * context menu on the san icon offers share, report and, for the owner, delete.
 */
package com.selsazo.campuslist.ui.home.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lcodecore.extextview.ExpandTextView;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.bean.BaseBean;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.tools.JMessageTools;
import com.selsazo.campuslist.tools.LogUtil;
import com.selsazo.campuslist.tools.UserConfig;
import com.selsazo.campuslist.ui.home.adapter.DoingCommentAdapter;
import com.selsazo.campuslist.ui.home.bean.CollectBean;
import com.selsazo.campuslist.ui.home.bean.DoingDetailsBean;
import com.selsazo.campuslist.ui.home.bean.SetUpBean;
import com.selsazo.campuslist.ui.login.activity.LoginActivity;
import com.selsazo.campuslist.ui.my.activity.PersonalHomePagerActivity;
import com.selsazo.campuslist.ui.my.activity.PhotoActivity;
import com.selsazo.campuslist.utils.CornerTransform;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ShareUtils;
import com.selsazo.campuslist.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lemonsoft.lemonbubble.LemonBubble;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import views.PileView;

/**
 * Detail screen for one item, identified by the "id" extra. It loads the item, its applicants and
 * comments, and offers collect, follow, comment, sign-up, pay, group chat, share, report and
 * delete. The last created instance is kept in a static field.
 */
public class DoingDetailsActivitiy extends BaseActivity {
    /**
     * Comment input popup created in settingPopup; shown at the bottom of parent when mShare is
     * clicked and dismissed by its send button.
     */
    public PopupWindow popupWindow;
    @BindView(R.id.commtenRecycler)
    RecyclerView commtenRecycler;
    /**
     * Send button of the comment popup; it lives in the popup's inflated layout, so settingPopup
     * looks it up there instead of relying on a ButterKnife binding.
     */
    TextView tvSend;
    @BindView(R.id.myBanner)
    Banner myBanner;
    @BindView(R.id.tv_doing_title)
    TextView tvDoingTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_ico)
    ImageView ico;
    @BindView(R.id.tv_society_name)
    TextView tvSocietyName;
    @BindView(R.id.tv_ociety_time)
    TextView tvOcietyTime;
    @BindView(R.id.tv_addGroup_chat)
    TextView tvAddGroupChat;
    @BindView(R.id.mInfoText)
    ExpandTextView mInfoText;
    @BindView(R.id.mCollection)
    CheckBox mCollection;
    @BindView(R.id.iv_attention)
    CheckBox ivAttention;
    @BindView(R.id.mReturnButton)
    ImageView mReturnButton;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.tv_number_pinglun)
    TextView tvNumberPinglun;
    @BindView(R.id.time)
    ImageView time;
    @BindView(R.id.location)
    ImageView location;
    @BindView(R.id.tv_submit_resume)
    TextView tvSubmitResume;
    @BindView(R.id.xia)
    public LinearLayout xia;
    @BindView(R.id.mShare)
    RadioButton mShare;
    @BindView(R.id.iv_doing_logo)
    ImageView ivDoingLogo;
    @BindView(R.id.tv_privce)
    TextView tvPrivce;
    @BindView(R.id.iv_san)
    ImageView san;
    /**
     * Avatar pile row, hidden together with ll2 when the item has no applicants.
     */
    @BindView(R.id.rv_head)
    PileView rvHead;
    @BindView(R.id.ll2)
    RelativeLayout ll2;
    @BindView(R.id.tv_number_person)
    TextView tvNumberPerson;
    @BindView(R.id.tv_xiangqing)
    TextView xiangqing;
    /**
     * First banner picture of the last loaded item; assigned only when picarr is non-empty, so
     * otherwise it keeps any earlier value.
     */
    private String avatar;
    /**
     * Delete-reason dialog, built once in deleteDialog and shown by the context menu's delete
     * entry.
     */
    private AlertDialog dialog;
    /**
     * Assigned in initView, so it refers to the most recently created instance of this screen.
     */
    public static DoingDetailsActivitiy doingDetailsActivitiy;
    /**
     * The rl_content view, used as the anchor when showing popupWindow.
     */
    public View parent;
    /**
     * Picture URLs for the banner and for the PhotoActivity viewer; cleared in initData and
     * refilled from picarr on each successful load.
     */
    private ArrayList<String> bannerList = new ArrayList<>();
    /**
     * Holds at most nine applicants, whose avatars fill image1 to image9; rebuilt on every
     * successful load.
     */
    private ArrayList<DoingDetailsBean.DataBean.ApplyListBean> userHeadList = new ArrayList<>();
    /**
     * Item id from the intent; sent with the details, sign-up, payment, collect, comment, report
     * and delete requests.
     */
    private String id;
    /**
     * Chat group id from the details; the group-chat click does nothing while it is empty, and it
     * is parsed as a long when the chat opens.
     */
    private String groupId;
    /**
     * Item title, cut to its first ten characters after loading; used with "群" appended as the
     * chat group name.
     */
    private String groupName;
    /**
     * Owner uid of the item; the delete menu entry appears only when it equals the current uid.
     */
    private String doingUserId;
    private List<DoingDetailsBean.DataBean.ListBeanX> commentList = new ArrayList<>();
    /**
     * Values copied from the last details response: link (kept only for type "1"), info (detail
     * text), collect and likeUser ("1" means on), touId (owner uid used for follow and profile)
     * and price.
     */
    private String link, info, collect, likeUser, touId, price;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.image4)
    ImageView image4;
    @BindView(R.id.image5)
    ImageView image5;
    @BindView(R.id.image6)
    ImageView image6;
    @BindView(R.id.image7)
    ImageView image7;
    @BindView(R.id.image8)
    ImageView image8;
    @BindView(R.id.image9)
    ImageView image9;
    private String apply;
    private String doingType;
    /**
     * True only after a details response has been handled; each initData call resets it, so
     * sign-up and share do nothing while a reload is in flight or if no successful response
     * arrives.
     */
    private Boolean isSuccess = false;
    /**
     * Adapter over commentList; that list is changed in place, so each change must be followed by
     * notifyDataSetChanged.
     */
    private DoingCommentAdapter commentAdapter;
    /**
     * Text field inside the comment popup; its hint is set back to "写评论..." when the popup opens
     * and after a send.
     */
    public EditText etComment;
    /**
     * Parent comment id sent with the next comment; empty means a top-level comment, and it is
     * reset to "" after each non-empty send.
     */
    public static String parentid = "";

    /**
     * Reason field of the delete dialog; its text is validated and sent by the submit button.
     */
    private EditText mEdTagContent;

    /**
     * Reloads the whole screen from the server. Needs commentAdapter, which initView creates, so
     * it may only run after initView.
     */
    @Override
    protected void initData() {
        // Marks the data as not loaded, so sign-up and share are ignored until the new response
        // arrives.
        isSuccess = false;
        // Both lists are refilled with addAll in the response handler, so clearing first keeps a
        // reload from duplicating pictures and comments.
        bannerList.clear();
        commentList.clear();
        // Notifies at once so the RecyclerView does not keep drawing rows from the emptied list
        // while the request runs.
        commentAdapter.notifyDataSetChanged();
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("id", id);
        getDetailsData(map);
    }

    /**
     * Posts map (uid and id) to the details endpoint and, on success, copies into fields the
     * values the click handlers need, then fills the labels, the banner, the applicant avatars and
     * the comment list.
     */
    private void getDetailsData(Map<String, String> map) {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().doingDetails(map), new NetWorkCallBack<DoingDetailsBean>() {
            @Override
            public void onSuccess(DoingDetailsBean dataBean) {
                Log.e("TAG", dataBean.toString());
                doingUserId = dataBean.getData().getUid();
                isSuccess = true;
                info = dataBean.getData().getDetail();
                groupId = dataBean.getData().getGroup_id();
                price = dataBean.getData().getPrice();
                String logo = dataBean.getData().getLogo();
                // Uses this activity, so the load is bound to this screen's lifecycle.
                Glide.with(DoingDetailsActivitiy.this).load(logo).transition(new DrawableTransitionOptions().crossFade()).into(ico);
                // Only the exact string "1" counts as VIP; null or any other value removes the
                // badge and restores the normal text color, which matters when a reload follows an
                // earlier VIP response.
                if (dataBean.getData().getIs_vip() != null && dataBean.getData().getIs_vip().equals("1")) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.ico_vip_vip);
                    // setCompoundDrawables draws nothing without bounds, so the drawable is sized
                    // to its intrinsic minimum width and height first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvSocietyName.setCompoundDrawables(null, null, drawable, null);
                    tvSocietyName.setTextColor(Color.RED);
                } else {
                    tvSocietyName.setCompoundDrawables(null, null, null, null);
                    tvSocietyName.setTextColor(getResources().getColor(R.color.textColor2));
                }
                // The price label is shown only for a non-empty price other than "0.00": "15.00"
                // is shown after two full-width spaces, while "0.00", "" or null hides it.
                if (!TextUtils.isEmpty(price) && price.length() > 0) {
                    if (!(price.equals("0.00"))) {
                        if (TextUtils.isEmpty(price)) {
                            tvPrivce.setVisibility(View.GONE);
                        } else {
                            tvPrivce.setVisibility(View.VISIBLE);
                        }
                        tvPrivce.setText("　　" + price);
                    } else {
                        tvPrivce.setVisibility(View.GONE);
                    }
                } else {
                    tvPrivce.setVisibility(View.GONE);
                }
                collect = dataBean.getData().getCollect();
                doingType = dataBean.getData().getType();
                // Only type "1" keeps the link from the response; any other type stores an empty
                // string.
                if (doingType.equals("1")) {
                    link = dataBean.getData().getLink();
                } else {
                    link = "";
                }
                touId = dataBean.getData().getUid();
                likeUser = dataBean.getData().getIs_like_user();
                // likeUser "1" starts the follow box checked with the followed label; clicks then
                // flip it according to the server's answer in getAttentionMessage.
                if (likeUser.equals("1")) {
                    ivAttention.setChecked(true);
                    ivAttention.setText("已关注");
                } else {
                    ivAttention.setChecked(false);
                    ivAttention.setText("+ 关注");
                }
                if (collect.equals("1")) {
                    mCollection.setChecked(true);
                } else {
                    mCollection.setChecked(false);
                }
                // The first picture also becomes avatar; a null or empty picarr leaves the banner
                // list empty after the clear in initData.
                List<String> picarr = dataBean.getData().getPicarr();
                if (picarr != null && picarr.size() > 0) {
                    avatar = picarr.get(0);
                    bannerList.addAll(picarr);
                }
                // Cleared before refilling so repeated loads never hold more than nine entries.
                userHeadList.clear();
                List<DoingDetailsBean.DataBean.ApplyListBean> apply_list = dataBean.getData().getApply_list();
                if (apply_list != null && apply_list.size() > 0) {
                    ll2.setVisibility(View.VISIBLE);
                    rvHead.setVisibility(View.VISIBLE);
                    tvNumberPerson.setText("等人已参与");
                    // From nine applicants up, the window starts at size − 9. For example, 12
                    // applicants gives indices 3 to 11. That is exactly nine entries, so image1 to
                    // image9 all get an avatar.
                    if (apply_list.size() >= 9) {
                        // only the last nine applicants are shown
                        for (int j = apply_list.size() - 9; j < apply_list.size(); j++) {
                            userHeadList.add(apply_list.get(j));
                        }
                        // In this branch userHeadList holds exactly nine entries, so all nine
                        // slots are shown and filled in order.
                        image1.setVisibility(View.VISIBLE);
                        image2.setVisibility(View.VISIBLE);
                        image3.setVisibility(View.VISIBLE);
                        image4.setVisibility(View.VISIBLE);
                        image5.setVisibility(View.VISIBLE);
                        image6.setVisibility(View.VISIBLE);
                        image7.setVisibility(View.VISIBLE);
                        image8.setVisibility(View.VISIBLE);
                        image9.setVisibility(View.VISIBLE);
                        Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(0).getAvatar()).apply(new RequestOptions().circleCrop().dontAnimate()).into(image1);
                        Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(1).getAvatar()).apply(new RequestOptions().circleCrop().dontAnimate()).into(image2);
                        Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(2).getAvatar()).apply(new RequestOptions().circleCrop().dontAnimate()).into(image3);
                        Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(3).getAvatar()).apply(new RequestOptions().circleCrop().dontAnimate()).into(image4);
                        Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(4).getAvatar()).apply(new RequestOptions().circleCrop().dontAnimate()).into(image5);
                        Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(5).getAvatar()).apply(new RequestOptions().circleCrop().dontAnimate()).into(image6);
                        Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(6).getAvatar()).apply(new RequestOptions().circleCrop().dontAnimate()).into(image7);
                        Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(7).getAvatar()).apply(new RequestOptions().circleCrop().dontAnimate()).into(image8);
                        Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(8).getAvatar()).apply(new RequestOptions().circleCrop().dontAnimate()).into(image9);

                    } else {
                        // With 1 to 8 applicants, the first `size` image slots are shown and the
                        // rest hidden.
                        userHeadList.addAll(apply_list);
                        // Slots past size are hidden explicitly because an earlier load with more
                        // applicants may have left them visible; sizes 1 to 8 are the only values
                        // reaching this chain.
                        int size = userHeadList.size();
                        if (size == 1) {
                            image1.setVisibility(View.VISIBLE);
                            image2.setVisibility(View.GONE);
                            image3.setVisibility(View.GONE);
                            image4.setVisibility(View.GONE);
                            image5.setVisibility(View.GONE);
                            image6.setVisibility(View.GONE);
                            image7.setVisibility(View.GONE);
                            image8.setVisibility(View.GONE);
                            image9.setVisibility(View.GONE);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(0).getAvatar()).apply(new RequestOptions().circleCrop().dontAnimate()).into(image1);
                        } else if (size == 2) {
                            image1.setVisibility(View.VISIBLE);
                            image2.setVisibility(View.VISIBLE);
                            image3.setVisibility(View.GONE);
                            image4.setVisibility(View.GONE);
                            image5.setVisibility(View.GONE);
                            image6.setVisibility(View.GONE);
                            image7.setVisibility(View.GONE);
                            image8.setVisibility(View.GONE);
                            image9.setVisibility(View.GONE);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(0).getAvatar()).apply(new RequestOptions().circleCrop().dontAnimate()).into(image1);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(1).getAvatar()).apply(new RequestOptions().circleCrop().dontAnimate()).into(image2);
                        } else if (size == 3) {
                            image1.setVisibility(View.VISIBLE);
                            image2.setVisibility(View.VISIBLE);
                            image3.setVisibility(View.VISIBLE);
                            image4.setVisibility(View.GONE);
                            image5.setVisibility(View.GONE);
                            image6.setVisibility(View.GONE);
                            image7.setVisibility(View.GONE);
                            image8.setVisibility(View.GONE);
                            image9.setVisibility(View.GONE);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(0).getAvatar()).apply(new RequestOptions().circleCrop().dontAnimate()).into(image1);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(1).getAvatar()).apply(new RequestOptions().circleCrop().dontAnimate()).into(image2);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(2).getAvatar()).apply(new RequestOptions().circleCrop().dontAnimate()).into(image3);
                        } else if (size == 4) {
                            image1.setVisibility(View.VISIBLE);
                            image2.setVisibility(View.VISIBLE);
                            image3.setVisibility(View.VISIBLE);
                            image4.setVisibility(View.VISIBLE);
                            image5.setVisibility(View.GONE);
                            image6.setVisibility(View.GONE);
                            image7.setVisibility(View.GONE);
                            image8.setVisibility(View.GONE);
                            image9.setVisibility(View.GONE);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(0).getAvatar()).apply(new RequestOptions().circleCrop()).into(image1);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(1).getAvatar()).apply(new RequestOptions().circleCrop()).into(image2);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(2).getAvatar()).apply(new RequestOptions().circleCrop()).into(image3);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(3).getAvatar()).apply(new RequestOptions().circleCrop()).into(image4);
                        } else if (size == 5) {
                            image1.setVisibility(View.VISIBLE);
                            image2.setVisibility(View.VISIBLE);
                            image3.setVisibility(View.VISIBLE);
                            image4.setVisibility(View.VISIBLE);
                            image5.setVisibility(View.VISIBLE);
                            image6.setVisibility(View.GONE);
                            image7.setVisibility(View.GONE);
                            image8.setVisibility(View.GONE);
                            image9.setVisibility(View.GONE);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(0).getAvatar()).apply(new RequestOptions().circleCrop()).into(image1);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(1).getAvatar()).apply(new RequestOptions().circleCrop()).into(image2);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(2).getAvatar()).apply(new RequestOptions().circleCrop()).into(image3);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(3).getAvatar()).apply(new RequestOptions().circleCrop()).into(image4);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(4).getAvatar()).apply(new RequestOptions().circleCrop()).into(image5);
                        } else if (size == 6) {
                            image1.setVisibility(View.VISIBLE);
                            image2.setVisibility(View.VISIBLE);
                            image3.setVisibility(View.VISIBLE);
                            image4.setVisibility(View.VISIBLE);
                            image5.setVisibility(View.VISIBLE);
                            image6.setVisibility(View.VISIBLE);
                            image7.setVisibility(View.GONE);
                            image8.setVisibility(View.GONE);
                            image9.setVisibility(View.GONE);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(0).getAvatar()).apply(new RequestOptions().circleCrop()).into(image1);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(1).getAvatar()).apply(new RequestOptions().circleCrop()).into(image2);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(2).getAvatar()).apply(new RequestOptions().circleCrop()).into(image3);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(3).getAvatar()).apply(new RequestOptions().circleCrop()).into(image4);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(4).getAvatar()).apply(new RequestOptions().circleCrop()).into(image5);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(5).getAvatar()).apply(new RequestOptions().circleCrop()).into(image6);
                        } else if (size == 7) {
                            image1.setVisibility(View.VISIBLE);
                            image2.setVisibility(View.VISIBLE);
                            image3.setVisibility(View.VISIBLE);
                            image4.setVisibility(View.VISIBLE);
                            image5.setVisibility(View.VISIBLE);
                            image6.setVisibility(View.VISIBLE);
                            image7.setVisibility(View.VISIBLE);
                            image8.setVisibility(View.GONE);
                            image9.setVisibility(View.GONE);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(0).getAvatar()).apply(new RequestOptions().circleCrop()).into(image1);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(1).getAvatar()).apply(new RequestOptions().circleCrop()).into(image2);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(2).getAvatar()).apply(new RequestOptions().circleCrop()).into(image3);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(3).getAvatar()).apply(new RequestOptions().circleCrop()).into(image4);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(4).getAvatar()).apply(new RequestOptions().circleCrop()).into(image5);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(5).getAvatar()).apply(new RequestOptions().circleCrop()).into(image6);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(6).getAvatar()).apply(new RequestOptions().circleCrop()).into(image7);
                        } else if (size == 8) {
                            image1.setVisibility(View.VISIBLE);
                            image2.setVisibility(View.VISIBLE);
                            image3.setVisibility(View.VISIBLE);
                            image4.setVisibility(View.VISIBLE);
                            image5.setVisibility(View.VISIBLE);
                            image6.setVisibility(View.VISIBLE);
                            image7.setVisibility(View.VISIBLE);
                            image8.setVisibility(View.VISIBLE);
                            image9.setVisibility(View.GONE);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(0).getAvatar()).apply(new RequestOptions().circleCrop()).into(image1);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(1).getAvatar()).apply(new RequestOptions().circleCrop()).into(image2);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(2).getAvatar()).apply(new RequestOptions().circleCrop()).into(image3);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(3).getAvatar()).apply(new RequestOptions().circleCrop()).into(image4);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(4).getAvatar()).apply(new RequestOptions().circleCrop()).into(image5);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(5).getAvatar()).apply(new RequestOptions().circleCrop()).into(image6);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(6).getAvatar()).apply(new RequestOptions().circleCrop()).into(image7);
                            Glide.with(DoingDetailsActivitiy.this).load(userHeadList.get(7).getAvatar()).apply(new RequestOptions().circleCrop()).into(image8);
                        }
                    }
                } else {
                    // With no applicants the whole avatar row is hidden and the count label
                    // cleared.
                    ll2.setVisibility(View.GONE);
                    rvHead.setVisibility(View.GONE);
                    tvNumberPerson.setText("");
                }
                // New comments are appended to commentList, which initData emptied; they appear
                // once the notify at the end of this callback runs.
                List<DoingDetailsBean.DataBean.ListBeanX> list = dataBean.getData().getList();
                if (list != null && list.size() > 0) {
                    commentList.addAll(list);
                }
                // The comment count label uses the server's comment value, not the size of the
                // loaded list.
                tvNumberPinglun.setText("评论·" + dataBean.getData().getComment());
                groupName = dataBean.getData().getTitle();
                tvDoingTitle.setText(groupName);
                // The full title is displayed first and only the copy kept for the chat is cut: a
                // 12-character title keeps characters 0 to 9, and "群" appended at chat time gives
                // an 11-character group name.
                if (groupName.length() >= 10) {
                    groupName=groupName.substring(0, 10);
                }
                tvTime.setText(dataBean.getData().getTime());
                tvAddress.setText(dataBean.getData().getSite());
                tvPrivce.setText(dataBean.getData().getPrice());
                Glide.with(DoingDetailsActivitiy.this).load(dataBean.getData().getUavatar()).apply(new RequestOptions().circleCrop()).into(ivDoingLogo);
                tvSocietyName.setText(dataBean.getData().getUname());
                tvOcietyTime.setText(dataBean.getData().getTimes() + " " + dataBean.getData().getUshcool());
                mInfoText.setText(info);
                if (dataBean.getData().getLink() == "2") {
                    link = dataBean.getData().getLink();
                }
                likeUser = dataBean.getData().getIs_like_user();
                collect = dataBean.getData().getCollect();
                // The banner is given the refilled list, its loader and its click listener, and
                // restarted on every successful load.
                myBanner.setImages(bannerList);
                myBanner.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // Each banner page is loaded with corners of radius 20 through
                        // setImageCorner, using the application context.
                        setImageCorner(context.getApplicationContext(), (String) path, imageView, 20);
                    }

                });
                myBanner.start();
                myBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Opens the photo viewer with all banner URLs and the tapped index, so it
                        // can start at that picture.
                        Intent intent = new Intent(DoingDetailsActivitiy.this, PhotoActivity.class);
                        intent.putStringArrayListExtra("data",bannerList);
                        intent.putExtra("position",position);
                        startActivity(intent);
                    }
                });
                // One notify covers every change made to commentList during this load, including
                // the clear in initData.
                commentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onShowLoading() {
                // A loading bubble covers the screen while the details request runs and is hidden
                // in onHindLoading.
                LemonBubble.showBubbleInfo(DoingDetailsActivitiy.this, myBubble);
            }

            @Override
            public void onHindLoading() {
                LemonBubble.forceHide();
            }


        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_doing_details;
    }

    /**
     * Reads the extras and builds the objects later calls depend on: the delete dialog, the
     * comment popup and the comment adapter used by initData.
     */
    @Override
    protected void initView() {
        san.setVisibility(View.VISIBLE);
        // Registration lets san.showContextMenu() in onClick open the menu built in
        // onCreateContextMenu.
        registerForContextMenu(san);
        // Built before the menu can be opened, since the delete entry calls dialog.show().
        deleteDialog();
        doingDetailsActivitiy = this;
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        String classify = intent.getStringExtra("classify");
        // Both title labels get the "classify" extra followed by "详情"; string concatenation turns
        // a missing extra into the text "null详情".
        xiangqing.setText(classify+"详情");
        parent = findViewById(R.id.rl_content);
        mTitle.setText(classify+"详情");
        settingPopup();
        LinearLayoutManager layoutManager = new LinearLayoutManager(DoingDetailsActivitiy.this);
        commtenRecycler.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the list does not take nested scroll events for
        // itself.
        commtenRecycler.setNestedScrollingEnabled(false);
        // The adapter wraps commentList itself, so later clear and addAll calls on that list
        // change what it shows.
        commentAdapter = new DoingCommentAdapter(commentList);
        commtenRecycler.setAdapter(commentAdapter);
    }


    /**
     * Asks the server for a user's type and opens that user's personal home page with the type and
     * the given id. The id sent is this parameter, which shadows the item id field; onClick passes
     * touId.
     */
    public void getUserType(String id) {

        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userType(id), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                try {
                    // The body is read once as a string and parsed with Gson into CollectBean,
                    // whose data field carries the type.
                    String data = responseBody.string();
                    Gson gson = new Gson();
                    CollectBean collectBean = gson.fromJson(data, CollectBean.class);
                    String type = collectBean.getData();
                    Intent intent = new Intent(DoingDetailsActivitiy.this, PersonalHomePagerActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("id", id);
                    startActivity(intent);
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

    @Override
    protected void onStart() {
        super.onStart();

        // Banner auto-play runs only while the screen is visible: started here and stopped in
        // onStop.
        myBanner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();

        myBanner.stopAutoPlay();
    }

    /**
     * Handles clicks on the bound views, chosen by view id.
     */
    @OnClick({R.id.mReturnButton, R.id.mCollection, R.id.iv_san, R.id.mShare, R.id.iv_attention, R.id.tv_submit_resume, R.id.tv_addGroup_chat, R.id.iv_doing_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_addGroup_chat:
                // Nothing happens until a successful load has supplied a non-empty group id.
                if (!TextUtils.isEmpty(groupId)) {
                    RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userInfo(uid, token), new NetWorkCallBack<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody responseBody) {
                        try {
                            String s = responseBody.string();
                            JSONObject jsonObject=new JSONObject(s);
                            JSONObject data = jsonObject.optJSONObject("data");
                            // A missing data object yields an empty auth, which takes the "请先去认证"
                            // branch.
                            String auth = data == null ? "" : data.optString("auth");
                            // Only auth "3" may open the group chat, with groupId parsed by
                            // Long.parseLong, the shortened title plus "群" as its name and the
                            // stored user id; any other auth shows a verification toast.
                            if (auth.equals("3")){
                                /*参数一：context
                                　  参数二；群ID
                                　  参数三：群名称
                                　  参数四：自己的用户ID*/
                                JMessageTools.getInstance().groupChat(DoingDetailsActivitiy.this,Long.parseLong(groupId),groupName+"群",new UserConfig(DoingDetailsActivitiy.this).getUserData("com.selsazo.campuslistuser_id"));
                            }else{
                                ToastUtil.showText(DoingDetailsActivitiy.this,"请先去认证");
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
                break;
            case R.id.iv_doing_logo:
            // touId is null until a details response has been handled.
            getUserType(touId);
            break;
            case R.id.iv_attention://关注


                // Whether this follows or unfollows is decided by the server's answer; see
                // getAttentionMessage.
                myAttention(touId);

                break;


            case R.id.iv_san:
            // Opens the context menu registered for san in initView.
            san.showContextMenu();
            break;
            case R.id.mShare://发表评论
            // Shows the comment popup at the bottom center of rl_content and restores the default
            // hint.
            popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            etComment.setHint("写评论...");
            break;
            case R.id.mReturnButton://返回
            finish();
            break;

            case R.id.mCollection://收藏
            // Sends "3" as the type together with this item's id; the server's answer sets the
            // checkbox.
            collection("3", id);
            break;

            case R.id.tv_submit_resume://报名参加

            // Roles "2" and "3" are refused with a toast before any request is made.
            if (role.equals("3") || role.equals("2")) {
                ToastUtil.showText(this, "您不能参加活动");
            } else {
                // Ignored until the details have loaded, because price is read below.
                if (isSuccess) {
                    // A non-free price leads to payment after the auth check: "20.00" opens
                    // PayAcitivity with the item id, while "0.00" or an empty price takes the free
                    // sign-up branch.
                    if (!TextUtils.isEmpty(price) && !price.equals("0.00")) {

                        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userInfo(uid, token), new NetWorkCallBack<ResponseBody>() {
                            @Override
                            public void onSuccess(ResponseBody responseBody) {
                            try {
                                String s = responseBody.string();
                                JSONObject jsonObject=new JSONObject(s);
                                JSONObject data = jsonObject.optJSONObject("data");
                                String auth = data.optString("auth");
                                if (auth.equals("3")){
                                    Intent intent = new Intent(DoingDetailsActivitiy.this, PayAcitivity.class);
                                    intent.putExtra("id", id);
                                    startActivity(intent);
                                }else{
                                    ToastUtil.showText(DoingDetailsActivitiy.this,"请先去认证");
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
                    } else {
                        // The button text serves as the sign-up state: "报名参加" sends the request
                        // after the auth check, "已报名" only shows a toast, and any other text does
                        // nothing.
                        if (tvSubmitResume.getText().equals("报名参加")) {
                            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userInfo(uid, token), new NetWorkCallBack<ResponseBody>() {
                                @Override
                                public void onSuccess(ResponseBody responseBody) {
                                    try {
                                        String s = responseBody.string();
                                        JSONObject jsonObject=new JSONObject(s);
                                        JSONObject data = jsonObject.optJSONObject("data");
                                        String auth = data.optString("auth");
                                        if (auth.equals("3")){
                                            signUp();
                                        }else{
                                            ToastUtil.showText(DoingDetailsActivitiy.this,"请先去认证");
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
                        } else if (tvSubmitResume.getText().equals("已报名")) {
                            ToastUtil.showText(this, "您已报名参加该活动");
                        }
                    }
                }
            }


            break;
            default:
            break;
        }

    }

    /***
     * 让用户报名参加 接口
     */
    private void signUp() {

        // Without a token the user is sent to LoginActivity and no request is made; collection,
        // myAttention and getCommentMessage begin with the same check.
        if (TextUtils.isEmpty(token)) {
            ToastUtil.showText(this, "请先去登录");
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("id", id);
        map.put("token", token);
        // Sends uid, id and token to the sign-up endpoint and parses the reply into SetUpBean.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().setUp(map), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                try {
                    String data = responseBody.string();
                    Gson gson = new Gson();
                    SetUpBean setUpBean = gson.fromJson(data, SetUpBean.class);
                    // Success is judged by the exact message "报名成功", not by a code; the button
                    // turns to "已报名" and initData reloads, which refreshes the applicant avatars.
                    // Any other message is only shown as a toast.
                    if (setUpBean.getMessage().equals("报名成功")) {
                        tvSubmitResume.setText("已报名");
                        ToastUtil.showText(DoingDetailsActivitiy.this, setUpBean.getMessage());
                        initData();
                    } else {
                        ToastUtil.showText(DoingDetailsActivitiy.this, setUpBean.getMessage());
                    }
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

    /***
     * 收藏 接口
     */
    public void collection(String type, String id) {
        if (TextUtils.isEmpty(token)) {
            ToastUtil.showText(this, "请先去登录");
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("type", type);
        map.put("id", id);
        map.put("token", token);
        // On code "200" the server's data is the new state: "1" checks the box, anything else
        // unchecks it. Other codes show the message and leave the checkbox as the click toggled
        // it.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().collection(map), new NetWorkCallBack<CollectBean>() {
            @Override
            public void onSuccess(CollectBean collectBean) {
                if ("200".equals(collectBean.getCode())) {
                    if (collectBean.getData().equals("1")) {
                        mCollection.setChecked(true);
                    } else {
                        mCollection.setChecked(false);
                    }
                    ToastUtil.showText(DoingDetailsActivitiy.this, collectBean.getMessage());
                } else {
                    ToastUtil.showText(DoingDetailsActivitiy.this, collectBean.getMessage());
                }
            }

            @Override
            public void onShowLoading() {
                LemonBubble.showBubbleInfo(DoingDetailsActivitiy.this, myBubble);
            }

            @Override
            public void onHindLoading() {
                LemonBubble.forceHide();
            }
        });

    }


    /**
     * Builds the follow request with the owner's uid as touid and passes it to
     * getAttentionMessage.
     */
    public void myAttention(String touid) {
        if (TextUtils.isEmpty(token)) {
            ToastUtil.showText(this, "请先去登录");
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("touid", touid);
        map.put("token", token);

        getAttentionMessage(map);


    }

    /**
     * Posts the follow toggle and mirrors the answer in the checkbox, its label and the chat
     * library's follow list.
     */
    private void getAttentionMessage(Map<String, String> map) {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().isAttention(map), new NetWorkCallBack<CollectBean>() {
            @Override
            public void onSuccess(CollectBean collectBean) {
                String code = collectBean.getCode();
                // touid is read back from the same map, so the chat library follows or unfollows
                // exactly the user sent in the request.
                String s = map.get("touid");
                if (code.equals("200")) {
                    if (collectBean.getData().equals("1")) {//关注
                        ivAttention.setChecked(true);
                        ivAttention.setText("已关注");
                        JMessageTools.getInstance().follow(s);
                    } else {//取消关注
                        ivAttention.setChecked(false);
                        ivAttention.setText("+ 关注");
                        JMessageTools.getInstance().unfollow(s);
                    }
                    ToastUtil.showText(DoingDetailsActivitiy.this, collectBean.getMessage());
                } else {
                    // Any code other than "200" shows a fixed failure text instead of the server's
                    // message.
                    ToastUtil.showText(DoingDetailsActivitiy.this, "关注失败");
                }
            }

            @Override
            public void onShowLoading() {
                LemonBubble.showBubbleInfo(DoingDetailsActivitiy.this, myBubble);
            }

            @Override
            public void onHindLoading() {
                LemonBubble.forceHide();
            }
        });

    }

    /**
     * Inflates popup_input and builds the full-width comment popup whose send button posts the
     * comment.
     */
    public void settingPopup() {

        View inflate = View.inflate(this, R.layout.popup_input, null);
        //初始化控件
        etComment = inflate.findViewById(R.id.et_comment);
        tvSend = inflate.findViewById(R.id.tv_send);
        // The last argument makes the popup focusable, so its text field can receive keyboard
        // input.
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Touches outside do not close it; the send button does.
        popupWindow.setOutsideTouchable(false);

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String info = etComment.getText().toString();
                // Empty text sends nothing, and parentid then keeps its value for the next
                // attempt; the popup closes either way.
                if (!TextUtils.isEmpty(info)) {
                    getCommentMessage(info, parentid);
                    etComment.setHint("写评论...");
                    etComment.setText("");
                    // Reset so the next comment is top-level unless parentid is set again.
                    parentid = "";
                }
                popupWindow.dismiss();
            }
        });
    }


    /**
     * Posts a comment on this item with type "4" and parsentid as its parent, then reloads the
     * details and shows the server's message.
     */
    public void getCommentMessage(String info, String parsentid) {
        if (TextUtils.isEmpty(token)) {
            ToastUtil.showText(this, "请先去登录");
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("id", id);
        map.put("info", info);
        map.put("token", token);
        map.put("parentid", parsentid);
        map.put("type", "4");

        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().comment(map), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                try {
                    // The reload starts before the body is read, so the comment list refreshes
                    // even when reading the body throws IOException.
                    initData();
                    String data = responseBody.string();
                    Gson gson = new Gson();
                    BaseBean baseBean = gson.fromJson(data, BaseBean.class);
                    ToastUtil.showText(DoingDetailsActivitiy.this, baseBean.getMessage());
                } catch (IOException e) {

                }
            }

            @Override
            public void onShowLoading() {
                LemonBubble.showBubbleInfo(DoingDetailsActivitiy.this, myBubble);
            }

            @Override
            public void onHindLoading() {
                LemonBubble.forceHide();
            }
        });
    }


    /***
     * Glide加载图片
     * @param context 上下文对象
     * @param uri 图片地址
     * @param imageView imageView控件
     * @param radius 圆角尺寸
     */
    public void setImageCorner(Context context, String uri, ImageView imageView, int radius) {
        // Loads uri as a bitmap through CornerTransform with the given radius; the transform is
        // built with this activity while Glide uses the passed context.
        CornerTransform transformation = new CornerTransform(this, radius);
        RequestOptions options = new RequestOptions()
                .transforms(transformation);
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(options)
                .into(imageView);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private String imageTranslateUri(int drawable) {
        Resources r = getResources();
        Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + r.getResourcePackageName(drawable)
                + "/" + r.getResourceTypeName(drawable)
                + "/" + r.getResourceEntryName(drawable));
        return uri.toString();
    }

    /**
     * Item ids 0, 1 and 2 are matched in onContextItemSelected as share, report and delete.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.add(0, 0, 0, "分享给好友");
        menu.add(0, 1, 0, "举报");
        // Only the item's owner gets delete; before a load doingUserId is null, so equals returns
        // false and the entry is left out.
        if (uid.equals(doingUserId)) {
            menu.add(0, 2, 0, "删除");
        }
    }


    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Share opens only after a successful load.
            case 0:
                //分享
                if (isSuccess) {
                    ShareUtils.getInstance().showShareDialog(this);
                }

                break;
            case 1:
                // Report first fetches the list of reasons, then shows them as dialog items;
                // choosing one submits it with type "2", the item id, uid and token.
                RetrofitUtils.addRxJava(RetrofitUtils.getApiService().jubaoList(), new NetWorkCallBack<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            LogUtil.e(data);
                            JSONObject jsonObject = new JSONObject(data);
                            JSONArray list = jsonObject.optJSONArray("data");
                            // Each entry of the "data" array becomes one dialog item, in the same
                            // order, so which indexes both.
                            final CharSequence[] charSequences = new CharSequence[list.length()];
                            for (int i = 0; i < list.length(); i++) {
                                String s = list.getString(i);
                                charSequences[i] = s;
                            }
                            android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(DoingDetailsActivitiy.this)
                                    .setItems(charSequences, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            CharSequence charSequence = charSequences[which];
                                            Map<String, String> map = new HashMap<>();
                                            map.put("uid", uid);
                                            map.put("info", charSequence.toString());
                                            map.put("id", id);
                                            map.put("type", "2");
                                            map.put("token", token);
                                            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().jubaoSubmit(map), new NetWorkCallBack<BaseBean>() {
                                                @Override
                                                public void onSuccess(BaseBean baseBean) {
                                                    ToastUtil.showText(DoingDetailsActivitiy.this, baseBean.getMessage());
                                                }

                                                @Override
                                                public void onShowLoading() {

                                                }

                                                @Override
                                                public void onHindLoading() {

                                                }
                                            });

                                        }
                                    }).show();
                            // Adjusted after show(), when the window exists: centered and two
                            // thirds of the display width, e.g. 1080 px gives 1080 * 2 / 3 = 720.
                            dialog.getWindow().setGravity(Gravity.CENTER);
                            Display display = getWindowManager().getDefaultDisplay();
                            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                            lp.width = (int) (display.getWidth() * 2 / 3);
                            dialog.getWindow().setAttributes(lp);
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

                break;
            case 2:
                // Shows the delete dialog built once in deleteDialog.
                dialog.show();
                break;

        }
        // Returns the superclass result rather than marking the item as handled here.
        return super.onContextItemSelected(item);
    }

    /**
     * Builds the delete dialog once: a reason field with cancel and submit buttons whose listeners
     * refer to the dialog field.
     */
    private void deleteDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_doings_cancle, null);
        mEdTagContent = inflate.findViewById(R.id.mEdTagContent);
        TextView mWindow_Cancel = inflate.findViewById(R.id.mWindow_Cancel);
        TextView mWindow_Submit = inflate.findViewById(R.id.mWindow_Submit);
        mWindow_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mWindow_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = mEdTagContent.getText().toString().trim();
                // The trimmed reason must be 1 to 100 characters; otherwise the click does nothing
                // and the dialog stays open. The request then sends the untrimmed text.
                if (trim.length() > 0 && trim.length() <= 100) {
                    dialog.dismiss();
                    RetrofitUtils.addRxJava(RetrofitUtils.getApiService().doingsCancel(token, uid, id, mEdTagContent.getText().toString()), new NetWorkCallBack<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            ToastUtil.showText(DoingDetailsActivitiy.this, baseBean.getMessage());
                            // On code "200" a sticky "refresh" event is posted, so subscribers
                            // that register later still receive it, and this screen closes.
                            if (baseBean.getCode().equals("200")) {
                                EventBus.getDefault().postSticky("refresh");
                                finish();
                            }
                        }

                        @Override
                        public void onShowLoading() {

                        }

                        @Override
                        public void onHindLoading() {

                        }
                    });
                    return;
                }

            }
        });
        // Assigned after the listeners are attached; they only read dialog when clicked, which
        // happens after this assignment.
        dialog = new AlertDialog.Builder(this).create();
        // The title is removed before the view is set and the dialog shown, as window features
        // must be requested first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setView(inflate);
        // A transparent background (color 0) means only the inflated layout is drawn, without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Centers the dialog on screen.
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

    }
}
