/*
 * Hosts six category search fragments in one FrameLayout, switched through radio buttons, and
 * drives them with sticky ClickSearchBean events on EventBus whose clickPosition tells the kind of
 * event. Submitting a query, from the keyboard search action or the label button, posts kind 1
 * with the title and current category, then saves the query in titles.db; pressing a radio button
 * swaps the fragment and posts kind 2. The activity also subscribes to the same event type,
 * handling kind 3 by selecting a category and kind 4 by filling the search box. currentItem, the
 * category index 0 to 5, is the state all these paths share.
 */
package com.selsazo.campuslist.ui.home.activity;

import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.greenDao.DaoMaster;
import com.selsazo.campuslist.greenDao.DaoSession;
import com.selsazo.campuslist.greenDao.TitleEntity;
import com.selsazo.campuslist.greenDao.TitleEntityDao;
import com.selsazo.campuslist.ui.home.bean.ClickSearchBean;
import com.selsazo.campuslist.ui.home.fragment.SearchDoingFragment;
import com.selsazo.campuslist.ui.home.fragment.SearchHeadLineFragment;
import com.selsazo.campuslist.ui.home.fragment.SearchLostFragment;
import com.selsazo.campuslist.ui.home.fragment.SearchRecruitmentFragment;
import com.selsazo.campuslist.ui.home.fragment.SearchSecondFragment;
import com.selsazo.campuslist.ui.home.fragment.SearchTaskFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.database.Database;

