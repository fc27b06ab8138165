// Stand-in for Google Mobile Ads, which cannot be had here (see README): not the real code.
package i.d.b.b.a;

/**
 * Stand-in for Google Mobile Ads' banner sizes (the app calls them by these minified names): only
 * the one the app asks for.
 */
public class f {

    public static final f f = new f();
}
