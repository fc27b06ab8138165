package app.video.saver.listeners;

import android.view.View;

import com.Vx54.VidMet.Social.LikeeActivity;

/**
 * The info icon of the Likee screen: shows or hides the how-to panel.
 */
public class LikeeInfoListener implements View.OnClickListener {
    public final LikeeActivity activity;

    public LikeeInfoListener(LikeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.howToLayout.setVisibility(activity.howToLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
