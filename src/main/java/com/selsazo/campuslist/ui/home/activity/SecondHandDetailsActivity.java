/*
 * Shows one second-hand listing. initData reads the listing id from the launching Intent, and
 * getSecondData fetches its details to fill the header, price, text, photo list and comment list,
 * keeping the poster's id and name for later actions. Click handlers and a context menu on the san
 * icon then send follow, collect, chat, comment, report and delete requests, each through
 * RetrofitUtils with a NetWorkCallBack, and update the views or close the screen when it returns.
 * initView must run before initData, because initData notifies the adapters that initView creates.
 * Posting a comment reruns initData, which clears both lists before fetching again.
 */
package com.selsazo.campuslist.ui.home.activity;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lcodecore.extextview.ExpandTextView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.bean.BaseBean;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.tools.JMessageTools;
import com.selsazo.campuslist.tools.LogUtil;
import com.selsazo.campuslist.ui.home.adapter.SecondCommentAdapter;
import com.selsazo.campuslist.ui.home.adapter.SecondDetailsPhotoAdapter;
import com.selsazo.campuslist.ui.home.bean.CollectBean;
import com.selsazo.campuslist.ui.home.bean.SecondDetailsBean;
import com.selsazo.campuslist.ui.login.activity.LoginActivity;
import com.selsazo.campuslist.ui.my.activity.PersonalHomePagerActivity;
import com.selsazo.campuslist.ui.my.activity.PhotoActivity;
import com.selsazo.campuslist.utils.GlideApp;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ShareUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.lemonsoft.lemonbubble.LemonBubble;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二手详情
 */
