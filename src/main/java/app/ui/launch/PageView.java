package app.ui.launch;

import android.view.View;
import android.webkit.WebView;

import java.util.function.Consumer;

/**
 * The view a page is shown in: a WebView, hidden until the page is ready when its load is
 * deferred.
 */
public class PageView {
    public final WebView webView;

    public PageView(WebView webView, boolean deferred) {
        this.webView = webView;
        webView.setVisibility(deferred ? View.INVISIBLE : View.VISIBLE);
    }

    public void applyOptions(Consumer<WebView> viewOptions) {
        viewOptions.accept(webView);
    }

    public View getView() {
        return webView;
    }
}
