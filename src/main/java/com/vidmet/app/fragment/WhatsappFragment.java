package com.vidmet.app.fragment;

/**
 * The gallery page of StatusSaver/Whatsapp.
 */
public class WhatsappFragment extends SavedFilesFragment {

    public WhatsappFragment() {
        super("Whatsapp");
    }
}
