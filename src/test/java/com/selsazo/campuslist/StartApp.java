package com.selsazo.campuslist;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric (README): launches it from the launcher and prints each screen it
 * opens. Not one of the tests: run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Activity screen = Screens.launch();
        for (int i = 0; screen != null && i < 5; i++) {
            System.out.println("== " + screen.getClass().getName());
            System.out.print(Screens.texts(screen));
            Intent next = Screens.next(screen);
            screen = next == null ? null : Screens.open(next);
        }
    }
}
