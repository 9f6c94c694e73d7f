// Stand-in for Google Mobile Ads' native ad (not served by any registry here).
package com.google.android.gms.ads.nativead;

/**
 * Unlike the library's abstract NativeAd, this class has no members and can be instantiated.
 */
public class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
