package com.vidmet.app.fragment;

/**
 * The gallery page of StatusSaver/Twitter.
 */
public class TwitterFragment extends SavedFilesFragment {

    public TwitterFragment() {
        super("Twitter");
    }
}
