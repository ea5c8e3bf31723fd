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
        // The server is started before the first screen sends any request.
        CampusServer.start();
        // a new process: no sticky events of an earlier test's run (e.g. a school chosen in SearchSchoolActivity)
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        return open(new Intent(Intent.ACTION_MAIN).setClassName("com.selsazo.campuslist",
                "com.selsazo.campuslist.activity.WelComeActivity"));
    }

    /** Signs the user in and opens the main screen (kept in a controller, to pause and resume it) on a tab. */
    public static org.robolectric.android.controller.ActivityController<com.selsazo.campuslist.mian.MainActivity> mainTab(
            String mobile, int tab) {
        signIn(mobile);
        org.robolectric.android.controller.ActivityController<com.selsazo.campuslist.mian.MainActivity> main =
                Robolectric.buildActivity(com.selsazo.campuslist.mian.MainActivity.class).setup();
        // Picks the tab by its view id. settle then lets the tab's page load its data.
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
        // Finds the first view whose text contains "确定", then clears the list and reuses it for
        // the wheels.
        picker.getWindow().getDecorView().findViewsWithText(wheels, "确定", View.FIND_VIEWS_WITH_TEXT);
        View confirm = wheels.get(0);
        wheels.clear();
        // Collects wheels in view-tree order, so rows[i] goes to the i-th visible NumberPicker.
        wheels(picker.getWindow().getDecorView(), wheels);
        for (int i = 0; i < rows.length; i++) {
            android.widget.NumberPicker wheel = (android.widget.NumberPicker) wheels.get(i);
            // setValue does not fire the wheel's change listener. The picker must read its wheels
            // when confirmed.
            wheel.setValue(rows[i]);
        }
        confirm.performClick();
        settle();
    }

    /** The page of this type among the tabs of the main screen's tabs (e.g. a home tab's list). */
    public static <T extends android.support.v4.app.Fragment> T homePage(Activity main, Class<T> type) {
        // Searches the pages nested inside each tab fragment and returns the first of that type.
        for (android.support.v4.app.Fragment tab : ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            for (android.support.v4.app.Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) {
                    return type.cast(page);
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " page");
    }

    /** Signs the seed user in and opens MainActivity's 校园圈 tab; returns the main screen. */
    public static Activity schoolTab(String mobile) {
        Activity main = signIn(mobile);
        click(main, R.id.rb_main_school);
        settle();
        return main;
    }

    /** The shown item view under root whose text view id shows exactly this text (e.g. a list row), or null. */
    public static View row(View root, int id, String text) {
        // Hidden subtrees are skipped, so a row is always one that is on screen.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        View label = root.findViewById(id);
        // label != root keeps the row itself from matching its own label. Requiring a RecyclerView
        // parent returns the whole row, not an inner view.
        if (label != root && label instanceof TextView && label.isShown() && text.contentEquals(((TextView) label).getText())
                && root.getParent() instanceof android.support.v7.widget.RecyclerView) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts (and hints of empty fields) that the view shows, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /**
     * Puts a picture in the device's gallery, then on a publish screen taps the add-photo tile, 相册, the picture and
     * the picker's 确定; the picker's result goes back to the screen.
     */
    public static void pickPicture(Activity screen) {
        android.content.ContentValues values = new android.content.ContentValues();
        // nanoTime makes each call's name unique, so repeated pictures in one run are separate
        // gallery rows.
        values.put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, "photo" + System.nanoTime() + ".png");
        values.put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/png");
        android.net.Uri picture = screen.getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.BLUE);
        // The PNG is written to the path the provider gives for the new row, so the picture exists
        // both as a row and as a file.
        android.database.Cursor row = screen.getContentResolver().query(picture, new String[]{android.provider.MediaStore.Images.Media.DATA}, null, null, null);
        row.moveToFirst();
        java.io.File file = new java.io.File(row.getString(0));
        row.close();
        file.getParentFile().mkdirs();
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        android.support.v7.widget.RecyclerView photos = screen.findViewById(R.id.rv_photo);
        // The add-photo tile is the last child of rv_photo.
        photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.iv_phopt).performClick();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_open_album).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // Robolectric does not pass results between activities. The picker is opened from the
        // captured request, and its result is handed back by hand below.
        Activity picker = open(request.intent);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        View confirm = found.get(0);
        // The picker's grid is the second child of the confirm button's grandparent. Its first
        // cell is the newest picture.
        ViewGroup grid = (ViewGroup) ((ViewGroup) confirm.getParent().getParent()).getChildAt(1);
        grid.getChildAt(0).performClick();
        confirm.performClick();
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    /** Clicks 确定 in the picker dialog on screen, which picks what its wheels show. */
    public static void confirmPicker() {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        settle();
    }

    /** Opens the publish screen at this row of the main screen's publish dialog. */
    public static Activity publishScreen(Activity main, int row) {
        click(main, R.id.tv_main_release);
        // Chooses the item at this index in the publish dialog's list.
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(row);
        return follow(main);
    }

    /** From the main screen opens 我的 → 我的发布 at the tab with this title; returns that tab's page. */
    public static View myPublications(Activity main, String title) {
        main.findViewById(R.id.rb_main_my).performClick();
        settle();
        click(main, R.id.ll_my_release);
        android.support.v4.app.FragmentActivity release = (android.support.v4.app.FragmentActivity) follow(main);
        android.support.v4.view.ViewPager pager = release.findViewById(R.id.mViewPager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Selects the tab whose title matches. Fragments are looked up only after settle has
            // created the page.
            if (title.contentEquals(pager.getAdapter().getPageTitle(i))) {
                pager.setCurrentItem(i);
            }
        }
        settle();
        for (android.support.v4.app.Fragment page : release.getSupportFragmentManager().getFragments()) {
            if (page.getArguments() != null && title.equals(page.getArguments().getString("fragmentName"))) {
                return page.getView();
            }
        }
        throw new AssertionError("我的发布 has no tab " + title);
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
        // Runs only what is due now. The looper clock does not advance.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Signs the seed user with this phone in through the password login screen; returns the screen it opens. */
    public static Activity signIn(String mobile) {
        CampusServer.start();
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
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
        // Runs before building the activity, so a new test's first screen starts on a fresh event
        // bus.
        newProcess();
        try {
            // The component is never null when called from follow, because next skips intents
            // without one.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static android.app.Application process;

    /**
     * A test's first screen starts a new process: its event bus holds none of an earlier test's screens (each would
     * still answer the events, e.g. every home tab of every earlier test a school chosen).
     */
    private static void newProcess() {
        // Robolectric gives each test a new Application, so a change of instance marks a new test.
        // Clearing EventBus's private defaultInstance field makes getDefault build a fresh bus. If
        // that field is absent, the test fails.
        if (process != org.robolectric.RuntimeEnvironment.getApplication()) {
            process = org.robolectric.RuntimeEnvironment.getApplication();
            try {
                java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
                bus.setAccessible(true);
                bus.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main looper run what is due within a few seconds, and waits for server replies. */
    public static void settle() {
        // Twenty rounds advance the looper clock by 5 s in all and sleep 1 s of real time, which
        // lets replies from io threads arrive.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The intent of the next app screen that this activity started (system requests skipped), or null. */
    public static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Skips implicit requests with no component, such as system pickers.
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    /** Opens the next screen that this activity started; fails when there is none. */
    public static Activity follow(Activity activity) {
        Intent intent = next(activity);
        // Waits up to 100 × 100 ms = 10 s of real time.
        for (int i = 0; intent == null && i < 100; i++) {
            // a first, cold request can take longer than settle() waits
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(android.os.Looper.getMainLooper()).idle();
            intent = next(activity);
        }
        if (intent == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " opened no screen");
        }
        return open(intent);
    }

    /**
     * Logs in as the owner of the phone does on LoginActivity (server started): gets the SMS code, types it and presses login.
     * Returns the login screen (the next screen is what it started).
     */
    public static Activity smsLogin(String mobile) {
        CampusServer.start();
        Activity login = open(new Intent().setClassName("com.selsazo.campuslist",
                "com.selsazo.campuslist.ui.login.activity.LoginActivity"));
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(mobile);
        login.findViewById(R.id.bt_login_getCode).performClick();
        // The code button stops being clickable once the request went out. The loop waits up to 20
        // settles for that.
        for (int i = 0; i < 20 && login.findViewById(R.id.bt_login_getCode).isClickable(); i++) {
            settle();
        }
        ((EditText) login.findViewById(R.id.et_login_code)).setText(CampusServer.sms(mobile));
        login.findViewById(R.id.bt_login).performClick();
        // Waits up to 20 settles for the login screen to finish.
        for (int i = 0; i < 20 && !login.isFinishing(); i++) {
            settle();
        }
        return login;
    }

    /** Hands what the finished screen returned to the screen that started it for a result. */
    public static void result(Activity caller, Activity finished) {
        // The finished screen's own intent stands for the request, as it was started with that
        // intent.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        settle();
    }

    /** Presses what shows this text under root (the text, or the row or button that holds it), as a tap does. */
    public static void press(View root, String text) {
        View button = find(root, text);
        if (button == null) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
        // Climbs to the nearest clickable ancestor. When none is clickable, the topmost view is
        // clicked.
        while (!button.isClickable() && button.getParent() instanceof View) {
            button = (View) button.getParent();
        }
        button.performClick();
        settle();
    }

    private static View find(View view, String text) {
        // Matches the whole text exactly. The first match in depth-first order wins.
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

    /** The texts (and hints of empty fields) that the screen shows, one per line. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Invisible and gone subtrees are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty EditText contributes its hint. An empty TextView contributes nothing.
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

    private static void wheels(View view, java.util.List<View> out) {
        // A NumberPicker is not searched inside, so its own inner views are never collected.
        if (view instanceof android.widget.NumberPicker && view.getVisibility() == View.VISIBLE) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the row with this text in the list dialog that shows now (a context menu, a list of reasons). */
    public static void choose(String text) {
        java.util.ArrayList<View> rows = new java.util.ArrayList<>();
        // findViewsWithText matches case-insensitive substrings, so an exact match is checked
        // next.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(rows, text, View.FIND_VIEWS_WITH_TEXT);
        for (View row : rows) {
            if (row instanceof TextView && text.contentEquals(((TextView) row).getText())) {
                // Climbs from the text up to its ListView row. The text must sit inside a
                // ListView.
                while (!(row.getParent() instanceof android.widget.ListView)) {
                    row = (View) row.getParent();
                }
                android.widget.ListView list = (android.widget.ListView) row.getParent();
                // performItemClick fires the list's item listener with the row's real position, as
                // a tap would.
                list.performItemClick(row, list.getPositionForView(row), 0);
                settle();
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" in the dialog");
    }
}
