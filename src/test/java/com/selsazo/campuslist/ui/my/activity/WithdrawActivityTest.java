/*
 * Drives a withdrawal from the wallet that is reached from the main screen's My tab. It first
 * checks a 30.00 balance and the limits line on the withdrawal screen. It then submits the same
 * form four times: three bad submissions are each refused with a toast, and the last one is
 * accepted and taken off the balance.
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
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    /**
     * Sets all three fields again on every attempt, so no text from an earlier attempt carries
     * into the next one, and then presses next.
     */
    private static void fill(Activity withdraw, String amount, String account, String name) {
        ((EditText) withdraw.findViewById(R.id.et_Amount)).setText(amount);
        ((EditText) withdraw.findViewById(R.id.et_account)).setText(account);
        ((EditText) withdraw.findViewById(R.id.et_name)).setText(name);
        Screens.click(withdraw, R.id.bt_next);
        Screens.settle();
    }

    @Test
    public void aWithdrawalOfAtLeastTheMinimumIsSubmittedAndTakenOffTheBalance() {
        Activity main = Screens.mainTab("13800000001", R.id.rb_main_my).get();
        Screens.click(main, R.id.tv_my_wallet);
        Activity wallet = Screens.follow(main);
        assertEquals("30.00", Screens.text(wallet, R.id.tv_Balance));
        Screens.click(wallet, R.id.iv_withdraw);
        Activity withdraw = Screens.follow(wallet);
        assertEquals("可提现金额：30.00元（最小提现金额10元）", Screens.text(withdraw, R.id.tv_min));

        // 9.99 is one cent under the 10 minimum. The second attempt has a valid amount but an
        // empty account, so each refusal points at a different check.
        fill(withdraw, "9.99", "zhang@example.com", "张晓明");
        assertEquals("提现额度必须大于最小提现", ShadowToast.getTextOfLatestToast());
        fill(withdraw, "10", "", "张晓明");
        assertEquals("请输入您要提现的支付宝账号", ShadowToast.getTextOfLatestToast());
        // 30.01 clears the minimum but is 0.01 over the 30.00 balance, so it is refused as 余额不足
        // (insufficient balance). None of the three refusals started another screen.
        fill(withdraw, "30.01", "zhang@example.com", "张晓明");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.next(withdraw));

        fill(withdraw, "12.50", "zhang@example.com", "张晓明");
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(WithdrawSuccessActivity.class.getName(), Screens.next(withdraw).getComponent().getClassName());
        // The wallet is opened again from its own intent so that the balance is read afresh: 30.00
        // − 12.50 = 17.50.
        wallet = Screens.open(wallet.getIntent());
        assertEquals("17.50", Screens.text(wallet, R.id.tv_Balance));
    }
}
