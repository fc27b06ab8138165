package com.Vx54.VidMet.Social;

/**
 * Saves a video from a Facebook link into StatusSaver/Facebook.
 */
public class Facebook extends LinkDownloadActivity {

    public Facebook() {
        super("facebook.com", "Facebook");
    }
}
