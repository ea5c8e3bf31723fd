/*
 * Checks that the 头条 tab of the signed-in organisation's publications lists its own headline and
 * not one posted by another account.
 */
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
        assertTrue(shown, shown.contains("五一假期安全提示"));
        assertFalse("another's headline", shown.contains("北京大学开放日"));
    }
}
