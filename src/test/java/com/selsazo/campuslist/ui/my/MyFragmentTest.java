/*
 * Tests of the "my" tab's profile card. The card fills the same views differently for a student
 * and a company, its publication count rises after a new post, and an edited nickname and sex show
 * up once main is resumed. One test picks a red image as the card background and checks, after a
 * fresh launch, that the drawn background is still red.
 */
package com.selsazo.campuslist.ui.my;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;
import com.selsazo.campuslist.mian.MainActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    /**
     * A student account fills the card from its school and profile, and the data entry is labelled
     * as a résumé.
     */
    @Test
    public void theCardShowsTheProfileOfTheUsersRole() {
        Activity main = Screens.mainTab("13800000001", R.id.rb_main_my).get();
        assertEquals("张晓明", Screens.text(main, R.id.tv_my_nickName));
        assertEquals("山西大学 计算机科学与技术", Screens.text(main, R.id.tv_my_school));
        assertEquals("喜欢编程和篮球", Screens.text(main, R.id.tv_my_info));
        assertEquals("已认证", Screens.text(main, R.id.bt_my_renzheng));
        assertEquals("2", Screens.text(main, R.id.tv_my_attentionCount));
        assertEquals("2", Screens.text(main, R.id.tv_my_fansCount));
        assertEquals("我的简历", Screens.text(main, R.id.tv_my_data));

        main = Screens.mainTab("13800000004", R.id.rb_main_my).get();
        // For a company, the same views show its name, its size and field, and its ownership type,
        // and the fans label reads as recruitment.
        assertEquals("晋阳科技有限公司", Screens.text(main, R.id.tv_my_nickName));
        assertEquals("50-200人 | 互联网", Screens.text(main, R.id.tv_my_info));
        assertEquals("民营企业", Screens.text(main, R.id.tv_my_school));
        assertEquals("招聘", Screens.text(main, R.id.tv_my_fans));
        assertEquals("4", Screens.text(main, R.id.tv_my_fansCount));
        assertEquals("5", Screens.text(main, R.id.tv_my_releaseCount));
    }

    @Test
    public void aNewPostCountsAmongThePublications() {
        // The controller is kept so main can be paused while the publish screen is used and
        // resumed afterwards.
        ActivityController<MainActivity> controller = Screens.mainTab("13800000001", R.id.rb_main_my);
        Activity main = controller.get();
        // The count before posting is read so the test does not depend on the fixture's number.
        int before = Integer.parseInt(Screens.text(main, R.id.tv_my_releaseCount));
        controller.pause();
        // The publish screen is opened with argument 0.
        Activity publish = Screens.publishScreen(main, 0);
        ((EditText) publish.findViewById(R.id.et_content)).setText("发布数加一");
        Screens.click(publish, R.id.bt_submit);
        Screens.settle();
        controller.resume();
        Screens.settle();
        assertEquals(String.valueOf(before + 1), Screens.text(main, R.id.tv_my_releaseCount));
    }

    /**
     * NATIVE graphics mode makes drawing produce real pixels, so the card's centre colour can be
     * read back.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void aNewBackgroundStaysOnTheCardAfterARestart() {
        Activity main = Screens.mainTab("13800000001", R.id.rb_main_my).get();
        // A media row is inserted to get a file path from the provider. A 40×40 red PNG is written
        // there for the picker to return.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "background.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Cursor row = main.getContentResolver().query(main.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values),
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        row.moveToFirst();
        File file = new File(row.getString(0));
        file.getParentFile().mkdirs();
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }

        Screens.click(main, R.id.iv_pic);
        // The dialog's first item starts an activity for a result. The test opens that activity
        // itself and later hands its result to main by hand.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        Activity picker = Screens.open(request.intent);
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(1)).getChildAt(1).performClick();
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // the app started again, the guide seen before
        main.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putBoolean("start", true).commit();
        // The fresh launch goes through the start screen, and follow moves on to main, where the
        // "my" tab is then chosen.
        Activity restarted = Screens.follow(Screens.launch());
        Screens.click(restarted, R.id.rb_main_my);
        Screens.settle();
        View background = restarted.findViewById(R.id.iv_pic);
        // The background is drawn into a bitmap of its own size so its pixels can be read.
        Bitmap shown = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        background.draw(new Canvas(shown));
        int centre = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        // The centre pixel must be near pure red (red above 200, green and blue below 60), which
        // leaves room for scaling. The hex value is shown if the check fails.
        assertTrue(Integer.toHexString(centre), Color.red(centre) > 200 && Color.green(centre) < 60 && Color.blue(centre) < 60);
    }

    @Test
    public void anEditedProfileShowsOnTheCard() {
        ActivityController<MainActivity> controller = Screens.mainTab("13800000002", R.id.rb_main_my);
        Activity main = controller.get();
        assertEquals("李思雨", Screens.text(main, R.id.tv_my_nickName));
        Screens.click(main, R.id.tv_my_editInfo);
        // Main is paused while the edit screen is used and resumed only after saving, so the card
        // is refreshed on resume.
        controller.pause();
        Activity edit = Screens.follow(main);
        assertEquals("女", Screens.text(edit, R.id.tv_my_sex));

        Screens.click(edit, R.id.rl_nickname);
        Activity name = Screens.follow(edit);
        ((EditText) name.findViewById(R.id.et_info)).setText("思雨同学今天也要加油哦");
        name.findViewById(R.id.bt_save).performClick();
        // A nickname longer than 10 characters is refused with a toast, and the 4-character one is
        // then accepted.
        assertEquals("昵称最多10个字符", ShadowToast.getTextOfLatestToast());
        ((EditText) name.findViewById(R.id.et_info)).setText("思雨同学");
        name.findViewById(R.id.bt_save).performClick();
        // The name screen's result is handed back to the edit screen by hand.
        Screens.result(edit, name);
        Screens.click(edit, R.id.rl_sex);
        // Wheel position 0 on the sex picker gives male.
        Screens.pick(0);
        assertEquals("男", Screens.text(edit, R.id.tv_my_sex));
        Screens.click(edit, R.id.bt_save);
        Screens.settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Saving finishes the edit screen.
        assertTrue(edit.isFinishing());

        controller.resume();
        Screens.settle();
        assertEquals("思雨同学", Screens.text(main, R.id.tv_my_nickName));
        // The sex icon is checked by the resource it was created from.
        assertEquals(R.mipmap.ico_me_man, shadowOf(((ImageView) main.findViewById(R.id.iv_my_sex)).getDrawable()).getCreatedFromResId());
    }
}
