package app.video.saver.listeners;

import android.view.View;

import com.Vx54.VidMet.Social.Tiktok;

import app.video.saver.helpers.AppUtils;

/**
 * Opens the TikTok app, or says that it is not installed.
 */
public class TiktokOpenAppListener implements View.OnClickListener {
    public final Tiktok activity;

    public TiktokOpenAppListener(Tiktok activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openApp(activity, "com.zhiliaoapp.musically");
    }
}
