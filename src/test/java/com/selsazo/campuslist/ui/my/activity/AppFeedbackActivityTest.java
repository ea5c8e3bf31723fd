/*
 * Test of the feedback screen opened from the "my" tab's opinion row: an empty text is refused
 * with a toast and the screen stays open, then a filled text is sent, thanked with a toast and the
 * screen finishes.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.app.Activity;
import android.widget.EditText;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppFeedbackActivityTest {

    @Test
    public void feedbackNeedsATextAndIsThenSent() {
        Activity main = Screens.mainTab("13800000001", R.id.rb_main_my).get();
        Screens.click(main, R.id.rl_my_opinion);
        Activity feedback = Screens.follow(main);
        Screens.click(feedback, R.id.iv_next);
        Screens.settle();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // Empty input must not close the screen.
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加夜间模式");
        Screens.click(feedback, R.id.iv_next);
        Screens.settle();
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // A successful send closes the screen.
        assertTrue(feedback.isFinishing());
    }
}
