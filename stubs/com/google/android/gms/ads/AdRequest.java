// A plain stand-in for the Google Mobile Ads SDK, written for this project because the SDK is not
// served. It talks to no ad service.
package com.google.android.gms.ads;

/**
 * An ad request. It carries nothing.
 */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
