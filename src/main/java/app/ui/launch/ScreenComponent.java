package app.ui.launch;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.concurrent.Executor;

/**
 * What a screen is built from: its context, the factories of its view and presenter, the SDK
 * level, and the executor that page-ready work runs on.
 */
public class ScreenComponent {
    public final Context context;
    public final ViewFactory viewFactory;
    public final ViewConfig viewConfig;
    public final PresenterFactory presenterFactory;
    public final int sdkInfo;
    public final Executor executor;

    public ScreenComponent(Context context, ViewConfig viewConfig, int sdkInfo, Executor executor) {
        this.context = context;
        this.viewFactory = new ViewFactory(context);
        this.viewConfig = viewConfig;
        this.presenterFactory = new PresenterFactory();
        this.sdkInfo = sdkInfo;
        this.executor = executor;
    }

    /**
     * The layout that page views are made with.
     */
    public static class ViewConfig {
        public final ViewGroup.LayoutParams spec;

        public ViewConfig(ViewGroup.LayoutParams spec) {
            this.spec = spec;
        }
    }

    public static class ViewFactory {
        public final Context context;

        public ViewFactory(Context context) {
            this.context = context;
        }

        /**
         * A page view around a new WebView laid out by spec.
         */
        public PageView create(ViewGroup.LayoutParams spec, boolean deferred) {
            WebView webView = new WebView(context);
            webView.setLayoutParams(spec);
            return new PageView(webView, deferred);
        }
    }

    public static class PresenterFactory {

        public Presenter create(PresenterArgs args, PresenterCallback callback) {
            return new PresenterImpl(args, callback);
        }
    }
}
