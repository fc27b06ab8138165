// Stand-in for Google Mobile Ads, which cannot be had here (see README): not the real code.
package i.d.b.b.a;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Google Mobile Ads' banner view (the app calls it by this minified name): a blank
 * view that loads nothing.
 */
public class h_2 extends View {

    public h_2(Context context) {
        super(context);
    }

    public void setAdSize(f adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void a(e adRequest) {
    }
}
