/*
 * Shows one task fetched from the server by the id in the launching intent, and lets the viewer
 * follow its publisher, collect it, comment on it, message the publisher, share it, report it or
 * delete it. initView wires up the views, the comment popup and two RecyclerViews whose adapters
 * read the photos and commentList lists in place. initData empties those lists and requests the
 * details, and the success callback refills them and stores the publisher id, name and flags in
 * fields that later click handlers read. Every server call goes through addRxJava with a
 * NetWorkCallBack, and the follow, collect and comment actions first send users without a token to
 * LoginActivity.
 */
package com.selsazo.campuslist.ui.home.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Display;
import android.view.Gravity;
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
import com.bumptech.glide.request.RequestOptions;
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
import com.selsazo.campuslist.ui.home.adapter.SecondDetailsPhotoAdapter;
import com.selsazo.campuslist.ui.home.adapter.TaskCommentAdapter;
import com.selsazo.campuslist.ui.home.bean.CollectBean;
import com.selsazo.campuslist.ui.home.bean.TaskDetailsBean;
import com.selsazo.campuslist.ui.login.activity.LoginActivity;
import com.selsazo.campuslist.ui.my.activity.PersonalHomePagerActivity;
import com.selsazo.campuslist.ui.my.activity.PhotoActivity;
import com.selsazo.campuslist.utils.ShareUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.selsazo.campuslist.utils.RetrofitUtils.addRxJava;
import static com.selsazo.campuslist.utils.RetrofitUtils.getApiService;
import static net.lemonsoft.lemonbubble.LemonBubble.forceHide;
import static net.lemonsoft.lemonbubble.LemonBubble.showBubbleInfo;

//任务详情
public class TaskDetailsActivity extends BaseActivity {

