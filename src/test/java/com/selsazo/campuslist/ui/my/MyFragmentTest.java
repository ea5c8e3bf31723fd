package com.selsazo.campuslist.ui.my;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;
import com.selsazo.campuslist.mian.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Test
    public void theCardShowsTheProfileOfTheUsersRole() {
        Activity main = Screens.mainTab("13800000001", R.id.rb_main_my).get();
        assertEquals("张晓明", Screens.text(main, R.id.tv_my_nickName));
        assertEquals("山西大学 计算机科学与技术", Screens.text(main, R.id.tv_my_school));
        assertEquals("喜欢编程和篮球", Screens.text(main, R.id.tv_my_info));
        assertEquals("已认证", Screens.text(main, R.id.bt_my_renzheng));
        assertEquals("2", Screens.text(main, R.id.tv_my_attentionCount));
        assertEquals("2", Screens.text(main, R.id.tv_my_fansCount));
        assertEquals("我的简历", Screens.text(main, R.id.tv_my_data));

        main = Screens.mainTab("13800000004", R.id.rb_main_my).get();
        assertEquals("晋阳科技有限公司", Screens.text(main, R.id.tv_my_nickName));
        assertEquals("50-200人 | 互联网", Screens.text(main, R.id.tv_my_info));
        assertEquals("民营企业", Screens.text(main, R.id.tv_my_school));
        assertEquals("招聘", Screens.text(main, R.id.tv_my_fans));
        assertEquals("0", Screens.text(main, R.id.tv_my_fansCount));
    }

    @Test
    public void anEditedProfileShowsOnTheCard() {
        ActivityController<MainActivity> controller = Screens.mainTab("13800000002", R.id.rb_main_my);
        Activity main = controller.get();
        assertEquals("李思雨", Screens.text(main, R.id.tv_my_nickName));
        Screens.click(main, R.id.tv_my_editInfo);
        controller.pause();
        Activity edit = Screens.follow(main);
        assertEquals("女", Screens.text(edit, R.id.tv_my_sex));

        Screens.click(edit, R.id.rl_nickname);
        Activity name = Screens.follow(edit);
        ((EditText) name.findViewById(R.id.et_info)).setText("思雨同学今天也要加油哦");
        name.findViewById(R.id.bt_save).performClick();
        assertEquals("昵称最多10个字符", ShadowToast.getTextOfLatestToast());
        ((EditText) name.findViewById(R.id.et_info)).setText("思雨同学");
        name.findViewById(R.id.bt_save).performClick();
        Screens.result(edit, name);
        Screens.click(edit, R.id.rl_sex);
        Screens.pick(0);
        assertEquals("男", Screens.text(edit, R.id.tv_my_sex));
        Screens.click(edit, R.id.bt_save);
        Screens.settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());

        controller.resume();
        Screens.settle();
        assertEquals("思雨同学", Screens.text(main, R.id.tv_my_nickName));
        assertEquals(R.mipmap.ico_me_man, shadowOf(((ImageView) main.findViewById(R.id.iv_my_sex)).getDrawable()).getCreatedFromResId());
    }
}
