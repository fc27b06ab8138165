// Stand-in for Facebook Audience Network, which cannot be had here (see README): not the real code.
package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network, which no registry serves: initializing does nothing.
 */
public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
