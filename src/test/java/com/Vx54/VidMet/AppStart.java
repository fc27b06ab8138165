/*
 * Runs the launch path once. It serves an ad configuration over HTTP on port 80, builds the
 * launcher activity from the manifest's launch intent, and waits until the configuration has
 * reached AdViewData. It then builds whichever screen the splash started and prints that screen's
 * name with First_Activity.adType. It asserts nothing and only prints.
 */
package com.Vx54.VidMet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.Vx54.VidMet.activity.First_Activity;
import com.sun.net.httpserver.HttpServer;

import adserver.AdServer;
import app.main.core.helper.AdViewData;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Starts the app as a phone would (README: the start command): the ad server stand-in, then the
 * manifest's launcher activity; once the splash has handed over, prints the screen in front.
 */
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        HttpServer adServer = AdServer.start(80, "{\"id\":\"1\",\"package\":\"com.Vx54.VidMet\",\"ad_type\":\"facebook\","
                + "\"fb_banner_id\":\"banner\",\"fb_interstitial_id\":\"interstitial\",\"show_ads\":\"true\"}");
        try {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            System.out.println("Started: " + splash.getClass().getSimpleName());
            // The served ad_type "facebook" is what column2 holds once the splash has read the
            // configuration.
            waitFor(() -> "facebook".equals(AdViewData.column2));
            // Moves main-looper time on by 2.5 s so delayed work posted by the splash runs before
            // the next started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            Intent next = shadowOf(app).getNextStartedActivity();
            Activity front = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("In front: " + front.getClass().getSimpleName() + " (ads: " + First_Activity.adType + ")");
        } finally {
            // Stopped in finally so port 80 is freed even when a step throws.
            adServer.stop(0);
        }
    }
}
