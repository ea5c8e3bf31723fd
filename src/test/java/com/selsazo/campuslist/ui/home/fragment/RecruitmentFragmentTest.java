/*
 * Robolectric tests for the 招聘 tab and the screens it leads to: the recruitment list, its located
 * school or province, a company's details with collect, resume sending and its positions, a
 * position's details, the company group chat, and 我的简历. The company's location comes from the
 * amap.* system properties; a test sets them before signing in and the @After method clears them,
 * so a test that sets none sees location fail. The helpers click the send button and return the
 * resume dialog's list of posts, find the company screen's position fragment, open 我的简历 from the
 * 我的 tab, and pick an item from a resume's menu. Some tests depend on server state left by earlier
 * steps, such as a post already sent or a resume uploaded the same day.
 */
package com.selsazo.campuslist.ui.home.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;
import com.selsazo.campuslist.chat.activity.ChatActivity;
import com.selsazo.campuslist.chat.utils.keyboard.XhsEmoticonsKeyBoard;
import com.selsazo.campuslist.ui.home.activity.CompanyDetailsActivity;
import com.selsazo.campuslist.ui.home.activity.HomeWebViewActivity;
import com.selsazo.campuslist.ui.home.activity.PositionDetailsActivity;
import com.selsazo.campuslist.ui.my.activity.AttentionActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 招聘 tab: the school's recruitments, a company's details, collect and sending a resume to a post; 我的简历. */
@RunWith(RobolectricTestRunner.class)
public class RecruitmentFragmentTest {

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

    /** Clicks the send button and returns the resume dialog it opens. */
    private static RecyclerView resumeDialogPosts(Activity company) {
        // Also checks that the dialog is showing and is headed with the signed-in student's resume
        // name, 张晓明的简历.
        Screens.click(company, R.id.tv_submit_resume);
        Screens.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("张晓明的简历", text(dialog.getWindow().getDecorView(), R.id.tv_resume_name));
        return dialog.findViewById(R.id.rv_dialog_post);
    }

    /** The company screen's list of its posts. */
    private static RecyclerView positions(Activity company) {
        // Walks every fragment and keeps the last SchoolRecruitmentPositionFragment found. If
        // there is none, getView is called on null and the test stops with a NullPointerException.
        SchoolRecruitmentPositionFragment positions = null;
        for (Fragment tab : ((FragmentActivity) company).getSupportFragmentManager().getFragments()) {
            positions = tab instanceof SchoolRecruitmentPositionFragment ? (SchoolRecruitmentPositionFragment) tab : positions;
        }
        return positions.getView().findViewById(R.id._rv_school_recruitment);
    }

    /**
     * Clears the location properties after each test so a located run does not leak into the next
     * one.
     */
    @After
    public void noPosition() {
        System.clearProperty("amap.latitude");
        System.clearProperty("amap.longitude");
        System.clearProperty("amap.province");
    }

    @Test
    public void aLocatedCompanySeesItsProvincesRecruitments() {
        // Taiyuan coordinates and a province. A company signing in with these gets the province,
        // not a school, as its place name.
        System.setProperty("amap.latitude", "37.87");
        System.setProperty("amap.longitude", "112.55");
        System.setProperty("amap.province", "山西省");
        Activity main = Screens.signIn("13800000004");
        // The top bar shows 山西省 where a student sees the school name.
        assertEquals("山西省", Screens.text(main, R.id.tv_school_name));
        View page = Screens.homePage(main, RecruitmentFragment.class).getView();
        assertEquals(5, ((RecyclerView) page.findViewById(R.id.mRecycler)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.mBanner).getVisibility());
    }

    @Test
    public void aCompanyWhoseLocationFailedPicksASchoolAndSeesItsRecruitments() {
        // No location properties are set, so signing in fails to locate and the toast asks the
        // user to pick a school.
        Activity main = Screens.signIn("13800000004");
        assertEquals("定位失败，请点击左上角自行选择", ShadowToast.getTextOfLatestToast());
        // rl_location opens the school search, and choosing 山西大学 in its list sets the place on the
        // main screen.
        Screens.click(main, R.id.rl_location);
        Activity search = Screens.follow(main);
        Screens.press(search.findViewById(R.id.main_recycler), "山西大学");
        Screens.settle();
        assertEquals("山西大学", Screens.text(main, R.id.tv_school_name));
        View page = Screens.homePage(main, RecruitmentFragment.class).getView();
        assertEquals(5, ((RecyclerView) page.findViewById(R.id.mRecycler)).getAdapter().getItemCount());
    }

