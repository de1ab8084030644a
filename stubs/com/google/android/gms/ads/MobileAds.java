// A plain stand-in for the Google Mobile Ads SDK, written for this project because the SDK is not
// served. It talks to no ad service.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Start-up call of the ads SDK. Here it does nothing.
 */
public final class MobileAds {

    private MobileAds() {
    }

    /**
     * Does nothing: there is no ad service to start.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
