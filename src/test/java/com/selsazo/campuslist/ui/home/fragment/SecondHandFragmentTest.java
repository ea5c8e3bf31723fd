/*
 * Robolectric tests for SecondHandFragment, the 二手 tab, with a student signed in. They check that
 * the list holds only the school's three goods, filter it by trade type through the radio group
 * and by class through the horizontal list, open an item's details, and collect it. Each filter is
 * reset before the next one, so each count is taken against one filter alone. The collect state is
 * checked again on a freshly opened details screen and undone at the end.
 */
package com.selsazo.campuslist.ui.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;
import com.selsazo.campuslist.ui.home.activity.SecondHandDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The 二手 tab: the school's goods by trade type and class, an item's details with its pictures, collect. */
@RunWith(RobolectricTestRunner.class)
public class SecondHandFragmentTest {

    /**
     * Scrolls first so the row at that position is laid out; otherwise findViewByPosition returns
     * null.
     */
    private static View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        Screens.settle();
        return rows.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void studentFiltersTheGoodsOpensOneAndCollectsIt() {
        Activity main = Screens.signIn("13800000001");
        View page = Screens.homePage(main, SecondHandFragment.class).getView();
        RecyclerView rows = page.findViewById(R.id.mRecycler);
        assertEquals("the school's goods only", 3, rows.getAdapter().getItemCount());
        assertEquals("九成新机械键盘", text(row(rows, 0), R.id.tv_home_list_title));
        // The price is shown with a ¥ sign and two decimals.
        assertEquals("¥120.00", text(row(rows, 0), R.id.tv_home_list_info));

        assertEquals("four trade types: the fixed bar", View.VISIBLE, page.findViewById(R.id.myRadioGroup).getVisibility());
        // mGift keeps only the 赠送 goods, here a single book.
        page.findViewById(R.id.mGift).performClick();
        Screens.settle();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("考研数学复习全书", text(row(rows, 0), R.id.tv_home_list_title));
        // mAll clears the trade type so the class filter below works over all goods.
        page.findViewById(R.id.mAll).performClick();
        Screens.settle();
        // Index 3 of the class list is 生活用品, which holds only the bike rental. Index 0 then clears
        // the class filter again.
        row(page.findViewById(R.id.horRecycler), 3).performClick();
        Screens.settle();
        assertEquals("生活用品 only", 1, rows.getAdapter().getItemCount());
        assertEquals("山地自行车出租", text(row(rows, 0), R.id.tv_home_list_title));
        row(page.findViewById(R.id.horRecycler), 0).performClick();
        Screens.settle();

        // With no filter the first row is the keyboard, so its details show 120.00, 出售, 数码 and the
        // seller.
        row(rows, 0).performClick();
        Intent opened = Screens.next(main);
        assertEquals(SecondHandDetailsActivity.class.getName(), opened.getComponent().getClassName());
        Activity item = Screens.open(opened);
        String shown = Screens.texts(item);
        assertTrue(shown, shown.contains("120.00") && shown.contains("出售") && shown.contains("数码") && shown.contains("张晓明"));
        assertEquals("its pictures", 2, ((RecyclerView) item.findViewById(R.id.tv_hand_details_photos)).getAdapter().getItemCount());

        CheckBox collect = item.findViewById(R.id.mCollection);
        Screens.click(item, R.id.mCollection);
        Screens.settle();
        assertTrue(collect.isChecked());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // Opening the same Intent again builds a new details screen. Its box is checked, so the
        // collect was stored.
        assertTrue("kept when the item is opened again", ((CheckBox) Screens.open(opened).findViewById(R.id.mCollection)).isChecked());
        // Uncollects on the first screen so the item ends uncollected.
        Screens.click(item, R.id.mCollection);
        Screens.settle();
        assertFalse(collect.isChecked());
    }
}
