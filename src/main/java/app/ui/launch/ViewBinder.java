package app.ui.launch;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Puts a page's view into the screen's content, with the layout the view was made with.
 */
public class ViewBinder {

    public void bind(Context context, View view) {
        ((Activity) context).addContentView(view, view.getLayoutParams());
    }
}
