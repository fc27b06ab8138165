package com.Vx54.VidMet.Social;

/**
 * Saves a video from a Instagram link into StatusSaver/Instagram.
 */
public class Instagram extends LinkDownloadActivity {

    public Instagram() {
        super("instagram.com", "Instagram");
    }
}
