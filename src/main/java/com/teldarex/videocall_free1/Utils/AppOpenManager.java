/*
 * Shows a Google app-open ad each time the whole app returns to the foreground. Constructing an
 * instance keeps the activity in a static field, opens a loading dialog and registers with
 * ProcessLifecycleOwner, whose ON_START event calls showAdIfAvailable. That method shows the
 * cached ad, or calls fetchAd when none is cached. A successful load stores the ad and calls
 * showAdIfAvailable again, so the ad appears as soon as it arrives. The loading dialog is
 * dismissed when the ad shows or when loading fails. The ad, the showing flag, the activity and
 * the dialog are static, so every instance shares them.
 */
package com.teldarex.videocall_free1.Utils;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.teldarex.videocall_free1.Splashscreen;
import com.teldarex.videocall_free1.Utils.Widget.LoadingDialog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {


    private static final String LOG_TAG = "AppOpenManager";

    public static Activity activity;

    /**
     * True from the moment an ad shows until it is dismissed; it stops showAdIfAvailable from
     * showing another ad over the current one.
     */
    private static boolean isShowingAd = false;

    private long loadTime = 0;

    /**
     * The single cached ad; null means none is loaded, which is what isAdAvailable tests.
     */
    public static AppOpenAd appOpenAd = null;
    private static AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public static LoadingDialog loadingDialog;

    public AppOpenManager(Activity temp) {
        activity = temp;
        loadingDialog = new LoadingDialog(activity);
        // Activity.registerActivityLifecycleCallbacks exists only from API 29, so older devices
        // skip it; every per-activity callback below is empty either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.registerActivityLifecycleCallbacks(this);
        }
        // Adding the observer makes onStart run on process ON_START events, including the catch-up
        // event delivered when the observer is added while the app is already started.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
           loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();

    }

    public void showAdIfAvailable() {

        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Clearing the ad makes isAdAvailable false, so the next foreground
                            // start fetches a new ad instead of reusing one that was already
                            // shown.
                            appOpenAd = null;
                            isShowingAd = false;


                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // An ad that can't be shown is dropped, so the next start loads a
                            // fresh one.
                            appOpenAd = null;
                          loadingDialog.dismiss();

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                             loadingDialog.dismiss();

                        }
                    };

            appOpenAd.show(activity, fullScreenContentCallback);

        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            fetchAd();
        }
    }

    /**
     * Returns at once while an ad is cached, so a loaded ad is never replaced; callers then show
     * it through showAdIfAvailable.
     */
    public void fetchAd() {

        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {

                    @Override
                    public void onAppOpenAdLoaded(@NonNull AppOpenAd ad) {
                        super.onAppOpenAdLoaded(ad);
                        // The ad must be stored before showAdIfAvailable runs, because that method
                        // checks isAdAvailable and would otherwise start another fetch.
                        appOpenAd = ad;

                        showAdIfAvailable();
                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                         super.onAppOpenAdFailedToLoad(loadAdError);
                        loadingDialog.dismiss();

                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(int i) {
                        super.onAppOpenAdFailedToLoad(i);
                        loadingDialog.dismiss();
                    }
                };

        AdRequest request = getAdRequest();
        // Splashscreen.adsModel must already be set, because the unit ID is read from it at call
        // time.
        AppOpenAd.load(
                activity, Splashscreen.adsModel.getAppOpenAds(), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public static boolean isAdAvailable() {

        return appOpenAd != null;

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();


    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPreCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

}
