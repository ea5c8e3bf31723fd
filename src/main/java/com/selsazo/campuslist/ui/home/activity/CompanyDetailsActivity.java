/*
 * Shows one recruitment entry for a company, lets a student user apply to its positions, collect
 * it, join its group chat, report it, or, for the owner, delete it. initView prepares the tag
 * list, then initData fetches the details by the "id" extra and getData's success callback fills
 * the header, the three-tab pager, the tag strip and the shared lists mList and postList. Applying
 * goes through a user-info check, then submitResume, then the bottom sheet built by settingDialog,
 * whose choices end in getSubmitMessage. The dialog, postList, resumeList and dialogCount are
 * shared between these steps, so reloading details after the first application reopens the sheet
 * from getData.
 */
package com.selsazo.campuslist.ui.home.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.bean.BaseBean;
import com.selsazo.campuslist.network.callback.NetWorkCallBack;
import com.selsazo.campuslist.tools.JMessageTools;
import com.selsazo.campuslist.tools.LogUtil;
import com.selsazo.campuslist.tools.UserConfig;
import com.selsazo.campuslist.ui.home.adapter.HomeFragmentAdapter;
import com.selsazo.campuslist.ui.home.adapter.PostDialogAdapter;
import com.selsazo.campuslist.ui.home.adapter.TagAdapter;
import com.selsazo.campuslist.ui.home.bean.CollectBean;
import com.selsazo.campuslist.ui.home.bean.RecruitmentDetailsBean;
import com.selsazo.campuslist.ui.home.bean.ResumeBean;
import com.selsazo.campuslist.ui.home.bean.SubmitResumeBean;
import com.selsazo.campuslist.ui.home.fragment.CompanyProfileFragment;
import com.selsazo.campuslist.ui.home.fragment.RecruitmentProcessFragment;
import com.selsazo.campuslist.ui.home.fragment.SchoolRecruitmentPositionFragment;
import com.selsazo.campuslist.ui.login.activity.LoginActivity;
import com.selsazo.campuslist.ui.my.activity.InfoActivity;
import com.selsazo.campuslist.ui.my.activity.PersonalHomePagerActivity;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述:企业信息展示
 */
