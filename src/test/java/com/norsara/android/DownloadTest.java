/*
 * Runs downloadservice against a local JDK HttpServer and checks the file it writes, its
 * notification and toasts, and the state line on the download page. The server holds back the
 * second half of the archive until a test counts down secondHalf, so progress can be checked in
 * the middle of a download. Paths under missing get a 404, and paths under broken stop after half
 * the body. The download runs while the test thread sleeps, so tests poll by sleeping and idling
 * the main looper until the file grows or downloadservice._status reaches done.
 */
package com.norsara.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import anywheresoftware.b4a.keywords.Common;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

public class DownloadTest extends AppTest {
    /**
     * 40000 bytes split into two halves of 20000, filled with seeded random data so the
     * byte-for-byte comparison checks real contents.
     */
    private static final byte[] ARCHIVE = new byte[40000];
    /**
     * Counted down by a test or by stop; the handler waits on it for at most 10 seconds, so a body
     * whose second half is never released still ends.
     */
    private final CountDownLatch secondHalf = new CountDownLatch(1);
    private HttpServer server;
    private String base;

    /** Serves the archive in two halves (the second once the test lets it), a 404 under /missing/ and a cut body under /broken/. */
    @Before
    public void serve() throws Exception {
        new java.util.Random(7).nextBytes(ARCHIVE);
        // Port 0 lets the system pick a free port, which is read back into base below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/missing/")) {
                // A length of -1 sends the headers with no body.
                exchange.sendResponseHeaders(404, -1);
            } else {
                // The full length is declared before any bytes go out, so the broken path's body
                // ends shorter than announced and the client fails.
                exchange.sendResponseHeaders(200, ARCHIVE.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(ARCHIVE, 0, ARCHIVE.length / 2);
                    out.flush();
                    if (path.startsWith("/broken/"))
                        throw new java.io.IOException("cut");
                    secondHalf.await(10, TimeUnit.SECONDS);
                    out.write(ARCHIVE, ARCHIVE.length / 2, ARCHIVE.length / 2);
                } catch (InterruptedException e) {
                    // The handler may throw only IOException, so an interrupted wait is wrapped in
                    // one.
                    throw new java.io.IOException(e);
                }
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        // Counts the latch down in case a handler is still waiting, so it does not stay blocked
        // for the whole timeout after the test ends.
        secondHalf.countDown();
        server.stop(0);
    }

    private static String state(download page) {
        return page._lblstate.getText();
    }

    /** Opens the page, starts the download from the server's folder and runs the service it asks for. */
    private download startDownload(String folder) throws Exception {
        download page = (download) openFromMenu(4);
        main._serverurl1 = base + folder;
        app().clearStartedServices();
        page._btnstart.getObject().performClick();
        // The click only asks for downloadservice; each test builds and runs the service itself
        // when it wants it.
        assertEquals(downloadservice.class.getName(), app().getNextStartedService().getComponent().getClassName());
        return page;
    }

    private static void waitForTheEnd() throws InterruptedException {
        // At most 500 rounds, about 5 seconds of sleep. The looper is idled each round so that
        // anything the service posts to the main thread runs.
        for (int i = 0; i < 500 && downloadservice._status != downloadservice._status_done; i++) {
            Thread.sleep(10);
            idle(10);
        }
    }

    @Test
    public void pageTellsTheOfferAndItsStateAndStartsTheService() throws Exception {
        download page = (download) openFromMenu(4);
        assertTrue(state(page).contains("Fly Away") && state(page).endsWith("state: not started"));
        main._serverurl1 = base;
        app().clearStartedServices();
        page._btnstart.getObject().performClick();
        assertEquals(base + "norsara-FlyAway.zip", downloadservice._url);
        assertEquals("norsara-FlyAway.zip", downloadservice._filename);
        assertEquals(download._archivesize, downloadservice._totalbytes);
        assertTrue(downloadservice._outputstream.IsInitialized());
        assertEquals(downloadservice.class.getName(), app().getNextStartedService().getComponent().getClassName());
        assertTrue(state(page).endsWith("state: downloading..."));
    }

    @Test
    public void serviceDownloadsWithProgressInItsNotificationAndCallsThePageBack() throws Exception {
        download page = startDownload("");
        ServiceController<downloadservice> service = Robolectric.buildService(downloadservice.class).create().startCommand(0, 1);
        assertEquals("Downloading norsara-FlyAway.zip", text(shadowOf(service.get()).getLastForegroundNotification()));
        assertEquals("starting download (see notification area)", ShadowToast.getTextOfLatestToast());
        String file = Common.File.Combine(Common.File.getDirRootExternal(), "norsara-FlyAway.zip");
        // Waits for the first 20000 bytes on disk; the server holds back the rest, so the file
        // cannot grow past half yet.
        for (int i = 0; i < 500 && new java.io.File(file).length() < ARCHIVE.length / 2; i++) {
            Thread.sleep(10);
            idle(0);
        }
        assertEquals(ARCHIVE.length / 2, new java.io.File(file).length());
        // Idles while the download is held at half so the progress notification updates.
        idle(1100);
        assertEquals("downloaded 0% of 83 MB", text(notification(1)));
        secondHalf.countDown();
        waitForTheEnd();
        assertArrayEquals(ARCHIVE, Files.readAllBytes(Paths.get(file)));
        assertEquals("downloaded " + file + " successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(true, downloadservice._downloadsucceeded);
        assertTrue(state(page).endsWith("state: done: " + file));
    }

    @Test
    public void httpErrorOrCutStreamShowsTheErrorAndThePageTellsTheFailure() throws Exception {
        download page = startDownload("missing/");
        Robolectric.buildService(downloadservice.class).create().startCommand(0, 1);
        waitForTheEnd();
        assertEquals("error downloading Fly Away, check internet connection: Not Found", ShadowToast.getTextOfLatestToast());
        assertTrue(state(page).endsWith("state: failed, try again"));
        // Resets the status so the second download is not taken as already done and waitForTheEnd
        // really waits for it.
        downloadservice._status = downloadservice._status_none;
        startDownload("broken/");
        Robolectric.buildService(downloadservice.class).create().startCommand(0, 1);
        waitForTheEnd();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("error downloading Fly Away, check internet connection: the body ended after "));
        assertEquals(false, downloadservice._downloadsucceeded);
    }

    @Test
    public void finishWhileThePageIsPausedNotifiesDownloadComplete() throws Exception {
        download page = startDownload("");
        // Pausing the page before the service finishes means the page is not called back, so the
        // finish shows in the service's notification instead.
        lastStarted.pause();
        secondHalf.countDown();
        Robolectric.buildService(downloadservice.class).create().startCommand(0, 1);
        waitForTheEnd();
        assertEquals("Download complete", text(notification(1)));
        assertTrue("a paused page is not called back", state(page).endsWith("state: downloading..."));
    }
}
