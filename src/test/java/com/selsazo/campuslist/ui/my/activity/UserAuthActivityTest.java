/*
 * Goes through identity verification from the main screen's card, for a student and for a company.
 * The student test first checks the form's ordering rules (a specialty needs a school, and
 * submitting needs a school), then fills every field. The sticky event left by the school search
 * is cleared after each test.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.app.Activity;
import android.widget.EditText;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;
import com.selsazo.campuslist.mian.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserAuthActivityTest {

    /** The school search posts the chosen school as a sticky event, which would move later tests' home tab there. */
    @After
    public void forgetTheChosenSchool() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void aStudentSubmitsVerificationAndTheCardShowsItPending() {
        ActivityController<MainActivity> controller = Screens.mainTab("13800000002", R.id.rb_main_my);
        Activity main = controller.get();
        assertEquals("未认证", Screens.text(main, R.id.bt_my_renzheng));
        Screens.click(main, R.id.rl_my_realname);
        // The main screen is paused while the form is open and resumed after it finishes, so the
        // card is shown again through its resume path before it is checked.
        controller.pause();
        Activity auth = Screens.follow(main);

        Screens.click(auth, R.id.et_auth_specialty);
        // Specialties depend on the school, so the specialty picker refuses to open before a
        // school is chosen.
        assertEquals("请先选择您的学校", ShadowToast.getTextOfLatestToast());
        Screens.click(auth, R.id.et_auth_education);
        Screens.pick(1);
        ((EditText) auth.findViewById(R.id.et_auth_name)).setText("李思雨");
        Screens.click(auth, R.id.bt_next);
        assertEquals("请选择学校", ShadowToast.getTextOfLatestToast());
        // Submitting without a school is refused and the form stays open.
        assertFalse(auth.isFinishing());

        Screens.click(auth, R.id.et_auth_school);
        Activity search = Screens.follow(auth);
        Screens.press(search.findViewById(R.id.main_recycler), "中北大学");
        // The school is picked from the search list by its name, and the search's result is handed
        // back to the form.
        Screens.result(auth, search);
        Screens.click(auth, R.id.et_auth_specialty);
        Screens.settle();
        Screens.pick(0);
        ((EditText) auth.findViewById(R.id.et_auth_student_id)).setText("20190501");
        Screens.click(auth, R.id.et_auth_time);
        // The education, specialty and year pickers are given 1, 0 and 2019; the fields then read
        // as the assertion below shows.
        Screens.pick(2019);
        assertEquals("中北大学 软件工程 本科 2019年", Screens.text(auth, R.id.et_auth_school) + " "
                + Screens.text(auth, R.id.et_auth_specialty) + " " + Screens.text(auth, R.id.et_auth_education)
                + " " + Screens.text(auth, R.id.et_auth_time));
        Screens.click(auth, R.id.bt_next);
        Screens.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(auth.isFinishing());

        controller.resume();
        Screens.settle();
        // The card then shows the pending state and the chosen school and specialty.
        assertEquals("待审核", Screens.text(main, R.id.bt_my_renzheng));
        assertEquals("中北大学 软件工程", Screens.text(main, R.id.tv_my_school));
    }

    @Test
    public void aCompanySubmitsVerificationWithoutASchool() {
        Activity main = Screens.mainTab("13800000004", R.id.rb_main_my).get();
        Screens.click(main, R.id.rl_my_realname);
        Activity auth = Screens.follow(main);
        assertEquals(CompanyAuthActivity.class, auth.getClass());
        // The company form is submitted without filling anything in, and success leads on to
        // MainActivity.
        Screens.click(auth, R.id.bt_next);
        Screens.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), Screens.next(auth).getComponent().getClassName());
    }
}
