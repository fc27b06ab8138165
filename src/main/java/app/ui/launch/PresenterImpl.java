package app.ui.launch;

import java.util.function.Supplier;

/**
 * The presenter of a page: its events and the loader of its page.
 */
public class PresenterImpl implements Presenter {
    public final PresenterArgs args;
    public final PresenterCallback callback;
    public final PageEvents events = new PageEvents();
    public final PageLoader loader = new PageLoader();
    public final Supplier<PageLoader> loaderProvider = () -> loader;

    public PresenterImpl(PresenterArgs args, PresenterCallback callback) {
        this.args = args;
        this.callback = callback;
    }

    @Override
    public PageEvents events() {
        return events;
    }
}
