/*
 * Runs audioservice through Robolectric service controllers and checks its play state, foreground
 * notification and toasts, the stop and start requests it records, and main's audio bar that
 * follows it. Every test starts main first, and main's first start fills audioservice's queue.
 * queueStream swaps that queue for a single song, which the service plays in its streaming state.
 */
package com.norsara.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class AudioTest extends AppTest {
    @Before
    public void media() {
        // Every media source is given a 1000 ms duration and no preparation delay, so a song
        // completes after about a second of idling, and a duration shown in seconds reads 0:01.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static ServiceController<audioservice> play() {
        // startCommand(0, 1) passes no flags and start id 1; create() comes first so onCreate runs
        // before the command.
        return Robolectric.buildService(audioservice.class).create().startCommand(0, 1);
    }

    private static boolean asked(Intent intent) {
        // A null from an empty record counts as false instead of throwing.
        return intent != null && intent.getComponent().getClassName().equals(audioservice.class.getName());
    }

    private static void queueStream() throws Exception {
        main._serverurl1 = "http://127.0.0.1/";
        // Initialize drops main's first-start songs, so the song added next is the only one
        // queued.
        audioservice._queue.Initialize();
        audioservice._queue.Add(common._createsongtype(null, "Punk Way", "Fly Away", "(3:01)", "norsara-FlyAway-5-PunkWay.mp3", music._flyawaycover));
    }

    @Test
    public void localSongPlaysInTheForegroundAndCompletionGoesOnToTheNext() throws Exception {
        startMain();
        // Clears the start request from main's first start, so the next start recorded can only
        // come from the song's completion.
        app().clearStartedServices();
        ServiceController<audioservice> service = play();
        assertEquals(audioservice._audio_playing, audioservice._playstate);
        assertEquals("A Slight Return Of Mines (0:01) is playing...", text(shadowOf(service.get()).getLastForegroundNotification()));
        // Past the 1000 ms duration the song completes, and the service asks to stop itself and to
        // be started again for the next song.
        idle(1100);
        assertTrue(asked(app().getNextStoppedService()));
        assertTrue(asked(app().getNextStartedService()));
        service.destroy();
        assertEquals(audioservice._audio_stopped, audioservice._playstate);
        play();
        assertEquals("Ninnananna, Bandidos", audioservice._currentsong.songTitle);
        // With the queue emptied, completion still stops the service but there is no next song to
        // start it for.
        audioservice._queue.Clear();
        idle(1100);
        assertTrue(asked(app().getNextStoppedService()));
        assertNull("no next song: nothing restarts", app().getNextStartedService());
    }

    @Test
    public void otherSongStreamsAndIsPlayedWithItsDurationWhenReady() throws Exception {
        startMain();
        queueStream();
        ServiceController<audioservice> service = play();
        assertEquals(audioservice._audio_streaming, audioservice._playstate);
        assertEquals("Punk Way (0:00) is streaming...", text(shadowOf(service.get()).getLastForegroundNotification()));
        // With no preparation delay, a short idle is enough for the stream player to be ready, and
        // the notification then shows the 1000 ms duration as 0:01.
        idle(10);
        assertEquals("Punk Way (0:01) is streaming...", text(notification(audioservice._as_notification_id)));
        assertTrue(audioservice._streamplayer.getObject().isPlaying());
    }

    @Test
    public void streamErrorShowsTheToastClearsTheQueueAndStops() throws Exception {
        startMain();
        queueStream();
        // A second copy is queued so that the size check of 0 shows the error clears the whole
        // queue, not just the song that failed.
        audioservice._queue.Add(audioservice._queue.Get(0));
        play();
        // The error listener gets a what and an extra code, and the toast shows both after its
        // message.
        shadowOf(audioservice._streamplayer.getObject()).invokeErrorListener(1, -1004);
        assertEquals("error streaming audio, check internet connection: MediaPlayer error 1, -1004", ShadowToast.getTextOfLatestToast());
        assertEquals(0, audioservice._queue.getSize());
        assertTrue(asked(app().getNextStoppedService()));
    }

    @Test
    public void emptyQueueShowsTheToastAndStops() throws Exception {
        startMain();
        audioservice._queue.Clear();
        play();
        assertEquals("no songs in the queue to play...", ShadowToast.getTextOfLatestToast());
        assertTrue(asked(app().getNextStoppedService()));
    }

    @Test
    public void audioBarShowsThePlayingSongAndIsClearedWhenPlayingStops() throws Exception {
        main m = startMain();
        ServiceController<audioservice> service = play();
        // The idle gives main's audio bar timer time to tick and copy the playing song's title and
        // album into the bar's labels.
        idle(1000);
        assertEquals("A Slight Return Of Mines", m._audiobar._titlelabel.getText());
        assertEquals("Not Natural", m._audiobar._statuslabel.getText());
        assertFalse("the covers stay hidden", m._audiobar._artpanel.getObject().isShown());
        m._audiobar._barpanel.getObject().performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("now playing: A Slight Return Of Mines (5:58)\n\n# of songs in queue: 4\n\nNinnananna, Bandidos (3:28)"));
        service.destroy();
        // Once the service is destroyed, the next tick clears the labels and switches the timer
        // off.
        idle(1000);
        assertEquals("", m._audiobar._titlelabel.getText());
        assertFalse(main._audiobartimer.getEnabled());
    }

    @Test
    public void audioBarStopEndsTheServiceAndClearsTheQueueNextPlaysTheNextSong() throws Exception {
        main m = startMain();
        play();
        app().clearStartedServices();
        ViewGroup bar = m._audiobar._barpanel.getObject();
        // Child 1 of the bar panel stops the service and has it started again for the next song.
        bar.getChildAt(1).performClick();
        assertTrue(asked(app().getNextStoppedService()));
        assertTrue(asked(app().getNextStartedService()));
        // Child 0 stops the service and empties the queue.
        bar.getChildAt(0).performClick();
        assertTrue(asked(app().getNextStoppedService()));
        assertEquals(0, audioservice._queue.getSize());
    }
}
