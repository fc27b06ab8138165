/*
 * Clipboard listener for MainActivity that forwards each newly copied clip, as text, for a link
 * notification.
 */
package app.video.saver.listener;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.Vx54.VidMet.activity.MainActivity;

/**
 * Hands the text of each new clip to MainActivity.showLinkNotification.
 */
public class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {
    public final MainActivity activity;

    public ClipboardChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrimaryClipChanged() {
        ClipData clip = activity.clipboardManager.getPrimaryClip();
        // Skips an absent or empty clip; only the first item is read, and coerceToText turns
        // non-text items such as URIs into text.
        if (clip != null && clip.getItemCount() > 0) {
            activity.showLinkNotification(clip.getItemAt(0).coerceToText(activity).toString());
        }
    }
}
