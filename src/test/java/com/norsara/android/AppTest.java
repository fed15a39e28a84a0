/*
 * Base class for the Robolectric tests. Before each test it uses reflection to reset the static
 * fields of every module class, and it gives subclasses helpers they chain together.
 * startRequested pops the intent the app last asked to start and builds that activity with it, and
 * openFromMenu puts a menu click on a new main in front of that. Time moves only through idle,
 * which runs the main looper, so timers and posted work fire only when a test idles. lastStarted
 * keeps the controller of the last activity built, so a test can drive its lifecycle further.
 */
package com.norsara.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

/** The host's part: a fresh process for each test, activities built as the system would, dialogs answered. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Each name is loaded as a class in this package, so a name with no class behind it makes
     * freshProcess throw ClassNotFoundException.
     */
    private static final String[] MODULES = {"main", "music", "video", "photo", "websites", "blog", "download", "bio", "ringtones", "audioservice", "downloadservice"};

    /** Each test starts as a new process: the modules' process state is cleared. */
    @Before
    public void freshProcess() throws Exception {
        // Static fields live as long as their loaded class, so without this reset an earlier
        // test's activities and flags would still be set when the next test starts.
        for (String module : MODULES) {
            Class<?> cls = Class.forName("com.norsara.android." + module);
            set(cls, "isFirst", true);
            set(cls, "afterFirstLayout", false);
            set(cls, "processGlobalsRun", false);
            set(cls, "processBA", null);
            set(cls, "mostCurrent", null);
            set(cls, "previousOne", null);
        }
    }

    /**
     * Makes the field accessible because it need not be public, and passes null as the target, so
     * it works only for static fields. A missing field is skipped, but an IllegalAccessException
     * still propagates.
     */
    private static void set(Class<?> cls, String name, Object value) throws IllegalAccessException {
        try {
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (NoSuchFieldException e) {
            // not every module has every field
        }
    }

    /**
     * Moves the looper clock on by millis and runs every task that falls due in that span, so
     * idle(0) runs only what is already due.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Builds an activity and waits for its first layout, after which it creates its views. */
    static org.robolectric.android.controller.ActivityController<?> lastStarted;

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() runs create, start, post-create and resume and makes the activity visible; the
        // controller is kept so a test can pause the activity later.
        lastStarted = Robolectric.buildActivity(cls, intent).setup();
        T activity = cls.cast(lastStarted.get());
        idle(50);
        return activity;
    }

    static main startMain() {
        return start(main.class, null);
    }

    /** Builds the activity that the app asked the system to start last. */
    static Activity startRequested() throws ClassNotFoundException {
        Intent intent = app().getNextStartedActivity();
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /**
     * Answers the next modal dialogs in turn: each answer a button (AlertDialog.BUTTON_*) or, with 0, a
     * cancel. Posted before the modal call, whose wait runs it; the next answer is posted once one is given.
     */
    static void answerDialogs(int... answers) {
        // For answers (BUTTON_POSITIVE, 0), the first task clicks the positive button of the
        // newest dialog and posts a second task, which cancels the dialog shown after that.
        new android.os.Handler(Looper.getMainLooper()).post(() -> {
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            // The BUTTON_* constants are negative, so 0 is free to mean cancel; an empty array
            // throws ArrayIndexOutOfBoundsException once the task runs.
            if (answers[0] == 0)
                dialog.cancel();
            else
                dialog.getButton(answers[0]).performClick();
            if (answers.length > 1)
                answerDialogs(java.util.Arrays.copyOfRange(answers, 1, answers.length));
        });
    }

    static void clickItem(ListView list, int position, boolean longClick) {
        // A long click calls the listener directly, so a list without one throws
        // NullPointerException. Both paths pass a null view and use the position as the row id.
        if (longClick)
            list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        else
            list.performItemClick(null, position, position);
    }

    /** The line-th text of a list item. */
    static String itemText(ListView list, int position, int line) {
        // Builds a new row from the adapter and keeps only its direct TextView children, in order.
        // A row that is not a ViewGroup throws ClassCastException, and a line past the last text
        // found throws IndexOutOfBoundsException.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(position, null, list);
        java.util.List<String> texts = new java.util.ArrayList<String>();
        for (int i = 0; i < row.getChildCount(); i++)
            if (row.getChildAt(i) instanceof android.widget.TextView)
                texts.add(text(row.getChildAt(i)));
        return texts.get(line);
    }

    /** Starts main and the page that its menu item opens. */
    static Activity openFromMenu(int item) throws Exception {
        clickItem(startMain()._menuhybrid._menulistview.getObject(), item, false);
        return startRequested();
    }

    static String text(android.app.Notification notification) {
        return notification.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString();
    }

    /** The notification posted under id. */
    static android.app.Notification notification(int id) {
        return shadowOf((android.app.NotificationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }
}
