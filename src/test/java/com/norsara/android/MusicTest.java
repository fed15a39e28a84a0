/*
 * Tests the music page opened from menu item 0. It covers the album list, the song panel that an
 * album click adds to the page layout, each way that panel closes, and how a song row or the
 * play-all row replaces audioservice's queue and starts the service.
 */
package com.norsara.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ListView;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;

public class MusicTest extends AppTest {
    @Test
    public void musicPageListsTheAlbumsAndAnAlbumPanelShowsItsTextAndSongs() throws Exception {
        music page = (music) openFromMenu(0);
        ListView albums = page._lvlalbums.getObject();
        assertEquals(3, albums.getAdapter().getCount());
        assertEquals("Fly Away", itemText(albums, 1, 0));
        clickItem(albums, 1, false);
        ViewGroup panel = page._pnlsong.getObject();
        assertSame(page.layout, panel.getParent());
        assertEquals("Fly Away", text(panel.getChildAt(0)));
        // Child 2 of the panel holds a container whose first child is the description label, and
        // that label's text must equal the album's text asset.
        ViewGroup description = (ViewGroup) ((ViewGroup) panel.getChildAt(2)).getChildAt(0);
        assertEquals(Common.File.ReadString(Common.File.getDirAssets(), "fg_album_flyaway.txt"), text(description.getChildAt(0)));
        ListView songs = page._lvlsongs.getObject();
        assertEquals(10, songs.getAdapter().getCount());
        // Row 0 of the song list is play all, with the total length on its second text line, so
        // the songs start at row 1.
        assertEquals("PLAY ALL SONGS (38:21)", itemText(songs, 0, 1));
        assertEquals("Anger n.357", itemText(songs, 1, 0));
        description.getChildAt(0).performClick();
        assertNull(panel.getParent());
        // Each pass opens the album again, because a close detaches the panel, then clicks child 0
        // or child 1 to close it.
        for (int child = 0; child < 2; child++) { // the title, then the hint
            clickItem(albums, 1, false);
            panel = page._pnlsong.getObject();
            panel.getChildAt(child).performClick();
            assertNull(panel.getParent());
        }
        clickItem(albums, 1, false);
        panel = page._pnlsong.getObject();
        // A click on the panel's own background closes it too.
        panel.performClick();
        assertNull(panel.getParent());
        page._topbar._getpanel().getObject().performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void firstStartPlaylistNamesThePreviewsThatTheAssetsHold() throws Exception {
        startMain();
        // Every queued preview's location must exist in the assets.
        for (int i = 0; i < audioservice._queue.getSize(); i++)
            assertTrue(Common.File.Exists(Common.File.getDirAssets(), ((music._songtype) audioservice._queue.Get(i)).songLocation));
    }

    @Test
    public void songOrPlayAllFillsTheQueueStartsTheServiceAndClosesThePage() throws Exception {
        music page = (music) openFromMenu(0);
        clickItem(page._lvlalbums.getObject(), 0, false);
        app().clearStartedServices();
        // Row 2 is the album's second song, since row 0 is play all; clicking it leaves that song
        // alone in the queue.
        clickItem(page._lvlsongs.getObject(), 2, false);
        assertEquals(1, audioservice._queue.getSize());
        assertEquals("Marik", ((music._songtype) audioservice._queue.Get(0)).songTitle);
        assertEquals(audioservice.class.getName(), app().getNextStartedService().getComponent().getClassName());
        assertTrue(page.isFinishing());
        // Play all on the same, already finishing, page refills the queue with album 0's five
        // songs.
        clickItem(page._lvlsongs.getObject(), 0, false);
        assertEquals(5, audioservice._queue.getSize());
    }
}
