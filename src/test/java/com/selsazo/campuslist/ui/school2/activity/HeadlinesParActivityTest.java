/*
 * Robolectric tests for the headline screens reached from the school tab: the list behind one
 * entry, the pinned headlines row on the main screen, the headline search, and the headline page
 * itself. Each test signs a user in, follows the activity a tap starts, and checks what that
 * activity shows or keeps. Reopening from the same intent is how a test shows that a like, a
 * comment's like or a collection was saved rather than only drawn.
 */
package com.selsazo.campuslist.ui.school2.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The campus circle's headlines: the list behind 校园头条 and a pinned headline's page. */
@RunWith(RobolectricTestRunner.class)
public class HeadlinesParActivityTest {

    @Test
    public void theHeadlinesListAndAPinnedHeadlineOpenFromTheCircleAndTheHeadlineTakesACommentAndItsLike() {
        Activity main = Screens.schoolTab("13800000001");
        // lin_item2 on the school tab opens the headlines list, which includes the headline that
        // the next test opens with id "2".
        Screens.click(main, R.id.lin_item2);
        Activity list = Screens.follow(main);
        assertEquals(HeadlinesListActivity.class, list.getClass());
        assertTrue(Screens.texts(list).contains("图书馆延长开放时间"));

        // The pinned row stays on the main screen, so its adapter is read from main after the list
        // has been opened.
        RecyclerView pinned = main.findViewById(R.id.rv_topics);
        assertEquals("the school's two headlines with a banner and its task with one", 3, pinned.getAdapter().getItemCount());
        // The first pinned item opens its headline page, and its title and source are checked
        // against the data.
        pinned.getChildAt(0).performClick();
        Activity headline = Screens.follow(main);
        assertEquals(HeadlinesParActivity.class, headline.getClass());
        assertEquals("山西大学举办春季运动会", ((TextView) headline.findViewById(R.id.tv_headlines_title)).getText().toString());
        assertTrue(Screens.texts(headline).contains("校团委"));
        // Two taps like and then unlike the headline, so it ends where it began.
        Screens.click(headline, R.id.img_headlines_like);
        Screens.click(headline, R.id.img_headlines_like);
        Screens.settle();
        assertNull("a liked and unliked headline draws its like icon once", ((ImageView) headline.findViewById(R.id.img_headlines_like)).getDrawable());

        ((TextView) headline.findViewById(R.id.et_comment)).setText("运动会加油");
        // Sending with text posts the comment, and both the toast and the new row on the page
        // confirm it.
        Screens.click(headline, R.id.tv_send);
        Screens.settle();
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.texts(headline).contains("运动会加油"));

        // The reply control of the new comment switches the input to a reply. Sending it empty is
        // rejected with the same toast as an empty comment, and the hint still names the comment's
        // author.
        Screens.row(headline.getWindow().getDecorView(), R.id.tv_item_content, "运动会加油").findViewById(R.id.lin_item_to_comment).performClick();
        Screens.click(headline, R.id.tv_send);
        Screens.settle();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals("a rejected reply keeps its target", "回复张晓明", ((TextView) headline.findViewById(R.id.et_comment)).getHint().toString());

        // The comment is liked, then a new activity is built from the same intent, so the count of
        // one must come from saved state.
        Screens.row(headline.getWindow().getDecorView(), R.id.tv_item_content, "运动会加油").findViewById(R.id.img_item_like).performClick();
        Screens.settle();
        Activity again = Screens.open(headline.getIntent());
        assertEquals("the comment's like is kept", "1赞", ((TextView) Screens.row(again.getWindow().getDecorView(),
                R.id.tv_item_content, "运动会加油").findViewById(R.id.tv_item_zan)).getText().toString());
    }

    @Test
    public void aOnePictureHeadlineOpensFromTheHeadlinesListAndFromItsSearch() {
        Activity main = Screens.schoolTab("13800000001");
        Screens.click(main, R.id.lin_item2);
        Activity list = Screens.follow(main);
        // Tapping a list row starts the headline page with that row's id in the "id" extra.
        Screens.row(list.getWindow().getDecorView(), R.id.tv_1_title, "图书馆延长开放时间").performClick();
        Activity headline = Screens.follow(list);
        assertEquals(HeadlinesParActivity.class, headline.getClass());
        assertEquals("2", headline.getIntent().getStringExtra("id"));

        // fl_right on the list opens the headline search, where the match for 食堂 opens with id
        // "4".
        Screens.click(list, R.id.fl_right);
        Activity search = Screens.follow(list);
        ((TextView) search.findViewById(R.id.et_search)).setText("食堂");
        Screens.click(search, R.id.tv_search);
        Screens.settle();
        Screens.row(search.getWindow().getDecorView(), R.id.tv_1_title, "食堂新开面食窗口").performClick();
        assertEquals("4", Screens.follow(search).getIntent().getStringExtra("id"));
    }

    @Test
    public void aRowTappedWhileTheListRefreshesOpensItsHeadline() {
        Activity main = Screens.schoolTab("13800000001");
        Screens.click(main, R.id.lin_item2);
        Activity list = Screens.follow(main);
        // The row view is captured before the refresh starts, so the click goes to a view the
        // refresh may be replacing.
        android.view.View shown = Screens.row(list.getWindow().getDecorView(), R.id.tv_1_title, "图书馆延长开放时间");
        // The assertion makes sure a refresh was started, so the tap below happens while it runs.
        assertTrue(((com.scwang.smartrefresh.layout.SmartRefreshLayout) list.findViewById(R.id.srl_data)).autoRefresh());
        shown.performClick();
        assertEquals("2", Screens.follow(list).getIntent().getStringExtra("id"));
    }

    @Test
    public void aHeadlineShowsItsPageItsAuthorAndTheFollowAndCollectState() throws Exception {
        Screens.signIn("13800000001");
        // The headline page opens straight from an intent that carries only the id extra.
        Intent starter = new Intent(RuntimeEnvironment.getApplication(), HeadlinesParActivity.class).putExtra("id", "2");
        Activity headline = Screens.open(starter);
        // The page body is a web page whose URL carries the headline id, and the test fetches it
        // to check that it holds the headline's title.
        String page = shadowOf((android.webkit.WebView) headline.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("http://service.example/port/news/2.html", page);
        assertTrue(new String(new java.net.URL(page).openStream().readAllBytes(), "UTF-8").contains("图书馆延长开放时间"));
        assertEquals("the author, whom the user follows", R.mipmap.ico_ygz,
                shadowOf(((android.widget.ImageView) headline.findViewById(R.id.img_is_like)).getDrawable()).getCreatedFromResId());
        // The author's avatar opens their page with the author's id.
        Screens.click(headline, R.id.img_user);
        assertEquals("3", Screens.next(headline).getStringExtra("id"));

        // img_headlines_share acts as the collect button: the tap shows 收藏成功, and a freshly opened
        // page draws the collected background.
        Screens.click(headline, R.id.img_headlines_share);
        Screens.settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        headline = Screens.open(starter);
        assertEquals(R.mipmap.ico_btn_col_pre, shadowOf(headline.findViewById(R.id.img_headlines_share).getBackground()).getCreatedFromResId());
    }
}
