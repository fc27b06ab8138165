package com.Vx54.VidMet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.Vx54.VidMet.activity.First_Activity;
import com.Vx54.VidMet.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * What the screen tests share: the app as it starts, a local server standing in for the sites,
 * and a bounded wait on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public final Application app = RuntimeEnvironment.getApplication();
    public HttpServer server;

    @Before
    public void noAds() {
        First_Activity.adType = "";
        First_Activity.isAdShown = false;
        First_Activity.facebookRequestCode = 1;
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Serves each path (even arguments) with its body (odd ones, "{port}" replaced) on this
     * machine; gives the port.
     */
    public int serve(String... pathsAndBodies) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        int port = server.getAddress().getPort();
        for (int i = 0; i < pathsAndBodies.length; i += 2) {
            byte[] body = pathsAndBodies[i + 1].replace("{port}", "" + port).getBytes(StandardCharsets.UTF_8);
            server.createContext(pathsAndBodies[i], exchange -> {
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
        }
        server.start();
        return port;
    }

    /**
     * Runs the main looper until the condition holds, for about ten seconds at most.
     */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    /**
     * MainActivity started with this intent, the storage permissions granted.
     */
    public MainActivity startMain(Intent intent) {
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    public static Intent shared(String text) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    }

    /**
     * The screen last started, which must be of this class, started with its intent.
     */
    public <T extends Activity> T opened(Class<T> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * A device without a mobile radio, such as a Wi-Fi-only tablet.
     */
    public void wifiOnly() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
    }

    public DownloadManager downloadManager() {
        return (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public ShadowDownloadManager downloads() {
        return shadowOf(downloadManager());
    }

    /**
     * The first download request, once one is enqueued.
     */
    public ShadowDownloadManager.ShadowRequest firstDownload() throws InterruptedException {
        assertTrue(waitFor(() -> downloads().getRequestCount() > 0));
        Cursor cursor = downloadManager().query(new DownloadManager.Query());
        cursor.moveToFirst();
        return shadowOf(downloads().getRequest(cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID))));
    }
}
