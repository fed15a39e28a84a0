/*
 * Checks the video page that item 1 of the app's menu opens. Its list has five rows, and row 2
 * shows a title, the text of an asset file and a thumbnail. Clicking a row stops audioservice only
 * while its _playstate says audio streams, and it always starts an activity for the video's
 * address. A long click adds a detail panel to the page's layout: a long click on any of four
 * parts of that panel opens the video, and a click on the same part removes the panel.
 */
package com.norsara.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;

public class VideoTest extends AppTest {
    private static final String CIRCLES = "http://www.youtube.com/watch?v=LEfnvFQDLTk";

    @Test
    public void videoPageListsTheFiveVideosWithThumbnailsAndDescriptions() throws Exception {
        video page = (video) openFromMenu(1);
        ListView list = page._videolist.getObject();
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("Circles (Joe Satriani)", itemText(list, 2, 0));
        assertEquals(Common.File.ReadString(Common.File.getDirAssets(), "fg_video_circles.txt"), itemText(list, 2, 1));
        // Child 0 of the row is the thumbnail ImageView, and a non-null drawable shows that an
        // image was set on it.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(2, null, list);
        assertNotNull(((ImageView) row.getChildAt(0)).getDrawable());
        page._topbar._getpanel().getObject().performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void clickStopsTheAudioThatPlaysAndOpensTheVideo() throws Exception {
        video page = (video) openFromMenu(1);
        clickItem(page._videolist.getObject(), 2, false);
        // The first click comes while _playstate is still unset, so no service is stopped, though
        // the video still opens.
        assertNull("nothing plays: nothing to stop", app().getNextStoppedService());
        assertEquals(CIRCLES, app().getNextStartedActivity().getDataString());
        // _playstate is a static field of audioservice, so setting it to _audio_streaming here is
        // what makes the second click stop the service.
        audioservice._playstate = audioservice._audio_streaming;
        clickItem(page._videolist.getObject(), 2, false);
        assertEquals(audioservice.class.getName(), app().getNextStoppedService().getComponent().getClassName());
        assertEquals(CIRCLES, app().getNextStartedActivity().getDataString());
    }

    @Test
    public void longClickShowsTheDetailsWhichAClickClosesAndALongClickOpens() throws Exception {
        video page = (video) openFromMenu(1);
        // Each pass reopens the panel with a long click and then tries one of its four parts in
        // turn: the panel itself, its title at child 0, the description, and child 1. Every part
        // must open the video on a long click and detach the panel on a click.
        for (int part = 0; part < 4; part++) {
            clickItem(page._videolist.getObject(), 2, true);
            ViewGroup panel = page._detailpanel.getObject();
            assertSame(page.layout, panel.getParent());
            // The description text sits two levels down, as child 0 of child 0 of the panel's
            // child 2.
            View description = ((ViewGroup) ((ViewGroup) panel.getChildAt(2)).getChildAt(0)).getChildAt(0);
            assertEquals("Circles (Joe Satriani)", text(panel.getChildAt(0)));
            // The description joins the playing time, the video's address and video._circlesdesc,
            // with a blank line between blocks and a trailing newline.
            assertEquals("playing time: [3:03]\n\n" + CIRCLES + "\n\n" + video._circlesdesc + "\n", text(description));
            View[] parts = {panel, panel.getChildAt(0), description, panel.getChildAt(1)};
            parts[part].performLongClick();
            assertEquals(CIRCLES, app().getNextStartedActivity().getDataString());
            parts[part].performClick();
            assertNull(panel.getParent());
        }
    }
}
