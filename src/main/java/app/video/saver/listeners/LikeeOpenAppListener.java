package app.video.saver.listeners;

import android.view.View;

import com.Vx54.VidMet.Social.LikeeActivity;

import app.video.saver.helpers.AppUtils;

/**
 * Opens the Likee app, or says that it is not installed.
 */
public class LikeeOpenAppListener implements View.OnClickListener {
    public final LikeeActivity activity;

    public LikeeOpenAppListener(LikeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openApp(activity, "video.like");
    }
}
