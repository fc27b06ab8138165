package app.ui.launch;

/**
 * The HTML of a page and the origin it is loaded from.
 */
public class PageSource {
    public final String body;
    public final String origin;

    public PageSource(String body, String origin) {
        this.body = body;
        this.origin = origin;
    }
}
