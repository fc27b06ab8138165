/*
 * Builds a tabbed gallery screen: it applies a stored language to the resources, fills a pager
 * adapter with six fragments and their tab titles, binds the tab strip to the pager and shows a
 * banner ad when mobile data or Wi-Fi is connected. The adapter keeps two parallel lists, so index
 * i is both the fragment and the title of tab i. Page changes go to a SettingKey listener, and the
 * back button and system back are handed to other helpers.
 */
package com.Vx54.VidMet.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.Vx54.VidMet.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.vidmet.app.listener.GalleryBackClickListener;
import com.vidmet.app.listener.SettingKey;
import com.vidmet.app.fragment.FacebookFragment;
import com.vidmet.app.fragment.InstagramFragment;
import com.vidmet.app.fragment.LikeeFragment;
import com.vidmet.app.fragment.TikTokFragment;
import com.vidmet.app.fragment.TwitterFragment;
import com.vidmet.app.fragment.WhatsappFragment;
import com.google.android.gms.ads.AdRequest;
import com.Vx54.VidMet.Social.BackPressHandler;
import app.video.saver.helpers.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GalleryActivity extends AppCompatActivity {
    public static int counter=0;
    public ViewPager viewPager;
    public ImageView backButton;
    public TabLayout tabLayout;
    public GalleryActivity activity;
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gallery);
        viewPager=findViewById(R.id.viewpager);
        backButton=findViewById(R.id.imBack);
        tabLayout=findViewById(R.id.tabs);
        activity=this;
        // The language code is read from the "AppLangPref" file under the key "en" and pushed into
        // the resources configuration, which affects resources loaded after this point.
        SharedPreferences preferences = getSharedPreferences("AppLangPref", MODE_PRIVATE);
        preferences.edit();
        String language = preferences.getString("en", "");
        Locale locale = new Locale(language);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, dm);
        // FragmentPagerAdapter treats behavior 1 as BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
        // the page on screen reaches the resumed state.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(activity.getSupportFragmentManager(), 1);
        // Each fragment is added together with its title so both lists grow in step; the order of
        // these pairs is the tab order, Instagram first and Likee last.
        tabPagerAdapter.fragments.add(new InstagramFragment());
        tabPagerAdapter.titles.add("Instagram");
        tabPagerAdapter.fragments.add(new WhatsappFragment());
        tabPagerAdapter.titles.add("Whatsapp");
        tabPagerAdapter.fragments.add(new TikTokFragment());
        tabPagerAdapter.titles.add("TikTok");
        tabPagerAdapter.fragments.add(new FacebookFragment());
        tabPagerAdapter.titles.add("Facebook");
        tabPagerAdapter.fragments.add(new TwitterFragment());
        tabPagerAdapter.titles.add("Twitter");
        tabPagerAdapter.fragments.add(new LikeeFragment());
        tabPagerAdapter.titles.add("Likee");
        viewPager.setAdapter(tabPagerAdapter);
        // With six pages and a limit of 4, page 0 keeps pages 1 to 4 alive, and page 5 is created
        // only when the user moves closer to it.
        viewPager.setOffscreenPageLimit(4);
        // Tabs are created from getPageTitle, so this must follow setAdapter, and the custom-view
        // loop below must follow this, because the tabs do not exist before it.
        tabLayout.setupWithViewPager(viewPager);
        backButton.setOnClickListener(new GalleryBackClickListener(this));
        // give every tab the custom tab layout
        int i;
        for (i = 0; i < this.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab_at = this.tabLayout.getTabAt(i);
            // The layout is inflated without a parent, and the inflated view replaces the default
            // view of that tab.
            tab_at.setCustomView(LayoutInflater.from(this.activity).inflate(R.layout.custom_tab, null));
        }
        viewPager.addOnPageChangeListener(new SettingKey(this));
        AppUtils.prepare();
        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A null NetworkInfo counts as not connected, so a device without that network type simply
        // skips it.
        boolean isMobileConn = mobileInfo != null
                && mobileInfo.getState() == NetworkInfo.State.CONNECTED;
        boolean isWifiConn = wifiInfo != null
                && wifiInfo.getState() == NetworkInfo.State.CONNECTED;
        if(isMobileConn || isWifiConn) {
            // Only "facebook" and "admob" produce a banner; any other ad type leaves the container
            // empty.
            if (First_Activity.adType.equals("facebook")) {
                AdView adView = new AdView(this, First_Activity.bannerId, AdSize.BANNER_HEIGHT_50);
                RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adMobView11);
                adContainer.addView(adView);
                adView.loadAd();
            } else if (First_Activity.adType.equals("admob")) {
                RelativeLayout adContainer = (RelativeLayout)findViewById(R.id.adMobView11);
                com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
                adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                adView.setAdUnitId(First_Activity.admobBannerId);
                adContainer.addView(adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
        }
    }

        /**
         * super is not called, so the activity is not finished here unless BackPressHandler does
         * it.
         */
        @Override
        public void onBackPressed() {
                BackPressHandler.handle();
        }
    /**
     * An inner class, so each adapter is bound to the activity instance that created it.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments=new ArrayList();
        public final List<String> titles=new ArrayList();

        public TabPagerAdapter(FragmentManager fragmentManager, int behavior) {
            super(fragmentManager, behavior);
        }

        @Override
        public int getCount() {
            // The count comes from the fragments list alone; titles needs at least as many
            // entries, or getPageTitle would throw for the extra positions.
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // The adapter hands back the instance built in onCreate; FragmentPagerAdapter asks for
            // it only when its fragment manager holds no fragment for that position.
            return this.fragments.get(position);
        }
    }
}
