package com.selsazo.campuslist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import server.CampusServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a user would under Robolectric: the server stand-in, the launcher, the screen each
 * screen opens, and what a screen shows.
 */
public final class Screens {
    private Screens() {
    }

    /** Starts the server stand-in and the launcher activity, as the launcher does. */
    public static Activity launch() {
        CampusServer.start();
        return open(new Intent(Intent.ACTION_MAIN).setClassName("com.selsazo.campuslist",
                "com.selsazo.campuslist.activity.WelComeActivity"));
    }

    /** Signs the user in and opens the main screen (kept in a controller, to pause and resume it) on a tab. */
    public static org.robolectric.android.controller.ActivityController<com.selsazo.campuslist.mian.MainActivity> mainTab(
            String mobile, int tab) {
        signIn(mobile);
        org.robolectric.android.controller.ActivityController<com.selsazo.campuslist.mian.MainActivity> main =
                Robolectric.buildActivity(com.selsazo.campuslist.mian.MainActivity.class).setup();
        main.get().findViewById(tab).performClick();
        settle();
        return main;
    }

    /** The text that the TextView (or EditText) shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Turns the wheels of the picker that shows now to these values (rows; years for a date) and confirms. */
    public static void pick(int... rows) {
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.ArrayList<View> wheels = new java.util.ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(wheels, "确定", View.FIND_VIEWS_WITH_TEXT);
        View confirm = wheels.get(0);
        wheels.clear();
        wheels(picker.getWindow().getDecorView(), wheels);
        for (int i = 0; i < rows.length; i++) {
            android.widget.NumberPicker wheel = (android.widget.NumberPicker) wheels.get(i);
            wheel.setValue(rows[i]);
        }
        confirm.performClick();
        settle();
    }

    private static void wheels(View view, java.util.List<View> out) {
        if (view instanceof android.widget.NumberPicker && view.getVisibility() == View.VISIBLE) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Presses what shows this text under root (the text, or the row or button that holds it), as a tap does. */
    public static void press(View root, String text) {
        View button = find(root, text);
        if (button == null) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
        while (!button.isClickable() && button.getParent() instanceof View) {
            button = (View) button.getParent();
        }
        button.performClick();
        settle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Hands what the finished screen returned to the screen that started it for a result. */
    public static void result(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        settle();
    }

    /** Starts the app as freshly installed and goes through the guide to the login screen. */
    public static Activity loginScreen() {
        Activity guide = follow(launch());
        ((android.support.v4.view.ViewPager) guide.findViewById(R.id.mViewPager)).setCurrentItem(3);
        settle();
        click(guide, R.id.iv_Button);
        return follow(guide);
    }

    /** Clicks the view and runs what the click posted (ButterKnife lets the next click through only then). */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Signs the seed user with this phone in through the password login screen; returns the screen it opens. */
    public static Activity signIn(String mobile) {
        CampusServer.start();
        Activity login = open(new Intent().setClassName("com.selsazo.campuslist",
                "com.selsazo.campuslist.ui.login.activity.PassWordLoginActivity"));
        ((EditText) login.findViewById(R.id.et_login_mail)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        click(login, R.id.bt_login);
        settle();
        return follow(login);
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper run what is due within a few seconds, and waits for server replies. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The intent of the next app screen that this activity started (system requests skipped), or null. */
    public static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    /** Opens the next screen that this activity started; fails when there is none. */
    public static Activity follow(Activity activity) {
        Intent intent = next(activity);
        if (intent == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " opened no screen");
        }
        return open(intent);
    }

    /** The texts (and hints of empty fields) that the screen shows, one per line. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() == 0 && view instanceof EditText ? text.getHint() : text.getText();
            if (shown != null && shown.length() > 0) {
                out.append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
