package com.Vx54.VidMet.Social;

import com.Vx54.VidMet.activity.First_Activity;

/**
 * On back, shows the loaded interstitial of the ad network in use, when ads are on.
 */
public class BackPressHandler {

    public static void handle() {
        if (!First_Activity.isAdShown) {
            return;
        }
        if (First_Activity.adType.equals("facebook") && First_Activity.interstitialAd != null && First_Activity.interstitialAd.isAdLoaded()) {
            First_Activity.interstitialAd.show();
        } else if (First_Activity.adType.equals("admob") && First_Activity.admobInterstitialAd != null && First_Activity.admobInterstitialAd.isLoaded()) {
            First_Activity.admobInterstitialAd.show();
        }
    }
}
