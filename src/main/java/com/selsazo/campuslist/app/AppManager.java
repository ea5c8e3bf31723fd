package com.selsazo.campuslist.app;

import android.app.Activity;

import java.util.Stack;

/**
 * Stack of the screens created so far; a closed screen is dropped when the next one is added.
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    /**
     * The instance is made on the first call and then kept for the life of the process.
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Walks from the end, so removing an entry does not shift the ones still to be visited.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).isFinishing() || activityStack.get(i).isDestroyed()) {
                activityStack.remove(i);
            }
        }
        activityStack.add(activity);
    }
}
