/*
 * Drives one-to-one and group chat through the real screens against the test server. A message
 * typed into the chat's input bar and sent must show as "我：" plus the text for the sender and
 * under the sender's name for the receiver. It must also appear as the last message of the
 * conversation in the main screen's messages tab. The login helper signs in on the password screen
 * and returns the intent it fires, which callers open or ignore; each later login switches the
 * current user.
 */
package com.selsazo.campuslist.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;
import com.selsazo.campuslist.ui.login.activity.PassWordLoginActivity;
import com.selsazo.campuslist.ui.my.activity.PersonalHomePagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.CampusServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Test
    public void aTextSentFromAHomePageShowsInTheChatAndInBothUsersMessagesTabs() {
        CampusServer.start();
        login("13800000003");
        Activity main = Screens.open(login("13800000001"));
        // The "id" extra picks whose home page opens; the chat that follows must carry that user's
        // name.
        Activity home = Screens.open(new Intent(RuntimeEnvironment.getApplication(), PersonalHomePagerActivity.class).putExtra("id", "3"));
        home.findViewById(R.id.iv_send_message).performClick();
        Screens.settle();
        ChatActivity chat = (ChatActivity) Screens.follow(home);
        assertTrue(Screens.texts(chat).contains("山西大学学生会"));

        chat.ekBar.getEtChat().setText("周六的活动还招人吗");
        chat.ekBar.getBtnSend().performClick();
        Screens.settle();
        assertTrue(Screens.texts(chat).contains("我：周六的活动还招人吗"));
        // An empty input after sending shows the send handler cleared the field.
        assertEquals("", chat.ekBar.getEtChat().getText().toString());

        Activity reopened = openFirstConversation(main, "山西大学学生会");
        assertTrue(Screens.texts(reopened).contains("我：周六的活动还招人吗"));

        // The receiving account's own conversation shows the sender's nickname before the text
        // instead of "我：".
        assertTrue(Screens.texts(openFirstConversation(Screens.open(login("13800000003")), "张晓明")).contains("张晓明：周六的活动还招人吗"));
    }

    @Test
    public void theCampusGroupShowsAJoiningMemberTheEarlierTextsAndCarriesHisToTheOthers() {
        // System.nanoTime makes each run's texts unique, so messages left in the shared group by
        // earlier runs cannot satisfy the checks.
        String first = "今晚操场见 " + System.nanoTime();
        ChatActivity chat = campusGroup("13800000001");
        assertEquals("测试", Screens.text(chat, R.id.jmui_title));
        chat.ekBar.getEtChat().setText(first);
        chat.ekBar.getBtnSend().performClick();
        Screens.settle();

        String second = "收到，八点到 " + System.nanoTime();
        chat = campusGroup("13800000003");
        // The second member opens the group after the first text was sent and must still see it.
        assertTrue(Screens.texts(chat).contains("张晓明：" + first));
        chat.ekBar.getEtChat().setText(second);
        chat.ekBar.getBtnSend().performClick();
        Screens.settle();
        assertTrue(Screens.texts(chat).contains("我：" + second));

        Activity main = Screens.signIn("13800000001");
        Screens.click(main, R.id.rb_main_message);
        Screens.settle();
        // The conversation row reads the group title, then the latest message, each on its own
        // line; the second member's reply must be the latest.
        assertTrue(Screens.texts(main).contains("测试\n" + second + "\n"));
    }

    /** Signs the user in and taps the school circle tab's left title icon, which joins the campus group; its chat. */
    private static ChatActivity campusGroup(String mobile) {
        Activity main = Screens.schoolTab(mobile);
        Screens.click(main, R.id.img_left);
        Screens.settle();
        return (ChatActivity) Screens.follow(main);
    }

    @Test
    public void anUnverifiedUserIsSentToVerificationInsteadOfTheChat() {
        CampusServer.start();
        login("13800000002");
        Activity home = Screens.open(new Intent(RuntimeEnvironment.getApplication(), PersonalHomePagerActivity.class).putExtra("id", "1"));
        home.findViewById(R.id.iv_send_message).performClick();
        Screens.settle();
        assertEquals("请先去认证", ShadowToast.getTextOfLatestToast());
        // A null result means no activity was started after the toast.
        assertNull(Screens.next(home));
    }

    /** Signs in on the password login screen, which signs the user in to IM too; answers the screen it opens. */
    private static Intent login(String mobile) {
        Activity login = Screens.open(new Intent(RuntimeEnvironment.getApplication(), PassWordLoginActivity.class));
        ((EditText) login.findViewById(R.id.et_login_mail)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        login.findViewById(R.id.bt_login).performClick();
        Screens.settle();
        return Screens.next(login);
    }

    /** Opens the messages tab of the main screen, checks that its first conversation shows title and message, opens it. */
    private static Activity openFirstConversation(Activity main, String title) {
        main.findViewById(R.id.rb_main_message).performClick();
        Screens.settle();
        assertTrue(Screens.texts(main).contains(title + "\n周六的活动还招人吗\n"));
        ListView list = main.findViewById(R.id.conv_list_view);
        // Goes through the list's item-click path at position 0, so the list's item listener runs
        // as it would on a tap.
        list.performItemClick(list.getChildAt(0), 0, 0);
        return Screens.follow(main);
    }
}
