/*
 * Tests the pages reached from main's menu: the photo, blog and biography web pages, the websites
 * list and the ringtones list. assertWebPage takes the first child of the content view as the
 * page's BALayout and its second child as the web view. It checks the web view's position and
 * loaded address, then passes the page's top bar to assertTopBarCloses.
 */
package com.norsara.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.WebView;
import android.widget.ListView;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class PagesTest extends AppTest {
    /** The page's top bar shows its title and a click on it closes the page. */
    private static void assertTopBarCloses(Activity page, topbar bar, String title) throws Exception {
        // The bar's first child is its title label, which reads the app name, a space and the page
        // title.
        assertEquals(main._appname + " " + title, text(bar._getpanel().getObject().getChildAt(0)));
        bar._getpanel().getObject().performClick();
        assertTrue(page.isFinishing());
    }

    /** The page's web view stands under the 40 dip top bar and loads the page's address. */
    private static void assertWebPage(int menuItem, String title, String url) throws Exception {
        Activity page = openFromMenu(menuItem);
        BALayout layout = (BALayout) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        WebView web = (WebView) layout.getChildAt(1);
        // The top offset must equal 40 dip converted for the current density, which puts the web
        // view right under the bar.
        assertEquals(Common.DipToCurrent(40), ((BALayout.LayoutParams) web.getLayoutParams()).top);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The page is typed only as Activity here, so its public _topbar field is read by
        // reflection.
        assertTopBarCloses(page, (topbar) page.getClass().getField("_topbar").get(page), title);
    }

    @Test
    public void photoShowsItsWebPage() throws Exception {
        assertWebPage(2, "photo", "http://www.example.com/photo");
    }

    @Test
    public void blogShowsItsWebPage() throws Exception {
        assertWebPage(3, "blog", "http://www.example.com/blog");
    }

    @Test
    public void biographyShowsItsWebPage() throws Exception {
        assertWebPage(7, "biography", "http://www.example.com/biography");
    }

    @Test
    public void websitesListsTheSitesAndAClickOpensOne() throws Exception {
        websites page = (websites) openFromMenu(6);
        ListView list = page._lvlsites.getObject();
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Music", itemText(list, 1, 0));
        clickItem(list, 1, false);
        assertEquals("http://www.example.com/music", app().getNextStartedActivity().getDataString());
        assertTopBarCloses(page, page._topbar, "websites");
    }

    @Test
    public void aSiteThatNoBrowserCanOpenShowsTheSorryMessage() throws Exception {
        websites page = (websites) openFromMenu(6);
        // With activity checking on, no activity resolves the site's view intent, so the page
        // shows its sorry dialog and nothing starts.
        app().checkActivities(true);
        answerDialogs(AlertDialog.BUTTON_POSITIVE);
        clickItem(page._lvlsites.getObject(), 0, false);
        assertEquals("Sorry, it seems not possible to execute that action...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(app().getNextStartedActivity());
    }

    @Test
    public void ringtonesListsTheShippedRingtonesAndAClickSavesOne() throws Exception {
        ringtones page = (ringtones) openFromMenu(5);
        ListView list = page._lvlringtones.getObject();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Marik", itemText(list, 1, 0));
        clickItem(list, 1, false);
        // The clicked ringtone is copied from the ringtones asset folder to the external root as
        // its title plus .mp3.
        File saved = new File(Common.File.getDirRootExternal(), "Marik.mp3");
        // The saved file's length must equal the asset's full byte count.
        assertEquals(Common.File.OpenInput(Common.File.getDirAssets(), "ringtones/Marik.mp3").readAllBytes().length, saved.length());
        assertEquals("ringtone saved to " + saved.getPath(), ShadowToast.getTextOfLatestToast());
        assertTopBarCloses(page, page._topbar, "ringtones");
    }
}
