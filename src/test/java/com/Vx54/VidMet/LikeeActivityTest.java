/*
 * Exercises LikeeActivity against a local HTTP server. A link shared to MainActivity reaches the
 * Likee screen and its video is saved, and cancelling the progress dialog stops a download in
 * flight. Bad links, pages without window.data and videos the server does not serve leave the
 * download folder empty. Links use the host likee.test with the server's port, and serve fills in
 * PAGE's "{port}".
 */
package com.Vx54.VidMet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;

import com.Vx54.VidMet.Social.LikeeActivity;

import app.video.saver.helpers.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class LikeeActivityTest extends AppTest {
    /**
     * A page whose script assigns window.data with a video_url; serve replaces {port} so the
     * address points back at the server that served the page.
     */
    static final String PAGE = "<html><script>window.data = {\"video_url\":\"http://likee.test:{port}/v/clip_4.mp4\"};</script></html>";

    public LikeeActivity open(String link) {
        return Robolectric.buildActivity(LikeeActivity.class, new Intent().putExtra("CopyIntent", link)).setup().get();
    }

    @Test
    public void streamsTheVideoOfTheSharedLinkIntoTheLikeeFolder() throws Exception {
        int port = serve("/@u/video/1", PAGE, "/v/clip.mp4", "video bytes");
        String link = "http://likee.test:" + port + "/@u/video/1";
        wifiOnly();
        startMain(shared(link));
        LikeeActivity likee = opened(LikeeActivity.class);
        // MainActivity must have forwarded the shared text into the Likee screen's field.
        assertEquals(link, likee.urlEditText.getText().toString());

        likee.openButton.performClick();
        assertTrue(waitFor(() -> "Download complete".equals(ShadowToast.getTextOfLatestToast())));
        // The saved file is named clip.mp4 and holds exactly the bytes served for /v/clip.mp4.
        assertArrayEquals("video bytes".getBytes(), Files.readAllBytes(new File(AppUtils.downloadFolder, "clip.mp4").toPath()));
        assertFalse(likee.progressDialog.isShowing());
    }

    @Test
    public void cancelStopsTheDownload() throws Exception {
        int port = serve("/@u/video/1", PAGE);
        CountDownLatch cancelled = new CountDownLatch(1);
        // Declares a length of 1000 but sends only 10 bytes and then blocks for up to five
        // seconds, so the download is still in progress when cancel is pressed.
        server.createContext("/v/clip.mp4", exchange -> {
            exchange.sendResponseHeaders(200, 1000);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(new byte[10]);
                out.flush();
                cancelled.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        LikeeActivity likee = open("http://likee.test:" + port + "/@u/video/1");
        likee.openButton.performClick();
        assertTrue(waitFor(() -> likee.progressDialog.isShowing() && likee.downloadTask != null));

        likee.progressDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(waitFor(() -> likee.downloadTask.isCancelled()));
        // Releases the handler so the server thread can finish its exchange.
        cancelled.countDown();
        assertFalse(likee.progressDialog.isShowing());
        assertTrue(waitFor(() -> likee.downloadTask.getStatus() == AsyncTask.Status.FINISHED));
        // A cancelled download must not end with the completion toast.
        assertNotEquals("Download complete", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyOrForeignLinkAPageWithoutWindowDataOrAFailedDownloadSavesNothing() throws Exception {
        int port = serve("/@u/video/1", "<html><body>no data</body></html>", "/@u/video/2", PAGE);
        LikeeActivity likee = open("");
        likee.openButton.performClick();
        assertEquals("Please enter a valid link", ShadowToast.getTextOfLatestToast());
        likee.urlEditText.setText("https://example.com/@u/video/1");
        likee.openButton.performClick();
        // A foreign host must give a second toast as well.
        assertEquals(2, ShadowToast.shownToastCount());

        likee.urlEditText.setText("http://likee.test:" + port + "/@u/video/1");
        likee.openButton.performClick();
        // This page has no window.data, so the test waits for the shared progress dialog to be
        // cleared and then checks that nothing was saved.
        assertTrue(waitFor(() -> AppUtils.progressDialog == null));
        assertEquals(0, new File(AppUtils.downloadFolder).list().length);
        assertFalse(likee.progressDialog.isShowing());

        // This page names /v/clip.mp4, which this server does not serve, so the download must fail
        // with the error toast.
        likee.urlEditText.setText("http://likee.test:" + port + "/@u/video/2");
        likee.openButton.performClick();
        assertTrue(waitFor(() -> "An error occurred".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, new File(AppUtils.downloadFolder).list().length);
    }
}
