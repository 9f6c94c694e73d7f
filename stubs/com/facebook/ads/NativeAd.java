// Stand-in for Facebook Audience Network's native ad (not served by any registry here).
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends LoadableAd<NativeAdListener> {

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }
}
