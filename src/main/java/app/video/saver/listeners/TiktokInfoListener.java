package app.video.saver.listeners;

import android.view.View;

import com.Vx54.VidMet.Social.Tiktok;

/**
 * The info icon of the TikTok screen: shows or hides the how-to panel.
 */
public class TiktokInfoListener implements View.OnClickListener {
    public final Tiktok activity;

    public TiktokInfoListener(Tiktok activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.howToLayout.setVisibility(activity.howToLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
