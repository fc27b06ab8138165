package com.vidmet.app.fragment;

/**
 * The gallery page of StatusSaver/Likee.
 */
public class LikeeFragment extends SavedFilesFragment {

    public LikeeFragment() {
        super("Likee");
    }
}
