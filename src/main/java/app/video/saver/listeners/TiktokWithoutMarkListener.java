/*
 * Counterpart of TiktokWithMarkListener: it stores false in the activity's useWatermark before
 * calling downloadVideo, and the value stays there after the click.
 */
package app.video.saver.listeners;

import android.view.View;

import com.Vx54.VidMet.Social.Tiktok;

/**
 * Downloads the TikTok video without the watermark.
 */
public class TiktokWithoutMarkListener implements View.OnClickListener {
    public final Tiktok activity;

    public TiktokWithoutMarkListener(Tiktok activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.useWatermark = false;
        activity.downloadVideo();
    }
}
