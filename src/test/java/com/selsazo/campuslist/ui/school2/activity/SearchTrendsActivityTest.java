/*
 * Opens search from the campus circle tab, then runs two keyword searches. Each search must list
 * the posts and users holding the keyword, and the second search must replace the first one's
 * results rather than add to them.
 */
package com.selsazo.campuslist.ui.school2.activity;

import android.app.Activity;
import android.widget.TextView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The campus circle's search: posts and users holding the keyword. */
@RunWith(RobolectricTestRunner.class)
public class SearchTrendsActivityTest {

    private static void search(Activity search, String word) {
        ((TextView) search.findViewById(R.id.et_search)).setText(word);
        Screens.click(search, R.id.tv_search);
        Screens.settle();
    }

    @Test
    public void aKeywordFindsThePostsAndTheUsersThatHoldIt() {
        Activity main = Screens.schoolTab("13800000001");
        Screens.click(main, R.id.img_right);
        Activity search = Screens.follow(main);
        assertEquals(SearchTrendsActivity.class, search.getClass());

        // 晋阳 matches both a post's text and a user's name, so both result lists get a row.
        search(search, "晋阳");
        assertNotNull(Screens.row(search.getWindow().getDecorView(), R.id.tv_trends_content, "晋阳科技招聘软件实习生，欢迎投递"));
        assertNotNull(Screens.row(search.getWindow().getDecorView(), R.id.tv_my_name, "晋阳科技有限公司"));
        // A feed post without the keyword is absent, so the results are filtered rather than the
        // whole feed.
        assertFalse(Screens.texts(search).contains("今天的篮球赛太精彩了"));

        search(search, "篮球赛");
        assertNotNull(Screens.row(search.getWindow().getDecorView(), R.id.tv_trends_content, "今天的篮球赛太精彩了"));
        // The first search's user is gone after the second search. Because no user name holds 篮球赛,
        // the user list shows its empty-data text.
        assertFalse(Screens.texts(search).contains("晋阳科技有限公司"));
        assertTrue("no user is called so", Screens.texts(search).contains("暂无数据"));
    }
}
