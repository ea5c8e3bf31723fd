/*
 * Forwards a seeded recruitment post from the campus circle feed. An empty message is refused on
 * the share screen. A message with text closes that screen and appears in the same feed as a new
 * entry by the signed-in user, quoting the original author and post.
 */
package com.selsazo.campuslist.ui.school2.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Forwarding a feed post with a message. */
@RunWith(RobolectricTestRunner.class)
public class TrendsShareInputActivityTest {
    private static final String POST = "晋阳科技招聘软件实习生，欢迎投递";

    @Test
    public void aForwardWithAMessageShowsInTheFeedAboveTheForwardedPost() {
        Activity main = Screens.schoolTab("13800000001");
        // lin_item1 inside the post's row opens the forward screen, and that screen already names
        // the original author after an @.
        Screens.row(main.getWindow().getDecorView(), R.id.tv_trends_content, POST).findViewById(R.id.lin_item1).performClick();
        Activity share = Screens.follow(main);
        assertEquals(TrendsShareInputActivity.class, share.getClass());
        assertTrue(Screens.texts(share).contains("@晋阳科技有限公司"));

        Screens.click(share, R.id.fl_right);
        assertEquals("请输入信息", ShadowToast.getTextOfLatestToast());
        // The empty message only produces the toast; no other screen is started.
        assertNull(Screens.next(share));

        // The nanoTime suffix makes the message unique, so the row lookup below can only match
        // this forward.
        String message = "同学们快去投简历 " + System.nanoTime();
        ((TextView) share.findViewById(R.id.et_data)).setText(message);
        Screens.click(share, R.id.fl_right);
        Screens.settle();
        assertEquals("转发成功", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());

        // The main activity's own window is searched again once the share screen has finished, so
        // the forward must show up without reopening the tab.
        View forward = Screens.row(main.getWindow().getDecorView(), R.id.tv_trends_content, message);
        assertNotNull("the feed shows the forward", forward);
        // The forward's row holds both parts: the sharer's name above the message, and the
        // original author and the untouched post text in its quoted area.
        assertEquals("张晓明", ((TextView) forward.findViewById(R.id.tv_trends_name)).getText().toString());
        assertEquals("@晋阳科技有限公司", ((TextView) forward.findViewById(R.id.tv_transpond_name)).getText().toString());
        assertEquals(POST, ((TextView) forward.findViewById(R.id.tv_trends_transpond_content)).getText().toString());
    }
}
