/*
 * Tests of the school info screen that a new phone number reaches after SMS login. The tests drive
 * the picker dialogs with pick and wheel, choose a school through the search screen whose result
 * is handed back with Screens.result, and then check the fields, the stored status, the next
 * screen and the server's copy of the profile. The position is supplied through the amap.* system
 * properties, which are cleared after each test.
 */
package com.selsazo.campuslist.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;
import com.selsazo.campuslist.mian.MainActivity;
import com.selsazo.campuslist.ui.home.activity.SearchSchoolActivity;
import com.selsazo.campuslist.ui.login.activity.SchoolInfoActivity;
import com.selsazo.campuslist.ui.login.activity.UserInfoActivity;
import com.selsazo.campuslist.utils.RetrofitUtils;

import cn.jpush.im.android.api.JMessageClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SchoolInfoActivityTest {

    /**
     * Runs after each test. System properties last for the whole JVM, so without this the position
     * set by one test would still be set in the next.
     */
    @After
    public void noPosition() {
        System.clearProperty("amap.latitude");
        System.clearProperty("amap.longitude");
        System.clearProperty("amap.province");
    }

    @Test
    public void aNewStudentCompletesTheSchoolInfoAndTheProfileThenReachesMain() throws Exception {
        // A number with no school info yet is sent first to SchoolInfoActivity.
        Activity info = Screens.follow(Screens.smsLogin("13700004001"));
        assertEquals(SchoolInfoActivity.class, info.getClass());

        info.findViewById(R.id.dt_education).performClick();
        pick(1);
        // The position is set before the school field is tapped and the search screen opens.
        System.setProperty("amap.latitude", "39.99");
        System.setProperty("amap.longitude", "116.31");
        System.setProperty("amap.province", "北京市");
        info.findViewById(R.id.et_school).performClick();
        Activity search = Screens.follow(info);
        assertEquals(SearchSchoolActivity.class, search.getClass());
        Screens.press(search.findViewById(R.id.main_recycler), "北京大学");
        // The search screen's result is handed to the info screen by hand, and that fills the
        // school field.
        Screens.result(info, search);
        info.findViewById(R.id.et_profession).performClick();
        // The major picker needs a settle before it can be used, while the education and year
        // pickers are picked straight after their clicks.
        Screens.settle();
        pick(1);
        info.findViewById(R.id.et_time).performClick();
        pick(2022);
        // All four fields are joined so one assert shows school, major, level and year in that
        // order.
        assertEquals("北京大学 新闻学 本科 2022年", text(info, R.id.et_school) + " " + text(info, R.id.et_profession)
                + " " + text(info, R.id.dt_education) + " " + text(info, R.id.et_time));
        info.findViewById(R.id.bt_next).performClick();
        Screens.settle();

        SharedPreferences user = info.getSharedPreferences("user", Context.MODE_PRIVATE);
        // After the next button, status "2" is stored. The missing-fields test shows that a new
        // user starts at "1".
        assertEquals("2", user.getString("status", ""));
        Activity profile = Screens.follow(info);
        assertEquals(UserInfoActivity.class, profile.getClass());
        ((EditText) profile.findViewById(R.id.et_user_name)).setText("王同学");
        profile.findViewById(R.id.tv_my_sex).performClick();
        pick(1);
        profile.findViewById(R.id.bt_save).performClick();
        Screens.settle();
        assertEquals(MainActivity.class.getName(), Screens.next(profile).getComponent().getClassName());
        assertEquals("王同学", JMessageClient.getMyInfo().getNickname());

        // The server's copy is read back through the app's own API service with the stored token
        // and uid, blocking for the first response and taking its data object.
        JSONObject stored = new JSONObject(RetrofitUtils.getApiService().xinxi(user.getString("token", ""),
                user.getString("uid", "")).toBlocking().first().string()).getJSONObject("data");
        // The server's fields are joined with spaces into one string. Gender "2" is what the sex
        // wheel's position 1 is saved as.
        assertEquals("2 北京大学 新闻学 本科 2022年 王同学 2", stored.getString("status") + " " + stored.getString("school_name")
                + " " + stored.getString("major_name") + " " + stored.getString("edu_background_name") + " "
                + stored.getString("time") + " " + stored.getString("name") + " " + stored.getString("gender"));
    }

    @Test
    public void missingFieldsSendNothingAndBackStays() throws Exception {
        // Tapping major before any school gives a toast asking for the school first.
        Activity info = Screens.follow(Screens.smsLogin("13700004002"));
        info.findViewById(R.id.et_profession).performClick();
        Screens.settle();
        assertEquals("请先选择学校", ShadowToast.getTextOfLatestToast());

        info.findViewById(R.id.dt_education).performClick();
        pick(0);
        info.findViewById(R.id.et_time).performClick();
        pick(2020);
        info.findViewById(R.id.bt_next).performClick();
        Screens.settle();
        // With the school still empty, next must start no screen.
        assertNull(Screens.next(info));
        // Back must not leave the screen while the info is incomplete, and the server status must
        // stay "1".
        info.onBackPressed();
        assertFalse(info.isFinishing());
        SharedPreferences user = info.getSharedPreferences("user", Context.MODE_PRIVATE);
        JSONObject stored = new JSONObject(RetrofitUtils.getApiService().xinxi(user.getString("token", ""),
                user.getString("uid", "")).toBlocking().first().string()).getJSONObject("data");
        assertEquals("1", stored.getString("status"));
    }

    @Test
    public void anotherSchoolClearsTheMajorPickedForTheFirst() {
        // Picking a second school must empty the major chosen for the first one.
        Activity info = Screens.follow(Screens.smsLogin("13700004003"));
        System.setProperty("amap.latitude", "39.99");
        System.setProperty("amap.longitude", "116.31");
        System.setProperty("amap.province", "北京市");
        school(info, "北京大学");
        info.findViewById(R.id.et_profession).performClick();
        Screens.settle();
        pick(1);
        assertEquals("新闻学", text(info, R.id.et_profession));
        school(info, "清华大学");
        assertEquals("", text(info, R.id.et_profession));
    }

    /** Taps the school field and picks the school in the search it opens. */
    private static void school(Activity info, String name) {
        info.findViewById(R.id.et_school).performClick();
        Activity search = Screens.follow(info);
        Screens.press(search.findViewById(R.id.main_recycler), name);
        Screens.result(info, search);
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /** Turns the open picker's first wheel to the value and presses its "确定". */
    private static void pick(int value) {
        // The open picker is the latest dialog, and its decor view holds the wheel and the confirm
        // button.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // If no visible wheel is found, wheel returns null and this call throws.
        wheel(picker).setValue(value);
        Screens.press(picker, "确定");
    }

    /**
     * Depth-first search that returns the first visible NumberPicker. Hidden wheels are skipped,
     * so a picker with unused hidden columns still yields the one shown.
     */
    private static NumberPicker wheel(View view) {
        if (view instanceof NumberPicker && view.getVisibility() == View.VISIBLE) {
            return (NumberPicker) view;
        }
        // The type is checked in the loop condition, so a plain View ends the loop at once without
        // a cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
