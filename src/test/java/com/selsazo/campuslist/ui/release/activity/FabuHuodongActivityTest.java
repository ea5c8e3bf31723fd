/*
 * Covers the activity form on the second tab of the publish screen. A complete form publishes,
 * appears in My Publications and on another account's activities list, and its group chat carries
 * a message from that account back to the publisher's message tab. An empty form is refused one
 * field at a time, and nothing is published.
 */
package com.selsazo.campuslist.ui.release.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;
import com.selsazo.campuslist.chat.activity.ChatActivity;
import com.selsazo.campuslist.chat.utils.keyboard.XhsEmoticonsKeyBoard;
import com.selsazo.campuslist.ui.home.fragment.DoingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FabuHuodongActivityTest {

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Presses release and returns the newest toast, so each validation step below reads the
     * message caused by its own press.
     */
    private static String release(Activity screen) {
        Screens.click(screen, R.id.bt_release);
        Screens.settle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aPublishedActivityShowsInMyPublications() {
        Activity main = Screens.signIn("13800000001");
        Activity publish = Screens.publishScreen(main, 1);
        String title = "草坪音乐节 " + System.nanoTime();
        type(publish, R.id.et_title, title);
        type(publish, R.id.ed_info, "周六晚七点，带上朋友来听歌");
        Screens.click(publish, R.id.tv_startTime);
        Screens.confirmPicker();
        Screens.click(publish, R.id.tv_endTime);
        Screens.confirmPicker();
        type(publish, R.id.et_address, "东区大草坪");
        type(publish, R.id.et_name, "张晓明");
        type(publish, R.id.et_phone, "13800000001");
        Screens.pickPicture(publish);
        // The form is complete at this point: title, details, start and end times from the
        // pickers, place, person in charge, phone and one picture.
        assertEquals("发布成功", release(publish));
        // the screen closes once the activity's group is made
        for (int i = 0; i < 10 && !publish.isFinishing(); i++) {
            Screens.settle();
        }
        // The wait above stops after ten rounds, so a screen that never closes ends in this failed
        // assert instead of a loop that never ends.
        assertTrue(publish.isFinishing());

        String shown = Screens.texts(Screens.myPublications(main, "活动"));
        // The title followed by a newline means the title ends a line of the page's text, so
        // nothing was appended to it.
        assertTrue(shown, shown.contains(title + "\n"));

        // Another account, of school 3, finds the new activity by its unique title on its home
        // activities list. It opens the details and joins the group chat from there.
        Activity other = Screens.signIn("13800000003");
        View doings = Screens.homePage(other, DoingsFragment.class).getView();
        Screens.row(doings.findViewById(R.id.rv_doings_details), R.id.tv_doinglist_name, title).performClick();
        // The row's click starts the details screen from the main activity, so the intent is taken
        // from the main activity and opened.
        Activity details = Screens.open(Screens.next(other));
        Screens.click(details, R.id.tv_addGroup_chat);
        Screens.settle();
        Activity chat = Screens.follow(details);
        assertEquals(ChatActivity.class, chat.getClass());
        String text = "几点开始检票 " + System.nanoTime();
        XhsEmoticonsKeyBoard bar = chat.findViewById(R.id.ek_bar);
        bar.getEtChat().setText(text);
        bar.getBtnSend().performClick();
        Screens.settle();
        // The publisher signs in again and opens the message tab. There the group's title must be
        // followed on the next line by the other account's text, which shows the message reached
        // the publisher as a group member.
        main = Screens.signIn("13800000001");
        Screens.click(main, R.id.rb_main_message);
        Screens.settle();
        assertTrue("the publisher has the group", Screens.texts(main).contains(title + "\n" + text + "\n"));
    }

    @Test
    public void anEmptyRequiredFieldIsNamedAndNothingIsPublished() {
        Activity main = Screens.signIn("13800000001");
        Activity publish = Screens.publishScreen(main, 1);
        // The checks run in a fixed order: picture, title, details, start time, end time, place,
        // person in charge, phone. Each step fills only the field that was just named, so the next
        // toast shows the next check in line.
        assertEquals("请至少上一张活动图", release(publish));
        Screens.pickPicture(publish);
        assertEquals("请输入活动标题", release(publish));
        type(publish, R.id.et_title, "只填了标题的活动");
        assertEquals("请输入活动详情", release(publish));
        type(publish, R.id.ed_info, "详情");
        assertEquals("请选择活动开始时间", release(publish));
        Screens.click(publish, R.id.tv_startTime);
        Screens.confirmPicker();
        assertEquals("请选择活动结束时间", release(publish));
        Screens.click(publish, R.id.tv_endTime);
        Screens.confirmPicker();
        assertEquals("请输入活动地点", release(publish));
        type(publish, R.id.et_address, "操场");
        assertEquals("请输入活动负责人姓名", release(publish));
        type(publish, R.id.et_name, "张晓明");
        assertEquals("请输入负责人电话", release(publish));
        // With only the phone missing the screen stays open. The listing below confirms that no
        // partial activity was stored under the title that was typed.
        assertFalse(publish.isFinishing());

        String shown = Screens.texts(Screens.myPublications(main, "活动"));
        assertFalse(shown, shown.contains("只填了标题的活动"));
    }
}
