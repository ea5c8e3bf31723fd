/*
 * Checks the wallet screen: the balance, the tab strip kept in step with the pager in both
 * directions, the records each tab shows, and the order details that a tapped record opens. texts
 * collects visible texts depth-first, and tab finds a tab view by its title.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    /** The texts that the view and its children show. */
    private static List<String> texts(View view, List<String> out) {
        // Visibility is checked on each text view alone, not inherited, so a visible TextView
        // inside a hidden group is still collected.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static View tab(View tabs, String title) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches views whose text contains the title, ignoring case, and get(0)
        // throws if no tab matches.
        tabs.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void theTabsFollowThePagerAndATappedTabShowsItsRecords() {
        Screens.signIn("13800000003");
        FragmentActivity wallet = (FragmentActivity) Screens.open(new Intent().setClassName("com.selsazo.campuslist",
                WalletActivity.class.getName()));
        assertEquals("48.50", ((TextView) wallet.findViewById(R.id.tv_Balance)).getText().toString());
        View tabs = wallet.findViewById(R.id.mTabLayout);
        ViewPager pager = wallet.findViewById(R.id.mViewPager);
        View all = tab(tabs, "全部记录");
        View in = tab(tabs, "入账");
        View out = tab(tabs, "出账");
        assertTrue(all.isSelected());

        // Moving the pager selects the matching tab and clears the old one.
        pager.setCurrentItem(1);
        Screens.settle();
        assertTrue(in.isSelected());
        assertFalse(all.isSelected());

        // Tapping a tab moves the pager the other way, to index 2.
        out.performClick();
        Screens.settle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(out.isSelected());
        assertFalse(in.isSelected());
        View page = null;
        for (Fragment f : wallet.getSupportFragmentManager().getFragments()) {
            // The page is chosen by its fragmentName argument; the loop does not stop early, so if
            // several pages match, the last one is used.
            if ("出账".equals(f.getArguments().getString("fragmentName"))) {
                page = f.getView();
            }
        }
        List<String> shown = texts(page, new ArrayList<>());
        // The 出账 page lists 提现 and 置顶推广 but not 活动报名费.
        assertTrue(shown.toString(), shown.contains("提现") && shown.contains("置顶推广"));
        assertFalse(shown.toString(), shown.contains("活动报名费"));
    }

    @Test
    public void aTappedRecordShowsItsDetails() {
        Screens.signIn("13800000003");
        FragmentActivity wallet = (FragmentActivity) Screens.open(new Intent().setClassName("com.selsazo.campuslist",
                WalletActivity.class.getName()));
        // Pressing the record's text inside the pager opens its order screen, whose fields give
        // the amount, status, payment method, payee, order code and description.
        Screens.press(wallet.findViewById(R.id.mViewPager), "置顶推广");
        android.app.Activity order = Screens.follow(wallet);
        assertEquals("-5.00", Screens.text(order, R.id.tv_price));
        assertEquals("支付成功", Screens.text(order, R.id.tv_status));
        assertEquals("余额", Screens.text(order, R.id.tv_payment));
        assertEquals("校园榜平台", Screens.text(order, R.id.tv_Beneficiary));
        assertEquals("202005041105005", Screens.text(order, R.id.tv_orderCode));
        assertEquals("活动置顶一天", Screens.text(order, R.id.tv_orderInfo));
    }
}
