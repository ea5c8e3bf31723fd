/*
 * Shows one job posting, fetched by the "id" intent extra, and offers collecting, sharing, joining
 * the group chat, submitting a resume and, for the posting's owner, deleting it. initData builds
 * the request that getPostData sends; its success fills the views and mList with the company's
 * other postings, then starts a second request that fills allList. Resume submission runs through
 * an auth check, submitResume, settingDialog and getSubmitMessage in that order. onActivityResult
 * can swap the resume the dialog shows. postId, allList's choose flags and the resume fields are
 * state shared across these steps.
 */
package com.selsazo.campuslist.ui.home.activity;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.extextview.ExpandTextView;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.bean.BaseBean;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.tools.JMessageTools;
import com.selsazo.campuslist.tools.UserConfig;
import com.selsazo.campuslist.ui.home.adapter.PositionDetailsAdapter;
import com.selsazo.campuslist.ui.home.adapter.PostDetailsDialogAdapter;
import com.selsazo.campuslist.ui.home.bean.CollectBean;
import com.selsazo.campuslist.ui.home.bean.PositionInfoBean;
import com.selsazo.campuslist.ui.home.bean.RecruitmentDetailsBean;
import com.selsazo.campuslist.ui.home.bean.ResumeBean;
import com.selsazo.campuslist.ui.home.bean.SubmitResumeBean;
import com.selsazo.campuslist.ui.login.activity.LoginActivity;
import com.selsazo.campuslist.ui.my.activity.InfoActivity;
import com.selsazo.campuslist.ui.my.activity.ResumeDetailsActivity;
import com.selsazo.campuslist.utils.RetrofitUtils;
import com.selsazo.campuslist.utils.ShareUtils;
import com.selsazo.campuslist.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lemonsoft.lemonbubble.LemonBubble;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述 : 职位详情
 */
public class PositionDetailsActivity extends BaseActivity {

