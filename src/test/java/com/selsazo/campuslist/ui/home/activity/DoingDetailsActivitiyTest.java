/*
 * Robolectric tests that drive the activity (活动) tab and DoingDetailsActivitiy for a signed-in
 * user. The first test follows one path: filter the list by label, open an activity, sign up, then
 * comment. The second opens the details screen straight from an Intent to reach the payment
 * screen. The third acts as the organiser, who cancels an activity and then checks its status
 * under 我的发布. Each test signs in by mobile number through Screens, then clicks views by id and
 * asserts on texts, visibility and the latest toast.
 */
package com.selsazo.campuslist.ui.home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;
import com.selsazo.campuslist.ui.home.fragment.DoingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The 活动 tab: the school's activities, an activity's details, signing up, commenting and the organiser's cancel. */
@RunWith(RobolectricTestRunner.class)
public class DoingDetailsActivitiyTest {

    /**
     * Scrolls first so the item at that position is laid out. LinearLayoutManager-style
     * findViewByPosition returns null for positions that are not laid out, so skipping the scroll
     * would hand a null row to the caller.
     */
    private static View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        Screens.settle();
        return rows.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void studentSignsUpForAFreeActivityAndComments() {
        Activity main = Screens.signIn("13800000001");
        View page = Screens.homePage(main, DoingsFragment.class).getView();
        RecyclerView labels = page.findViewById(R.id.rv_label);
        // The label bar holds five labels. Index 0 shows every activity and index 2 narrows the
        // list to 讲座, as the next steps check.
        assertEquals(5, labels.getAdapter().getItemCount());
        RecyclerView rows = page.findViewById(R.id.rv_doings_details);
        // the school's three seed activities, and any that a publishing test added
        assertTrue(rows.getAdapter().getItemCount() >= 3);
        // Narrows the list with the 讲座 label; the list then holds exactly one activity.
        row(labels, 2).performClick();
        Screens.settle();
        assertEquals("讲座 only", 1, rows.getAdapter().getItemCount());
        // Goes back to label 0 so the seed activity looked up by name below is in the list again.
        row(labels, 0).performClick();
        Screens.settle();
        View first = Screens.row(rows, R.id.tv_doinglist_name, "春季校园定向越野");

        first.performClick();
        Activity details = Screens.open(Screens.next(main));
        assertEquals(DoingDetailsActivitiy.class, details.getClass());
        assertTrue(Screens.texts(details).contains("活动详情"));
        // image2 stays hidden while nobody has joined. The check after signing up relies on this
        // starting state.
        assertEquals(View.GONE, details.findViewById(R.id.image2).getVisibility());

        // On this screen the resume-send id is the sign-up button. For a free activity its text
        // turns to 已报名 with no payment step.
        Screens.click(details, R.id.tv_submit_resume);
        Screens.settle();
        assertEquals("已报名", ((TextView) details.findViewById(R.id.tv_submit_resume)).getText().toString());
        assertEquals("the new participant joins the row", View.VISIBLE, details.findViewById(R.id.image2).getVisibility());

        // Opens the comment bar. The test then writes into the activity's etComment and
        // popupWindow fields directly, so those fields must stay reachable from this package.
        Screens.click(details, R.id.mShare);
        DoingDetailsActivitiy doing = (DoingDetailsActivitiy) details;
        doing.etComment.setText("我们班组队参加");
        doing.popupWindow.getContentView().findViewById(R.id.tv_send).performClick();
        Screens.settle();
        // 评论·1 assumes this activity had no comments before this test sent one.
        assertEquals("评论·1", ((TextView) details.findViewById(R.id.tv_number_pinglun)).getText().toString());
        assertTrue(Screens.texts(details).contains("我们班组队参加"));
    }

    @Test
    public void aPricedActivityGoesToPaymentWhichStaysUnpaid() {
        Screens.signIn("13800000001");
        // Skips the list and opens activity 2, a 票务 activity, from the extras the details screen
        // reads: id and classify.
        Activity details = Screens.open(new Intent().setClassName("com.selsazo.campuslist", DoingDetailsActivitiy.class.getName())
                .putExtra("id", "2").putExtra("classify", "票务"));
        Screens.click(details, R.id.tv_submit_resume);
        Screens.settle();
        // For this activity the sign-up button starts PayAcitivity instead of signing up, and it
        // passes the same id on.
        Intent opened = Screens.next(details);
        assertEquals(PayAcitivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("id"));
        Activity pay = Screens.open(opened);
        Screens.click(pay, R.id.bt_pay);
        // Payment fails with the 支付失败 toast.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The details button still reads 报名参加, so a failed payment leaves the user not signed up.
        assertEquals("报名参加", ((TextView) details.findViewById(R.id.tv_submit_resume)).getText().toString());
    }

    @Test
    public void theOrganiserCancelsAnActivityWithAReasonAndMyPublicationsShowItCancelled() {
        // 13800000003 is treated as the organiser of activity 3; only this account reaches the 删除
        // entry with a reason dialog.
        Activity main = Screens.signIn("13800000003");
        Activity details = Screens.open(new Intent().setClassName("com.selsazo.campuslist", DoingDetailsActivitiy.class.getName())
                .putExtra("id", "3").putExtra("classify", "讲座"));
        // iv_san opens the menu. Choosing 删除 brings up a dialog that asks for the cancel reason.
        Screens.click(details, R.id.iv_san);
        Screens.choose("删除");
        Dialog cancel = ShadowDialog.getLatestDialog();
        ((TextView) cancel.findViewById(R.id.mEdTagContent)).setText("讲座嘉宾行程有变");
        cancel.findViewById(R.id.mWindow_Submit).performClick();
        Screens.settle();
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // After a successful cancel the details screen finishes itself.
        assertTrue(details.isFinishing());
        // Cancelling keeps the activity in the organiser's 活动 publications and changes its status
        // text to 已取消 rather than removing the row.
        View row = Screens.row(Screens.myPublications(main, "活动"), R.id.tv_my_doingName, "人工智能前沿讲座");
        assertEquals("已取消", ((TextView) row.findViewById(R.id.tv_my_doingstatus)).getText().toString());
    }
}
