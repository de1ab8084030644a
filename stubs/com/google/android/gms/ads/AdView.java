// A plain stand-in for the Google Mobile Ads SDK, written for this project because the SDK is not
// served. It talks to no ad service.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Place of an ad banner in a layout. It stays empty.
 */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows nothing: there is no ad service.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