    @BindView(R.id.mScroll)
    ScrollView mScroll;
    @BindView(R.id.mShare)
    RadioButton mShare;
    @BindView(R.id.mCollection)
    CheckBox mCollection;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mPositionName)
    TextView mPositionName;
    @BindView(R.id.mPersonCount)
    TextView mPersonCount;
    @BindView(R.id.mEndTime)
    TextView mEndTime;
    @BindView(R.id.mProfession)
    TextView mProfession;
    @BindView(R.id.mAddress)
    TextView mAddress;
    /**
     * Holds the posting description, which is also stored in shareInfo.
     */
    @BindView(R.id.mInfoText)
    ExpandTextView mInfoText;
    /**
     * Lists mList, the company's other postings, as recommendations.
     */
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mReturnButton)
    ImageView mReturnButton;
    @BindView(R.id.tv_AddResume)
    TextView tvAddResume;
    @BindView(R.id.tv_AddGroupChat)
    TextView tvAddGroupChat;
    @BindView(R.id.Lin2)
    LinearLayout Lin2;
    @BindView(R.id.lin1)
    LinearLayout lin1;
    @BindView(R.id.lin4)
    LinearLayout lin4;
    @BindView(R.id.lin5)
    LinearLayout lin5;
    @BindView(R.id.fenge3)
    View fenge3;
    @BindView(R.id.fenge2)
    View fenge2;
    @BindView(R.id.fenge)
    View fenge;
    @BindView(R.id.fenge4)
    View fenge4;
    @BindView(R.id.Lin3)
    LinearLayout Lin3;
    @BindView(R.id.xia)
    LinearLayout xia;
    /**
     * Registered for a context menu in initView, and a plain tap on it also opens that menu.
     */
    @BindView(R.id.iv_san)
    ImageView ivSan;


    /**
     * A new adapter is built on every successful load, always over the same mList instance.
     */
    private PositionDetailsAdapter positionAdapter;
    /**
     * shareTitle, shareInfo and shareUrl are set from the posting response, and sharePic is set in
     * initView.
     */
    private String shareTitle;
    private String shareInfo;
    private String shareUrl;
    private String sharePic;
    /**
     * The company's postings from the positionList response minus the one being shown, matched by
     * id. It backs the recommendation list.
     */
    private List<PositionInfoBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * The company's postings from the recruitmentDetails response. Each entry starts with choose
     * false, and the submit dialog toggles those flags to mark its selection.
     */
    private List<PositionInfoBean.DataBean.ListBean> allList = new ArrayList<>();
    String companyName;
    /**
     * Replaced on each resume fetch. The dialog reads only its first entry.
     */
    private List<ResumeBean.DataBean.ListBean> resumeList = new ArrayList<>();
    /**
     * The resume bottom dialog, created anew on each settingDialog call.
     */
    private Dialog dialog;
    /**
     * Sent as "sid" on submit. It holds the first resume's id, or the one returned through
     * onActivityResult.
     */
    private String resumeId;
    /**
     * Title view inside the resume dialog, assigned in settingDialog and rewritten by
     * onActivityResult.
     */
    private TextView name;
    private PostDetailsDialogAdapter postDialogAdapter;
    private String resumeUrl;
    /**
     * Scratch holder for a posting's status, reused by the dialog's click handler and by the
     * submit loop.
     */
    private String status;
    /**
     * Starts as the "id" extra and is replaced by the id in the response. Collecting and deleting
     * send this value.
     */
    String postId;
    /**
     * The chat group id, parsed as a long when joining the group chat.
     */
    private String group_id;
    String postType;
    /**
     * Compared with uid in onCreateContextMenu to decide whether the delete item appears.
     */
    private String companyUid;
    private Boolean isSuccess = false;
    /**
     * Read from the "compayId" extra and sent as "id" in the company postings request.
     */
    private String compayId;
    /**
     * The collect flag from the response, where "1" means collected.
     */
    private String collection;

    @Override
    protected int setLayoutId() {
        // Only supplies the layout resource that holds the bound views.
        return R.layout.activity_position_details;

    }

    @Override
    protected void initData() {
        // Both lists are emptied before loading, so a repeated initData starts fresh instead of
        // appending to old entries.
        mList.clear();
        allList.clear();
        Intent intent = getIntent();
        companyUid = intent.getStringExtra("companyUid");
        companyName = intent.getStringExtra("name");
        mTitle.setText(companyName);
        postId = intent.getStringExtra("id");
        //从招聘详情拿到公司ID
        compayId = intent.getStringExtra("compayId");

        // The posting request carries the posting id and the current user's uid.
        Map<String, String> map = new HashMap<>();
        map.put("id", postId);
        //用户ID
        map.put("uid", uid);

        getPostData(map);
    }

    /**
     * Sends positionList through RetrofitUtils.addRxJava and shows myBubble while it loads. On
     * success it fills the views, builds mList and the recommendation adapter, and chains the
     * company postings request. Because that request starts only inside this success, allList
     * stays empty when the first call does not succeed.
     */
    private void getPostData(Map<String, String> map) {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().positionList(map), new NetWorkCallBack<PositionInfoBean>() {
            @Override
            public void onShowLoading() {
                LemonBubble.showBubbleInfo(PositionDetailsActivity.this, myBubble);
            }

            @Override
            public void onHindLoading() {
                LemonBubble.forceHide();
            }

            @Override
            public void onSuccess(PositionInfoBean bean) {
                isSuccess = true;
                collection = bean.getData().getCollect();
                // A collect value of "1" checks the box, and any other value clears it.
                if (collection.equals("1")) {
                    mCollection.setChecked(true);
                } else {
                    mCollection.setChecked(false);
                }
                postType = bean.getData().getType();
                // Replacing postId here means the filter below and later collect and delete calls
                // use the server's id.
                postId = bean.getData().getId();
                PositionInfoBean.DataBean dataBean = bean.getData();
                //招聘链接
                String url = dataBean.getUrl();
                // A null or empty url becomes "", so shareUrl is not null after a load.
                if (TextUtils.isEmpty(url) || url.length() <= 0) {
                    shareUrl = "";
                } else {
                    shareUrl = url;
                }
                //群聊id
                group_id = bean.getData().getGroup_id();
                //岗位地址
                mAddress.setText(dataBean.getSite());
                //分享描述
                shareInfo = dataBean.getInfo();
                mInfoText.setText(shareInfo);
                //分享标题
                shareTitle = dataBean.getName();
                //岗位名称
                mPositionName.setText(shareTitle);
                //岗位人数
                mPersonCount.setText(dataBean.getNumber() + "人");
                //招聘截止时间
                mEndTime.setText(dataBean.getEndtime());

                //岗位专业
                List<String> major = dataBean.getMajor();
                String SName = "";
                for (int i = 0; i < major.size(); i++) {
                    String myString = major.get(i);
                    SName += myString + "、";
                }
                // The join appends "、" after every major, so the substring drops only the trailing
                // separator; with majors A and B the text is "A、B". An empty major list leaves
                // SName empty and shows no text.
                mProfession.setText(SName.isEmpty() ? "" : SName.substring(0, SName.length() - 1));

                List<PositionInfoBean.DataBean.ListBean> list = bean.getData().getList();
                // Every item is reset to unchosen, and the posting on screen is skipped. With ids
                // 3, 7 and 9 and postId 7, mList holds 3 and 9.
                for (int i = 0; i < list.size(); i++) {
                    PositionInfoBean.DataBean.ListBean listBean = list.get(i);
                    listBean.setChoose(false);
                    if (!listBean.getId().equals(postId)) {
                        mList.add(listBean);
                    }
                }
                //加载该公司的岗位数据
                Map<String, String> companymap = new HashMap<>();
                // compayId comes from the intent extra (a recommended item passes it on).
                companymap.put("id", compayId);
                companymap.put("uid", uid);
                // This chained request has empty loading callbacks, so it shows no bubble. It runs
                // without blocking the recommendation setup that follows.
                RetrofitUtils.addRxJava(RetrofitUtils.getApiService().recruitmentDetails(companymap), new NetWorkCallBack<RecruitmentDetailsBean>() {
                    @Override
                    public void onShowLoading() {

                    }

                    @Override
                    public void onHindLoading() {

                    }


                    @Override
                    public void onSuccess(RecruitmentDetailsBean bean) {
                        List<RecruitmentDetailsBean.DataBean.PostBean> post = bean.getData().getPost();
                        for (int i = 0; i < post.size(); i++) {
                            RecruitmentDetailsBean.DataBean.PostBean postBean = post.get(i);
                            // Each PostBean is rebuilt as a ListBean with choose false, so the
                            // dialog adapter works on the same type. The copied status later
                            // decides whether an item can be ticked.
                            allList.add(new PositionInfoBean.DataBean.ListBean(postBean.getId(), postBean.getName(), postBean.getNumber(), postBean.getSite(), postBean.getStatus(), postBean.getMajor(), false));
                        }
                    }
                });

                //岗位推荐
                mRecycler.setLayoutManager(new LinearLayoutManager(PositionDetailsActivity.this));
                positionAdapter = new PositionDetailsAdapter(PositionDetailsActivity.this, mList);
                // Nested scrolling is turned off so the list scrolls with the outer ScrollView
                // instead of on its own.
                mRecycler.setNestedScrollingEnabled(false);
                mRecycler.setAdapter(positionAdapter);
                positionAdapter.setOnItemClickListener(new PositionDetailsAdapter.OnItemClickListener() {
                    @Override
                    public void ClickListener(View view, int position) {
                        // A recommended item reopens this activity with its id and this screen's
                        // other extras (name, compayId, companyUid), and the current one finishes,
                        // so the back stack does not grow with each hop.
                        Intent intent = new Intent(PositionDetailsActivity.this, PositionDetailsActivity.class);
                        intent.putExtras(getIntent());
                        // This comes after putExtras, so the clicked item's id overrides the
                        // copied "id" extra.
                        intent.putExtra("id", mList.get(position).getId());
                        startActivity(intent);
                        finish();
                    }
                });
                // Redraws the list with mList's current contents.
                positionAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initView() {
        // Registers ivSan so Android builds its menu through onCreateContextMenu.
        registerForContextMenu(ivSan);
        ivSan.setVisibility(View.VISIBLE);
        // Builds the share image as an android.resource URI string for the bundled icon.
        sharePic = imageTranslateUri(R.mipmap.ico_new);
    }

    /**
     * Dispatches all six bound click targets by view id.
     */
    @OnClick({R.id.mReturnButton, R.id.mShare, R.id.mCollection, R.id.tv_AddGroupChat, R.id.tv_AddResume, R.id.iv_san})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_san:
                // showContextMenu opens the same menu that a long press would open.
                ivSan.showContextMenu();
                break;
            case R.id.mReturnButton:
                finish();
                break;
            case R.id.mShare:
                // Opens the shared share dialog with this activity as context.
                ShareUtils.getInstance().showShareDialog(this);
                break;
            case R.id.mCollection:
                // Always sends type "1" with the current postId. The box's final state comes from
                // the response handled in getCollectionMessage.
                collection("1", postId);
                break;
            case R.id.tv_AddGroupChat:
                // A null or empty group id makes the tap do nothing.
                if (!TextUtils.isEmpty(group_id)) {
                    // The profile is fetched anew on each tap, so the auth value is current rather
                    // than cached.
                    RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userInfo(uid, token), new NetWorkCallBack<ResponseBody>() {
                        @Override
                        public void onHindLoading() {

                        }

                        @Override
                        public void onShowLoading() {

                        }

                        @Override
                        public void onSuccess(ResponseBody bodyValue) {
                            try {
                                // The body is read once as text. IOException and JSONException are
                                // only printed, and the user gets no message.
                                String string = bodyValue.string();
                                JSONObject jsonObject = new JSONObject(string);
                                JSONObject data = jsonObject.optJSONObject("data");
                                String auth = data == null ? "" : data.optString("auth");
                                // Only users whose profile auth is "3" may join the group chat or
                                // submit a resume; everyone else, and a response without a "data"
                                // object, gets a prompt to verify first.
                                if (auth.equals("3")) {
                                    // The group id is parsed to a long, and the user id comes from
                                    // UserConfig under the given key.
                                    JMessageTools.getInstance().groupChat(PositionDetailsActivity.this, Long.parseLong(group_id), companyName, new UserConfig(PositionDetailsActivity.this).getUserData("com.selsazo.campuslistuser_id"));
                                } else {
                                    ToastUtil.showText(PositionDetailsActivity.this, "请先去认证");
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }


                    });


                }
                break;
            case R.id.tv_AddResume:
                // Role "3" is refused with a toast before any request is sent.
                if (role.equals("3")) {
                    ToastUtil.showText(this, "企业用户不支持投递简历");
                    return;
                }
                // Runs the same auth check as the group chat before resumes are fetched.
                RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userInfo(uid, token), new NetWorkCallBack<ResponseBody>() {
                    @Override
                    public void onHindLoading() {

                    }

                    @Override
                    public void onShowLoading() {

                    }

                    @Override
                    public void onSuccess(ResponseBody bodyValue) {
                        try {
                            String string = bodyValue.string();
                            JSONObject jsonObject = new JSONObject(string);
                            JSONObject data = jsonObject.optJSONObject("data");
                            String auth = data == null ? "" : data.optString("auth");
                            if (auth.equals("3")) {
                                Map<String, String> map = new HashMap<>();
                                //用户UID
                                map.put("uid", uid);
                                //页码：分页
                                map.put("page", "1");
                                map.put("token", token);
                                // Loads the resumes and then opens the submit dialog.
                                submitResume(map);
                            } else {
                                ToastUtil.showText(PositionDetailsActivity.this, "请先去认证");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                });

                break;

        }

    }

    /**
     * Fetches the user's resumes. With none, it opens InfoActivity for a result and shows a toast.
     * Otherwise it stores them and opens the submit dialog.
     */
    private void submitResume(Map<String, String> map) {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().resumes(map), new NetWorkCallBack<ResumeBean>() {
            @Override
            public void onShowLoading() {
                LemonBubble.showBubbleInfo(PositionDetailsActivity.this, myBubble);
            }

            @Override
            public void onHindLoading() {
                LemonBubble.forceHide();
            }

            @Override
            public void onSuccess(ResumeBean bean) {
                List<ResumeBean.DataBean.ListBean> list = bean.getData().getList();

                // Both a null list and an empty list count as having no resume.
                if (list == null || list.size() <= 0) {
                    Intent intent = new Intent(PositionDetailsActivity.this, InfoActivity.class);
                    // Request code 200 is matched in onActivityResult together with result code
                    // 300.
                    startActivityForResult(intent, 200);
                    ToastUtil.showText(PositionDetailsActivity.this, "您还未上传过简历");
                } else {
                    // Clearing before addAll makes resumeList match only the latest response.
                    resumeList.clear();
                    resumeList.addAll(list);
                    settingDialog();
                }
            }
        });

    }

    /**
     * Builds and shows the bottom resume dialog. It shows the first resume, lists allList for
     * ticking and wires the cancel, preview, change and submit actions. resumeList must not be
     * empty, which submitResume ensures before calling it.
     */
    public void settingDialog() {
        // Captured by the submit listener and emptied after each join, so a later submit does not
        // repeat earlier ids.
        StringBuffer stringBuffer = new StringBuffer();
        final View inflate = View.inflate(this, R.layout.dialog_submit_resume, null);
        dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(inflate);
        dialog.show();
        RelativeLayout rlResume = inflate.findViewById(R.id.rlresume);
        RelativeLayout rlChange = inflate.findViewById(R.id.rl_dialog_change);
        RecyclerView rvDialog = inflate.findViewById(R.id.rv_dialog_post);
        ImageView ivCancel = inflate.findViewById(R.id.iv_dialog_cancel);
        ImageView ivResume = inflate.findViewById(R.id.iv_dialog_resume);
        Button btnSubmit = inflate.findViewById(R.id.btn_submit);
        name = inflate.findViewById(R.id.tv_resume_name);
        TextView resumeTime = inflate.findViewById(R.id.tv_resume_time);

        Window window = dialog.getWindow();
        // Zero padding, MATCH_PARENT width and BOTTOM gravity together make the dialog a
        // full-width sheet at the bottom of the screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        rvDialog.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares the allList instance, so flags changed in the click handler are
        // exactly what the submit loop reads.
        postDialogAdapter = new PostDetailsDialogAdapter(this, allList);
        rvDialog.setAdapter(postDialogAdapter);
        postDialogAdapter.setOnItemClickLitener(new PostDetailsDialogAdapter.OnItemClickLitener() {
            @Override
            public void setOnClickListener(View view, int positon) {
                // Status "1" toggles the item's choose flag: a tap sets false to true and a second
                // tap sets it back. Any other status forces it false and shows a toast.
                status = allList.get(positon).getStatus();
                if (status.equals("1")) {
                    if (allList.get(positon).getChoose()) {
                        allList.get(positon).setChoose(false);
                    } else {
                        allList.get(positon).setChoose(true);
                    }

                } else {
                    //已投递的岗位不可选
                    allList.get(positon).setChoose(false);
                    ToastUtil.showText(PositionDetailsActivity.this, "您已投递过该岗位");
                }
                // Marks the tapped row in the adapter, then redraws all rows.
                postDialogAdapter.setSelection(positon);
                postDialogAdapter.notifyDataSetChanged();
            }
        });
        // Index 0 is safe here because the dialog opens only with a non-empty resumeList.
        name.setText(resumeList.get(0).getTitle());
        resumeTime.setText(resumeList.get(0).getCreate_time());
        resumeUrl = resumeList.get(0).getUrl();
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        rlResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PositionDetailsActivity.this, ResumeDetailsActivity.class);
                intent.putExtra("url", resumeUrl);
                startActivity(intent);
            }
        });
        // The first resume is the default choice until onActivityResult replaces it.
        resumeId = resumeList.get(0).getId();

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<PositionInfoBean.DataBean.ListBean> submitList = new ArrayList<>();
                submitList.clear();
                //获取投递状态
                for (int i = 0; i < allList.size(); i++) {
                    status = allList.get(i).getStatus();
                    if (status.equals("2")) {
                        ToastUtil.showText(PositionDetailsActivity.this, "您已投递过该公司所有岗位");
                    } else if (allList.get(i).getChoose()) {
                        submitList.add(allList.get(i));
                    }
                }
                // With nothing chosen, the code shows a toast and sends no request.
                if (submitList.size() > 0) {
                    String ids = "";
                    for (int j = 0; j < submitList.size(); j++) {
                        String id = submitList.get(j).getId();
                        stringBuffer.append(id + ",");
                        // The ids are joined by commas and the trailing comma is dropped, so
                        // selected ids 5 and 9 give "5,9". The joined string is kept apart from
                        // postId, which collecting and deleting use.
                        ids= stringBuffer.substring(0, stringBuffer.length() - 1);
                    }
                    // Emptying the buffer keeps the next join from starting with these ids.
                    stringBuffer.delete(0, stringBuffer.length());
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", uid);
                    map.put("sid", resumeId);
                    // "id" carries the joined posting ids, and "sid" carries the chosen resume.
                    map.put("id", ids);
                    map.put("token", token);
                    getSubmitMessage(map);
                } else {
                    ToastUtil.showText(PositionDetailsActivity.this, "请选择岗位");
                }

                // The dialog closes whether or not a request was sent.
                dialog.dismiss();
            }
        });
        rlChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens InfoActivity with flag "info" to pick another resume. Its result is
                // handled in onActivityResult.
                Intent intent = new Intent(PositionDetailsActivity.this, InfoActivity.class);
                intent.putExtra("flag", "info");
                startActivityForResult(intent, 200);
            }
        });
    }

    /**
     * Sends the resume and chosen postings through resumoSubmit and shows myBubble while loading.
     * Both branches show the server's message as a toast.
     */
    private void getSubmitMessage(Map<String, String> map) {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().resumoSubmit(map), new NetWorkCallBack<SubmitResumeBean>() {
            @Override
            public void onShowLoading() {
                LemonBubble.showBubbleInfo(PositionDetailsActivity.this, myBubble);
            }

            @Override
            public void onHindLoading() {
                LemonBubble.forceHide();
            }


            @Override
            public void onSuccess(SubmitResumeBean bean) {
                if (bean.getCode() == "200") {
                    ToastUtil.showText(PositionDetailsActivity.this, bean.getMessage());

                } else {
                    ToastUtil.showText(PositionDetailsActivity.this, bean.getMessage());

                }

            }

        });
    }


    /**
     * Only request code 200 with result code 300 is handled. It reads the chosen resume from the
     * "bean" extra and updates the dialog's id, title and url.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == 300) {
            ResumeBean.DataBean.ListBean bean = (ResumeBean.DataBean.ListBean) data.getSerializableExtra("bean");
            resumeId = bean.getId();
            name.setText(bean.getTitle());
            resumeUrl = bean.getUrl();
        }
    }

    /**
     * Without a token it sends the user to LoginActivity and makes no request. Otherwise it posts
     * uid, type, id and token to the collect endpoint.
     */
    public void collection(String type, String id) {
        if (TextUtils.isEmpty(token)) {
            ToastUtil.showText(this, "请先去登录");
            startActivity(new Intent(this, LoginActivity.class));
            return;
        } else {
            //收藏类型
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            map.put("type", type);
            map.put("id", id);
            map.put("token", token);
            getCollectionMessage(map);
        }
    }

    /**
     * Sends the collect request. On code "200", data "1" checks the box and any other data clears
     * it. On any other code, only the message is shown and the box keeps the state the click gave
     * it.
     */
    private void getCollectionMessage(Map<String, String> map) {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().collection(map), new NetWorkCallBack<CollectBean>() {
            @Override
            public void onShowLoading() {
                LemonBubble.showBubbleInfo(PositionDetailsActivity.this, myBubble);
            }

            @Override
            public void onHindLoading() {
                LemonBubble.forceHide();
            }

            @Override
            public void onSuccess(CollectBean bean) {
                if ("200".equals(bean.getCode())) {
                    if (bean.getData().equals("1")) {
                        mCollection.setChecked(true);
                    } else {
                        mCollection.setChecked(false);
                    }
                    ToastUtil.showText(PositionDetailsActivity.this, bean.getMessage());

                } else {
                    ToastUtil.showText(PositionDetailsActivity.this, bean.getMessage());

                }
            }
        });
    }

    /**
     * 将本地图片转换为uri
     *
     * @param resources 图片资源ID
     * @return uri字符串
     */

    private String imageTranslateUri(int resources) {

        Resources r = this.getResources();
        Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://" + r.getResourcePackageName(resources)
                + "/" + r.getResourceTypeName(resources)
                + "/" + r.getResourceEntryName(resources));
        return uri.toString();
    }

    /**
     * 创建扩展菜单
     */

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

        super.onCreateContextMenu(menu, v, menuInfo);
        // Item id 0, share, is always added. Item id 1, delete, is added only when uid equals
        // companyUid, so a null companyUid never shows it.
        menu.add(0, 0, 0, "分享");
        if (uid.equals(companyUid)) {
            menu.add(0, 1, 0, "删除");
        }
    }

    /**
     * 扩展菜单的点击事件
     *
     * @param item 被点击的菜单项
     * @return 父类处理结果
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // These item ids match the ones added in onCreateContextMenu.
        switch (item.getItemId()) {
            case 0:
                ShareUtils.getInstance().showShareDialog(this);
                break;
            case 1:
                HashMap<String, String> map = new HashMap<>();
                map.put("id", postId);
                map.put("uid", uid);
                map.put("token", token);
                //招聘删除参数8
                map.put("type", "8");
                RetrofitUtils.addRxJava(RetrofitUtils.getApiService().deleteData(map), new NetWorkCallBack<BaseBean>() {
                    @Override
                    public void onHindLoading() {

                    }

                    @Override
                    public void onShowLoading() {

                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastUtil.showText(PositionDetailsActivity.this, bean.getMessage());
                        //删除成功后，通知列表刷新
                        if (bean.getCode().equals("200")) {
                            // The event is sticky, so a subscriber that registers later still
                            // receives "refresh". The screen then finishes, but only on code
                            // "200".
                            EventBus.getDefault().postSticky("refresh");
                            finish();
                        }
                    }
                });
                break;
        }

        // Returns the superclass result after handling either item.
        return super.onContextItemSelected(item);
    }
}
