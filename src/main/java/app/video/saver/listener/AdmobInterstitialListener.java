package app.video.saver.listener;

import com.Vx54.VidMet.activity.First_Activity;
import com.Vx54.VidMet.activity.MainActivity;

/**
 * When the AdMob interstitial is closed, loads the next one.
 */
public class AdmobInterstitialListener extends i.d.b.b.a.c {
    public final MainActivity activity;

    public AdmobInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        First_Activity.admobInterstitialAd = new i.d.b.b.a.k_2(activity);
        First_Activity.admobInterstitialAd.d(First_Activity.admobInterstitialId);
        First_Activity.admobInterstitialAd.c(this);
        First_Activity.admobInterstitialAd.b(new i.d.b.b.a.e.a().a());
    }
}
