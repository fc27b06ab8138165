/*
 * Robolectric tests of PageLoadTask. A load binds a WebView into the activity's content view,
 * feeds it the request's HTML and base URL, and completes its ResultFuture with a PresenterImpl
 * once the page finishes. A deferred request with the deferredLoad flag set loads no HTML yet
 * still completes. The global flag is reset after each test.
 */
package app.ui.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class PageLoadTaskTest {
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    public int executed;
    /**
     * Runs each command at once on the calling thread and counts it, so the tests can check that a
     * load submitted exactly one task.
     */
    public final Executor executor = command -> {
        executed++;
        command.run();
    };
    public final ScreenComponent component = new ScreenComponent(activity,
            new ScreenComponent.ViewConfig(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)),
            35, executor);

    /**
     * Settings.instance is static, so a flag left on would carry over into later tests.
     */
    @After
    public void resetFlag() {
        Settings.instance.flags.set(Flags.deferredLoad, false);
    }

    public ResultFuture load(boolean deferred) {
        ScreenRequest request = new ScreenRequest(deferred, webView -> webView.setBackgroundColor(Color.BLUE),
                new PageSource("<p>hello</p>", "https://example.com/page"));
        // Both tests build the same request and differ only in the deferred argument.
        return new PageLoadTask(component, request, new ViewBinder(), new PageArgs(new Bundle())).load(null);
    }

    public WebView boundView() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Assumes the load appended its WebView as the last child of android.R.id.content.
        return (WebView) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void loadsTheHtmlAndHandsThePresenterToThePageReadyStep() throws Exception {
        ResultFuture result = load(false);
        WebView webView = boundView();
        assertEquals("<p>hello</p>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
        assertEquals("https://example.com/page", shadowOf(webView).getLastLoadDataWithBaseURL().baseUrl);
        assertFalse(result.isDone());

        // Simulates the page finishing; the future must complete only at this point.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://example.com/page");
        assertTrue(result.isDone());
        assertEquals(1, executed);
        PresenterImpl presenter = (PresenterImpl) result.get();
        assertSame(webView, presenter.callback.view.getView());

        View[] clicked = new View[1];
        webView.setOnClickListener(view -> clicked[0] = view);
        // Posting "click" on the presenter's events must, once the main looper runs, perform a
        // click on the bound WebView.
        presenter.events().post("click");
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(webView, clicked[0]);
    }

    @Test
    public void aDeferredRequestLoadsNothingWhenTheFlagIsOn() throws Exception {
        Settings.instance.flags.set(Flags.deferredLoad, true);
        ResultFuture result = load(true);
        WebView webView = boundView();
        // Null means loadDataWithBaseURL was never called on the view.
        assertNull(shadowOf(webView).getLastLoadDataWithBaseURL());
        assertTrue(result.get() instanceof PresenterImpl);
        assertEquals(1, executed);
        assertEquals(View.VISIBLE, webView.getVisibility());
    }
}
