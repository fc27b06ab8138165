// Stand-in for Google Mobile Ads, which cannot be had here (see README): not the real code.
package i.d.b.b.a;

/**
 * Stand-in for Google Mobile Ads' ad listener (the app calls it by this minified name): told when
 * the ad has loaded and when it was closed.
 */
public abstract class c {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
