/*
 * Shows one lost-or-found post. initView wires the photo list, the comment list and the comment
 * popup; then initData clears the shared lists and requests the post, and its success callback
 * fills the header views and refills both lists. Each user action sends its own request through
 * RetrofitUtils: collecting, following the poster, commenting (which reloads the whole post
 * afterwards), reporting, deleting, opening the poster's home page or starting a chat. Sharing
 * waits on isSuccess, which is set once the details arrive. Collect, follow and comment first
 * check the token and send the user to LoginActivity when it is empty.
 */
package com.selsazo.campuslist.ui.home.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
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
import android.view.Window;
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
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.bean.BaseBean;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.tools.JMessageTools;
import com.selsazo.campuslist.tools.LogUtil;
import com.selsazo.campuslist.ui.home.adapter.LostCommentAdapter;
import com.selsazo.campuslist.ui.home.adapter.SecondDetailsPhotoAdapter;
import com.selsazo.campuslist.ui.home.bean.CollectBean;
import com.selsazo.campuslist.ui.home.bean.HomeLostDetailsBean;
import com.selsazo.campuslist.ui.login.activity.LoginActivity;
import com.selsazo.campuslist.ui.my.activity.PersonalHomePagerActivity;
import com.selsazo.campuslist.ui.my.activity.PhotoActivity;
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
 * Overrides setLayoutId, initView and initData from BaseActivity. It reads uid, token, myBubble
 * and id, which are not declared here and so come from BaseActivity.
 */
