/*
 * Last step of a page's load chain: it ignores the previous step's value, makes the view visible
 * (deferred views start invisible) and ends the chain with the presenter.
 */
package app.ui.launch;

import android.view.View;

import app.base.util.Results;

/**
 * The step after a page has loaded: shows its view and gives the presenter.
 */
public class PageReadyFunction implements LoadStep {
    public final ScreenComponent component;
    public final PageView view;
    public final ScreenRequest request;
    public final Presenter presenter;

    public PageReadyFunction(ScreenComponent component, PageView view, ScreenRequest request, Presenter presenter) {
        this.component = component;
        this.view = view;
        this.request = request;
        this.presenter = presenter;
    }

    @Override
    public ResultFuture load(Object previous) {
        view.getView().setVisibility(View.VISIBLE);
        // An already completed future, so the chain's result is the presenter.
        return Results.immediate(presenter);
    }
}
