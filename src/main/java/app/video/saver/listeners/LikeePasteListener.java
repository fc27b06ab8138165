/*
 * Paste control of the Likee screen.
 */
package app.video.saver.listeners;

import android.view.View;

import com.Vx54.VidMet.Social.LikeeActivity;

/**
 * Puts the clipboard's first text into the link field.
 */
public class LikeePasteListener implements View.OnClickListener {
    public final LikeeActivity activity;

    public LikeePasteListener(LikeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // hasPrimaryClip guards the case of no clip; the first item is coerced to text, so a
        // copied URI is pasted as text, replacing the field's content.
        if (activity.clipboardManager.hasPrimaryClip()) {
            activity.urlEditText.setText(activity.clipboardManager.getPrimaryClip().getItemAt(0).coerceToText(activity));
        }
    }
}