    /**
     * The views below are bound by ButterKnife from the layout returned by setLayoutId, so they
     * can be used only after binding; initView and every callback rely on that.
     */
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mTaskName)
    TextView mTaskName;
    @BindView(R.id.mReturnButton)
    ImageView mReturnButton;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.iv_doing_logo)
    ImageView ivDoingLogo;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_ociety_time)
    TextView tvOcietyTime;
    @BindView(R.id.mInfoText)
    ExpandTextView mInfoText;
    @BindView(R.id.mTime)
    TextView mTime;
    @BindView(R.id.iv_ico)
    ImageView ivIco;
    @BindView(R.id.tv_type_price)
    TextView tvPrice;
    @BindView(R.id.mPosition)
    TextView mPosition;
    @BindView(R.id.iv_attention)
    CheckBox ivAttention;
    @BindView(R.id.tv_society_name)
    TextView tvSocietyName;
    @BindView(R.id.tv_submit_comment)
    TextView tvSubmitComment;
    @BindView(R.id.mCollection)
    CheckBox mCollection;
    @BindView(R.id.mShare)
    RadioButton mShare;
    @BindView(R.id.mComment)
    RadioButton mComment;
    @BindView(R.id.xia)
    public LinearLayout xia;
    /**
     * Shared with photoAdapter, which reads this same list object, so the code clears and refills
     * it in place instead of assigning a new list.
     */
    ArrayList<String> photos = new ArrayList<>();
    @BindView(R.id.rv_task_photo)
    RecyclerView rvTaskPhoto;
    SecondDetailsPhotoAdapter photoAdapter;
    @BindView(R.id.tv_number_pinglun)
    TextView tvNumberPinglun;
    @BindView(R.id.iv_san)
    ImageView san;

    @BindView(R.id.commtenRecycler)
    RecyclerView commtenRecycler;

    /**
     * Backing list of commentAdapter, kept in place like photos: initData empties it and the
     * details callback appends the comments from the response.
     */
    List<TaskDetailsBean.DataBean.ListBeanX> commentList = new ArrayList<>();
    TaskCommentAdapter commentAdapter;
    /**
     * Set to true only by the details success callback and reset by every initData; both share
     * entry points ignore taps until it is true.
     */
    private Boolean isSuccess = false;//详情是否加载成功
    /**
     * First read from the intent extra "id" in initView, then replaced by the id the server
     * returns, which is the value later reports and deletes send.
     */
    private String taskId;//任务Id
    private String is_like_user;//是否关注
    private String collection;//是否收藏
    private String pic;
    private String taskInfo;
    private String taskTitle;
    /**
     * Besides addressing private messages, it decides whether the context menu offers delete,
     * which happens only when it equals the current uid.
     */
    private String touid;//要发送私信的人
    /**
     * Anchor view for showing the comment popup at the bottom of the screen; looked up once in
     * initView.
     */
    public View parent;
    public PopupWindow popupWindow;
    public TextView tvSend;
    public EditText etComment;
    String touName;
    /**
     * Public and static, so it is shared by all instances and can be set from outside the
     * activity; it is sent as the parent of the next comment and reset to empty after each
     * non-empty send.
     */
    public static String parentid = "";
    public static TaskDetailsActivity taskDetailsActivity;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_task_details;
    }

    /**
     * Reloads the page from scratch. It resets isSuccess and empties both lists, notifying the
     * adapters before the request, so a reload after commenting does not append duplicates. It
     * needs photoAdapter and commentAdapter, which only initView creates, so initView must run
     * first.
     */
    @Override
    protected void initData() {
        isSuccess = false;
        // This static field keeps the most recently loaded instance.
        taskDetailsActivity = this;
        photos.clear();
        commentList.clear();
        photoAdapter.notifyDataSetChanged();
        commentAdapter.notifyDataSetChanged();
        // Request body pairs the inherited uid with taskId, which is the intent value on the first
        // load and the server's id on later reloads.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("id", taskId);
        getData(map);
    }

    /**
     * The loading callbacks show and hide the inherited bubble around the request; onSuccess
     * copies response fields into the views and into the fields that later taps read.
     */
    private void getData(Map<String,String> map){
        addRxJava(getApiService().tasksDetails(map),new NetWorkCallBack<TaskDetailsBean>(){
            @Override
            public void onShowLoading() {
                showBubbleInfo(TaskDetailsActivity.this,myBubble);
            }

            @Override
            public void onHindLoading() {
                forceHide();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(TaskDetailsBean bean) {
                isSuccess = true;
                touid = bean.getData().getUid();
                taskId = bean.getData().getId();
                is_like_user = bean.getData().getIs_like_user();
                collection = bean.getData().getCollect();
                // Both flags count as set only when they equal "1"; any other value shows the
                // unfollowed label and an unchecked collect box.
                if (is_like_user.equals("1")) {
                    ivAttention.setChecked(true);
                    ivAttention.setText("已关注");
                } else {
                    ivAttention.setChecked(false);
                    ivAttention.setText("+ 关注");
                }
                if (collection.equals("1")) {
                    mCollection.setChecked(true);
                } else {
                    mCollection.setChecked(false);
                }
                // The VIP flag is null-checked before the comparison. The else branch clears the
                // drawable and restores the default color, which matters on a reload because the
                // TextView keeps whatever the previous load gave it.
                if (bean.getData().getIs_vip() != null && bean.getData().getIs_vip().equals("1")) {
                    Drawable right = getResources().getDrawable(R.mipmap.ico_vip_vip);
                    // setCompoundDrawables draws nothing without bounds, so the drawable gets its
                    // own minimum width and height.
                    right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                    tvSocietyName.setCompoundDrawables(null, null, right, null);
                    tvSocietyName.setTextColor(0xFFFF0000);
                } else {
                    tvSocietyName.setCompoundDrawables(null, null, null, null);
                    tvSocietyName.setTextColor(getResources().getColor(R.color.textColor2));
                }

                // Shows the comment count from the response after a fixed label and a middle dot.
                tvNumberPinglun.setText("评论·" + bean.getData().getComment());
                Glide.with(TaskDetailsActivity.this).load(bean.getData().getAvatar()).apply(new RequestOptions().circleCrop()).into(ivDoingLogo);
                tvTag.setText(bean.getData().getClassify());
                tvOcietyTime.setText(bean.getData().getCreate_time() + "　" + bean.getData().getMember_school());
                taskInfo = bean.getData().getInfo();
                mInfoText.setText(taskInfo);
                is_like_user = bean.getData().getIs_like_user();
                String logo = bean.getData().getLogo();
                Glide.with(TaskDetailsActivity.this).load(logo).into(ivIco);
                // This local list shadows the pic field; only these response images are appended
                // to photos, and a null or empty list leaves photos empty.
                List<String> pic = bean.getData().getPic();
                if (pic != null && pic.size() > 0) {
                    photos.addAll(pic);
                }
                photoAdapter.notifyDataSetChanged();
                // The listener is set again on every successful load; it opens PhotoActivity with
                // the whole photo list and the tapped index so the viewer can start at that image.
                photoAdapter.setOnItemClickListener(new SecondDetailsPhotoAdapter.OnItemClickListener() {
                    @Override
                    public void ClickListener(View view, int position) {
                        Intent intent1 = new Intent(TaskDetailsActivity.this, PhotoActivity.class);
                        intent1.putStringArrayListExtra("data", photos);
                        intent1.putExtra("position", position);
                        startActivity(intent1);

                    }
                });
                tvPrice.setText(bean.getData().getType());
                Glide.with(TaskDetailsActivity.this).load(bean.getData().getType_icon()).into(ivType);
                mPosition.setText(bean.getData().getSite());
                touName = bean.getData().getName();
                tvSocietyName.setText(touName);
                taskTitle = bean.getData().getTitle();
                mTaskName.setText(taskTitle);
                mTime.setText(bean.getData().getTime());
                // Comments come nested in the details response, so a reload of the details is also
                // the only way the comment list is refreshed.
                List<TaskDetailsBean.DataBean.ListBeanX> beanList = bean.getData().getList();
                if (beanList != null && beanList.size() > 0) {
                    commentList.addAll(beanList);
                }
                commentAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Runs before initData: it reads the task id from the intent, builds the popup once and
     * creates both adapters over the shared lists.
     */
    @Override
    protected void initView() {
        san.setVisibility(View.VISIBLE);
        // Registering san lets the iv_san click call showContextMenu, which then goes through
        // onCreateContextMenu and onContextItemSelected.
        this.registerForContextMenu(san);
        // Stores an android.resource URI string for the ico_new icon in the pic field; see
        // imageTranslateUri for the format.
        pic = imageTranslateUri(R.mipmap.ico_new);
        parent = findViewById(R.id.rl_content);
        mTitle.setText("任务详情");
        taskId = getIntent().getStringExtra("id");
        settingPopup();
/*
        实例化Manager
*/
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
//设置 Recyclerview 布局管理器为线性布局
        rvTaskPhoto.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so this list does not scroll on its own inside its
        // parent; the comment list below gets the same setting.
        rvTaskPhoto.setNestedScrollingEnabled(false);
        //设置RecyclerView的适配器,注意参数实例化
        photoAdapter = new SecondDetailsPhotoAdapter(this, photos);
        rvTaskPhoto.setAdapter(photoAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        commtenRecycler.setLayoutManager(layoutManager);
        commtenRecycler.setNestedScrollingEnabled(false);
        commentAdapter = new TaskCommentAdapter(commentList);
        commtenRecycler.setAdapter(commentAdapter);
    }


    /**
     * A single handler covers all bound buttons; the view id picks the action.
     */
    @OnClick({R.id.mReturnButton, R.id.iv_attention, R.id.mCollection, R.id.mShare,
            R.id.mComment, R.id.iv_san, R.id.iv_doing_logo,R.id.tv_submit_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mReturnButton:
                finish();
                break;
            case R.id.iv_san:
                san.showContextMenu();
                break;
            case R.id.tv_submit_comment:
                // Messaging needs the publisher id and name that only a successful details load
                // sets, so taps before that do nothing.
                if (TextUtils.isEmpty(touid)) {
                    return;
                }
                if (TextUtils.isEmpty(touName)) {
                    return;
                }
                // Fetches the current user's info and opens a chat through JMessageTools only when
                // data.auth equals "3"; a missing data object gives an empty auth and the toast
                // instead. Read and parse errors are only printed.
                addRxJava(getApiService().userInfo(uid, token), new NetWorkCallBack<okhttp3.ResponseBody>() {
                    @Override
                    public void onShowLoading() {

                    }

                    @Override
                    public void onHindLoading() {

                    }

                    @Override
                    public void onSuccess(ResponseBody myInfoBean) {
                        try {
                            String body = myInfoBean.string();
                            JSONObject jsonObject = new JSONObject(body);
                            JSONObject data = jsonObject.optJSONObject("data");
                            String auth = data == null ? "" : data.optString("auth");
                            if (auth.equals("3")) {
                                JMessageTools.getInstance().chat(TaskDetailsActivity.this, touid, touName);
                            } else {
                                ToastUtil.showText(TaskDetailsActivity.this,"请先去认证");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
                break;
            case R.id.mComment:
                // Shows the input popup at the bottom of the parent view and resets the hint to
                // the plain comment prompt.
                popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                etComment.setHint("写评论...");
                break;
            case R.id.iv_attention:
                myAttention(touid);
                break;
            case R.id.mCollection:
                // Sends type "4" with the current task id; the server's reply then sets the
                // checkbox in getCollectionMessage.
                collection("4", taskId);
                break;
            case R.id.mShare:
                if (isSuccess) {
                    // Sharing is offered only after the details loaded; the context menu's share
                    // item uses the same check.
                    ShareUtils.getInstance().showShareDialog(this);
                }
                break;
            case R.id.iv_doing_logo:
                // Tapping the avatar looks up the publisher's user type before opening their home
                // page.
                getUserType(touid);
                break;
        }
    }


    /**
     * Asks the server for the type of the given user, parses the body with Gson into CollectBean
     * and opens PersonalHomePagerActivity with that type and the same id. If reading the body
     * fails, the error is printed and no page opens.
     */
    public void getUserType(String id) {
        addRxJava(getApiService().userType(id), new NetWorkCallBack<okhttp3.ResponseBody>() {
            @Override
            public void onShowLoading() {

            }

            @Override
            public void onHindLoading() {

            }

            @Override
            public void onSuccess(ResponseBody collectBean) {
                try {
                    String body = collectBean.string();
                    Gson gson = new Gson();
                    CollectBean bean = gson.fromJson(body, CollectBean.class);
                    String type = bean.getData();
                    Intent intent;
                    intent = new Intent(TaskDetailsActivity.this, PersonalHomePagerActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("id", id);
                    startActivity(intent);

                } catch (IOException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Builds the comment popup once. The true focusable flag in the constructor lets the EditText
     * inside receive keyboard input, and touches outside do not dismiss it.
     */
    public void settingPopup() {
        //1.设置布局
        View view = View.inflate(this, R.layout.popup_input, null);
        etComment = view.findViewById(R.id.et_comment);
        tvSend = view.findViewById(R.id.tv_send);
        //2.实例化一个popup
        //new PopupWindow(view,宽度，高度)
        //pop获取焦点才能响应输入框
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(false);
        //3.点击发送提交评论
        tvSend.setOnClickListener(new View.OnClickListener() {
            // Empty text only dismisses the popup. Non-empty text is sent with the current
            // parentid, then the text, hint and parentid are reset before dismissing, so the next
            // comment starts as a top-level one.
            public void onClick(View view) {
                String comment = etComment.getText().toString();
                if (!TextUtils.isEmpty(comment)) {
                    getCommentMessage(comment, parentid);
                    etComment.setHint("写评论...");
                    etComment.setText("");
                    parentid = "";
                }
                popupWindow.dismiss();
            }
        });
    }

    /**
     * The parentid parameter shadows the static field of the same name; the value passed in is the
     * one sent. Without a token, the user is sent to login and nothing is posted.
     */
    public void getCommentMessage(String info, String parentid) {
        if (TextUtils.isEmpty(token)){
            ToastUtil.showText(TaskDetailsActivity.this, "请先去登录");
            startActivity(new Intent(TaskDetailsActivity.this, LoginActivity.class));
            return;
        }
        Map<String, String> map = new HashMap();
        map.put("uid", uid);
        map.put("id", id);
        map.put("info", info);
        map.put("parentid", parentid);
        // The comment type is sent as the string "5".
        map.put("type", 5 + "");
        map.put("token", token);
        addRxJava(getApiService().comment(map), new NetWorkCallBack<okhttp3.ResponseBody>() {
            @Override
            public void onShowLoading() {
                showBubbleInfo(TaskDetailsActivity.this,myBubble);
            }

            @Override
            public void onHindLoading() {
                forceHide();
            }


            @Override
            public void onSuccess(ResponseBody responseBody) {
                try {
                    // initData runs before the body is read, so the page reloads even if reading
                    // fails; an IOException here is dropped with no toast, while a readable body
                    // shows the server's message.
                    initData();
                    String value = responseBody.string();
                    Gson gson1 = new Gson();
                    BaseBean myInfoBean = gson1.fromJson(value, BaseBean.class);
                    ToastUtil.showText(TaskDetailsActivity.this, myInfoBean.getMessage());
                } catch (IOException e) {
                }
            }
        });
    }


    //分享
    public void myShare() {
        // Builds a share action with a fixed text, the background bitmap decoded from resources
        // and a fixed list of target platforms; the callbacks only toast the outcome, or the error
        // message on failure.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.my_backgroud);
        UMImage image = new UMImage(TaskDetailsActivity.this, bmp);
        new ShareAction(TaskDetailsActivity.this).withText("hello")
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        //分享开始
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        ToastUtil.showText(TaskDetailsActivity.this, "分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        ToastUtil.showText(TaskDetailsActivity.this, t.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        ToastUtil.showText(TaskDetailsActivity.this, "取消");
                    }
                }).open();
    }

    /**
     * Without a token it goes to login and sends nothing; otherwise it packs uid, the given type
     * and target id and the token, and getCollectionMessage sends them.
     */
    public void collection(String type, String targetId) {
        if (TextUtils.isEmpty(token)) {
            ToastUtil.showText(TaskDetailsActivity.this, "请先去登录");
            startActivity(new Intent(TaskDetailsActivity.this, LoginActivity.class));
            return;
        }
        Map<String, String> map = new HashMap();
        map.put("uid", uid);
        map.put("type", type);
        map.put("id", targetId);
        map.put("token", token);
        getCollectionMessage(map);
    }


    private void getCollectionMessage(Map<String,String> map) {
        addRxJava(getApiService().collection(map),new NetWorkCallBack<CollectBean>(){
            @Override
            public void onShowLoading() {
                showBubbleInfo(TaskDetailsActivity.this,myBubble);
            }

            @Override
            public void onHindLoading() {
                forceHide();
            }

            @Override
            public void onSuccess(CollectBean collectBean) {
                // The constant-first comparison also handles a null code. On code 200 the checkbox
                // is set from data "1", replacing the toggle the tap itself made. In both branches
                // the server's message is shown.
                if ("200".equals(collectBean.getCode())) {
                    if (collectBean.getData().equals("1")) {
                        mCollection.setChecked(true);
                    } else {
                        mCollection.setChecked(false);
                    }
                    ToastUtil.showText(TaskDetailsActivity.this, collectBean.getMessage());
                } else {
                    ToastUtil.showText(TaskDetailsActivity.this, collectBean.getMessage());
                }
            }
        });

    }

    /**
     * Sends a follow toggle for the given user; the server decides the new state, and
     * getAttentionMessage applies it.
     */
    public void myAttention(String toUid) {
        if (TextUtils.isEmpty(token)) {
            ToastUtil.showText(TaskDetailsActivity.this, "请先去登录");
            startActivity(new Intent(TaskDetailsActivity.this, LoginActivity.class));
            return;
        }
        Map<String, String> map = new HashMap();
        map.put("uid", uid);
        map.put("touid", toUid);
        map.put("token", token);
        getAttentionMessage(map);

    }

    private void getAttentionMessage(Map<String,String> map) {
        addRxJava(getApiService().isAttention(map),new NetWorkCallBack<CollectBean>(){
            @Override
            public void onShowLoading() {
                showBubbleInfo(TaskDetailsActivity.this,myBubble);
            }

            @Override
            public void onHindLoading() {
                forceHide();
            }

            @Override
            public void onSuccess(CollectBean totouBean) {
                // On code 200, data "1" means followed, so the label changes and
                // JMessageTools.follow is called for touid; any other data unfollows. A non-200
                // code shows a fixed failure toast instead of the server's message.
                if (totouBean.getCode().equals("200")) {
                    if (totouBean.getData().equals("1")) {
                        ivAttention.setChecked(true);
                        ivAttention.setText("已关注");
                        JMessageTools.getInstance().follow(touid);
                    } else {
                        ivAttention.setChecked(false);
                        ivAttention.setText("+ 关注");
                        JMessageTools.getInstance().unfollow(touid);
                    }

                    ToastUtil.showText(TaskDetailsActivity.this, totouBean.getMessage());
                } else {
                    ToastUtil.showText(TaskDetailsActivity.this, "关注失败");
                }
            }
        });

    }

    private String imageTranslateUri(int resourceId) {
        Resources r = TaskDetailsActivity.this.getResources();
        Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://" + r.getResourcePackageName(resourceId)
                + "/" + r.getResourceTypeName(resourceId) + "/" + r.getResourceEntryName(resourceId));
        return uri.toString();
    }

    /**
     * Rebuilt each time the menu opens. Item ids 0 and 1 are share and report and are always
     * added; id 2 is delete, added only when touid equals uid, so before the details load touid is
     * null and delete is absent.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.add(0, 0, 0, "分享给好友");
        menu.add(0, 1, 0, "举报");
        if (touid != null && touid.equals(uid)) {
            menu.add(0, 2, 0, "删除");
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                if (isSuccess) {
                    ShareUtils.getInstance().showShareDialog(this);
                }
                break;
            case 1:
                // Report first fetches the list of reasons, shows them as dialog items and, when
                // one is picked, submits its text with taskId and type "1"; the server's message
                // is toasted.
                addRxJava(getApiService().jubaoList(),new NetWorkCallBack<okhttp3.ResponseBody>(){
                    @Override
                    public void onShowLoading() {

                    }

                    @Override
                    public void onHindLoading() {

                    }

                    @Override
                    public void onSuccess(ResponseBody bean) {
                        try {
                            String string = bean.string();
                            LogUtil.e(string);
                            JSONObject jsonObject = new JSONObject(string);
                            JSONArray jsonArray = jsonObject.optJSONArray("data");
                            // Each array entry is read as a string and becomes one dialog item, in
                            // the server's order; the array is final so the click listener can
                            // look up the picked text by index.
                            final CharSequence[] charSequences = new CharSequence[jsonArray.length()];
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String jubao = jsonArray.getString(i);
                                charSequences[i] = jubao;
                            }
                            AlertDialog alertDialog = new AlertDialog.Builder(TaskDetailsActivity.this).setItems(charSequences, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    CharSequence jubaoInfo = charSequences[i];
                                    Map<String, String> map = new HashMap<String, String>();
                                    map.put("uid", uid);
                                    map.put("info", jubaoInfo.toString());
                                    map.put("id", taskId);
                                    map.put("type", 1 + "");
                                    map.put("token", token);
                                    addRxJava(getApiService().jubaoSubmit(map),new NetWorkCallBack<BaseBean>(){
                                        @Override
                                        public void onShowLoading() {

                                        }

                                        @Override
                                        public void onHindLoading() {

                                        }

                                        @Override
                                        public void onSuccess(BaseBean bean) {
                                            ToastUtil.showText(TaskDetailsActivity.this, bean.getMessage());
                                        }
                                    });
                                }
                            }).show();
                            // Gravity and width are applied after show(); the width is two thirds
                            // of the display width, so a 1080 px wide display gives 720 px.
                            alertDialog.getWindow().setGravity(Gravity.CENTER);
                            Display display = getWindowManager().getDefaultDisplay();
                            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
                            params.width = display.getWidth() * 2 / 3;
                            alertDialog.getWindow().setAttributes(params);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;

            case 2:
                // Delete sends taskId with type "3"; unlike follow, collect and comment, it does
                // not check the token first.
                Map<String, String> map = new HashMap<String, String>();
                map.put("uid", uid);
                map.put("id", taskId);
                map.put("type", 3 + "");
                map.put("token", token);
                addRxJava(getApiService().deleteData(map),new NetWorkCallBack<BaseBean>(){
                    @Override
                    public void onShowLoading() {

                    }

                    @Override
                    public void onHindLoading() {

                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Only on code 200: the event is posted as sticky so a subscriber that
                        // registers later still receives "refresh", then the screen closes. Other
                        // codes give no feedback.
                        if (baseBean.getCode().equals("200")) {
                            EventBus.getDefault().postSticky("refresh");
                            ToastUtil.showText(TaskDetailsActivity.this, "删除成功");
                            finish();
                        }
                    }
                });
                break;

        }
        return super.onContextItemSelected(item);
    }

}