    @Test
    public void studentPagesTheListCollectsACompanyAndSendsAResumeToAPost() {
        Activity main = Screens.signIn("13800000001");
        View page = Screens.homePage(main, RecruitmentFragment.class).getView();
        RecyclerView rows = page.findViewById(R.id.mRecycler);
        // The first page holds five recruitments, with the newest, 晋阳科技有限公司, first.
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("晋阳科技有限公司", text(row(rows, 0), R.id.mCompanyName));
        assertEquals("2020-05-12 14:00", text(row(rows, 0), R.id.mTime));
        // autoLoadMore starts loading the next page. After the wait the list holds the sixth
        // recruitment, appended.
        assertTrue(((SmartRefreshLayout) page.findViewById(R.id.mRefresh)).autoLoadMore());
        Screens.settle();
        assertEquals("the second page holds the school's sixth", 6, rows.getAdapter().getItemCount());

        row(rows, 0).performClick();
        Intent opened = Screens.next(main);
        assertEquals(CompanyDetailsActivity.class.getName(), opened.getComponent().getClassName());
        Activity company = Screens.open(opened);
        assertTrue(Screens.texts(company).contains("民营企业 | 50-200人 | 互联网"));

        // The collect box toggles. The first click collects with 收藏成功, the second uncollects, so
        // the test ends where it began.
        CheckBox collect = company.findViewById(R.id.mCollection);
        Screens.click(company, R.id.mCollection);
        Screens.settle();
        assertTrue(collect.isChecked());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        Screens.click(company, R.id.mCollection);
        Screens.settle();
        assertFalse(collect.isChecked());

        // Company 1 offers two posts in the dialog. Choosing the first and pressing submit sends
        // the resume.
        RecyclerView posts = resumeDialogPosts(company);
        assertEquals(2, posts.getAdapter().getItemCount());
        row(posts, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        Screens.settle();
        assertEquals("投递成功", ShadowToast.getTextOfLatestToast());

        // Reopening the dialog reloads the details. The position list must still hold two entries,
        // not four.
        posts = resumeDialogPosts(company);
        assertEquals("the reloaded details list each post once", 2,
                ((RecyclerView) company.findViewById(R.id.mTagRecycler)).getAdapter().getItemCount());
        // iv_choose_nor is visible only on the post already sent to, the first, and gone on the
        // second.
        assertEquals("sent", View.VISIBLE, row(posts, 0).findViewById(R.id.iv_choose_nor).getVisibility());
        assertEquals(View.GONE, row(posts, 1).findViewById(R.id.iv_choose_nor).getVisibility());
        // Dismisses the resume dialog before opening a position, so the next latest-dialog lookup
        // finds a new one.
        ShadowDialog.getLatestDialog().dismiss();

        // The company's second position is 测试工程师.
        row(positions(company), 1).performClick();
        Activity post = Screens.open(Screens.next(company));
        assertEquals(PositionDetailsActivity.class, post.getClass());
        String shown = Screens.texts(post);
        assertTrue(shown, shown.contains("测试工程师") && shown.contains("计算机科学与技术") && shown.contains("2020-06-30"));

        // another position of the company opens with the company's title and posts, as the first did
        row(post.findViewById(R.id.mRecycler), 0).performClick();
        // Opened from a position's own list, the other position still shows the company title and
        // offers both posts when sending a resume.
        Activity other = Screens.follow(post);
        assertEquals("晋阳科技有限公司", Screens.text(other, R.id.mTitle));
        assertEquals("Java开发工程师", Screens.text(other, R.id.mPositionName));
        Screens.click(other, R.id.tv_AddResume);
        Screens.settle();
        assertEquals(2, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog_post)).getAdapter().getItemCount());
    }

    @Test
    public void aPostWithNoMajorsOpensWithTheCompanysPostsToSendTo() {
        Screens.signIn("13800000001");
        // Company 4 has a single post with no majors.
        Activity company = Screens.open(new Intent().setClassName("com.selsazo.campuslist", CompanyDetailsActivity.class.getName()).putExtra("id", "4"));
        row(positions(company), 0).performClick();
        Activity post = Screens.open(Screens.next(company));
        assertEquals("仓储专员", Screens.text(post, R.id.mPositionName));
        // A post with no majors shows an empty profession.
        assertEquals("", Screens.text(post, R.id.mProfession));
        Screens.click(post, R.id.tv_AddResume);
        Screens.settle();
        // The send dialog offers that one post.
        assertEquals(1, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog_post)).getAdapter().getItemCount());
    }

    @Test
    public void aTextInTheCompanysGroupChatReachesTheOtherMembers() {
        // 13800000003 joins company 1's group first so it is a member to receive the message.
        companyGroup("13800000003");
        Activity chat = companyGroup("13800000001");
        assertEquals("晋阳科技有限公司", Screens.text(chat, R.id.jmui_title));
        // System.nanoTime makes the text unique, so the final contains check cannot match a
        // message from an earlier run.
        String text = "请问笔试考什么 " + System.nanoTime();
        XhsEmoticonsKeyBoard bar = chat.findViewById(R.id.ek_bar);
        bar.getEtChat().setText(text);
        bar.getBtnSend().performClick();
        Screens.settle();

        // Signing back in as the first member and opening the message tab shows the conversation,
        // the company's name followed by the new text.
        Activity main = Screens.signIn("13800000003");
        Screens.click(main, R.id.rb_main_message);
        Screens.settle();
        assertTrue(Screens.texts(main).contains("晋阳科技有限公司\n" + text + "\n"));
    }

    /** Signs the user in and taps the company's 加入群聊; the chat it opens. */
    private static Activity companyGroup(String mobile) {
        // Opens company 1 and taps 加入群聊; the next activity must be ChatActivity.
        Screens.signIn(mobile);
        Activity company = Screens.open(new Intent().setClassName("com.selsazo.campuslist", CompanyDetailsActivity.class.getName()).putExtra("id", "1"));
        Screens.click(company, R.id.tv_addGroup_chat);
        Screens.settle();
        Activity chat = Screens.follow(company);
        assertEquals(ChatActivity.class, chat.getClass());
        return chat;
    }

    @Test
    public void onlyAVerifiedStudentSendsAResumeAndAnOutsideRecruitmentOpensItsPage() {
        // 13800000003 is not a verified student, so sending a resume is refused with a toast.
        Screens.signIn("13800000003");
        Activity company = Screens.open(new Intent().setClassName("com.selsazo.campuslist", CompanyDetailsActivity.class.getName()).putExtra("id", "1"));
        Screens.click(company, R.id.tv_submit_resume);
        Screens.settle();
        assertEquals("用户不支持投递简历", ShadowToast.getTextOfLatestToast());

        Screens.signIn("13800000001");
        // Company 2 is an outside recruitment. Its details show its own introduction, and the send
        // button opens its jobs page in HomeWebViewActivity.
        company = Screens.open(new Intent().setClassName("com.selsazo.campuslist", CompanyDetailsActivity.class.getName()).putExtra("id", "2"));
        assertTrue("its own 公司介绍", Screens.texts(company).contains("太原新科商贸经营办公与生活用品，门店遍布太原。"));
        Screens.click(company, R.id.tv_submit_resume);
        Screens.settle();
        Intent opened = Screens.next(company);
        assertEquals(HomeWebViewActivity.class.getName(), opened.getComponent().getClassName());
        // The url extra carries the page HomeWebViewActivity loads.
        assertEquals("http://app-server.example/jobs.html", opened.getStringExtra("url"));
    }

    /** From the main screen's 我的 tab opens 我的简历. */
    private static Activity myResumes(Activity main) {
        // Switches to the 我的 tab, then tv_my_data opens the resume list as the next activity.
        main.findViewById(R.id.rb_main_my).performClick();
        Screens.settle();
        Screens.click(main, R.id.tv_my_data);
        return Screens.follow(main);
    }

    /** Taps the resume uploaded that day and picks the item of the menu it opens. */
    private static void resumeMenu(Activity resumes, String day, int item) {
        // Finds the resume row whose date label equals day and taps it. Then it clicks item 0 or 1
        // of the alert dialog that opens; 0 opens the resume and 1 deletes it.
        Screens.row(resumes.getWindow().getDecorView(), R.id.tv_post_time, day).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        Screens.settle();
    }

    @Test
    public void anUploadedResumeIsAddedToMyResumesAndCanBeDeleted() {
        Activity main = Screens.signIn("13800000001");
        Activity resumes = myResumes(main);
        // bt_next opens the upload screen. Saving with an email in et_info submits the resume,
        // shows 提交成功 and closes the screen.
        Screens.click(resumes, R.id.bt_next);
        Activity upload = Screens.follow(resumes);
        ((EditText) upload.findViewById(R.id.et_info)).setText("zhangxm@example.com");
        Screens.click(upload, R.id.bt_save);
        Screens.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(upload.isFinishing());

        // Today's date in the device's default time zone, formatted like the list's upload dates,
        // for example 2020-04-01.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        resumes = myResumes(main);
        String shown = Screens.texts(resumes);
        // The new entry shows as name, type PDF and upload date, one line each.
        assertTrue(shown, shown.contains("张晓明的简历\nPDF\n" + today + "\n"));
        // Deletes the resume uploaded today. The last check assumes no other resume of this user
        // is dated today.
        resumeMenu(resumes, today, 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.texts(myResumes(main)).contains(today));
    }

    @Test
    public void myResumesStayShownWhenTheNextPageIsEmpty() {
        Activity resumes = myResumes(Screens.signIn("13800000001"));
        RecyclerView list = resumes.findViewById(R.id.mRecycler);
        // Drags the list up to request the next page. An empty next page must not hide the list or
        // clear the rows already shown.
        AttentionActivityTest.dragUp(list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue(Screens.texts(resumes).contains("2020-04-01"));
    }

    @Test
    public void aResumeOpensWithTheFileTheServerKeeps() throws java.io.IOException {
        Activity resumes = myResumes(Screens.signIn("13800000001"));
        // Item 0 opens the resume details screen for the seed resume dated 2020-04-01.
        resumeMenu(resumes, "2020-04-01", 0);
        Activity details = Screens.follow(resumes);
        Screens.settle();
        // Robolectric has no PDF library to draw the pages with: the file the screen downloaded is what it would draw
        byte[] file = java.nio.file.Files.readAllBytes(new java.io.File(details.getCacheDir(), "resume.pdf").toPath());
        // %PDF- is the signature every PDF file starts with, so this checks the download is a PDF
        // and not an error page.
        assertTrue(new String(file, java.nio.charset.StandardCharsets.US_ASCII).startsWith("%PDF-"));
    }
}
