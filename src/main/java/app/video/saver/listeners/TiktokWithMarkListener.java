/*
 * The watermark choice is stored on the activity before downloadVideo is called, and it stays set
 * there after this click.
 */
package app.video.saver.listeners;

import android.view.View;

import com.Vx54.VidMet.Social.Tiktok;

/**
 * Downloads the TikTok video with the watermark.
 */
public class TiktokWithMarkListener implements View.OnClickListener {
    public final Tiktok activity;

    public TiktokWithMarkListener(Tiktok activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.useWatermark = true;
        activity.downloadVideo();
    }
}
