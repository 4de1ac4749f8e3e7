// Stand-in for Facebook Audience Network's SDK start; there is no service to start.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    /**
     * Does nothing here, unlike the SDK, which starts its ad service.
     */
    public static void initialize(Context context) {
    }
}
