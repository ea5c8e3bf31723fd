/*
 * Tests the membership screen's payment paths. The Alipay test confirms that an unpaid answer
 * shows 支付失败 and leaves the user without membership. The WeChat test delivers pay results to the
 * app the way the WeChat app does, checks which screen each result leads to, and checks that
 * membership is still off afterwards.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;
import com.selsazo.campuslist.wxapi.PaySuccseActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VIPActivityTest {

    @Test
    public void anAlipayPurchaseAnsweredUnpaidLeavesTheUserWithoutVip() {
        Activity main = Screens.mainTab("13800000001", R.id.rb_main_my).get();
        Screens.click(main, R.id.tv_my_vip);
        Activity vip = Screens.follow(main);
        String shown = Screens.texts(vip);
        // The card shows the user's status and the plans with their prices: 1 month at 18.00 and
        // 12 months at 168.00.
        assertTrue(shown, shown.contains("张晓明\n您还未开通会员") && shown.contains("1个月\n¥18.00") && shown.contains("12个月\n¥168.00"));
        assertTrue(shown, shown.contains("会员标识"));
        assertEquals(View.VISIBLE, vip.findViewById(R.id._iv_openVip).getVisibility());

        Screens.click(vip, R.id._iv_openVip);
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.rl_zhifubao).performClick();
        pay.findViewById(R.id.submint).performClick();
        Screens.settle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // No screen follows a failed payment.
        assertNull(Screens.next(vip));

        // Reopening with the same intent reloads the state, which is still not a member.
        vip = Screens.open(vip.getIntent());
        assertTrue(Screens.texts(vip).contains("您还未开通会员"));
        assertEquals(View.VISIBLE, vip.findViewById(R.id._iv_openVip).getVisibility());
    }

    /** Sends the app WeChat's pay result through the SDK's channel as the WeChat app does; returns the intent it starts. */
    private static Intent weChatAnswers(Activity app, int code) {
        // The response carries only the error code, written into a bundle addressed to this app's
        // wxapi.WXPayEntryActivity.
        PayResp resp = new PayResp();
        resp.errCode = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // The sender context reports WeChat's package name, so the message looks as if it came
        // from the WeChat app.
        Context weChat = new ContextWrapper(app.getApplicationContext()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.send(weChat, args);
        Intent intent = shadowOf(app.getApplication()).getNextStartedActivity();
        // The started intent must resolve to an activity, which fails if WXPayEntryActivity is not
        // declared in the manifest.
        assertNotNull("declared in the manifest", app.getPackageManager().resolveActivity(intent, 0));
        return intent;
    }

    @Test
    public void weChatsPayResultReachesTheScreenAndOnlyTheServerMakesAVip() {
        Activity main = Screens.mainTab("13800000001", R.id.rb_main_my).get();
        Screens.click(main, R.id.tv_my_vip);
        Activity vip = Screens.follow(main);
        Screens.click(vip, R.id._iv_openVip);
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.rl_weixin).performClick();
        pay.findViewById(R.id.submint).performClick();
        Screens.settle();

        // The entry activity finishes itself for either answer; a cancel starts nothing and
        // success starts PaySuccseActivity.
        assertTrue(Screens.open(weChatAnswers(vip, BaseResp.ErrCode.ERR_USER_CANCEL)).isFinishing());
        assertNull(Screens.next(vip));
        assertTrue(Screens.open(weChatAnswers(vip, BaseResp.ErrCode.ERR_OK)).isFinishing());
        assertEquals(PaySuccseActivity.class.getName(), Screens.next(vip).getComponent().getClassName());

        // Even after a successful answer, the reopened screen still says the user is not a member.
        vip = Screens.open(vip.getIntent());
        assertTrue(Screens.texts(vip).contains("您还未开通会员"));
    }
}
