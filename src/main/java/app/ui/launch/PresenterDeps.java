package app.ui.launch;

import android.content.Context;

/**
 * What a presenter works with: the context, the SDK level, a reference to itself (filled once it
 * exists), the request, the view, and extras (may be null).
 */
public class PresenterDeps {
    public final Context context;
    public final int sdkInfo;
    public final PendingRef<Presenter> self;
    public final ScreenRequest request;
    public final PageView view;
    public final Object extras;

    public PresenterDeps(Context context, int sdkInfo, PendingRef<Presenter> self, ScreenRequest request, PageView view, Object extras) {
        this.context = context;
        this.sdkInfo = sdkInfo;
        this.self = self;
        this.request = request;
        this.view = view;
        this.extras = extras;
    }
}