public class LostDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_ico)
    ImageView ivIco;
    @BindView(R.id.iv_doing_logo)
    ImageView ivDoingLogo;
    @BindView(R.id.sold)
    TextView sold;
    @BindView(R.id.tv_head_details_classification)
    TextView tvHeadDetailsClassification;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.tv_society_name)
    TextView tvSocietyName;
    @BindView(R.id.tv_ociety_time)
    TextView tvOcietyTime;
    @BindView(R.id.iv_attention)
    CheckBox ivAttention;
    @BindView(R.id.task_time)
    TextView taskTime;
    @BindView(R.id.task_address)
    TextView taskAddress;
    @BindView(R.id.mInfoText)
    ExpandTextView mInfoText;
    @BindView(R.id.tv_number_pinglun)
    TextView tvNumberPinglun;
    @BindView(R.id.mComment)
    RadioButton mComment;
    @BindView(R.id.mShare)
    RadioButton mShare;
    @BindView(R.id.mCollection)
    CheckBox mCollection;
    @BindView(R.id.tv_hand_details_photos)
    RecyclerView tvHandDetailsPhotos;
    @BindView(R.id.mReturnButton)
    ImageView mReturnButton;
    @BindView(R.id.task_task)
    TextView taskTask;
    @BindView(R.id.commentRecycler)
    RecyclerView commentRecycler;
    @BindView(R.id.xia)
    LinearLayout xia;
    @BindView(R.id.tv_submit_comment)
    TextView tvSubmitComment;
    @BindView(R.id.iv_san)
    ImageView san;
    /**
     * Set from the details response, except lostId, which initView reads from the launching
     * Intent's "id" extra and which identifies the post in the detail, collect, report and delete
     * requests. touid is the poster's id, used for following, chat, the home page and the delete
     * check.
     */
    private String touid, lostId, certification, lostTitle, is_like_user, type;
    private String info, lostPic, touName;
    SecondDetailsPhotoAdapter photoAdapter;
    LostCommentAdapter lostCommentAdapter;
    public PopupWindow popupWindow;
    private TextView tvSend;
    /**
     * Static, so it outlives any one instance; it is passed as the comment's parentid and reset to
     * empty after each non-empty send.
     */
    public static String parentid = "";
    public EditText etComment;
    /**
     * The same list instance is handed to SecondDetailsPhotoAdapter and to PhotoActivity, so it is
     * cleared and refilled in place rather than replaced.
     */
    private ArrayList<String> photos = new ArrayList<>();
    public View parent;
    /**
     * Backing list of LostCommentAdapter; like photos, it must be changed in place because the
     * adapter keeps this reference.
     */
    List<HomeLostDetailsBean.DataBean.ListBeanX> commentList = new ArrayList<>();
    /**
     * Static reference to the most recently initialised instance, assigned in initData.
     */
    public static LostDetailsActivity lostDetailsActivity;
    /**
     * Becomes true only when a details response arrives; both share actions do nothing until then.
     */
    private Boolean isSuccess = false;

    @Override
    protected void initData() {
        isSuccess = false;
        lostDetailsActivity = this;
        // Clearing both lists before the request keeps a reload, such as the one after posting a
        // comment, from appending the same photos and comments twice. The adapters notified here
        // are created in initView, so initView has to run before this method.
        photos.clear();
        commentList.clear();
        photoAdapter.notifyDataSetChanged();
        lostCommentAdapter.notifyDataSetChanged();
        // The request carries the inherited uid and the post id that initView read from the
        // Intent.
        Map<String, String> lostMap = new HashMap<>();
        lostMap.put("uid", uid);
        lostMap.put("id", lostId);
        getLostData(lostMap);
    }

    /**
     * Each success appends to photos and commentList, so this relies on the caller having cleared
     * them first, as initData does.
     */
    private void getLostData(Map<String, String> lostMap) {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().homeLostDetails(lostMap), new NetWorkCallBack<HomeLostDetailsBean>() {
            // Holds the server's collection flag; only "1" checks the collection box.
            private String collect;

            @Override
            public void onSuccess(HomeLostDetailsBean bean) {
                isSuccess = true;
                // touName and touid are kept for the chat opened from the tv_submit_comment branch
                // and for the follow and home-page requests.
                touName = bean.getData().getName();
                touid = bean.getData().getUid();
                type = bean.getData().getType();
                String logo = bean.getData().getLogo();
                Glide.with(LostDetailsActivity.this)
                        .load(logo)
                        .into(ivIco);
                Drawable d1 = getResources().getDrawable(R.color.musicalInstrument);
                Drawable d2 = getResources().getDrawable(R.color.electronicORothers);
                // Type "1" labels the post as lost (失物) with one colour. Any other value labels it
                // as found (招领) with the other colour.
                if (type.equals("1")) {
                    sold.setText("失物");
                    sold.setBackground(d1);
                } else {
                    sold.setText("招领");
                    sold.setBackground(d2);
                }
                // The null check lets a missing is_vip fall through to the plain style: no
                // trailing icon and the normal text colour.
                if (bean.getData().getIs_vip() != null && bean.getData().getIs_vip().equals("1")) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.ico_vip_vip);
                    //这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvSocietyName.setCompoundDrawables(null, null, drawable, null);
                    tvSocietyName.setTextColor(Color.RED);
                } else {
                    tvSocietyName.setCompoundDrawables(null, null, null, null);
                    tvSocietyName.setTextColor(getResources().getColor(R.color.textColor2));
                }
                certification = bean.getData().getLogo();
                is_like_user = bean.getData().getIs_like_user();
                // Only "1" and "2" change the follow box; any other value leaves its checked state
                // and text as they were.
                if (is_like_user.equals("1")) {
                    ivAttention.setChecked(true);
                    ivAttention.setText("已关注");
                } else if (is_like_user.equals("2")) {
                    ivAttention.setChecked(false);
                    ivAttention.setText("+ 关注");
                }
                collect = bean.getData().getCollect();
                if (collect.equals("1")) {
                    mCollection.setChecked(true);
                } else {
                    mCollection.setChecked(false);
                }
                Glide.with(LostDetailsActivity.this)
                        .load(bean.getData().getAvatar())
                        .apply(new RequestOptions().circleCrop())
                        .into(ivDoingLogo);
                // Creation time and school are shown on one line, joined by a full-width space.
                tvOcietyTime.setText(bean.getData().getCreate_time() + "　" + bean.getData().getSchool());
                info = bean.getData().getInfo();
                mInfoText.setText(info);
                certification = bean.getData().getLogo();
                List<String> pic = bean.getData().getPic();
                // When the post has pictures, the first one becomes lostPic and all of them go
                // into photos. Otherwise lostPic is an android.resource URI for the ico_new
                // mipmap, built by imageTranslateUri, and photos stays empty.
                if (pic != null && pic.size() > 0) {
                    lostPic = pic.get(0);
                    photos.addAll(pic);
                } else {
                    lostPic = imageTranslateUri(R.mipmap.ico_new);
                }
                tvNumberPinglun.setText("评论·" + bean.getData().getComment());
                photoAdapter.notifyDataSetChanged();
                // The listener is set again on every load. It opens PhotoActivity with the whole
                // photos list and the tapped index as "position".
                photoAdapter.setOnItemClickListener(new SecondDetailsPhotoAdapter.OnItemClickListener() {
                    @Override
                    public void ClickListener(View view, int position) {
                        Intent intent = new Intent(LostDetailsActivity.this, PhotoActivity.class);
                        intent.putStringArrayListExtra("data", photos);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                });
                String classify = bean.getData().getClassify();
                lostTitle = bean.getData().getTitle();
                // The title is indented by ideographic spaces whose count depends on the
                // classification text length. Four characters give six U+3000 plus one ASCII
                // space; three give five U+3000 plus two ASCII spaces; any other length gives five
                // U+3000 alone.
                if (classify.length() == 4) {
                    taskTask.setText("\u3000\u3000\u3000\u3000\u3000\u3000 " + lostTitle);
                } else if (classify.length() == 3) {
                    taskTask.setText("\u3000\u3000\u3000\u3000\u3000  " + lostTitle);
                } else {
                    taskTask.setText("\u3000\u3000\u3000\u3000\u3000" + lostTitle);
                }
                // The classification badge background is drawn at random from this colour table on
                // every load, so it can change between reloads of the same post.
                Drawable[] image = new Drawable[]{getResources().getDrawable(R.color.cardCoupon),
                        getResources().getDrawable(R.color.book),
                        getResources().getDrawable(R.color.clothes),
                        getResources().getDrawable(R.color.dailyUse),
                        getResources().getDrawable(R.color.fitnessEquipment),};
                Random random = new Random();
                int i = random.nextInt(image.length - 1);//拿到随机数
                Drawable drawable = image[i];
                tvHeadDetailsClassification.setBackground(drawable);
                tvHeadDetailsClassification.setText(classify);
                tvSocietyName.setText(bean.getData().getName());
                taskTime.setText(bean.getData().getTime());
                taskAddress.setText(bean.getData().getSite());
                //评论列表
                List<HomeLostDetailsBean.DataBean.ListBeanX> list = bean.getData().getList();
                // Comments are appended to the list the adapter holds. A null or empty list leaves
                // it empty after the clear in initData.
                if (list != null && list.size() > 0) {
                    commentList.addAll(list);
                }
                lostCommentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onShowLoading() {
                // The loading bubble shown here is removed in onHindLoading.
                LemonBubble.showBubbleInfo(LostDetailsActivity.this, myBubble);
            }

            @Override
            public void onHindLoading() {
                LemonBubble.forceHide();
            }
        });
    }

    @Override
    protected void initView() {
        // The iv_san image gets a context menu, and onClick opens that menu when the image is
        // tapped; the items are built in onCreateContextMenu.
        san.setVisibility(View.VISIBLE);
        registerForContextMenu(san);
        parent = findViewById(R.id.rl_content);
        mTitle.setText("详情");
        // lostId must be read here, before initData builds its request from it.
        lostId = getIntent().getStringExtra("id");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        tvHandDetailsPhotos.setLayoutManager(linearLayoutManager);
        tvHandDetailsPhotos.setNestedScrollingEnabled(false);
        photoAdapter = new SecondDetailsPhotoAdapter(LostDetailsActivity.this, photos);
        tvHandDetailsPhotos.setAdapter(photoAdapter);
        // Creates popupWindow and etComment, which the mComment branch of onClick uses; they must
        // exist before the first tap.
        settingPopup();
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        commentRecycler.setLayoutManager(linearLayoutManager1);
        commentRecycler.setNestedScrollingEnabled(false);
        lostCommentAdapter = new LostCommentAdapter(commentList);
        commentRecycler.setAdapter(lostCommentAdapter);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_lost_details;
    }


    @OnClick({R.id.mReturnButton, R.id.iv_doing_logo, R.id.iv_attention, R.id.mShare, R.id.mComment, R.id.mCollection, R.id.tv_submit_comment, R.id.iv_san})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mReturnButton:
                finish();
                break;
            case R.id.iv_doing_logo:
                // touid is only set once the details have loaded; before that, getUserType is
                // called with null.
                getUserType(touid);
                break;
            case R.id.iv_san:
                san.showContextMenu();
                break;
            case R.id.iv_attention:
                myAttention(uid, touid);
                break;
            case R.id.mShare:
                // Sharing waits until the details have loaded; before that, the tap does nothing.
                if (isSuccess) {
                    ShareUtils.getInstance().showShareDialog(this);
                }
                break;
            case R.id.mComment://发送评论信息
                // Opens the comment popup at the bottom of the rl_content view. parentid keeps
                // whatever value it last had.
                popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                etComment.setHint("写评论...");
                break;
            case R.id.mCollection:
                // The collection request is sent with type "6" and this post's id.
                collection("6", lostId);
                break;
            case R.id.tv_submit_comment:

                // This branch fetches the user's info. It opens a chat with the poster through
                // JMessageTools only when data.auth is "3"; otherwise it asks the user to get
                // certified first.
                RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userInfo(uid, token), new NetWorkCallBack<ResponseBody>() {

                    @Override
                    public void onSuccess(ResponseBody bean) {
                        try {
                            String string = bean.string();
                            JSONObject jsonObject = new JSONObject(string);
                            JSONObject data1 = jsonObject.optJSONObject("data");
                            // A missing data object yields an empty auth, which takes the
                            // certification-prompt branch.
                            String auth = data1 == null ? "" : data1.optString("auth");
                            if (auth.equals("3")) {
                                JMessageTools.getInstance().chat(LostDetailsActivity.this, touid, touName);
                            } else {
                                ToastUtil.showText(LostDetailsActivity.this, "请先去认证");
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
        }
    }


    /**
     * 收藏
     */
    public void collection(String type, String id) {
        // Without a token nothing is sent; the user gets a prompt and is taken to LoginActivity.
        if (TextUtils.isEmpty(token)) {
            ToastUtil.showText(this, "请先去登录");
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }
        Map<String, String> collectMap = new HashMap<>();
        collectMap.put("uid", uid);
        collectMap.put("type", type);
        collectMap.put("id", id);
        collectMap.put("token", token);
        getCollectionMessage(collectMap);
    }

    private void getCollectionMessage(Map<String, String> collectMap) {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().collection(collectMap), new NetWorkCallBack<CollectBean>() {
            @Override
            public void onSuccess(CollectBean bean) {
                // On a 200 reply the box follows the server's answer: data "1" means collected,
                // anything else means not collected. This overwrites the state the CheckBox
                // toggled to on tap.
                if ("200".equals(bean.getCode())) {
                    if (bean.getData().equals("1")) {
                        mCollection.setChecked(true);
                    } else {
                        mCollection.setChecked(false);
                    }
                    ToastUtil.showText(LostDetailsActivity.this, bean.getMessage());
                } else {
                    // On a non-200 reply only the server message is shown, and the box keeps the
                    // state it toggled to on tap.
                    ToastUtil.showText(LostDetailsActivity.this, bean.getMessage());
                }
            }

            @Override
            public void onShowLoading() {
                LemonBubble.showBubbleInfo(LostDetailsActivity.this, myBubble);
            }

            @Override
            public void onHindLoading() {
                LemonBubble.forceHide();
            }
        });
    }

    /**
     * 关注
     */
    public void myAttention(String uid, String touid) {
        // The same token guard as collection: an empty token leads to LoginActivity and no
        // request.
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

    private void getAttentionMessage(Map<String, String> map) {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().isAttention(map), new NetWorkCallBack<CollectBean>() {
            @Override
            public void onSuccess(CollectBean bean) {
                // On a 200 reply, data "1" marks the poster as followed and mirrors that with
                // JMessageTools.follow; any other data unfollows. The chat-side call runs only
                // after the server has answered.
                if (bean.getCode().equals("200")) {
                    if (bean.getData().equals("1")) {
                        ivAttention.setChecked(true);
                        ivAttention.setText("已关注");
                        JMessageTools.getInstance().follow(touid);
                    } else {
                        ivAttention.setChecked(false);
                        ivAttention.setText("+ 关注");
                        JMessageTools.getInstance().unfollow(touid);
                    }
                    ToastUtil.showText(LostDetailsActivity.this, bean.getMessage());
                } else {
                    // A non-200 reply shows a fixed failure text instead of the server message,
                    // and the box keeps the state it toggled to on tap.
                    ToastUtil.showText(LostDetailsActivity.this, "关注失败");
                }
            }

            @Override
            public void onShowLoading() {
                LemonBubble.showBubbleInfo(LostDetailsActivity.this, myBubble);
            }

            @Override
            public void onHindLoading() {
                LemonBubble.forceHide();
            }
        });
    }

    /**
     * 评论窗口
     */
    public void settingPopup() {//评论弹窗设置
        // The popup is built once from popup_input; etComment and tvSend live inside it, not in
        // the activity layout.
        View popContent = View.inflate(this, R.layout.popup_input, null);
        etComment = popContent.findViewById(R.id.et_comment);
        tvSend = popContent.findViewById(R.id.tv_send);
        // 设置PopupWindow的View
        //设置宽高
        popupWindow = new PopupWindow(popContent,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置背景色
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // 设置点击窗口外边窗口消失能否触摸外面，消失
        popupWindow.setOutsideTouchable(false);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etComment.getText().toString();
                // Empty input sends nothing but still closes the popup. After a send, the hint and
                // text are reset and the static parentid is cleared, so a later comment does not
                // reuse it.
                if (!TextUtils.isEmpty(content)) {
                    getCommentMessage(content, parentid);
                    etComment.setHint("写评论...");
                    etComment.setText("");
                    parentid = "";
                }
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 评论
     */
    public void getCommentMessage(String info, String parentid) {
        // Without a token the comment is dropped and the user is sent to LoginActivity; the popup
        // has already cleared the typed text.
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
        map.put("parentid", parentid);
        // Comments are posted with type "7", and parentid is passed as given, which is empty
        // unless it was set elsewhere.
        map.put("type", "7");
        map.put("token", token);
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().comment(map), new NetWorkCallBack<ResponseBody>() {

            @Override
            public void onShowLoading() {
                LemonBubble.showBubbleInfo(LostDetailsActivity.this, myBubble);
            }

            @Override
            public void onSuccess(ResponseBody bean) {
                try {
                    // initData runs before the body is read. It reloads the post so the new
                    // comment and count appear, and because it clears both lists first, the reload
                    // replaces the old entries rather than appending to them.
                    initData();
                    String string = bean.string();
                    BaseBean baseBean = new Gson().fromJson(string, BaseBean.class);
                    ToastUtil.showText(LostDetailsActivity.this, baseBean.getMessage());
                } catch (IOException e) {
                }
            }

            @Override
            public void onHindLoading() {
                LemonBubble.forceHide();
            }
        });
    }

    /**
     * Looks up the user's type by id, reading it from the data field of a reply parsed as
     * CollectBean. It then opens PersonalHomePagerActivity with that type and the same id.
     */
    public void getUserType(String id) {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userType(id), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onShowLoading() {

            }

            @Override
            public void onSuccess(ResponseBody bean) {
                try {
                    String string = bean.string();
                    CollectBean collectBean = new Gson().fromJson(string, CollectBean.class);
                    String data = collectBean.getData();
                    Intent intent = new Intent(LostDetailsActivity.this, PersonalHomePagerActivity.class);
                    intent.putExtra("type", data);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHindLoading() {

            }
        });
    }

    private String imageTranslateUri(int img) {
        Resources resources = getResources();
        String resPkg = resources.getResourcePackageName(img);//得到的是包名
        String resType = resources.getResourceTypeName(img);//得到的是资源文件类型
        String resName = resources.getResourceEntryName(img);//得到的是资源文件名称

        Uri uri = Uri.parse("android.resource://" + resPkg + "/" + resType + "/" + resName);//这个uri便是了

        return uri.toString();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Share and report are always offered. Delete is added only when the loaded poster id
        // equals the signed-in uid, so while touid is still null it never appears.
        menu.add(Menu.NONE, 0, 0, "分享给好友");
        menu.add(Menu.NONE, 1, 0, "举报");
        if (touid != null && touid.equals(uid)) {
            menu.add(Menu.NONE, 2, 0, "删除");
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Item ids 0, 1 and 2 match those assigned in onCreateContextMenu.
        switch (item.getItemId()) {
            case 0://分享
                if (isSuccess) {
                    ShareUtils.getInstance().showShareDialog(this);
                }
                break;
            case 1://举报
                // Reporting takes two requests: the report reasons are fetched and shown as a list
                // dialog, and the chosen reason is then submitted with type "5" and this post's
                // id.
                RetrofitUtils.addRxJava(RetrofitUtils.getApiService().jubaoList(), new NetWorkCallBack<ResponseBody>() {
                    @Override
                    public void onShowLoading() {

                    }

                    @Override
                    public void onSuccess(ResponseBody bean) {
                        try {
                            String s = bean.string();
                            LogUtil.e(s);
                            JSONObject jsonObject = new JSONObject(s);
                            JSONArray jsonArray = jsonObject.optJSONArray("data");
                            // Each entry of the data array becomes one dialog row, read as a
                            // string in order.
                            final CharSequence[] charSequences = new CharSequence[jsonArray.length()];
                            for (int i = 0; i < jsonArray.length(); i++) {
                                charSequences[i] = jsonArray.getString(i);
                            }
                            AlertDialog dlg = new AlertDialog.Builder(LostDetailsActivity.this)
                                    .setItems(charSequences, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            CharSequence charSequence = charSequences[i];
                                            Map<String, String> jubaoMap = new HashMap<>();
                                            jubaoMap.put("uid", uid);
                                            jubaoMap.put("info", charSequence.toString());
                                            jubaoMap.put("id", lostId);
                                            jubaoMap.put("type", "5");
                                            jubaoMap.put("token", token);
                                            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().jubaoSubmit(jubaoMap), new NetWorkCallBack<BaseBean>() {
                                                @Override
                                                public void onShowLoading() {

                                                }

                                                @Override
                                                public void onSuccess(BaseBean bean) {
                                                    ToastUtil.showText(LostDetailsActivity.this, bean.getMessage());
                                                }

                                                @Override
                                                public void onHindLoading() {

                                                }
                                            });
                                        }
                                    }).show();
                            // After show(), the dialog window is centred and resized to two thirds
                            // of the display width; for example, 720 px on a 1080 px wide screen.
                            Window window = dlg.getWindow();
                            window.setGravity(Gravity.CENTER);
                            Display display = LostDetailsActivity.this.getWindowManager().getDefaultDisplay();
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            attributes.width = display.getWidth() * 2 / 3;
                            window.setAttributes(attributes);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onHindLoading() {

                    }
                });
                break;
            case 2://删除
                // Delete uses the same type "5" as the report, with this post's id and the user's
                // token.
                Map<String, String> map = new HashMap<>();
                map.put("uid", uid);
                map.put("id", lostId);
                map.put("type", "5");
                map.put("token", token);
                RetrofitUtils.addRxJava(RetrofitUtils.getApiService().deleteData(map), new NetWorkCallBack<BaseBean>() {
                    @Override
                    public void onShowLoading() {

                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        // Only a 200 reply acts: the sticky "refresh" event is posted before the
                        // activity finishes. Because it is sticky, it still reaches a subscriber
                        // that registers afterwards. Other replies are ignored without a message.
                        if (bean.getCode().equals("200")) {
                            ToastUtil.showText(LostDetailsActivity.this, "删除");
                            EventBus.getDefault().postSticky("refresh");
                            finish();
                        }
                    }

                    @Override
                    public void onHindLoading() {

                    }
                });
                break;
        }
        // The superclass result is returned whichever item was handled.
        return super.onContextItemSelected(item);
    }
}
