/*
 * Works only when activity.viewPager's adapter is a TabPagerAdapter whose fragments list holds a
 * SavedFilesFragment at every position; otherwise the casts in onPageSelected throw
 * ClassCastException. The counter it writes is static, so it is shared by all GalleryActivity
 * instances.
 */
package com.vidmet.app.listener;

import androidx.viewpager.widget.ViewPager;

import com.Vx54.VidMet.activity.GalleryActivity;
import com.vidmet.app.fragment.SavedFilesFragment;

/**
 * Keeps the selected gallery page in GalleryActivity.counter and reads that page's folder again.
 */
public class SettingKey extends ViewPager.SimpleOnPageChangeListener {
    public final GalleryActivity activity;

    public SettingKey(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        GalleryActivity.counter = position;
        GalleryActivity.TabPagerAdapter adapter = (GalleryActivity.TabPagerAdapter) activity.viewPager.getAdapter();
        ((SavedFilesFragment) adapter.fragments.get(position)).refresh();
    }
}
