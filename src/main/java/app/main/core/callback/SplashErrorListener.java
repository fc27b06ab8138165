/*
 * Volley error callback paired with SplashResponseListener: on failure nothing is written, so the
 * adview row from an earlier answer is not replaced.
 */
package app.main.core.callback;

import android.util.Log;

import com.Vx54.VidMet.activity.SplashScreen;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Logs a failed register request; the cached ad settings stay.
 */
public class SplashErrorListener implements Response.ErrorListener {
    public final SplashScreen screen;

    public SplashErrorListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error is passed as the throwable, so its stack trace is logged too.
        Log.e("SplashScreen", "ad server unreachable, cached ad settings kept", error);
    }
}
