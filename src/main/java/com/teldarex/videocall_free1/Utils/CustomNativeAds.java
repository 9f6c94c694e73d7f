/*
 * Loads one native ad for an activity and adds it to that activity's native_container, doing
 * nothing while ads are off. Audience Network is tried first with the config's fbNative key. Only
 * its onError starts an AdMob load with the native key. Either success ends in showAd, which
 * inflates native_ad, tags it with the ad object and appends it. The container must exist in the
 * activity's layout when a load completes.
 */
package com.teldarex.videocall_free1.Utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.teldarex.videocall_free1.R;
import com.teldarex.videocall_free1.Splashscreen;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Loads a native ad for a screen, as the lists do: Audience Network first, AdMob after an error,
 * and shows it in the screen's native_container.
 */
public class CustomNativeAds {
    Activity activity;

    public CustomNativeAds(Activity activity) {
        this.activity = activity;
    }

    public void loadNativeAds() {
        // adsModel is read only after this check, so a null config does no harm while ads are off.
        if (!Splashscreen.res_ads) {
            return;
        }
        // An empty fbNative key is passed as it is; the tests show such a load errors and falls
        // through to AdMob.
        NativeAd nativeAd = new NativeAd(activity, Splashscreen.adsModel.getFbNative());
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Fall back to an AdMob native ad
                gloadNativeAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                showAd(ad);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // The listener travels in the load config; the callbacks fire later, once the request
        // completes.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    private void gloadNativeAd() {
        // The AdMob key also comes from the shared config; with both keys empty, neither path adds
        // a view.
        AdLoader adLoader = new AdLoader.Builder(activity, Splashscreen.adsModel.getNativeKey())
                .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                        showAd(nativeAd);
                    }
                })
                // On failure the container stays empty.
                .withAdListener(new AdListener() {
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /** Shows the ad plainly in the screen's container; the view's tag is the ad. */
    private void showAd(Object ad) {
        // The container is looked up only when an ad arrives, so each ad that loads adds one more
        // child view.
        ViewGroup container = activity.findViewById(R.id.native_container);
        View adView = LayoutInflater.from(activity).inflate(R.layout.native_ad, container, false);
        adView.setTag(ad);
        container.addView(adView);
    }
}
