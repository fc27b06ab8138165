package app.ui.launch;

import java.util.function.Consumer;

/**
 * Performs a click on the page's view for each click event of the page.
 */
public class ClickHandler implements Consumer<String> {
    public final PageView view;

    public ClickHandler(PageView view) {
        this.view = view;
    }

    @Override
    public void accept(String event) {
        if ("click".equals(event)) {
            view.getView().performClick();
        }
    }
}
