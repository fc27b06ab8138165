package app.ui.launch;

/**
 * The presenter's way back to its screen: its dependencies and the view.
 */
public class PresenterCallback {
    public final PresenterDeps deps;
    public final PageView view;

    public PresenterCallback(PresenterDeps deps, PageView view) {
        this.deps = deps;
        this.view = view;
    }
}
