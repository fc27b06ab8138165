/*
 * Keeps a Facebook interstitial in First_Activity by replacing it with a new one whenever the
 * shown one is dismissed.
 */
package app.video.saver.listener;

import com.Vx54.VidMet.activity.First_Activity;
import com.Vx54.VidMet.activity.MainActivity;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * When the Facebook interstitial is closed, loads the next one.
 */
public class FacebookInterstitialListener implements InterstitialAdListener {
    public final MainActivity activity;

    public FacebookInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onInterstitialDismissed() {
        // The new ad uses the unit id in First_Activity.interstitialId and gets this listener, so
        // every dismissal starts another load.
        First_Activity.interstitialAd = new InterstitialAd(activity, First_Activity.interstitialId);
        First_Activity.interstitialAd.setAdListener(this);
        First_Activity.interstitialAd.loadAd();
    }
}
