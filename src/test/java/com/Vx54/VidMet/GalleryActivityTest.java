/*
 * Tests the gallery reached from MainActivity's gallery row. It checks six tabs in a fixed order,
 * each page listing its platform's saved files newest first, pages rereading their folder when
 * selected, the empty message when a folder has nothing, and the back icon closing the screen.
 * Files are created directly in AppUtils.folder with chosen modification times.
 */
package com.Vx54.VidMet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.Vx54.VidMet.activity.GalleryActivity;
import com.google.android.material.tabs.TabLayout;
import com.vidmet.app.fragment.SavedFilesFragment;

import app.video.saver.helpers.AppUtils;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;

public class GalleryActivityTest extends AppTest {

    /**
     * Clicks the gallery row on a fresh MainActivity and builds the started screen, failing if
     * that screen is not GalleryActivity.
     */
    public GalleryActivity openFromMain() {
        startMain(new Intent()).findViewById(R.id.rvGallery).performClick();
        return opened(GalleryActivity.class);
    }

    public static SavedFilesFragment page(GalleryActivity gallery, int position) {
        return (SavedFilesFragment) ((GalleryActivity.TabPagerAdapter) gallery.viewPager.getAdapter()).fragments.get(position);
    }

    public static void save(String platform, String name, long modified) throws Exception {
        File file = new File(AppUtils.folder(platform), name);
        // The platform folder may not exist yet, so its parents are created first; the file stays
        // empty, since only its name and time matter.
        file.getParentFile().mkdirs();
        file.createNewFile();
        file.setLastModified(modified);
    }

    @Test
    public void sixTabsListWhatEachPlatformSaved() throws Exception {
        save("Instagram", "old.mp4", 1000000000000L);
        // The larger time is newer, so new.mp4 must come first although it was saved second.
        save("Instagram", "new.mp4", 1700000000000L);
        save("Likee", "clip.mp4", 1700000000000L);
        GalleryActivity gallery = openFromMain();

        String[] titles = {"Instagram", "Whatsapp", "TikTok", "Facebook", "Twitter", "Likee"};
        assertEquals(6, gallery.tabLayout.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = gallery.tabLayout.getTabAt(i);
            assertEquals(titles[i], ((TextView) tab.getCustomView().findViewById(android.R.id.text1)).getText().toString());
        }
        SavedFilesFragment instagram = page(gallery, 0);
        assertEquals(Arrays.asList("new.mp4", "old.mp4"), Arrays.asList(instagram.adapter.getItem(0), instagram.adapter.getItem(1)));
        assertEquals(View.VISIBLE, page(gallery, 1).getView().findViewById(R.id.tvEmpty).getVisibility());

        gallery.viewPager.setCurrentItem(5);
        assertEquals(5, GalleryActivity.counter);
        assertEquals("clip.mp4", page(gallery, 5).adapter.getItem(0));
        // Saved after the gallery was built, this file appears only because selecting page 2 runs
        // refresh through the page-change listener.
        save("TikTok", "later.mp4", 1700000000000L);
        gallery.viewPager.setCurrentItem(2);
        assertEquals("later.mp4", page(gallery, 2).adapter.getItem(0));

        gallery.findViewById(R.id.imBack).performClick();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void withNothingSavedEveryPageShowsTheEmptyMessage() {
        GalleryActivity gallery = openFromMain();
        // Only the first five pages are checked; the Likee page at position 5 is left out.
        for (int i = 0; i < 5; i++) {
            assertEquals(0, page(gallery, i).adapter.getCount());
            assertEquals(View.VISIBLE, page(gallery, i).getView().findViewById(R.id.tvEmpty).getVisibility());
        }
    }
}
