/*
 * Finishes the GalleryActivity given to the constructor when the view it is set on is clicked; the
 * clicked view itself is ignored.
 */
package com.vidmet.app.listener;

import android.view.View;

import com.Vx54.VidMet.activity.GalleryActivity;

/**
 * The gallery's back icon: closes the gallery.
 */
public class GalleryBackClickListener implements View.OnClickListener {
    public final GalleryActivity activity;

    public GalleryBackClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
