/*
 * Signs up for one activity and applies to one recruitment from their detail screens, then checks
 * that both appear on the participation screen reached from the 我的 tab.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ParticipateActivityTest {

    @Test
    public void anActivitySignedUpForAndARecruitmentAppliedToShowInMyParticipation() {
        Activity main = Screens.mainTab("13800000001", R.id.rb_main_my).get();
        // Both detail screens are opened directly by class name with the item's id; the main
        // screen is only needed at the end.
        Activity doing = Screens.open(new Intent().setClassName("com.selsazo.campuslist", "com.selsazo.campuslist.ui.home.activity.DoingDetailsActivitiy")
                .putExtra("id", "3").putExtra("classify", "讲座"));
        Screens.click(doing, R.id.tv_submit_resume);
        Screens.settle();
        // After a successful sign-up the same button reads 已报名.
        assertEquals("已报名", Screens.text(doing, R.id.tv_submit_resume));
        Activity company = Screens.open(new Intent().setClassName("com.selsazo.campuslist", "com.selsazo.campuslist.ui.home.activity.CompanyDetailsActivity")
                .putExtra("id", "5"));
        // Applying opens a dialog listing posts; its first row is chosen and btn_submit then sends
        // the application.
        Screens.click(company, R.id.tv_submit_resume);
        Screens.settle();
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog_post)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        Screens.settle();
        assertEquals("投递成功", ShadowToast.getTextOfLatestToast());

        Screens.click(main, R.id.tv_my_part);
        String shown = Screens.texts(Screens.follow(main));
        // The activity is matched by its title and the recruitment by its time.
        assertTrue(shown, shown.contains("人工智能前沿讲座") && shown.contains("2020-04-12 14:00"));
    }
}
