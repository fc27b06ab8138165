package app.video.saver.listeners;

import android.content.DialogInterface;

import com.Vx54.VidMet.Social.LikeeActivity;

/**
 * The Cancel button of the Likee download dialog: stops the download and closes the dialog.
 */
public class LikeeCancelListener implements DialogInterface.OnClickListener {
    public final LikeeActivity activity;

    public LikeeCancelListener(LikeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.downloadTask.cancel(true);
        dialog.dismiss();
    }
}
