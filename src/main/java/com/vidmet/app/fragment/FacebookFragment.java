package com.vidmet.app.fragment;

/**
 * The gallery page of StatusSaver/Facebook.
 */
public class FacebookFragment extends SavedFilesFragment {

    public FacebookFragment() {
        super("Facebook");
    }
}
