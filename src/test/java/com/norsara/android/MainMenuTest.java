/*
 * Tests main's slide-in menu and its items, the exit question on back, and the about, feedback and
 * more-apps items. The menu counts as open while its overlay panel is attached to main's layout,
 * and as closed while the overlay has no parent. Dialog answers are posted with answerDialogs
 * before the key or click that shows a modal dialog, because that call blocks until the dialog is
 * answered.
 */
package com.norsara.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class MainMenuTest extends AppTest {
    /**
     * CANCEL is 0, which answerDialogs reads as a cancel rather than a button.
     */
    private static final int YES = AlertDialog.BUTTON_POSITIVE, CANCEL = 0;

    private static void key(main m, int code) {
        // Calls the activity's key handler directly with a key-down event instead of dispatching
        // it.
        m.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    private static ListView menu(main m) {
        return m._menuhybrid._menulistview.getObject();
    }

    @Test
    public void menuOpensFromTopBarScreenAndMenuKeyAndClosesByOverlayBackAndMenuKey() throws Exception {
        main m = startMain();
        View overlay = m._menuhybrid._overlaypanel.getObject();
        m._topbar._getpanel().getObject().performClick();
        assertSame(m.layout, overlay.getParent());
        overlay.performClick();
        assertNull(overlay.getParent());
        // A click on main's layout itself opens the menu as well.
        m.layout.performClick();
        assertSame(m.layout, overlay.getParent());
        key(m, KeyEvent.KEYCODE_BACK);
        assertNull(overlay.getParent());
        // Back with the menu open only closes the menu; main does not begin finishing.
        assertFalse(m.isFinishing());
        key(m, KeyEvent.KEYCODE_MENU);
        assertSame(m.layout, overlay.getParent());
        key(m, KeyEvent.KEYCODE_MENU);
        assertNull(overlay.getParent());
    }

    @Test
    public void pickedItemClosesTheMenuAndCallsItsSubOrLogsThatItIsMissing() throws Exception {
        main m = startMain();
        m._menuhybrid._show();
        clickItem(menu(m), 0, false);
        // _isvisible returns a string, so it is compared with the text false.
        assertEquals("false", m._menuhybrid._isvisible());
        assertTrue(startRequested() instanceof music);
        // The added item becomes index 11, after the eleven built-in items. It names a sub that
        // main does not have, so picking it logs under the B4A tag instead of throwing.
        m._menuhybrid._addtwolinesitem("Nothing", "mnuNothing");
        clickItem(menu(m), 11, false);
        assertEquals("Component or Sub does not exist", ShadowLog.getLogsForTag("B4A").get(ShadowLog.getLogsForTag("B4A").size() - 1).msg);
    }

    @Test
    public void blogBiographyAndMoreAppsItemsRunTheirSubs() throws Exception {
        main m = startMain();
        clickItem(menu(m), 3, false);
        assertTrue(startRequested() instanceof blog);
        m = startMain();
        clickItem(menu(m), 7, false);
        assertTrue(startRequested() instanceof bio);
        m = startMain();
        clickItem(menu(m), 8, false);
        // The more-apps item starts an intent with no component, so the intent is read directly
        // instead of being built as an activity.
        Intent store = app().getNextStartedActivity();
        assertEquals("market://search?q=pub:Example+Developer", store.getDataString());
    }

    @Test
    public void backAsksBeforeLeavingAndStopsTheAudioThatPlays() throws Exception {
        main m = startMain();
        // Sets the play state directly, so back treats audio as playing even though no service was
        // run.
        audioservice._playstate = audioservice._audio_playing;
        answerDialogs(YES);
        key(m, KeyEvent.KEYCODE_BACK);
        assertEquals("Exit the program ?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(m.isFinishing());
        assertEquals(audioservice.class.getName(), app().getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void noAtTheExitQuestionStaysAndStopsNothing() throws Exception {
        main m = startMain();
        audioservice._playstate = audioservice._audio_playing;
        answerDialogs(CANCEL);
        key(m, KeyEvent.KEYCODE_BACK);
        assertFalse(m.isFinishing());
        assertNull(app().getNextStoppedService());
    }

    @Test
    public void backWhileDownloadingWarnsAgainAndYesStopsTheDownloadNoStays() throws Exception {
        main m = startMain();
        downloadservice._status = downloadservice._status_working;
        // YES answers the download warning and the cancel answers the exit question that follows,
        // so main stays and no stop is recorded.
        answerDialogs(YES, CANCEL);
        key(m, KeyEvent.KEYCODE_BACK);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("You're downloading Fly Away album"));
        assertFalse(m.isFinishing());
        assertNull(app().getNextStoppedService());
        // Two yeses get past both questions: the download service is stopped and main finishes,
        // while audio was never set to playing.
        answerDialogs(YES, YES);
        key(m, KeyEvent.KEYCODE_BACK);
        assertTrue(m.isFinishing());
        assertEquals(downloadservice.class.getName(), app().getNextStoppedService().getComponent().getClassName());
        assertNull("the audio service stops only while it plays", app().getNextStoppedService());
    }

    @Test
    public void aboutShowsTheCopyrightAndOpensAUrlLabelInTheBrowser() throws Exception {
        main m = startMain();
        main._abouturl1 = "http://www.example.com/about";
        // A one-element array lets the posted lambda hand the text back to the test.
        final String[] copyright = new String[1];
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            ViewGroup panel = (ViewGroup) ((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(0);
            copyright[0] = text(panel.getChildAt(0));
            panel.getChildAt(2).performClick();
            ShadowAlertDialog.getLatestAlertDialog().cancel();
        });
        clickItem(menu(m), 10, false);
        assertEquals("All rights reserved \u00a9 2013", copyright[0]);
        Intent browser = app().getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.example.com/about", browser.getDataString());
    }

    @Test
    public void feedbackSendsTheMailWithItsSubject() throws Exception {
        main m = startMain();
        clickItem(menu(m), 9, false);
        Intent mail = app().getNextStartedActivity();
        assertTrue(mail.getDataString().startsWith("mailto:" + main._feedbackemail + "?subject=" + main._appname + " " + main._appversion + " feedback&"));
    }

    @Test
    public void anIntentThatCannotStartShowsTheSorryMessage() throws Exception {
        main m = startMain();
        // With activity checking on, an intent that no known activity resolves fails to start, so
        // the app shows its sorry dialog and the posted YES closes it.
        app().checkActivities(true);
        answerDialogs(YES);
        clickItem(menu(m), 9, false);
        assertEquals("Sorry, it seems not possible to send message...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(app().getNextStartedActivity());
    }
}
