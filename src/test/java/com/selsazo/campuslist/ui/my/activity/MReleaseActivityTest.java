package com.selsazo.campuslist.ui.my.activity;

import com.selsazo.campuslist.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MReleaseActivityTest {

    @Test
    public void anOrganisationsHeadlinesShowUnderItsHeadlinesTab() {
        String shown = Screens.texts(Screens.myPublications(Screens.signIn("13800000003"), "头条"));
        assertTrue(shown, shown.contains("山西大学举办春季运动会"));
        assertFalse("another's headline", shown.contains("图书馆延长开放时间"));
    }
}
