// Stand-in for Google Mobile Ads, which cannot be had here (see README): not the real code.
package i.d.b.b.a;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' interstitial (the app calls it by this minified name): d sets the
 * unit id, c the listener; b loads it at once, a tells whether it is loaded, and f shows nothing
 * and tells the listener that the ad was closed.
 */
public class k_2 {
    private c listener;
    private boolean loaded;

    public k_2(Context context) {
    }

    public void d(String adUnitId) {
    }

    public void c(c listener) {
        this.listener = listener;
    }

    public void b(e adRequest) {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public boolean a() {
        return loaded;
    }

    public void f() {
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
