/*
 * Drives the Tiktok screen against local pages. With the watermark, it queues the contentUrl from
 * the page's videoObject script. Without it, the contentUrl page is read as well, and its playAddr
 * line gives the video id for a play URL. A link on another host, or a page missing the scripts,
 * queues nothing. It also checks that opening with an empty link takes a copied link from the
 * clipboard and hides the how-to panel.
 */
package com.Vx54.VidMet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.Vx54.VidMet.Social.Tiktok;

import app.video.saver.helpers.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

public class TiktokTest extends AppTest {
    /**
     * serve puts its port in place of {port}, as the expected download URL shows.
     */
    static final String PAGE = "<html><script id=\"videoObject\">{\"contentUrl\":\"http://tiktok.com.test:{port}/play\"}</script>"
            + "<script id=\"__NEXT_DATA__\">{}</script></html>";

    /**
     * Opens the screen directly with the given CopyIntent link; an empty string makes the screen
     * fall back to the clipboard.
     */
    public Tiktok open(String link) {
        return Robolectric.buildActivity(Tiktok.class, new Intent().putExtra("CopyIntent", link)).setup().get();
    }

    @Test
    public void withTheWatermarkSavesTheContentUrlIntoTheTikTokFolder() throws Exception {
        int port = serve("/@u/video/1", PAGE);
        String link = "http://tiktok.com.test:" + port + "/@u/video/1";
        startMain(shared(link));
        Tiktok tiktok = opened(Tiktok.class);
        assertEquals(link, tiktok.urlEditText.getText().toString());
        // The how-to panel is visible for a link passed in, but gone when the link comes from the
        // clipboard, as checked at the end.
        assertEquals(View.VISIBLE, tiktok.howToLayout.getVisibility());

        tiktok.withWatermarkText.performClick();
        ShadowDownloadManager.ShadowRequest request = firstDownload();
        assertEquals("http://tiktok.com.test:" + port + "/play", request.getUri().toString());
        // The file name is tiktok_ followed by digits, so the path is matched by pattern.
        assertTrue(request.getDestination().getPath().matches(".*/StatusSaver/TikTok/tiktok_\\d+\\.mp4"));
        assertNull(AppUtils.progressDialog);

        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", link));
        Tiktok again = open("");
        assertEquals(link, again.urlEditText.getText().toString());
        assertEquals(View.GONE, again.howToLayout.getVisibility());
    }

    @Test
    public void withoutTheWatermarkSavesThePlayUrlOfTheVideoId() throws Exception {
        // serve takes path and body pairs; the second page holds the playAddr line that the
        // no-watermark path reads.
        int port = serve("/@u/video/1", PAGE, "/play", "<video>\nplayAddr: vid:ab-12%2Fmore\n</video>");
        wifiOnly();
        Tiktok tiktok = open("http://tiktok.com.test:" + port + "/@u/video/1");
        tiktok.withoutWatermarkText.performClick();
        // The queued URL carries the id ab12 rather than the raw text of the playAddr line.
        assertEquals("https://api.tiktokv.com/aweme/v1/play/?video_id=ab12", firstDownload().getUri().toString());
    }

    @Test
    public void aForeignLinkOrAPageWithoutTheScriptsStartsNothing() throws Exception {
        int port = serve("/@u/video/1", "<html><body>gone</body></html>");
        Tiktok tiktok = open("");
        tiktok.urlEditText.setText("https://example.com/@u/video/1");
        tiktok.withWatermarkText.performClick();
        // A link on another host is refused before anything is fetched.
        assertEquals("Please enter a valid link", ShadowToast.getTextOfLatestToast());

        tiktok.urlEditText.setText("http://tiktok.com.test:" + port + "/@u/video/1");
        tiktok.withWatermarkText.performClick();
        // The test waits until the progress dialog is cleared, then expects no download to be
        // queued.
        assertTrue(waitFor(() -> AppUtils.progressDialog == null));
        assertEquals(0, downloads().getRequestCount());
    }
}
