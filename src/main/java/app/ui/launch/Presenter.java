package app.ui.launch;

/**
 * Drives a page; its events are the page's.
 */
public interface Presenter {

    PageEvents events();
}
