/*
 * Signs a company in and checks its 招聘 and 岗位 publication tabs: each lists that company's own
 * entries and none of another company's.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.app.Activity;

import com.selsazo.campuslist.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecruitmentAndPositionActivityTest {

    @Test
    public void aCompanySeesItsRecruitmentsAndTheirPositions() {
        Activity main = Screens.signIn("13800000004");
        String shown = Screens.texts(Screens.myPublications(main, "招聘"));
        // A recruitment is matched by its time and venue, a position by its title.
        assertTrue(shown, shown.contains("2020-05-12 14:00") && shown.contains("北京大学百年讲堂"));
        assertFalse("another company's", shown.contains("2020-05-10 09:30"));
        // The same main screen opens the publications screen again for the second tab.
        shown = Screens.texts(Screens.myPublications(main, "岗位"));
        assertTrue(shown, shown.contains("Java开发工程师"));
        assertFalse("another company's", shown.contains("销售代表"));
    }
}
