/*
 * Reloads the AdMob interstitial held in First_Activity each time one is closed, so a fresh ad can
 * be ready for the next show.
 */
package app.video.saver.listener;

import com.Vx54.VidMet.activity.First_Activity;
import com.Vx54.VidMet.activity.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * When the AdMob interstitial is closed, loads the next one.
 */
public class AdmobInterstitialListener extends AdListener {
    public final MainActivity activity;

    public AdmobInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // A new ad object is made for each load, and this listener is set on it, so the next close
        // reloads again.
        First_Activity.admobInterstitialAd = new InterstitialAd(activity);
        First_Activity.admobInterstitialAd.setAdUnitId(First_Activity.admobInterstitialId);
        First_Activity.admobInterstitialAd.setAdListener(this);
        First_Activity.admobInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
