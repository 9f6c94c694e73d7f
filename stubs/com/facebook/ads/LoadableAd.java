// Stand-in for Facebook Audience Network (not served by any registry here). A load succeeds when
// the placement id is a non-empty string and fails otherwise; the listener hears of it on the
// main looper, never inside the load call.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class LoadableAd<L extends AdListener> implements Ad {
    private final String placementId;
    private boolean adLoaded;
    protected L listener;

    LoadableAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig.Builder<L> buildLoadAdConfig() {
        return new LoadAdConfig.Builder<>();
    }

    public void loadAd(LoadAdConfig<L> config) {
        listener = config.listener;
        loadAd();
    }

    /** Loads again with the listener last given. */
    public void loadAd() {
        adLoaded = false;
        post(new Runnable() {
            @Override
            public void run() {
                if (placementId != null && !placementId.isEmpty()) {
                    adLoaded = true;
                    listener.onAdLoaded(LoadableAd.this);
                } else {
                    listener.onError(LoadableAd.this, new AdError("No placement id"));
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
