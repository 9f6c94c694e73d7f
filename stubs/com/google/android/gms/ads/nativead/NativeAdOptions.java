// Stand-in for Google Mobile Ads (not served by any registry here): native ad options.
package com.google.android.gms.ads.nativead;

/**
 * The library's Builder also has option setters; this one only builds empty options.
 */
public class NativeAdOptions {

    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
