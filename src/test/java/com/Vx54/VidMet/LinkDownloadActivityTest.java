/*
 * Drives the Instagram screen against a local page. One test shares a link through the main screen
 * and expects the page's og:video address to be queued as a download into the platform folder. The
 * other expects a link on another host, or a page without that meta tag, to queue nothing. Both
 * tests end with AppUtils.progressDialog null, so the loading dialog must be cleared whether the
 * work succeeds or fails.
 */
package com.Vx54.VidMet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.Vx54.VidMet.Social.Instagram;

import app.video.saver.helpers.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

public class LinkDownloadActivityTest extends AppTest {

    @Test
    public void savesThePagesVideoIntoThePlatformFolder() throws Exception {
        // The page carries the video address only in an og:video meta tag, and the returned port
        // goes into the test host's link.
        int port = serve("/p/1", "<html><head><meta property=\"og:video\" content=\"https://cdn.example.com/v/1.mp4\"></head></html>");
        String link = "http://instagram.com.test:" + port + "/p/1";
        startMain(shared(link));
        Instagram instagram = opened(Instagram.class);
        assertEquals(link, instagram.urlEditText.getText().toString());

        instagram.findViewById(R.id.tvDownload).performClick();
        ShadowDownloadManager.ShadowRequest request = firstDownload();
        assertEquals("https://cdn.example.com/v/1.mp4", request.getUri().toString());
        // The file name is instagram_ followed by digits, so the path is matched by pattern rather
        // than compared to a fixed name.
        assertTrue(request.getDestination().getPath().matches(".*/StatusSaver/Instagram/instagram_\\d+\\.mp4"));
        assertNull(AppUtils.progressDialog);
    }

    @Test
    public void aForeignLinkOrAPageWithoutVideoSavesNothing() throws Exception {
        int port = serve("/p/2", "<html><head><title>no video</title></head></html>");
        // A CopyIntent link on another host is not copied into the field.
        Instagram instagram = Robolectric.buildActivity(Instagram.class, new Intent().putExtra("CopyIntent", "https://example.com/p/2")).setup().get();
        assertEquals("", instagram.urlEditText.getText().toString());
        // A link with instagram.com only in its path is still refused with the invalid-link toast.
        instagram.urlEditText.setText("https://example.com/instagram.com/p/2");
        instagram.findViewById(R.id.tvDownload).performClick();
        assertEquals("Please enter a valid link", ShadowToast.getTextOfLatestToast());

        instagram.urlEditText.setText("http://instagram.com.test:" + port + "/p/2");
        instagram.findViewById(R.id.tvDownload).performClick();
        // The error toast shows up later, so it is polled for with waitFor rather than read at
        // once.
        assertTrue(waitFor(() -> "An error occurred".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(AppUtils.progressDialog);
        assertEquals(0, downloads().getRequestCount());
    }
}
