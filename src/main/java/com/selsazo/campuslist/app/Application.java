package com.selsazo.campuslist.app;

import android.app.Activity;
import android.content.Context;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's process: sets up the logger, and keeps the screens opened so far, so that leaving
 * the login screens can close them all. (The IM and push stand-ins need no start-up call.)
 */
public class Application extends android.app.Application {

    public static Context context;
    /**
     * The screen created or resumed last (set by BaseActivity).
     */
    public static Activity mBaseActivity;

    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept in a static field so that code without a Context, such as UserEntry and
        // SharePreferenceManager, can reach SharedPreferences.
        context = getApplicationContext();
        // Clearing first leaves exactly one AndroidLogAdapter, so each line is logged once.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    /**
     * Screens already closed are dropped from the list here.
     */
    public static void addActivity(Activity activity) {
        // Walks backwards, so remove(i) does not skip the entry that moves into slot i.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).isFinishing() || activities.get(i).isDestroyed()) {
                activities.remove(i);
            }
        }
        // Each screen stays in the list only once, however often it is added.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Finishes every screen added so far, which leaves the app.
     */
    public static void finishAllActivities() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is emptied after the loop, because clearing it inside the for-each would throw
        // ConcurrentModificationException.
        activities.clear();
    }
}
