package com.vidmet.app.fragment;

/**
 * The gallery page of StatusSaver/Instagram.
 */
public class InstagramFragment extends SavedFilesFragment {

    public InstagramFragment() {
        super("Instagram");
    }
}
