package com.selsazo.campuslist;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric (README): launches it from the launcher, prints each screen it opens
 * (its texts and how many pictures it shows), and goes through the guide as a user would. Not one of the
 * tests: run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Activity screen = Screens.launch();
        // At most five screens are visited, so a chain of screens that keep opening one another
        // cannot loop forever. The walk stops early when a screen opens nothing.
        for (int i = 0; screen != null && i < 5; i++) {
            View root = screen.getWindow().getDecorView();
            System.out.println("== " + screen.getClass().getName() + " (" + pictures(root) + " pictures)");
            System.out.print(Screens.texts(screen));
            ViewPager guide = screen.findViewById(R.id.mViewPager);
            // Only the guide has both the pager and the enter button. The enter button is shown
            // only on the last page, so the pager jumps there and settles before the click.
            if (guide != null && screen.findViewById(R.id.iv_Button) != null) {
                System.out.println("-- " + guide.getAdapter().getCount() + " guide pages; the last one's enter button:");
                guide.setCurrentItem(guide.getAdapter().getCount() - 1);
                Screens.settle();
                Screens.click(screen, R.id.iv_Button);
            }
            Intent next = Screens.next(screen);
            screen = next == null ? null : Screens.open(next);
        }
    }

    /**
     * Counts the visible ImageViews that hold a drawable. A hidden group returns 0 before its
     * children are visited, so nothing inside it is counted.
     */
    private static int pictures(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return 0;
        }
        int count = view instanceof ImageView && ((ImageView) view).getDrawable() != null ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += pictures(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }
}
