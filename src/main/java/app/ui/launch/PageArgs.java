package app.ui.launch;

import android.os.Bundle;

/**
 * The arguments a page was opened with.
 */
public class PageArgs {
    public final Bundle extras;

    public PageArgs(Bundle extras) {
        this.extras = extras;
    }
}
