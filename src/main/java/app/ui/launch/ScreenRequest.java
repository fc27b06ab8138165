package app.ui.launch;

import android.webkit.WebView;

import java.util.function.Consumer;

/**
 * What a screen is asked to show: the page, the options of its view, and whether its load may be
 * deferred.
 */
public class ScreenRequest {
    public final boolean deferred;
    public final Consumer<WebView> viewOptions;
    public final PageSource source;

    public ScreenRequest(boolean deferred, Consumer<WebView> viewOptions, PageSource source) {
        this.deferred = deferred;
        this.viewOptions = viewOptions;
        this.source = source;
    }
}
