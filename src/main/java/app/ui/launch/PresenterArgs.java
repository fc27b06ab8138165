package app.ui.launch;

/**
 * What a presenter is created with: the page's arguments, the request, and extras (may be null).
 */
public class PresenterArgs {
    public final PageArgs args;
    public final ScreenRequest request;
    public final Object extras;

    public PresenterArgs(PageArgs args, ScreenRequest request, Object extras) {
        this.args = args;
        this.request = request;
        this.extras = extras;
    }
}
