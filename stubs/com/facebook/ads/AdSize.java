// Stand-in for Facebook Audience Network, which cannot be had here (see README): not the real code.
package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's banner sizes: only the one the app asks for.
 */
public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