public class HomeSearchActivity2 extends BaseActivity {
    @BindView(R.id.mycancel)
    TextView mycancel;
    @BindView(R.id.main_search)
    EditText mainSearch;
    @BindView(R.id.imagesearch)
    ImageView imagesearch;
    @BindView(R.id.rBtn_headline)
    RadioButton rBtnHeadLine;
    @BindView(R.id.rBtn_recru)
    RadioButton rBtnRecru;
    @BindView(R.id.rBtn_doing)
    RadioButton rBtnDoing;
    @BindView(R.id.rBtn_second)
    RadioButton rBtnSecond;
    @BindView(R.id.rBtn_lost)
    RadioButton rBtnLost;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.rBtn_task)
    RadioButton rBtnTask;
    /**
     * Category index: 0 rBtnHeadLine, 1 rBtnRecru, 2 rBtnDoing, 3 rBtnTask, 4 rBtnSecond, 5
     * rBtnLost, matching the fragments chosen in both onClick and Event.
     */
    private int currentItem = 0;
    private ClickSearchBean searchBean;
    /**
     * Each fragment is created on first use and kept, so switching back replaces the content with
     * the same instance rather than a new one.
     */
    private SearchHeadLineFragment searchHeadLineFragment;
    SearchRecruitmentFragment searchRecruitmentFragment;
    SearchDoingFragment searchDoingFragment;
    SearchSecondFragment searchSecondFragment;
    SearchLostFragment searchLostFragment;
    SearchTaskFragment searchTaskFragment;
    /**
     * Set in initView; onClick starts its transactions from it, so initView must have run before
     * any click is handled.
     */
    FragmentManager manager;
    FragmentTransaction transaction;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_home_search2;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();


        mainSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and an empty box posts nothing;
                // returning false leaves the default editor action handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String title = mainSearch.getText().toString();
                    if (!TextUtils.isEmpty(title)) {
                        searchBean = new ClickSearchBean();
                        searchBean.setClickPosition(1);
                        searchBean.setTitle(title);
                        searchBean.setCurrentItem(currentItem);
                        // Sticky, so this bean stays on the bus and a fragment registering later
                        // still receives it; the activity receives it too, but kind 1 matches
                        // neither branch of Event.
                        EventBus.getDefault().postSticky(searchBean);
                        insert(title);//存入数据库
                    }
                }
                return false;
            }
        });
        //先注册
        EventBus.getDefault().register(this);

        mainSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The label text is the mode onClick reads: "搜索" while the box has text, "取消" when
                // empty; the clear icon shows only with text.
                if (s != null && s.length() > 0) {
                    mycancel.setText("搜索");
                    mycancel.setTextColor(getColor(R.color.textColor2));

                    Drawable drawable = getResources().getDrawable(R.mipmap.ico_login_del);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mainSearch.setCompoundDrawables(null, null, drawable, null);
                } else {
                    mycancel.setText("取消");
                    mycancel.setTextColor(getColor(R.color.color888888));
                    mainSearch.setCompoundDrawables(null, null, null, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mainSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable drawable = mainSearch.getCompoundDrawables()[2];
                if (drawable == null)
                    return false;
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // Release beyond the icon's left edge clears the box: width 600, right padding 20
                // and a 48-pixel icon give a threshold of 532. Returning false keeps normal touch
                // handling.
                if (event.getX() > mainSearch.getWidth()

                        - mainSearch.getPaddingRight()

                        - drawable.getIntrinsicWidth()) {
                    //清空
                    mainSearch.setText("");

                }
                return false;
            }
        });
    }

    /**
     * Runs on the main thread for each ClickSearchBean, including the sticky one delivered at
     * registration and the activity's own posts. Kind 3 takes currentItem from the bean, checks
     * the matching radio button and replaces the content with that category's fragment, creating
     * it on first use; kind 4 puts the bean's history title in the box, which via the text watcher
     * turns the label to "搜索". Other kinds change nothing. Example: clickPosition 3 with
     * currentItem 4 checks rBtnSecond and shows SearchSecondFragment.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(ClickSearchBean bean) {
        int clickPosition = bean.getClickPosition();
        if (clickPosition == 3) {//选择字段
            currentItem = bean.getCurrentItem();//current item 很重要，表示当前fragment的位置信息
            FragmentManager bManager = getSupportFragmentManager();
            FragmentTransaction bTransaction = bManager.beginTransaction();
            if (currentItem == 0) {
                rBtnHeadLine.setChecked(true);
                if (searchHeadLineFragment != null) {
                    bTransaction.replace(R.id.fl_content, searchHeadLineFragment);
                } else {
                    searchHeadLineFragment = new SearchHeadLineFragment();
                    bTransaction.replace(R.id.fl_content, searchHeadLineFragment);
                }
            } else if (currentItem == 1) {
                rBtnRecru.setChecked(true);
                if (searchRecruitmentFragment != null) {
                    bTransaction.replace(R.id.fl_content, searchRecruitmentFragment);
                } else {
                    searchRecruitmentFragment = new SearchRecruitmentFragment();
                    bTransaction.replace(R.id.fl_content, searchRecruitmentFragment);
                }
            } else if (currentItem == 2) {
                rBtnDoing.setChecked(true);
                if (searchDoingFragment != null) {
                    bTransaction.replace(R.id.fl_content, searchDoingFragment);
                } else {
                    searchDoingFragment = new SearchDoingFragment();
                    bTransaction.replace(R.id.fl_content, searchDoingFragment);
                }

            } else if (currentItem == 3) {
                rBtnTask.setChecked(true);
                if (searchTaskFragment != null) {
                    bTransaction.replace(R.id.fl_content, searchTaskFragment);
                } else {
                    searchTaskFragment = new SearchTaskFragment();
                    bTransaction.replace(R.id.fl_content, searchTaskFragment);
                }
            } else if (currentItem == 4) {
                rBtnSecond.setChecked(true);
                if (searchSecondFragment != null) {
                    bTransaction.replace(R.id.fl_content, searchSecondFragment);
                } else {
                    searchSecondFragment = new SearchSecondFragment();
                    bTransaction.replace(R.id.fl_content, searchSecondFragment);
                }
            } else if (currentItem == 5) {
                rBtnLost.setChecked(true);
                if (searchLostFragment != null) {
                    bTransaction.replace(R.id.fl_content, searchLostFragment);
                } else {
                    searchLostFragment = new SearchLostFragment();
                    bTransaction.replace(R.id.fl_content, searchLostFragment);
                }
            }
            // With currentItem outside 0 to 5 no replace was added, so this commits an empty
            // transaction and the shown fragment stays.
            bTransaction.commit();
        } else if (clickPosition == 4) {
            mainSearch.setText(bean.getHistoryTitle());
        }

    }

    @OnClick({R.id.mycancel, R.id.rBtn_headline, R.id.rBtn_recru, R.id.rBtn_doing, R.id.rBtn_second, R.id.rBtn_lost, R.id.rBtn_task})
    public void onClick(View v) {
        // A fresh transaction per click; each radio case commits it once and the cancel case
        // leaves it unused.
        FragmentTransaction transaction = manager.beginTransaction();
        switch (v.getId()) {
            case R.id.mycancel:
                // "取消" means the box is empty, so the screen closes; otherwise this is a search,
                // and unlike the keyboard path it is reached only with a non-empty box.
                if (mycancel.getText().equals("取消")) {
                    finish();
                } else {
                    //发送广播
                    String title = mainSearch.getText().toString();
                    searchBean = new ClickSearchBean();
                    searchBean.setClickPosition(1);
                    searchBean.setTitle(title);
                    searchBean.setCurrentItem(currentItem);
                    EventBus.getDefault().postSticky(searchBean);
                    // insert reads currentItem, so the stored type matches the category posted in
                    // the bean.
                    insert(title);//存入数据库

                }
                break;
            case R.id.rBtn_headline:
                if (searchHeadLineFragment == null) {
                    searchHeadLineFragment = new SearchHeadLineFragment();
                    transaction.replace(R.id.fl_content, searchHeadLineFragment).commit();
                } else {
                    transaction.replace(R.id.fl_content, searchHeadLineFragment).commit();
                }
                // currentItem must change before the bean is built so kind 2 and later searches
                // carry the new category; every radio case repeats this with its own index.
                currentItem = 0;//必须要标志CurrentItem
                searchBean = new ClickSearchBean();
                searchBean.setClickPosition(2);//切换fragment
                searchBean.setCurrentItem(currentItem);
                EventBus.getDefault().postSticky(searchBean);
                break;
            case R.id.rBtn_recru:
                if (searchRecruitmentFragment == null) {
                    searchRecruitmentFragment = new SearchRecruitmentFragment();
                    transaction.replace(R.id.fl_content, searchRecruitmentFragment).commit();
                } else {
                    transaction.replace(R.id.fl_content, searchRecruitmentFragment).commit();
                }
                currentItem = 1;
                searchBean = new ClickSearchBean();
                searchBean.setClickPosition(2);//切换fragment
                searchBean.setCurrentItem(currentItem);
                EventBus.getDefault().postSticky(searchBean);
                break;
            case R.id.rBtn_doing:
                if(searchDoingFragment==null){
                    searchDoingFragment=new SearchDoingFragment();
                    transaction.replace(R.id.fl_content,searchDoingFragment).commit();
                }else{
                    transaction.replace(R.id.fl_content,searchDoingFragment).commit();
                }
                currentItem = 2;
                searchBean = new ClickSearchBean();
                searchBean.setClickPosition(2);//切换fragment
                searchBean.setCurrentItem(currentItem);
                EventBus.getDefault().postSticky(searchBean);
                break;
            case R.id.rBtn_task:
                if(searchTaskFragment==null){
                    searchTaskFragment=new SearchTaskFragment();
                    transaction.replace(R.id.fl_content,searchTaskFragment).commit();
                }else{
                    transaction.replace(R.id.fl_content,searchTaskFragment).commit();
                }
                currentItem = 3;
                searchBean = new ClickSearchBean();
                searchBean.setClickPosition(2);//切换fragment
                searchBean.setCurrentItem(currentItem);
                EventBus.getDefault().postSticky(searchBean);
                break;
            case R.id.rBtn_second:
                if(searchSecondFragment==null){
                    searchSecondFragment=new SearchSecondFragment();
                    transaction.replace(R.id.fl_content,searchSecondFragment).commit();
                }else{
                    transaction.replace(R.id.fl_content,searchSecondFragment).commit();
                }
                currentItem = 4;
                searchBean = new ClickSearchBean();
                searchBean.setClickPosition(2);//切换fragment
                searchBean.setCurrentItem(currentItem);
                EventBus.getDefault().postSticky(searchBean);
                break;
            case R.id.rBtn_lost:
                if(searchLostFragment==null){
                    searchLostFragment=new SearchLostFragment();
                    transaction.replace(R.id.fl_content,searchLostFragment).commit();
                }else{
                    transaction.replace(R.id.fl_content,searchLostFragment).commit();
                }
                currentItem = 5;
                searchBean = new ClickSearchBean();
                searchBean.setClickPosition(2);//切换fragment
                searchBean.setCurrentItem(currentItem);
                EventBus.getDefault().postSticky(searchBean);
                break;
        }

    }

    /**
     * Stores the query in titles.db with the current category index as its type, once: an earlier
     * row with the same title and type is deleted before the new row is added.
     */
    public void insert(String title) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(HomeSearchActivity2.this, "titles.db");
        Database writer = helper.getWritableDb();
        DaoMaster daoWriter = new DaoMaster(writer);
        DaoSession sessionWriter = daoWriter.newSession();
        // Deletion matches both title and type string, e.g. searching "bike" twice under category
        // 4 leaves one ("bike", "4") row; the session is new, so no cached entities need
        // detaching.
        sessionWriter.getTitleEntityDao().queryBuilder().where(TitleEntityDao.Properties.Title.eq(title),
                TitleEntityDao.Properties.Type.eq(currentItem + "")).buildDelete().executeDeleteWithoutDetachingEntities();
        TitleEntity titleEntity = new TitleEntity();
        titleEntity.setTitle(title);
        titleEntity.setType(currentItem + "");
        //添加
        sessionWriter.getTitleEntityDao().insert(titleEntity);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes the screen directly and still passes the key on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finish();

        }

        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in initView; without it the bus keeps a reference to the destroyed
        // activity and keeps calling Event.
        EventBus.getDefault().unregister(this);
    }
}
