/*
 * Finds the headlines page inside the home screen of school 3's account and checks two things. The
 * news list pages through its pull-to-refresh layout, and the banner at the top turns between its
 * pictures. Native graphics mode makes views really draw, so the banner's pixels can be read back
 * from a bitmap.
 */
package com.selsazo.campuslist.ui.my.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selsazo.campuslist.R;
import com.selsazo.campuslist.Screens;
import com.selsazo.campuslist.mian.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The headlines tab of the home screen: its refresh layout and its banner. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class HeadlineFragmentTest {

    /** Signs in the organisation of school 3 and returns the headlines page of its home screen. */
    private static View headlines() {
        Activity main = Screens.signIn("13800000003");
        assertEquals(MainActivity.class, main.getClass());
        // The page sits two fragment managers deep: each top-level fragment of the main activity
        // holds child pages. The first HeadlineFragment found is used. Getting past both loops
        // fails the test rather than returning null.
        for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof HeadlineFragment) {
                    return page.getView();
                }
            }
        }
        throw new AssertionError("no headlines page");
    }

    /**
     * Scrolls to the position before asking the layout manager for its view, because the manager
     * only gives views for laid-out positions (null otherwise). The isShown check makes sure the
     * title is really visible and not just bound.
     */
    private static String shown(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        Screens.settle();
        TextView title = rows.getLayoutManager().findViewByPosition(position).findViewById(R.id.tv_1_title);
        assertTrue(title.isShown());
        return title.getText().toString();
    }

    @Test
    public void loadMoreAppendsTheNextPageUntilTheLastAndRefreshStartsOver() {
        View page = headlines();
        RecyclerView rows = page.findViewById(R.id.rv_data);
        SmartRefreshLayout refresh = page.findViewById(R.id.srl_data);
        // The first page loads with five rows.
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("山西大学举办春季运动会", shown(rows, 0));

        // autoLoadMore returns true when it starts a load. Here that load adds one more row, 5 + 1
        // = 6, and the row at position 5 is the new one.
        assertTrue(refresh.autoLoadMore());
        Screens.settle();
        assertEquals(6, rows.getAdapter().getItemCount());
        assertEquals("五一假期安全提示", shown(rows, 5));
        // A false return means no load was started this time.
        assertFalse("the last page turns load-more off", refresh.autoLoadMore());

        // Refresh throws the appended row away and loads the first page again. The count goes back
        // to 5, the same first title comes back, and load-more starts working again (true).
        assertTrue(refresh.autoRefresh());
        Screens.settle();
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("山西大学举办春季运动会", shown(rows, 0));
        assertTrue(refresh.autoLoadMore());
    }

    /** The centre pixel of what the view draws. */
    private static int centre(View view) {
        // Draws the view into an off-screen ARGB bitmap of its own size and samples the middle
        // pixel; a 1080×400 banner, for example, is sampled at (540, 200).
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    @Test
    public void bannerShowsTheSchoolsHeadlinePicturesInTurn() {
        // These are the two pixel values the banner's pictures are expected to show. Which one
        // shows first is not fixed, so the first sample only has to match one of them.
        int red = 0xFFE53935;
        int blue = 0xFF1E88E5;
        View banner = headlines().findViewById(R.id.mBanner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        int first = centre(banner);
        assertTrue(first == red || first == blue);
        // After two seconds of main-looper time the other value must show, and after two more the
        // first one again. So the banner alternates between exactly these two pictures.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(first == red ? blue : red, centre(banner));
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(first, centre(banner));
    }
}