public class CompanyDetailsActivity extends BaseActivity {
    @BindView(R.id.mCompanyLogo)
    ImageView mCompanyLogo;
    @BindView(R.id.mCompanyName)
    TextView mCompanyName;
    @BindView(R.id.mIndustry)
    TextView mIndustry;
    @BindView(R.id.mTime)
    TextView mTime;
    @BindView(R.id.mPosition)
    TextView mPosition;
    @BindView(R.id.mTagRecycler)
    RecyclerView mTagRecycler;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mCollection)
    CheckBox mCollection;
    @BindView(R.id.mShare)
    RadioButton mShare;
    @BindView(R.id.iv_san)
    ImageView san;
    @BindView(R.id.mAuthenticateState)
    ImageView mAuthenticateState;//企业认证标签
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mReturnButton)
    ImageView mReturnButton;
    @BindView(R.id.tv_submit_resume)
    TextView tvSubmitResume;
    @BindView(R.id.tv_addGroup_chat)
    TextView tvAddGroupChat;
    @BindView(R.id.xia)
    LinearLayout xia;

    private boolean flag = true;
    private List<String> mTitleList;
    private List<String> mTagList;
    private TagAdapter adapter;
    /**
     * Id of the loaded entry as returned by the server; used as the target of the collect request.
     */
    private String recruitmentId;
    private HomeFragmentAdapter fragmentAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Filled in getData with every entry of the server's list except the one whose id equals
     * companyId, and handed to all three tab fragments.
     */
    private ArrayList<RecruitmentDetailsBean.DataBean.ListBean> mList = new ArrayList<>();//公司其他招聘信息
    private String companyId;//公司id
    private String groupId;//群组id
    private String companyUid;//公司的uid
    private String companyName;//公司名称
    private String avatar;//公司头像
    private String url;
    private String resumeUrl;//简历url
    private String collection;
    private String auth;//判断认证状态
    private String recruitmentType;//招聘项type
    /**
     * Overwritten in getData with the server's info text; setFragments reads its own local copy
     * from the bean instead.
     */
    private String info = "";//公司说明
    private String resumeId;
    private String postId;
    /**
     * Created once and reused by settingDialog; each call replaces its content view, so its inner
     * views and listeners are rebuilt every time.
     */
    private Dialog dialog;
    /**
     * Positions offered in the apply sheet; each item's choose flag carries the user's selection
     * between taps until getData resets it.
     */
    private ArrayList<RecruitmentDetailsBean.DataBean.PostBean> postList = new ArrayList<>();
    private PostDialogAdapter postDialogAdapter;
    private List<ResumeBean.DataBean.ListBean> resumeList = new ArrayList<>();
    /**
     * Counts how often the resume list was loaded: 0 means the sheet has not been shown yet, and
     * any other value makes the next details load reopen the sheet.
     */
    private int dialogCount = 0;
    private String status;
    /**
     * Title view inside the apply sheet, kept as a field so onActivityResult can show the title of
     * a newly picked resume.
     */
    private TextView name;
    private int shareCount =0;
    /**
     * False until details load, so both share actions stay inert while the page has no data.
     */
    private Boolean isSuccess = false;
    /**
     * Cleared when the user starts applying, so the details reload triggered later refreshes the
     * header but leaves the existing tab pages in place.
     */
    private boolean isFlag = true;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_company_details;
    }

    /**
     * Resets the success flag and both lists before refetching, because getData appends to mList
     * and postList rather than replacing them; without the clears a reload would duplicate
     * entries.
     */
    @Override
    protected void initData() {
        isSuccess = false;
        mList.clear();
        postList.clear();
        companyId = getIntent().getStringExtra("id");
        Map<String, String> map = new HashMap<>();
        map.put("id", companyId);
        map.put("uid", uid);
        // uid and token are inherited fields set outside this class; only id and uid are sent
        // here.
        getData(map);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs the details request with a loading bubble and, on success, copies the server data into
     * fields and views; the order below matters because settingDialog and setFragments read the
     * lists just filled.
     */
    public void getData(Map<String, String> map) {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().recruitmentDetails(map), new NetWorkCallBack<RecruitmentDetailsBean>() {
            @Override
            public void onSuccess(RecruitmentDetailsBean recruitmentDetailsBean) {
                isSuccess = true;
                groupId = recruitmentDetailsBean.getData().getGroup_id();
                companyUid = recruitmentDetailsBean.getData().getUid();
                info = recruitmentDetailsBean.getData().getInfo();
                auth = recruitmentDetailsBean.getData().getAuth();
                // Only auth "1" shows the verification badge; "2" and any other value hide it.
                if (auth.equals("1")) {
                    mAuthenticateState.setVisibility(View.VISIBLE);
                } else if (auth.equals("2")) {
                    mAuthenticateState.setVisibility(View.GONE);
                } else {
                    mAuthenticateState.setVisibility(View.GONE);
                }
                recruitmentId = recruitmentDetailsBean.getData().getId();
                recruitmentType = recruitmentDetailsBean.getData().getType();
                // A link is kept only for type "1"; the apply flow later opens that link instead
                // of the resume sheet.
                if (recruitmentType.equals("1")) {
                    url = recruitmentDetailsBean.getData().getUrl();
                } else {
                    url = "";
                }

                // Example: with list ids 12, 15 and 20 and companyId "15", mList ends up holding
                // 12 and 20.
                List<RecruitmentDetailsBean.DataBean.ListBean> list = recruitmentDetailsBean.getData().getList();
                //移除本条数据
                for (int i = 0; i < list.size(); i++) {
                    RecruitmentDetailsBean.DataBean.ListBean listBean = list.get(i);
                    if (!listBean.getId().equals(companyId)) {
                        mList.add(listBean);
                    }
                }

                // Appended, not replaced; initData clears postList before each fetch so this holds
                // a single copy.
                postList.addAll(recruitmentDetailsBean.getData().getPost());

                // On the first load dialogCount is 0 and no sheet opens; after submitResume has
                // shown it once, a reload reopens it with the fresh postList and the resume
                // already in resumeList.
                if (dialogCount != 0) {
                    settingDialog();
                }
                // Clears every choice flag so a reloaded position list starts with nothing
                // selected.
                if (postList != null && postList.size() > 0) {
                    for (int i = 0; i < postList.size(); i++) {
                        postList.get(i).setChoose(false);
                    }
                }

                companyName = recruitmentDetailsBean.getData().getName();
                mTitle.setText(companyName);
                mCompanyName.setText(companyName);
                avatar = recruitmentDetailsBean.getData().getAvatar();
                Glide.with(CompanyDetailsActivity.this).load(avatar).into(mCompanyLogo);
                mIndustry.setText(recruitmentDetailsBean.getData().getCompany_type() + " | " + recruitmentDetailsBean.getData().getScale() + " | " + recruitmentDetailsBean.getData().getIndustry());
                mTime.setText(recruitmentDetailsBean.getData().getTime());
                mPosition.setText(recruitmentDetailsBean.getData().getSite());
                List<String> posts = recruitmentDetailsBean.getData().getPosts();
                // The tag adapter was given this same list in initView, so it is cleared and
                // refilled in place and then notified below rather than replaced.
                mTagList.clear();
                if (posts != null && posts.size() > 0) {
                    mTagList.addAll(posts);
                }
                collection = recruitmentDetailsBean.getData().getCollect();
                if (collection.equals("1")) {
                    mCollection.setChecked(true);
                } else {
                    mCollection.setChecked(false);
                }
                adapter.notifyDataSetChanged();
                // True on the first load, so the tabs are built once; after an application starts
                // isFlag is false and reloads skip this.
                if (isFlag){
                    setFragments(recruitmentDetailsBean);
                }


            }

            @Override
            public void onShowLoading() {
                LemonBubble.showBubbleInfo(CompanyDetailsActivity.this, myBubble);
            }

            @Override
            public void onHindLoading() {
                LemonBubble.forceHide();
            }
        });

    }


    /**
     * Builds the three tab titles and fragments in matching order, because the adapter pairs them
     * by index.
     */
    public void setFragments(RecruitmentDetailsBean bean) {
        mTitleList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        mTitleList.add("公司介绍");
        mTitleList.add("校招岗位");
        mTitleList.add("招聘流程");
        //设置公司介绍
        String company_info = bean.getData().getCompany_info();
        // When the server sends no company text, the tab's title is passed as placeholder content.
        if (company_info == null) {
            company_info = "公司介绍";
        }
        // Both the profile and the positions fragment receive the same mList object filled in
        // getData.
        CompanyProfileFragment companyProfileFragment = CompanyProfileFragment.getInstance(company_info, mList);
        mFragmentList.add(companyProfileFragment);

        //设置校招岗位

        SchoolRecruitmentPositionFragment schoolRecruitmentPositionFragment = SchoolRecruitmentPositionFragment.getInstance(mList, postList, companyName, companyId, companyUid);
        mFragmentList.add(schoolRecruitmentPositionFragment);


        //设置招聘流程
        String info = bean.getData().getInfo();
        // Reads the info text from the bean again into a local variable; it falls back to the
        // tab's title when absent.
        if (info == null) {
            info = "招聘流程";
        }
        RecruitmentProcessFragment recruitmentProcessFragment = RecruitmentProcessFragment.getInstance(info, mList);
        mFragmentList.add(recruitmentProcessFragment);


        // The adapter is set before the tab layout is attached, so the tabs can read the three
        // titles from it.
        fragmentAdapter = new HomeFragmentAdapter(getSupportFragmentManager(), mTitleList, mFragmentList);
        mViewPager.setAdapter(fragmentAdapter);
        mTabLayout.setViewPager(mViewPager);
    }

    /**
     * Runs before initData in this flow, which is why mTagList exists when getData clears and
     * refills it.
     */
    @Override
    protected void initView() {
        mTagList = new ArrayList<>();
        san.setVisibility(View.VISIBLE);
        // Registering the view lets showContextMenu on it call onCreateContextMenu below.
        registerForContextMenu(san);    //注册上下文菜单
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Tags scroll sideways in one row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTagRecycler.setLayoutManager(layoutManager);
        adapter = new TagAdapter(mTagList, this);
        mTagRecycler.setAdapter(adapter);
    }

    /**
     * Routes the bound clicks; several actions first query the user's info and proceed only when
     * its auth value is "3".
     */
    @OnClick({R.id.mReturnButton, R.id.iv_san, R.id.mCollection, R.id.mShare, R.id.tv_submit_resume, R.id.tv_addGroup_chat, R.id.mCompanyLogo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mReturnButton:
                // Resets the sheet counter before the screen closes.
                dialogCount = 0;
                finish();
                break;
            case R.id.iv_san:
                san.showContextMenu();
                break;
            case R.id.mCollection:
                // Always sends type "1"; the checkbox state is then set from the server's reply in
                // getCollectionMessage rather than from the tap itself.
                collection("1", recruitmentId);
                break;
            case R.id.mShare:
                // Share opens only after details have loaded successfully.
                if (isSuccess){
                    ShareUtils.getInstance().showShareDialog(this);
                }
                break;
            case R.id.tv_submit_resume:
                // role is an inherited field; only "1" may apply, every other value gets a toast.
                if (role.equals("1")) {
                    // Set before the request, so any details reload from here on keeps the current
                    // tab pages.
                    isFlag = false;
                    RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userInfo(uid, token), new NetWorkCallBack<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody body) {
                            try {
                                String string=body.string();
                                JSONObject object=new JSONObject(string);
                                JSONObject data=object.optJSONObject("data");
                                // A missing "data" object or "auth" key both give an empty string
                                // here, which falls to the verify toast.
                                String  aut=data == null ? "" : data.optString("auth");
                                if (aut.equals("3")){
                                    // Type "1" entries open the stored link in the in-app web
                                    // view; other types start the resume flow.
                                    if (recruitmentType.equals("1")) {
                                        Intent intent = new Intent(CompanyDetailsActivity.this, HomeWebViewActivity.class);
                                        intent.putExtra("url", url);
                                        startActivity(intent);
                                    } else {
                                        submitResume();
                                    }
                                }else {
                                    ToastUtil.showText(CompanyDetailsActivity.this,"请先去认证");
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
                    ToastUtil.showText(CompanyDetailsActivity.this, "用户不支持投递简历");
                }
                break;
            case R.id.tv_addGroup_chat:
                // Nothing happens when the entry has no group id.
                if (!TextUtils.isEmpty(groupId)) {
                    RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userInfo(uid, token), new NetWorkCallBack<ResponseBody>() {
                        @Override
                        public void onSuccess(ResponseBody body) {
                            try {
                                String string=body.string();
                                JSONObject object=new JSONObject(string);
                                JSONObject data=object.optJSONObject("data");
                                String  aut=data == null ? "" : data.optString("auth");
                                if (aut.equals("3")){
                                    // The group id is parsed as a long and passed with the company
                                    // name and a stored user id read from UserConfig.
                                    JMessageTools.getInstance().groupChat(CompanyDetailsActivity.this, Long.parseLong(groupId), companyName, new UserConfig(CompanyDetailsActivity.this).getUserData("com.selsazo.campuslistuser_id"));
                                }else {
                                    ToastUtil.showText(CompanyDetailsActivity.this,"请先去认证");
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
            case R.id.mCompanyLogo:
                // Tapping the logo opens the company's home page after asking the server for the
                // account type.
                getUserType();
                break;
        }
    }

    /**
     * Fetches the type of the company account and starts the personal home page with the company
     * uid and that type as extras.
     */
    private void getUserType() {
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().userType(companyUid), new NetWorkCallBack<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody body) {
                try {
                    String string = body.string();
                    Gson gson = new Gson();
                    // The "data" string of the reply becomes the "type" extra as received.
                    CollectBean bean = gson.fromJson(string, CollectBean.class);
                    String data = bean.getData();
                    Intent intent = new Intent(CompanyDetailsActivity.this, PersonalHomePagerActivity.class);
                    intent.putExtra("id", companyUid);
                    intent.putExtra("type", data);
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

    //投递简历列表
    public void submitResume() {
        // Loads the user's resumes; with at least one, the first call shows the apply sheet and
        // later calls reload details so getData reopens it with fresh positions.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().resumeList(token, uid, "1"), new NetWorkCallBack<ResumeBean>() {
            @Override
            public void onSuccess(ResumeBean resumeBean) {
                List<ResumeBean.DataBean.ListBean> list = resumeBean.getData().getList();
                // A null or empty list means no resume exists, so the user is sent to InfoActivity
                // instead of seeing the sheet.
                if (list != null && list.size() > 0) {
                    resumeList.clear();
                    resumeList.addAll(list);
                    // Example: first apply shows the sheet and sets the counter to 1; a second
                    // apply sees 1, calls initData, and the counter becomes 2 before the reload
                    // even returns.
                    if (dialogCount == 0) {
                        settingDialog();
                        dialogCount++;
                    } else {
                        initData();
                        dialogCount++;
                    }
                } else {
                    // Started for result with request code 200, the same code onActivityResult
                    // checks.
                    Intent intent = new Intent(CompanyDetailsActivity.this, InfoActivity.class);
                    startActivityForResult(intent, 200);
                    ToastUtil.showText(CompanyDetailsActivity.this, "您还未上传过简历");
                }

            }

            @Override
            public void onShowLoading() {
                LemonBubble.showBubbleInfo(CompanyDetailsActivity.this, myBubble);
            }

            @Override
            public void onHindLoading() {
                LemonBubble.forceHide();
            }
        });
    }

    //校园信息收藏
    public void collection(String type, String id) {
        // A missing or empty token means no login, so the login screen opens instead of sending
        // the request.
        if (TextUtils.isEmpty(token)) {
            ToastUtil.showText(this, "请先去登录");
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            map.put("type", type);
            map.put("id", id);
            map.put("token", token);
            getCollectionMessage(map);
        }

    }

    //获取网络数据
    private void getCollectionMessage(Map<String, String> map) {
        // Posts the collect toggle and sets the checkbox from the server's "data" value, "1"
        // meaning checked.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().collection(map), new NetWorkCallBack<CollectBean>() {
            @Override
            public void onSuccess(CollectBean bean) {

                // Writing the literal first keeps a null code on the else path; both paths show
                // the server's message.
                if ("200".equals(bean.getCode())) {
                    if (bean.getData().equals("1")) {
                        mCollection.setChecked(true);
                    } else {
                        mCollection.setChecked(false);
                    }
                    ToastUtil.showText(CompanyDetailsActivity.this, bean.getMessage());
                } else {
                    ToastUtil.showText(CompanyDetailsActivity.this, bean.getMessage());
                }

            }

            @Override
            public void onShowLoading() {
                LemonBubble.showBubbleInfo(CompanyDetailsActivity.this, myBubble);
            }

            @Override
            public void onHindLoading() {
                LemonBubble.forceHide();
            }
        });
    }

    //设置对话框
    public void settingDialog() {
        // Builds and shows the bottom apply sheet from postList and the first entry of resumeList;
        // callers reach it only after resumeList was filled with at least one item.
        StringBuffer sb = new StringBuffer();
        View view = View.inflate(this, R.layout.dialog_submit_resume, null);
        // The dialog object is reused, but a new layout is inflated each time, so views and
        // listeners below belong to this call only.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.MyDialog);
        }
        dialog.setContentView(view);
        dialog.show();
        RelativeLayout resume = view.findViewById(R.id.rlresume);//简历
        ImageView cancel = view.findViewById(R.id.iv_dialog_cancel);//取消

        ImageView postImage = view.findViewById(R.id.iv_dialog_resume);//选中的简历
        Button button = view.findViewById(R.id.btn_submit);//点击确认
        name = view.findViewById(R.id.tv_resume_name);//简历名字
        TextView tvDown = view.findViewById(R.id.tv_resume_time);//下载/创建时间
        RelativeLayout change = view.findViewById(R.id.rl_dialog_change);//跳转修改
        RecyclerView rvDialogPost = view.findViewById(R.id.rv_dialog_post);//选中的岗位列表
        Window dialogWindow = dialog.getWindow();
        // Removing the decor padding lets the full-width setting below reach the screen edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0); //消除边距

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
        lp.gravity = Gravity.BOTTOM;//从底部弹出
        dialogWindow.setAttributes(lp);


        rvDialogPost.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is made over the same postList each time, so selections are stored on the
        // list items themselves.
        postDialogAdapter = new PostDialogAdapter(this, postList);
        rvDialogPost.setAdapter(postDialogAdapter);
        postDialogAdapter.setOnItemClickLitener(new PostDialogAdapter.OnItemClickLitener() {
            @Override
            public void setOnClickListener(View view, int position) {

                // Only status "1" positions toggle; any other status forces the item unselected
                // and shows the already-applied toast.
                status = postList.get(position).getStatus();
                if (status.equals("1")) {

                    if (postList.get(position).getChoose()) {
                        postList.get(position).setChoose(false);
                    } else {
                        postList.get(position).setChoose(true);
                    }
                } else {
                    postList.get(position).setChoose(false);
                    ToastUtil.showText(CompanyDetailsActivity.this, "您已投递过该岗位");
                }

                // The adapter is told the tapped position and redrawn so the new choice flags
                // show.
                postDialogAdapter.setSelection(position);
                postDialogAdapter.notifyDataSetChanged();

            }
        });


        // resumeList is non-empty here because submitResume only fills it from a list of size
        // greater than zero.
        name.setText(resumeList.get(0).getTitle());//简历标题

        tvDown.setText(resumeList.get(0).getCreate_time());
        resumeUrl = resumeList.get(0).getUrl();

        resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Links ending in "pdf" open in the resume viewer; any other link opens in the web
                // view.
                if (resumeUrl.endsWith("pdf")) {
                    ResumeDetailsActivity.show(CompanyDetailsActivity.this, resumeUrl);
                } else {
                    Intent intent = new Intent(CompanyDetailsActivity.this, HomeWebViewActivity.class);
                    intent.putExtra("url", resumeUrl);
                    startActivity(intent);
                }

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Defaults to the first resume; onActivityResult replaces it when the user picks another
        // one.
        resumeId = resumeList.get(0).getId();//简历id


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Gathers chosen positions; status "2" items are never added and each shows its
                // own toast.
                List<RecruitmentDetailsBean.DataBean.PostBean> choosePost = new ArrayList<>();
                choosePost.clear();

                for (int i = 0; i < postList.size(); i++) {
                    status = postList.get(i).getStatus();
                    if (status.equals("2")) {
                        ToastUtil.showText(CompanyDetailsActivity.this, "您已投递过该公司所有岗位");
                    } else {
                        if (postList.get(i).getChoose()) {
                            choosePost.add(postList.get(i));
                        }
                    }
                }

                // Joins the chosen ids with commas and sends them with the resume id as one
                // request.
                if (choosePost.size() > 0) {
                    for (int i = 0; i < choosePost.size(); i++) {
                        String post = choosePost.get(i).getId();
                        sb.append(post).append(",");
                        // Recomputed each pass by dropping the trailing comma: ids 5 then 9 give
                        // "5" after the first pass and "5,9" after the second.
                        postId = sb.substring(0, sb.length() - 1);
                    }
                    // Empties the buffer this sheet shares across presses, so a later press does
                    // not start with earlier ids.
                    sb.delete(0, sb.length());
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", uid);
                    map.put("sid", resumeId);
                    map.put("id", postId);
                    map.put("token", token);
                    getSubmitMessage(map);
                } else {
                    ToastUtil.showText(CompanyDetailsActivity.this, "请选择岗位");
                }
                // The sheet closes after a press whether or not anything was chosen.
                dialog.dismiss();
            }
        });


        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CompanyDetailsActivity.this, InfoActivity.class);
                // Opens the resume screen for result with code 200; a result code of 300 is
                // handled in onActivityResult.
                intent.putExtra("flag", "info");
                startActivityForResult(intent, 200);
            }
        });

    }

    //投递简历获取网络数据
    private void getSubmitMessage(Map<String, String> map) {
        // Sends the application and shows the server's message in either branch.
        RetrofitUtils.addRxJava(RetrofitUtils.getApiService().resumoSubmit(map), new NetWorkCallBack<SubmitResumeBean>() {
            @Override
            public void onSuccess(SubmitResumeBean bean) {
                if (bean.getCode() == "200") {
                    ToastUtil.showText(CompanyDetailsActivity.this, bean.getMessage());
                } else {
                    ToastUtil.showText(CompanyDetailsActivity.this, bean.getMessage());
                }
            }

            @Override
            public void onShowLoading() {
                LemonBubble.showBubbleInfo(CompanyDetailsActivity.this, myBubble);
            }

            @Override
            public void onHindLoading() {
                LemonBubble.forceHide();
            }
        });
    }

    //接收数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request 200 with result 300, then takes the picked resume from the "bean"
        // extra and updates the sheet's id, title and link.
        if (requestCode == 200 && resultCode == 300) {
            ResumeBean.DataBean.ListBean bean = (ResumeBean.DataBean.ListBean) data.getSerializableExtra("bean");
            resumeId = bean.getId();
            name.setText(bean.getTitle());
            resumeUrl = bean.getUrl();
        }
    }


    //创建上下文菜单
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Share and report are always offered.
        menu.add(Menu.NONE, 0, 0, "分享给好友");
        menu.add(Menu.NONE, 1, 0, "举报");
        // The delete entry appears only when the viewer's uid equals the company's uid; while
        // details are not loaded companyUid is null and the comparison is false.
        if (uid.equals(companyUid)) {
            menu.add(Menu.NONE, 2, 0, "删除");
        }

    }

    //上下文菜单中条目被选中
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Item ids match those added in onCreateContextMenu: 0 share, 1 report, 2 delete.
        switch (item.getItemId()) {
            case 0:
                if (isSuccess){
                    ShareUtils.getInstance().showShareDialog(this);
                }
                break;
            case 1:
                // Fetches the report reasons, shows them as a list dialog, and submits the chosen
                // one.
                RetrofitUtils.addRxJava(RetrofitUtils.getApiService().jubaoList(), new NetWorkCallBack<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            LogUtil.e(string);
                            JSONObject object = new JSONObject(string);
                            JSONArray data = object.optJSONArray("data");
                            // Each element of the "data" array becomes one list row in the same
                            // order.
                            CharSequence[] charSequences = new CharSequence[data.length()];
                            for (int i = 0; i < data.length(); i++) {
                                charSequences[i] = data.getString(i);
                            }

                            AlertDialog dialog = new AlertDialog.Builder(CompanyDetailsActivity.this)
                                    .setItems(charSequences, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The chosen row's text is sent as the "info" field
                                            // together with companyId and type "1".
                                            CharSequence id = charSequences[which];
                                            Map<String, String> map = new HashMap<>();
                                            map.put("uid", uid);
                                            map.put("token", token);
                                            map.put("info", id.toString());
                                            map.put("id", companyId);
                                            map.put("type", "1");
                                            RetrofitUtils.addRxJava(RetrofitUtils.getApiService().jubaoSubmit(map), new NetWorkCallBack<BaseBean>() {
                                                @Override
                                                public void onSuccess(BaseBean bean) {
                                                    ToastUtil.showText(CompanyDetailsActivity.this, bean.getMessage());
                                                }

                                                @Override
                                                public void onShowLoading() {

                                                }

                                                @Override
                                                public void onHindLoading() {

                                                }
                                            });

                                        }
                                    })
                                    .show();
                            dialog.getWindow().setGravity(Gravity.CENTER);

                            Display display = getWindowManager().getDefaultDisplay();
                            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                            // Example: on a display 1080 px wide the dialog is 720 px wide.
                            lp.width = display.getWidth() * 2 / 3;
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
                // Deletes this entry on the server with type "7".
                HashMap<String, String> map = new HashMap<>();
                map.put("uid", uid);
                map.put("token", token);
                map.put("id", companyId);
                map.put("type", "7");

                RetrofitUtils.addRxJava(RetrofitUtils.getApiService().deleteData(map), new NetWorkCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastUtil.showText(CompanyDetailsActivity.this, bean.getMessage());
                        if (bean.getCode().equals("200")) {
                            // A sticky "refresh" event is posted so subscribers registered later
                            // still receive it, then the screen closes; other codes only show the
                            // message.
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

        }
        // The superclass's result is returned rather than a fixed true.
        return super.onContextItemSelected(item);
    }

}
