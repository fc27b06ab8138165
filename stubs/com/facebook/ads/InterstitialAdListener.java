// Stand-in for Facebook Audience Network, which cannot be had here (see README): not the real code.
package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's interstitial listener: told when the ad has loaded and
 * when it was closed.
 */
public interface InterstitialAdListener {

    void onAdLoaded();

    void onInterstitialDismissed();
}
