package com.selsazo.campuslist.ui.my.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VIPActivityTest {

    @Test
    public void anAlipayPurchaseAnsweredUnpaidLeavesTheUserWithoutVip() {
        Activity main = Screens.mainTab("13800000001", R.id.rb_main_my).get();
        Screens.click(main, R.id.tv_my_vip);
        Activity vip = Screens.follow(main);
        String shown = Screens.texts(vip);
        assertTrue(shown, shown.contains("张晓明\n您还未开通会员") && shown.contains("1个月\n¥18.00") && shown.contains("12个月\n¥168.00"));
        assertTrue(shown, shown.contains("会员标识"));
        assertEquals(View.VISIBLE, vip.findViewById(R.id._iv_openVip).getVisibility());

        Screens.click(vip, R.id._iv_openVip);
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.rl_zhifubao).performClick();
        pay.findViewById(R.id.submint).performClick();
        Screens.settle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.next(vip));

        vip = Screens.open(vip.getIntent());
        assertTrue(Screens.texts(vip).contains("您还未开通会员"));
        assertEquals(View.VISIBLE, vip.findViewById(R.id._iv_openVip).getVisibility());
    }
}
