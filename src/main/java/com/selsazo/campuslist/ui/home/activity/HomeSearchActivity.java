/*
 * Shows a search screen whose ViewPager holds five result pages, one per category title, under a
 * sliding tab strip. The selected page index is the shared state: it comes from the launching
 * intent, each tab selection updates it and posts it over EventBus, and a submitted query goes out
 * as a "titleSearch" broadcast carrying the text and that index. The same submission stores the
 * query in the titles.db history. The cancel label doubles as a mode flag, set by the text watcher
 * and read by the click handler.
 */
package com.selsazo.campuslist.ui.home.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.greenDao.DaoMaster;
import com.selsazo.campuslist.greenDao.DaoSession;
import com.selsazo.campuslist.greenDao.TitleEntity;
import com.selsazo.campuslist.ui.home.adapter.HomeSearchFragmentAdapter;
import com.selsazo.campuslist.ui.home.fragment.SearchDoingFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.database.Database;

public class HomeSearchActivity extends BaseActivity {


    @BindView(R.id.mycancel)
    TextView mycancel;
    @BindView(R.id.main_search)
    EditText mainSearch;
    @BindView(R.id.imagesearch)
    ImageView imagesearch;
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.searchViewPager)
    ViewPager searchViewPager;
    /**
     * Created once in initView and reused for every search, so each broadcast overwrites the
     * previous "title" and "position" extras on the same object.
     */
    private Intent intent;
    private List<String> titles=new ArrayList<>();
    private List<Fragment> fragmentList=new ArrayList<>();
    /**
     * Index of the selected page, 0 to 4 in titles order; sent as "position" and saved as the
     * history row's type, e.g. page 3 is stored as "3".
     */
    private int currentItem;
    private final int REQUEST_CODE_WRITE_SETTINGS=200;
    private HomeSearchFragmentAdapter searchFragmentAdapter;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_home_search;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        intent=new Intent();
        intent.setAction("titleSearch");
        Intent currentIntent=getIntent();
        // A missing extra falls back to the first page; it is applied only after the adapter and
        // tab strip are attached, so the strip follows the pager there.
        currentItem=currentIntent.getIntExtra("currentItem",0);

        titles.add("招聘");
        titles.add("报名");
        titles.add("任务");
        titles.add("二手");
        titles.add("失物招领");
        for (int i = 0; i <titles.size() ; i++) {
            SearchDoingFragment fragment=new SearchDoingFragment();
            fragmentList.add(fragment);
        }
        searchFragmentAdapter=new HomeSearchFragmentAdapter(getSupportFragmentManager(),fragmentList,titles);
        searchViewPager.setAdapter(searchFragmentAdapter);
        mTabLayout.setViewPager(searchViewPager);
        searchViewPager.setCurrentItem(currentItem);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentItem=position;
                // Posted as a boxed Integer, so only subscribers taking an Integer receive it;
                // reselecting the current tab posts nothing.
                EventBus.getDefault().post(currentItem);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mainSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The label text is the state onClick reads: "搜索" whenever the box has text, "取消"
                // when empty; the clear icon is shown only while there is text.
                if(s!=null&&s.length()>0){
                    mycancel.setText("搜索");
                    mycancel.setTextColor(getColor(R.color.textColor2));

                    Drawable drawable = getResources().getDrawable(R.mipmap.ico_login_del);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mainSearch.setCompoundDrawables(null,null, drawable,null);
                } else{
                    mycancel.setText("取消");
                    mycancel.setTextColor(getColor(R.color.color888888));
                    mainSearch.setCompoundDrawables(null,null, null,null);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mainSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 is the right-hand drawable, present only while there is text, so touches
                // on an empty box pass straight through.
                Drawable drawable = mainSearch.getCompoundDrawables()[2];
                if (drawable == null)
                    return false;
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // Hit test on the icon's strip at the right edge: with width 600, right padding 20
                // and a 48-pixel icon, a release at x above 532 clears the box. Returning false
                // keeps normal EditText touch handling.
                if (event.getX() > mainSearch.getWidth()

                        - mainSearch.getPaddingRight()

                        - drawable.getIntrinsicWidth()){
                    //清空
                    mainSearch.setText("");

                }
                return false;
            }
        });
    }

    @OnClick({R.id.mycancel, 2131231309})
    public void onClick(View v){
        if(v.getId()==R.id.mycancel){
            if(mycancel.getText().equals("取消")){
               finish();
            }else{
                //发送广播
                String title=mainSearch.getText().toString();
                intent.putExtra("title",title);
                intent.putExtra("position",currentItem);
                // The title was read first; setText("") then fires the watcher, turning the label
                // back to "取消" before the broadcast goes out.
                insert(title);
                mainSearch.setText("");
                mainSearch.setHint("搜您感兴趣的");
                sendBroadcast(intent);
            }
        }

    }

    /**
     * Rewrites the whole history table: existing rows are loaded, put in a HashSet with the new
     * entry, the table is emptied and the set reinserted; an empty table just gets the new row.
     */
    public void insert(String title){
        DaoMaster.DevOpenHelper helper=new DaoMaster.DevOpenHelper(HomeSearchActivity.this,"titles.db");
        Database reader=helper.getReadableDb();
        Database writer=helper.getWritableDb();
        DaoMaster daoReader=new DaoMaster(reader);
        DaoMaster daoWriter=new DaoMaster(writer);
        DaoSession sessionReader=daoReader.newSession();
        DaoSession sessionWriter=daoWriter.newSession();
        List<TitleEntity> titles=sessionReader.getTitleEntityDao().loadAll();
        if(titles!=null&&titles.size()>0){
            // Duplicates collapse only as far as TitleEntity's equals and hashCode treat entries
            // as equal, and HashSet iteration has no fixed order, so rows may come back in a
            // different order.
            Set<TitleEntity> titleEntities=new HashSet<>();
            titleEntities.addAll(titles);

            TitleEntity titleEntity=new TitleEntity();
            titleEntity.setTitle(title);
            titleEntity.setType(currentItem+"");

            titleEntities.add(titleEntity);

            // Must follow loadAll, since the set holds the only copy of the rows while the table
            // is empty.
            sessionReader.deleteAll(TitleEntity.class);//清空所有数据库
            //在添加数据
            Iterator<TitleEntity> iterator=titleEntities.iterator();
            while(iterator.hasNext()){
                sessionWriter.getTitleEntityDao().insert(iterator.next());
            }

        }else{
            TitleEntity titleEntity=new TitleEntity();
            titleEntity.setTitle(title);
            titleEntity.setType(currentItem+"");
            sessionWriter.getTitleEntityDao().insert(titleEntity);
        }
    }


}
