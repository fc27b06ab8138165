/*
 * Checks MainActivity from the user's side. It covers which screen each row opens, the share, rate
 * and store links, and going back. It also covers the storage-permission gate with request code
 * 103, the routing of shared or notification links to the screen for their site, and the clipboard
 * notification that lasts only while the activity lives. The last tests cover interstitial pacing
 * for both ad types held in First_Activity's static fields, and the About-to-privacy-policy path.
 * Started intents are read one at a time from the application's queue, so each assertion consumes
 * the intent it checks, in the order the clicks started them.
 */
package com.Vx54.VidMet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.Vx54.VidMet.Social.Facebook;
import com.Vx54.VidMet.Social.Instagram;
import com.Vx54.VidMet.Social.LikeeActivity;
import com.Vx54.VidMet.Social.Tiktok;
import com.Vx54.VidMet.Social.Twitter;
import com.Vx54.VidMet.Social.Whatsapp;
import com.Vx54.VidMet.activity.Activity_About;
import com.Vx54.VidMet.activity.First_Activity;
import com.Vx54.VidMet.activity.GalleryActivity;
import com.Vx54.VidMet.activity.MainActivity;
import com.Vx54.VidMet.activity.WebviewAcitivity;
import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AppTest {

    @Test
    public void eachRowDoesItsJobAndBackReturnsToTheFirstScreen() {
        MainActivity main = startMain(new Intent());
        // rows and screens are parallel arrays: the row at index i must open the screen at index
        // i, so both must change together.
        int[] rows = {R.id.rvLikee, R.id.rvInsta, R.id.rvWhatsApp, R.id.rvTikTok, R.id.rvFB, R.id.rvTwitter, R.id.rvGallery};
        Class<?>[] screens = {LikeeActivity.class, Instagram.class, Whatsapp.class, Tiktok.class, Facebook.class, Twitter.class, GalleryActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            // Each click's intent is taken off the queue before the next click, so every assertion
            // sees the intent of its own row.
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
        }
        main.findViewById(R.id.rvAbout).performClick();
        assertEquals(Activity_About.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.rvShareApp).performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, and the app's store link is in
        // that intent's text.
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("market://details?id=com.Vx54.VidMet"));
        main.findViewById(R.id.rvRateApp).performClick();
        assertEquals("market://details?id=com.Vx54.VidMet", shadowOf(app).getNextStartedActivity().getDataString());
        main.findViewById(R.id.rvMoreApp).performClick();
        assertEquals("market://developer?id=Vx54", shadowOf(app).getNextStartedActivity().getDataString());

        // Back does more than close: it starts First_Activity and finishes this activity.
        main.onBackPressed();
        assertEquals(First_Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutStoragePermissionsTheScreenOpensOnlyOnceGranted() {
        // The title extra is there to show that only the shared text is passed on in CopyIntent.
        Intent sharedWithTitle = shared("https://vm.tiktok.com/xyz").putExtra(Intent.EXTRA_TITLE, "A clip");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, sharedWithTitle).setup().get();
        // Storage permissions are not granted here, so the TikTok row asks for them with request
        // code 103 instead of opening the screen.
        main.findViewById(R.id.rvTikTok).performClick();
        assertEquals(103, shadowOf(main).getLastRequestedPermission().requestCode);
        // Drops the intents queued so far, so the checks below see only what the permission
        // results start.
        shadowOf(app).clearNextStartedActivities();

        // A denial (-1) and an empty result, as when the request is cancelled, both open nothing.
        // Only a grant (0) opens the screen, with the shared link in CopyIntent.
        main.onRequestPermissionsResult(103, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{-1});
        main.onRequestPermissionsResult(103, new String[0], new int[0]);
        assertNull(shadowOf(app).getNextStartedActivity());
        main.onRequestPermissionsResult(103, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{0});
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Tiktok.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://vm.tiktok.com/xyz", opened.getStringExtra("CopyIntent"));
    }

    @Test
    public void aSharedOrNotifiedLinkOpensItsPlatformScreen() {
        // The whole shared text, including the words before the link, is forwarded unchanged in
        // CopyIntent.
        startMain(shared("look https://www.instagram.com/p/abc"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Instagram.class.getName(), opened.getComponent().getClassName());
        assertEquals("look https://www.instagram.com/p/abc", opened.getStringExtra("CopyIntent"));

        // A Notification extra is routed the same way as shared text.
        startMain(new Intent().putExtra("Notification", "https://twitter.com/u/status/1"));
        opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Twitter.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://twitter.com/u/status/1", opened.getStringExtra("CopyIntent"));

        // Text without a recognised link starts nothing.
        startMain(shared("just some words"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void copyingALinkPostsTheNotificationWhileTheScreenLives() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Copied text without a link posts no notification.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "no link here"));
        assertEquals(0, shadowOf(notifications).size());

        // A copied link posts a notification with id 1 whose text is the link. For a second link,
        // the notification's full-screen intent carries the link in the Notification extra, which
        // MainActivity routes as the test above shows.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://vm.tiktok.com/xyz"));
        assertEquals("https://vm.tiktok.com/xyz", shadowOf(notifications.getActiveNotifications()[0].getNotification()).getContentText());
        assertEquals(1, notifications.getActiveNotifications()[0].getId());
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://likee.video/v/2"));
        Notification shown = notifications.getActiveNotifications()[0].getNotification();
        assertEquals("https://likee.video/v/2", shadowOf(shown.fullScreenIntent).getSavedIntent().getStringExtra("Notification"));

        // After destroy, cancelAll removes earlier notifications, so a later copy can be seen to
        // post nothing once the activity is gone.
        main.destroy();
        notifications.cancelAll();
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://vm.tiktok.com/abc"));
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void everySecondLaunchShowsTheLoadedInterstitialAndLoadsTheNext() {
        // These static fields are read when MainActivity starts, so they are set first. The
        // facebook interstitial is already loaded by the end of startup.
        First_Activity.adType = "facebook";
        First_Activity.isAdShown = true;
        MainActivity main = startMain(new Intent());
        InterstitialAd first = First_Activity.interstitialAd;
        assertTrue(first.isAdLoaded());

        // After the first launch facebookRequestCode is 2 and the same loaded ad is kept. After
        // the second launch it is back to 1 and a new, loaded ad has replaced the first. Both
        // clicks still open the gallery, once each.
        main.findViewById(R.id.rvGallery).performClick();
        assertEquals(2, First_Activity.facebookRequestCode);
        assertEquals(first, First_Activity.interstitialAd);
        main.findViewById(R.id.rvGallery).performClick();
        assertEquals(1, First_Activity.facebookRequestCode);
        assertNotSame(first, First_Activity.interstitialAd);
        assertTrue(First_Activity.interstitialAd.isAdLoaded());
        assertEquals(GalleryActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(GalleryActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withAdMobAnInterstitialNotYetLoadedLetsEveryLaunchThrough() {
        // With admob the interstitial is not loaded, so neither launch is held back, and the
        // counter still reaches 2.
        First_Activity.adType = "admob";
        First_Activity.isAdShown = true;
        First_Activity.admobBannerId = "admob-banner";
        First_Activity.admobInterstitialId = "admob-inter";
        MainActivity main = startMain(new Intent());
        assertFalse(First_Activity.admobInterstitialAd.isLoaded());

        main.findViewById(R.id.rvGallery).performClick();
        main.findViewById(R.id.rvGallery).performClick();
        assertEquals(2, First_Activity.facebookRequestCode);
        // opened takes the first gallery launch off the queue, whose adMobView11 holds one child;
        // the second launch is read below.
        GalleryActivity gallery = opened(GalleryActivity.class);
        assertEquals(1, ((ViewGroup) gallery.findViewById(R.id.adMobView11)).getChildCount());
        assertEquals(GalleryActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutsPrivacyRowShowsThePolicyPage() {
        startMain(new Intent()).findViewById(R.id.rvAbout).performClick();
        Activity_About about = opened(Activity_About.class);
        // The version row reads the app name followed by the version name.
        assertEquals("VidMet 1.0", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
        about.findViewById(R.id.rvPrivacy).performClick();

        WebviewAcitivity page = opened(WebviewAcitivity.class);
        assertEquals("Privacy policy", ((TextView) page.findViewById(R.id.TVTitle)).getText().toString());
        WebView webView = page.findViewById(R.id.webView1);
        // The page loads the privacy_policy_url string resource and shows the refresh spinner
        // while it loads.
        assertEquals(app.getString(R.string.privacy_policy_url), shadowOf(webView).getLastLoadedUrl());
        assertTrue(((SwipeRefreshLayout) page.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
    }
}
