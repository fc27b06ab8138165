package com.Vx54.VidMet.Social;

/**
 * Saves a video from a Twitter link into StatusSaver/Twitter.
 */
public class Twitter extends LinkDownloadActivity {

    public Twitter() {
        super("twitter.com", "Twitter");
    }
}
