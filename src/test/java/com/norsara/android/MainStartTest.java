/*
 * Checks what main builds on its first start: the top bar and audio bar attached to its layout, a
 * bitmap background and an eleven-item menu. It also checks the five preview songs queued in
 * audioservice, with a request to start that service.
 */
package com.norsara.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;

public class MainStartTest extends AppTest {
    @Test
    public void mainShowsItsBarsAndMenuAndQueuesThePreviewsOnTheFirstStart() throws Exception {
        main m = startMain();
        assertSame(m.layout, m._topbar._getpanel().getObject().getParent());
        assertSame(m.layout, m._audiobar._getbarpanel().getObject().getParent());
        assertTrue(m.layout.getBackground() instanceof BitmapDrawable);
        assertEquals(11, m._menuhybrid._menulistview.getObject().getAdapter().getCount());
        assertEquals(5, audioservice._queue.getSize());
        // The queue holds music._songtype entries, so items are cast to read their fields.
        assertEquals("Not Natural", ((music._songtype) audioservice._queue.Get(4)).songAlbum);
        assertEquals(audioservice.class.getName(), app().getNextStartedService().getComponent().getClassName());
    }
}
