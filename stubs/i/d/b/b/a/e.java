// Stand-in for Google Mobile Ads, which cannot be had here (see README): not the real code.
package i.d.b.b.a;

/**
 * Stand-in for Google Mobile Ads' ad request (the app calls it by this minified name), built by
 * {@link a}; it carries nothing.
 */
public class e {

    public static class a {

        public e a() {
            return new e();
        }
    }
}
