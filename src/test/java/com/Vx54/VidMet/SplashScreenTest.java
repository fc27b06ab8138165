/*
 * Checks that SplashScreen shows the ad settings cached in the adview table at once and replaces
 * them with the ad server's answer when one arrives. Within 2.5 seconds it finishes and starts
 * First_Activity with the settings copied into that activity's static fields. The row inserted
 * before each test is the cache, so both tests begin with facebook settings and ads turned off.
 */
package com.Vx54.VidMet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;

import com.Vx54.VidMet.activity.First_Activity;
import com.Vx54.VidMet.activity.SplashScreen;
import com.sun.net.httpserver.HttpServer;

import adserver.AdServer;
import app.main.core.helper.AdViewData;
import app.main.core.helper.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

public class SplashScreenTest extends AppTest {

    @Before
    public void cacheAdSettings() {
        // show_ads is stored as the string "false"; these cached values are what the no-server
        // test expects to survive.
        ContentValues row = new ContentValues();
        row.put("ad_type", "facebook");
        row.put("fb_banner_id", "cached-banner");
        row.put("show_ads", "false");
        new DatabaseHelper(app).getWritableDatabase().insert("adview", null, row);
    }

    @Test
    public void storesTheAdServersAnswerAndHandsOverToTheFirstScreen() throws Exception {
        HttpServer adServer = AdServer.start(80, "{\"id\":\"1\",\"package\":\"com.Vx54.VidMet\",\"ad_type\":\"admob\","
                + "\"fb_banner_id\":\"fb-banner\",\"fb_interstitial_id\":\"fb-inter\",\"admob_banner_id\":\"admob-banner\","
                + "\"admob_interstitial_id\":\"admob-inter\",\"show_ads\":\"true\",\"updated_at\":\"2026-12-16\"}");
        try {
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            // column3 already holds the cached banner id before any answer arrives; column2 is
            // polled until it reads admob from the answer.
            assertEquals("cached-banner", AdViewData.column3);
            assertTrue(waitFor(() -> "admob".equals(AdViewData.column2)));
            // The hand-over waits for the timer, not for the answer, so the splash is still open
            // here.
            assertFalse(splash.isFinishing());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            assertTrue(splash.isFinishing());
            opened(First_Activity.class);
            assertEquals("admob", First_Activity.adType);
            assertEquals("admob-banner", First_Activity.admobBannerId);
            // interstitialId takes fb_interstitial_id even though the ad type is admob.
            assertEquals("fb-inter", First_Activity.interstitialId);
            assertTrue(First_Activity.isAdShown);
            // The answer replaces the cached row rather than adding one, so the table keeps a
            // single row.
            assertEquals(1, new DatabaseHelper(app).getReadableDatabase().rawQuery("select * from adview", null).getCount());
        } finally {
            adServer.stop(0);
        }
    }

    @Test
    public void withNoAdServerTheErrorIsLoggedAndTheCachedSettingsStay() throws Exception {
        Robolectric.buildActivity(SplashScreen.class).setup();
        // With no server on port 80 the request fails in the background, and the failure is logged
        // under the SplashScreen tag.
        assertTrue(waitFor(() -> ShadowLog.getLogsForTag("SplashScreen").stream()
                .anyMatch(log -> log.msg.contains("ad server unreachable"))));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        opened(First_Activity.class);
        // The cached facebook settings reach First_Activity, and show_ads "false" leaves isAdShown
        // off.
        assertEquals("facebook", First_Activity.adType);
        assertEquals("cached-banner", First_Activity.bannerId);
        assertFalse(First_Activity.isAdShown);
    }
}
