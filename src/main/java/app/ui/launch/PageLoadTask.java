/*
 * Assembles one screen page: creates and binds a view, builds a presenter wired to that view,
 * starts or skips loading the page content, then chains a ready step. The four fields are set once
 * by the constructor and only read in load. The presenter's dependencies receive a pending
 * reference that is filled only after the presenter is created.
 */
package app.ui.launch;

import android.content.Context;
import app.base.util.Results;

public final class PageLoadTask implements LoadStep {
    public final ScreenComponent component;
    public final ScreenRequest request;
    public final ViewBinder binder;
    public final PageArgs args;

    @Override
    public final ResultFuture load(Object previous) {
        ScreenComponent screenComponent = this.component;
        ScreenRequest screenRequest = this.request;
        ViewBinder viewBinder = this.binder;
        PageArgs args = this.args;
        PageView view = screenComponent.viewFactory.create(screenComponent.viewConfig.spec, screenRequest.deferred);
        view.applyOptions(screenRequest.viewOptions);
        viewBinder.bind(screenComponent.context, view.getView());
        // Created empty so the presenter's dependencies can hold it before the presenter exists.
        PendingRef pending = new PendingRef<>();
        Context context = screenComponent.context;
        Presenter presenter = screenComponent.presenterFactory.create(new PresenterArgs(args, screenRequest, null), new PresenterCallback(new PresenterDeps(context, screenComponent.sdkInfo, pending, screenRequest, view, null), view));
        pending.set(presenter);
        presenter.events().subscribe(new ClickHandler(view), AppExecutors.listenerExecutor);
        PresenterImpl presenterImpl = (PresenterImpl) presenter;
        // Assumes the factory returns a PresenterImpl; any other type throws ClassCastException
        // here.
        presenterImpl.loaderProvider.get().attach(view, true);
        Flag<Boolean> deferFlag = Flags.deferredLoad;
        ResultFuture result;
        // Both must hold to skip loading: deferred requests still load when the flag is off.
        if (Settings.instance.flags.get(deferFlag).booleanValue() && screenRequest.deferred) {
            result = Results.immediate(null);
        } else {
            PageSource source = screenRequest.source;
            result = PageLoader.load(view, source.body, source.origin);
        }
        // Runs PageReadyFunction on the component executor once the load result completes.
        return FutureChain.then(result, new PageReadyFunction(screenComponent, view, screenRequest, presenter), screenComponent.executor);
    }

    public PageLoadTask(ScreenComponent component, ScreenRequest request, ViewBinder binder, PageArgs args) {
        this.component = component;
        this.request = request;
        this.binder = binder;
        this.args = args;
    }
}
