/*
 * Click listener that routes a tap on the Likee screen's back icon through the activity's own back
 * handling, as if Back were pressed.
 */
package app.video.saver.listeners;

import android.view.View;

import com.Vx54.VidMet.Social.LikeeActivity;

/**
 * The back icon of the Likee screen.
 */
public class LikeeBackListener implements View.OnClickListener {
    public final LikeeActivity activity;

    public LikeeBackListener(LikeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
