package com.vidmet.app.fragment;

/**
 * The gallery page of StatusSaver/TikTok.
 */
public class TikTokFragment extends SavedFilesFragment {

    public TikTokFragment() {
        super("TikTok");
    }
}
