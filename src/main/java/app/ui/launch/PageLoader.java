package app.ui.launch;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The page client of a page view: it completes the view's load once the page has finished.
 */
public class PageLoader extends WebViewClient {
    private ResultFuture pending;

    /**
     * Becomes the view's page client, with JavaScript on or off.
     */
    public void attach(PageView view, boolean javaScriptEnabled) {
        view.webView.getSettings().setJavaScriptEnabled(javaScriptEnabled);
        view.webView.setWebViewClient(this);
    }

    /**
     * Loads body as HTML with origin as its base URL; the future completes when the page has
     * finished loading.
     */
    public static ResultFuture load(PageView view, String body, String origin) {
        PageLoader loader = (PageLoader) view.webView.getWebViewClient();
        loader.pending = new ResultFuture();
        view.webView.loadDataWithBaseURL(origin, body, "text/html", "UTF-8", null);
        return loader.pending;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (pending != null) {
            pending.complete(null);
        }
    }
}
