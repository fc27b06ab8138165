/*
 * Click listener that routes a tap on the TikTok screen's back icon through the activity's own
 * back handling, as if Back were pressed.
 */
package app.video.saver.listeners;

import android.view.View;

import com.Vx54.VidMet.Social.Tiktok;

/**
 * The back icon of the TikTok screen.
 */
public class TiktokBackListener implements View.OnClickListener {
    public final Tiktok activity;

    public TiktokBackListener(Tiktok activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
