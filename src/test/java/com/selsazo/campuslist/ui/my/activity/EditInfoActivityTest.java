/*
 * Picks a birthplace in the profile editor, saves it, and reopens the editor from the main screen
 * to see that the choice was kept.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.app.Activity;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;
import com.selsazo.campuslist.mian.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** The profile editor's birthplace (籍贯) picker. */
@RunWith(RobolectricTestRunner.class)
public class EditInfoActivityTest {

    @Test
    public void theBirthplacePickerOffersProvincesWithTheirCitiesAndThePickIsKept() {
        ActivityController<MainActivity> controller = Screens.mainTab("13800000001", R.id.rb_main_my);
        Activity main = controller.get();
        Screens.click(main, R.id.tv_my_editInfo);
        // Pausing the main screen before the editor opens, and resuming it afterwards, walks it
        // through the lifecycle it goes through when another screen covers it.
        controller.pause();
        Activity edit = Screens.follow(main);
        Screens.click(edit, R.id.rl_birthplace);
        Screens.settle();
        // One index per picker column: province 1, then its first city and first district, as the
        // text below shows.
        Screens.pick(1, 0, 0);
        assertEquals("山西省太原市小店区", Screens.text(edit, R.id.tv_my_address));
        Screens.click(edit, R.id.bt_save);
        Screens.settle();

        controller.resume();
        Screens.click(main, R.id.tv_my_editInfo);
        assertEquals("山西省太原市小店区", Screens.text(Screens.follow(main), R.id.tv_my_address));
    }
}
