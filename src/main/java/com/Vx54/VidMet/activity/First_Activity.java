package com.Vx54.VidMet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.Vx54.VidMet.R;
import com.facebook.ads.InterstitialAd;

import app.main.core.helper.AdViewData;

/**
 * The first screen after the splash. It takes the ad settings from AdViewData into the static
 * fields that every other screen reads, and its start control opens MainActivity.
 */
public class First_Activity extends AppCompatActivity {
    /**
     * "facebook" or "admob" picks the ad network; anything else shows no ads.
     */
    public static String adType = "";
    public static String bannerId, interstitialId, admobBannerId, admobInterstitialId;
    public static boolean isAdShown;
    /**
     * Counts screen launches from 1; at 2 the next launch shows a loaded interstitial.
     */
    public static int facebookRequestCode = 1;
    public static InterstitialAd interstitialAd;
    public static com.google.android.gms.ads.InterstitialAd admobInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        adType = AdViewData.column2 == null ? "" : AdViewData.column2;
        bannerId = AdViewData.column3;
        interstitialId = AdViewData.column4;
        admobBannerId = AdViewData.column5;
        admobInterstitialId = AdViewData.column6;
        isAdShown = Boolean.parseBoolean(AdViewData.column7);
        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(First_Activity.this, MainActivity.class));
            }
        });
    }
}