public class SecondHandDetailsActivity extends BaseActivity {
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mReturnButton)
    ImageView mReturnButton;
    @BindView(R.id.mCollection)
    CheckBox mCollection;
    @BindView(R.id.mShare)
    RadioButton mShare;
    @BindView(R.id.mComment)
    RadioButton mComment;
    /**
     * Bottom bar holding the comment and action buttons; initView makes it visible when the
     * comment popup is not showing.
     */
    @BindView(R.id.xia)
    public LinearLayout xia;
    @BindView(R.id.tv_submit_comment)
    TextView tvSubmitComment;
    /**
     * Overflow icon registered for the context menu in initView; tapping it opens the share,
     * report and delete menu built in onCreateContextMenu.
     */
    @BindView(R.id.iv_san)
    ImageView san;

    //二手详情
    @BindView(R.id.iv_ico)
    ImageView ivIco;
    @BindView(R.id.iv_attention)
    CheckBox ivAttention;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_number_pinglun)
    TextView tvNumberPinglun;
    @BindView(R.id.sold)
    TextView sold;
    @BindView(R.id.task_task)
    TextView taskTask;
    @BindView(R.id.iv_doing_logo)
    ImageView ivDoingLogo;
    @BindView(R.id.tv_society_name)
    TextView tvSocietyName;
    @BindView(R.id.tv_ociety_time)
    TextView tvOcietyTime;
    @BindView(R.id.tv_head_details_classification)
    TextView tvHeadDetailsClassification;
    @BindView(R.id.mInfoText)
    ExpandTextView mInfoText;
    @BindView(R.id.tv_hand_details_photos)
    RecyclerView tvHandDetailsPhotos;
    /**
     * Created in initView over photoList, so it exists only after initView has run.
     */
    SecondDetailsPhotoAdapter detailsPhotoAdapter;
    /**
     * Image URLs of the current listing, cleared in initData and refilled from the details
     * response, then shown by detailsPhotoAdapter and passed whole to PhotoActivity.
     */
    ArrayList<String> photoList = new ArrayList<>();
    @BindView(R.id.commentRecycler)
    RecyclerView commentRecycler;
    SecondCommentAdapter secondCommentAdapter;
    /**
     * Comments of the current listing, cleared in initData and refilled from the details
     * response's list before secondCommentAdapter is notified.
     */
    List<SecondDetailsBean.DataBean.ListBeanX> commentList = new ArrayList<>();
    private String secondTitle;
    private String secondInfo;
    /**
     * Follow state from the details response: "1" means followed and "2" means not followed; any
     * other value leaves ivAttention as it was.
     */
    String isLike;
    /**
     * Poster's user id from the details response. It is null until the first load succeeds, which
     * keeps the delete item out of the context menu and leaves the chat target unset.
     */
    String touid;
    private String touName;
    /**
     * Listing id taken from the "id" Intent extra; used for the details request, collecting,
     * reporting and deleting.
     */
    String  secondId;
    String secondType;
    /**
     * Set only when the details request succeeds and reset at each initData, so the share actions
     * do nothing until the listing has loaded.
     */
    private Boolean isSuccess=false;
    /**
     * android.resource URI string of the ico_new mipmap, built once in initView.
     */
    private String pic;
    /**
     * 创建评论弹窗
     */
    public PopupWindow popupWindow;
    /**
     * 评论输入框
     */
    public EditText etComment;
    /**
     * 发表
     */
    private TextView tvSend;
    /**
     * Anchor view (rl_content) that the comment popup is shown against at the bottom of the
     * screen.
     */
    public View parent;
    /**
     * Parent id sent with the next comment. The send button resets it to empty after each
     * non-empty send, so any later comment starts without a parent.
     */
    public static String parentid = "";

    /**
     * Set to the latest instance each time initData runs, so it keeps pointing at this screen
     * after a comment-triggered reload.
     */
    public static SecondHandDetailsActivity secondHandDetailsActivity;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_second_hand_details;
    }

    @Override
    protected void initData() {
        // Cleared first so sharing stays blocked while the reload is in flight.
        isSuccess = false;
        secondHandDetailsActivity = this;
        // Both lists are emptied and the adapters notified before the request, so a reload after
        // posting a comment does not append a second copy of the photos and comments.
        photoList.clear();
        commentList.clear();
        secondCommentAdapter.notifyDataSetChanged();
        detailsPhotoAdapter.notifyDataSetChanged();
        Intent intent = getIntent();
        secondId = intent.getStringExtra("id");
        Map<String,String> params = new HashMap<>();
        params.put("uid",uid);
        params.put("id",secondId);
        // uid here and token elsewhere come from BaseActivity; the request carries the viewer's
        // uid with the listing id.
        getSecondData(params);

    }

    private void getSecondData(Map<String, String> data){
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().secondHandDetails(data), new NetWorkCallBack<SecondDetailsBean>() {

            // Runs when the details arrive. It stores touid, isLike, secondType, secondTitle,
            // secondInfo and touName for the click handlers and context menu, then fills every
            // header view and appends photos and comments to the cleared lists.
            @Override
            public void onSuccess(SecondDetailsBean secondDetailsBean) {
                isSuccess = true;
                tvPrice.setText(secondDetailsBean.getData().getPrice());
                secondType = secondDetailsBean.getData().getType();
                touid = secondDetailsBean.getData().getUid();
                isLike = secondDetailsBean.getData().getIs_like_user();//关注
                String logo = secondDetailsBean.getData().getLogo();
                Glide.with(SecondHandDetailsActivity.this).load(logo).into(ivIco);
                // The collect flag "1" checks the star; any other value clears it.
                if (secondDetailsBean.getData().getCollect().equals("1")){
                    mCollection.setChecked(true);
                }else {
                    mCollection.setChecked(false);

                }
                if (isLike.equals("1")) {
                    ivAttention.setChecked(true);
                    ivAttention.setText("已关注");
                } else if (isLike.equals("2")) {
                    ivAttention.setChecked(false);
                    ivAttention.setText("+ 关注");
                }
                // A VIP poster's name gets the VIP icon on its right and red text; otherwise the
                // icon is removed and the normal text colour restored, which matters when the same
                // views are refilled on reload.
                if (secondDetailsBean.getData().getIs_vip() != null && secondDetailsBean.getData().getIs_vip().equals("1")) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.ico_vip_vip);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvSocietyName.setCompoundDrawables(null, null, drawable, null);
                    tvSocietyName.setTextColor(Color.RED);
                } else {
                    tvSocietyName.setCompoundDrawables(null, null, null, null);
                    tvSocietyName.setTextColor(getResources().getColor(R.color.textColor2));
                }
                // e.g. a comment count of "12" shows as "评论·12".
                tvNumberPinglun.setText("评论·"+secondDetailsBean.getData().getComment());
                sold.setText(secondDetailsBean.getData().getType());
                String classify = secondDetailsBean.getData().getClassify();
                secondTitle = secondDetailsBean.getData().getTitle();
                // The title is indented with full-width spaces by classify length: four characters
                // give six full-width spaces plus one, three characters give five plus two normal
                // spaces, and any other length gives five.
                if (classify.length()==4){
                    taskTask.setText("　　　　　　 "+secondTitle);
                }else if(classify.length()==3){
                    taskTask.setText("　　　　　  "+secondTitle);
                }else {
                    taskTask.setText("　　　　　"+secondTitle);
                }
                // Colour resources used as a random background for the classification label; a new
                // one is chosen on every load.
                Drawable[] array = new Drawable[8];
                array[0] = getResources().getDrawable(R.color.cardCoupon);
                array[1] = getResources().getDrawable(R.color.book);
                array[2] = getResources().getDrawable(R.color.clothes);
                array[3] = getResources().getDrawable(R.color.dailyUse);
                array[4] = getResources().getDrawable(R.color.others);
                array[5] = getResources().getDrawable(R.color.musicalInstrument);
                array[6] = getResources().getDrawable(R.color.electronicORothers);
                array[7] = getResources().getDrawable(R.color.fitnessEquipment);
                Drawable backgroud = array[new Random().nextInt(array.length - 1)];
                tvHeadDetailsClassification.setBackground(backgroud);
                tvHeadDetailsClassification.setText(classify);
                // The avatar is loaded through GlideApp with circleCrop, so it is drawn as a
                // circle.
                GlideApp.with(SecondHandDetailsActivity.this).load(secondDetailsBean.getData().getAvatar()).circleCrop().into(ivDoingLogo);
                touName = secondDetailsBean.getData().getName();
                tvSocietyName.setText(touName);
                String school = secondDetailsBean.getData().getSchool();
                // e.g. a create time and school of "2 days ago" and "North Campus" show as "2 days
                // ago North Campus".
                tvOcietyTime.setText(secondDetailsBean.getData().getCreate_time() + " " + school);
                secondInfo = secondDetailsBean.getData().getInfo();
                mInfoText.setText(secondInfo);

                List<String> pic = secondDetailsBean.getData().getPic();
                // A null or empty picture list adds nothing, but the adapter is still notified so
                // the earlier clear takes effect.
                if (pic!=null && pic.size()>0) {
                    photoList.addAll(pic);
                }
                detailsPhotoAdapter.notifyDataSetChanged();

                // The listener is set again on every successful load. A tap opens PhotoActivity
                // with the full URL list and the tapped index, so the viewer can page through the
                // other photos.
                detailsPhotoAdapter.setOnItemClickListener(new SecondDetailsPhotoAdapter.OnItemClickListener() {
                    @Override
                    public void ClickListener(View view, int position) {
                        Intent intent = new Intent(SecondHandDetailsActivity.this, PhotoActivity.class);
                        intent.putStringArrayListExtra("data", photoList);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                });

                // Comments are added the same way, and a missing list leaves the comment section
                // empty.
                List<SecondDetailsBean.DataBean.ListBeanX> list = secondDetailsBean.getData().getList();
                if (list != null && list.size() > 0) {
                    commentList.addAll(list);
                }
                secondCommentAdapter.notifyDataSetChanged();
            }

            // The bubble shown here is hidden in onHindLoading when the request finishes.
            @Override
            public void onShowLoading() {
                LemonBubble.showBubbleInfo(SecondHandDetailsActivity.this, myBubble);

            }

            @Override
            public void onHindLoading() {
                LemonBubble.forceHide();
            }
        });

    }

    @Override
    protected void initView() {
        // The URI string is built before the views are filled.
        pic = imageTranslateUri(R.mipmap.ico_new);
        san.setVisibility(View.VISIBLE);
        // Without this registration, san.showContextMenu in onClick would not reach
        // onCreateContextMenu.
        registerForContextMenu(san);
        parent = findViewById(R.id.rl_content);
        mTitle.setText("二手详情");

        //图片列表
        LinearLayoutManager manager = new LinearLayoutManager(this);
        tvHandDetailsPhotos.setLayoutManager(manager);
        // Nested scrolling is turned off so the photo list scrolls with the page rather than on
        // its own; the comment list below is set up the same way.
        tvHandDetailsPhotos.setNestedScrollingEnabled(false);
        detailsPhotoAdapter = new SecondDetailsPhotoAdapter(this, photoList);
        tvHandDetailsPhotos.setAdapter(detailsPhotoAdapter);

        //评论列表
        settingPopup();
        // A newly built popup is not showing, so this clears the input and shows the bottom bar.
        if (!popupWindow.isShowing()) {
            etComment.setHint("");
            etComment.setText("");
            xia.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        commentRecycler.setLayoutManager(manager1);
        commentRecycler.setNestedScrollingEnabled(false);
        secondCommentAdapter = new SecondCommentAdapter(commentList);
        commentRecycler.setAdapter(secondCommentAdapter);

    }

    /**
     * ButterKnife routes clicks on the eight bound views here, and the switch picks the action by
     * view id.
     */
    @OnClick({R.id.mReturnButton, R.id.mCollection, R.id.mShare, R.id.mComment, R.id.iv_doing_logo, R.id.tv_submit_comment, R.id.iv_san, R.id.iv_attention})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mReturnButton:
                finish();
                break;
            case R.id.mCollection:
                // Type "5" is the collect category sent for a second-hand listing; collection also
                // needs a login token.
                String id = "5";
                collection(id, secondId);
                break;
            case R.id.mShare:
                //分享
                if (isSuccess){
                    ShareUtils.getInstance().showShareDialog(this);
                }
                break;
            case R.id.mComment:
                //弹出 pop
                popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.iv_doing_logo:
                getUserType(touid);
                break;
            case R.id.iv_san:
                san.showContextMenu();
                break;
            // This button opens a chat rather than posting a comment. It first fetches the
            // viewer's user info and reads data.auth: "3" starts a chat with the poster if touid
            // and touName are both set, and any other value, including a missing data object,
            // shows a prompt to get verified.
            case R.id.tv_submit_comment:
                RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userInfo(uid,token), new NetWorkCallBack<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            JSONObject jsonObject = new JSONObject(string);
                            JSONObject data = jsonObject.optJSONObject("data");
                            String auth = data == null ? "" : data.optString("auth");
                            if (auth.equals("3")){
                                if (!TextUtils.isEmpty(touid) && !TextUtils.isEmpty(touName))
                                    JMessageTools.getInstance().chat(SecondHandDetailsActivity.this,touid,touName);
                            }else {
                                ToastUtil.showText(SecondHandDetailsActivity.this,"请先去认证");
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
                break;
            case R.id.iv_attention:
                // Sends the viewer's uid and the poster's id; the result sets the follow button.
                myAttention(uid, touid);

                break;
            default:
                break;
        }
    }

    //添加关注
    public void myAttention(String id, String touid) {
        if (TextUtils.isEmpty(token)) {
            ToastUtil.showText(this, "请先去登录");
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("uid", id);
            params.put("touid", touid); //关注ID
            params.put("token", token);
            getAttentionMessage(params);
        }

    }

    /**
     * The result is applied only when code is "200": data "1" checks the button, labels it
     * followed and follows the poster in JMessage; anything else unchecks it, restores "+ 关注" and
     * unfollows there. Any other code only shows a failure toast.
     */
    private void getAttentionMessage(Map<String, String> params) {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().isAttention(params), new NetWorkCallBack<CollectBean>() {

            @Override
            public void onSuccess(CollectBean collectBean) {
                if (collectBean.getCode().equals("200")) {

                    if (collectBean.getData().equals("1")) {
                        ivAttention.setChecked(true);
                        ivAttention.setText("已关注");
                        JMessageTools.getInstance().follow(touid);
                    } else {
                        ivAttention.setChecked(false);
                        ivAttention.setText("+ 关注");
                        JMessageTools.getInstance().unfollow(touid);
                    }
                    ToastUtil.showText(SecondHandDetailsActivity.this, collectBean.getMessage());
                } else {
                    ToastUtil.showText(SecondHandDetailsActivity.this, "关注失败");
                }
            }

            @Override
            public void onShowLoading() {
                LemonBubble.showBubbleInfo(SecondHandDetailsActivity.this, myBubble);


            }

            @Override
            public void onHindLoading() {
                LemonBubble.forceHide();
            }
        });

    }

    //分享
    public void myShare() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.my_backgroud);
        UMImage image = (new UMImage(SecondHandDetailsActivity.this, bitmap));
        new ShareAction(SecondHandDetailsActivity.this).withText("hello").withMedia(image)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtil.showText(SecondHandDetailsActivity.this, "分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtil.showText(SecondHandDetailsActivity.this, throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtil.showText(SecondHandDetailsActivity.this, "取消");
                    }
                }).open();
    }

    //取消 --收藏
    public void collection(String type, String id) {
        if (TextUtils.isEmpty(token)) {
            ToastUtil.showText(this, "请先去登录");
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("uid", uid);
            params.put("type", type);
            params.put("id", id);
            params.put("token", token);
            getCollectionMessage(params);
        }


    }

    /**
     * On code "200" the star follows data ("1" checked, otherwise unchecked). On any other code
     * the star keeps its state, and the server message is shown either way.
     */
    private void getCollectionMessage(Map<String, String> params) {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().collection(params), new NetWorkCallBack<CollectBean>() {
            @Override
            public void onSuccess(CollectBean collectBean) {
                if ("200".equals(collectBean.getCode())) {
                    if (collectBean.getData().equals("1")) {
                        mCollection.setChecked(true);
                    } else {
                        mCollection.setChecked(false);
                    }
                    ToastUtil.showText(SecondHandDetailsActivity.this, collectBean.getMessage());
                } else {
                    ToastUtil.showText(SecondHandDetailsActivity.this, collectBean.getMessage());
                }
            }
            @Override
            public void onShowLoading() {
                LemonBubble.showBubbleInfo(SecondHandDetailsActivity.this, myBubble);


            }

            @Override
            public void onHindLoading() {
                LemonBubble.forceHide();
            }
        });

    }

    //底部弹窗 -- 评论输入框
    public void settingPopup() {
        // 创建窗口并设置属性
        View view = View.inflate(this, R.layout.popup_input, null);
        etComment = view.findViewById(R.id.et_comment);
        tvSend = view.findViewById(R.id.tv_send);
        // The final true makes the popup focusable so the EditText inside can receive input and
        // the keyboard.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置PopWindow背景为透明
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // 设置PopWindow弹出窗体以外是否可点击
        popupWindow.setOutsideTouchable(false);

        // Empty input only closes the popup. Non-empty text posts the comment with the current
        // parentid, resets the field to its "写评论..." hint and clears parentid; the popup is closed
        // in both cases.
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = etComment.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    getCommentMessage(s, parentid);
                    etComment.setHint("写评论...");
                    etComment.setText("");
                    parentid = "";//状态归零
                }
                popupWindow.dismiss();
            }
        });

    }

    //二手评论
    public void getCommentMessage(String info, String parentid) {
        if (TextUtils.isEmpty(token)) {
            ToastUtil.showText(this, "请先去登录");
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            map.put("id", id);
            map.put("info", info);
            map.put("parentid", parentid);
            map.put("type", "6");
            map.put("token", token);
            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().comment(map), new NetWorkCallBack<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody responseBody) {
                    try {
                        // Reloading through initData refetches the listing, so the new comment and
                        // updated count appear. The reload starts before the body is read, so it
                        // still runs if reading the body throws the IOException that is ignored
                        // below.
                        initData();
                        String string = responseBody.string();

                        // The body is parsed as a BaseBean only to show its message in a toast.
                        BaseBean baseBean = new Gson().fromJson(string, BaseBean.class);
                        ToastUtil.showText(SecondHandDetailsActivity.this, baseBean.getMessage());

                    } catch (IOException e) {
                    }
                }

                @Override
                public void onShowLoading() {
                    LemonBubble.showBubbleInfo(SecondHandDetailsActivity.this, myBubble);


                }

                @Override
                public void onHindLoading() {
                    LemonBubble.forceHide();
                }
            });
        }

    }

    //获取用户类型并进入个人主页
    public void getUserType(String id) {
        // Fetches the user type for the given id and opens PersonalHomePagerActivity with that
        // type and id as extras. onIco taps pass touid here.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userType(id), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    Gson gson = new Gson();
                    CollectBean collectBean = gson.fromJson(string, CollectBean.class);
                    String data = collectBean.getData();
                    Intent intent = new Intent(SecondHandDetailsActivity.this, PersonalHomePagerActivity.class);
                    intent.putExtra("type", data);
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
    private String imageTranslateUri(int resId) {
        Resources res = getResources();
        String uri = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                res.getResourcePackageName(resId)
                + '/' + res.getResourceTypeName(resId) + '/' + res.getResourceEntryName(resId);
        return Uri.parse(uri).toString();
    }
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.add(Menu.NONE, 0, 0, "分享给好友");
        menu.add(Menu.NONE, 1, 0, "举报");
        if (touid != null){
            if (touid.equals(uid)){
                menu.add(Menu.NONE, 2, 0, "删除");
            }
        }

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                // As with the share button, this does nothing until the details have loaded.
                if (isSuccess){
                    ShareUtils.getInstance().showShareDialog(this);
                }
                break;
            case 1:
                // Report first fetches the list of reasons. Each string in the data array becomes
                // a dialog item, and choosing one posts that reason with the listing id and type
                // "4" to jubaoSubmit, then shows the server message.
                RetrofitUtils.addRxJava(RetrofitUtils.getApiService().jubaoList(), new NetWorkCallBack<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        try {
                            String s = responseBody.string();
                            LogUtil.e(s);
                            JSONObject jsonObject = new JSONObject(s);
                            JSONArray data = jsonObject.optJSONArray("data");
                            final CharSequence[] charSequences = new CharSequence[data.length()];
                            for (int i = 0; i < data.length(); i++) {
                                charSequences[i] = data.getString(i);
                            }
                            AlertDialog dialog = new AlertDialog.Builder(SecondHandDetailsActivity.this)
                                    .setItems(charSequences, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            CharSequence charSequence = charSequences[which];
                                            Map<String, String> params = new HashMap<>();
                                            params.put("uid", uid);
                                            params.put("info", charSequence+"");
                                            params.put("id", secondId);
                                            params.put("type", "4");
                                            params.put("token", token);
                                            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().jubaoSubmit(params), new NetWorkCallBack<BaseBean>() {

                                                @Override
                                                public void onSuccess(BaseBean baseBean) {
                                                    ToastUtil.showText(SecondHandDetailsActivity.this,baseBean.getMessage());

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
                            // The dialog is resized after show(), since its window attributes take
                            // effect only then; e.g. on a 1080-pixel-wide screen the width becomes
                            // 1080 * 2 / 3 = 720.
                            dialog.getWindow().setGravity(Gravity.CENTER);
                            Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
                            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
                            p.width = d.getWidth() * 2 / 3;    //宽度设置为屏幕的2/3
                            dialog.getWindow().setAttributes(p);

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
                // Deletes the listing with type "4". Only code "200" acts: it posts a sticky
                // "refresh" event on EventBus, so subscribers registered later still receive it,
                // and then closes this screen.
                HashMap<String, String> params = new HashMap<>();
                params.put("uid", uid);
                params.put("id", secondId);
                params.put("type", "4");
                params.put("token", token);
                RetrofitUtils.addRxJava(RetrofitUtils.getApiService().deleteData(params), new NetWorkCallBack<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getCode().equals("200")){
                            ToastUtil.showText(SecondHandDetailsActivity.this,"删除");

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
                break;
            default:
                break;
        }
        // The menu result is handed to the base implementation whichever item was chosen.
        return super.onContextItemSelected(item);
    }
}
