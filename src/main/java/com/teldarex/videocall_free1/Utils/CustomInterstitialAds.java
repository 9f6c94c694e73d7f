/*
 * Loads full-screen interstitial ads from Google Mobile Ads or Facebook Audience Network, falling
 * back once to the other network when the first one fails. loadInterstitialAds picks the starting
 * network from the configured adtype. Each loader's failure handler clears inters_ads and calls
 * the other loader. Once that flag is false, any further failure opens one of two configured links
 * in a Chrome custom tab instead. Load, dismiss and error callbacks also drive navigation through
 * static flags shared with Splashscreen and ListActivity. The first successful load during the
 * splash starts StartActivity, and a dismissal with ListActivity.exit_int set opens ExitActivity
 * instead of preloading the next ad.
 */
package com.teldarex.videocall_free1.Utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.teldarex.videocall_free1.ExitActivity;
import com.teldarex.videocall_free1.ListActivity;
import com.teldarex.videocall_free1.R;
import com.teldarex.videocall_free1.Splashscreen;
import com.teldarex.videocall_free1.StartActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class CustomInterstitialAds {
     /**
      * The ad objects and both flags are static, so they persist across instances, and the latest
      * load overwrites them.
      */
     public static   com.google.android.gms.ads.interstitial.InterstitialAd ginterstitialAd;
    public static InterstitialAd fbinterstitialAd;
    InterstitialAdLoadCallback interstitialAdLoadCallback;
    Context context;

    /**
     * Set true whenever an ad loads and false just before falling back to the other network.
     */
    public static   boolean ads = true;


    /**
     * True until the first load failure, which clears it and starts the fallback; from then on,
     * later failures open a custom tab instead of trying another network.
     */
    public static boolean inters_ads = true;

    public CustomInterstitialAds(Context context) {

        this.context = context;
    }


    public void loadInterstitialAds() {
        // Runs only when Splashscreen.res_ads is true, and the else belongs to this inner if, so
        // with res_ads false nothing loads. For example, "admob" loads Google, while "facebook" or
        // an empty value loads Facebook. Any other value passes the outer test but fails the inner
        // one, so nothing loads.
        if (Splashscreen.res_ads)
        if (!Splashscreen.adsModel.getAdtype().equals("") && !Splashscreen.adsModel.getAdtype().equals("facebook")) {

            if (Splashscreen.adsModel.getAdtype().equals("admob")) {
                load_GinterstitialAd();
            }
        } else {
            load_interstitialAd();
        }
    }

    private void load_interstitialAd() {


        // A new Facebook ad object is built on every call, replacing any earlier one held in the
        // static field.
        fbinterstitialAd = new InterstitialAd(context, Splashscreen.adsModel.getFbInterstitial());


        InterstitialAdListener interstitialListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // splashAds is set to 1 only by a Google load during the splash; a Facebook
                // dismissal in that state still moves on to StartActivity and marks the splash
                // done with 2.
                if (Splashscreen.splashAds == 1) {
                    Splashscreen.splashAds = 2;
                    context.startActivity(new Intent(context, StartActivity.class));
                }

                if (Splashscreen.load_cat == 1) {
                    Splashscreen.load_cat = 0;
                    chrome_Custom();
                }
                // The exit flow takes priority over preloading: with exit_int set, the flag is
                // reset and ExitActivity opens; otherwise the same ad object is loaded again for
                // the next show.
                if (ListActivity.exit_int == 1) {
                    ListActivity.exit_int = 0;

                    context.startActivity(new Intent(context, ExitActivity.class));
                } else {
                    fbinterstitialAd.loadAd();
                }


            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

                if (inters_ads == false) {
                    // For example, after the fallback has already run, custum_url false becomes
                    // true and the gamezop link opens. The next failure flips it back to false and
                    // opens the qureka link, so the two links alternate.
                    if (Splashscreen.custum_url) {
                        Splashscreen.custum_url = false;
                        chrome_Custom();
                    } else {
                        Splashscreen.custum_url = true;
                        chrome_Custom();
                    }
                } else {
                    if (inters_ads == true) {
                        // The fallback is marked as used before the Google loader is called, so a
                        // Google failure cannot bounce back to Facebook.
                        inters_ads = false;

                        ads = false;
                        load_GinterstitialAd();

                    }
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial loaded callback


                Splashscreen.addtype = "facebook";

                ads = true;
                // During the splash (splashAds 0), the first loaded ad ends the wait: the flag
                // becomes 2 and StartActivity starts.
                if (Splashscreen.splashAds == 0) {
                    Splashscreen.splashAds = 2;
                    context.startActivity(new Intent(context, StartActivity.class));
                }


            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }


        };


        fbinterstitialAd.loadAd(
                fbinterstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialListener)
                        .build());

    }


    private void load_GinterstitialAd() {
        // The network marker is set before loading, whereas the Facebook loader sets its marker
        // only on success.
        Splashscreen.addtype = "admob";
        // Kept in a field so that a dismissal can reload with the same callback, which reattaches
        // the content callback to each new ad.
        interstitialAdLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {

                ads = true;
                ginterstitialAd = interstitialAd;
                if (ginterstitialAd != null) {

                    if (Splashscreen.splashAds == 0) {
                        // Google sets 1 here instead of 2; only the Facebook dismiss handler
                        // reacts to that value.
                        Splashscreen.splashAds = 1;
                        context.startActivity(new Intent(context, StartActivity.class));
                    }

                } else {
                    Toast.makeText(context, "Ad did not load", Toast.LENGTH_SHORT).show();

                }

                // A content callback is attached to each newly loaded ad, because every load
                // returns a fresh ad object.
                ginterstitialAd.setFullScreenContentCallback(
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {

                                // Called when fullscreen content is dismissed.

                                if (Splashscreen.load_cat == 1) {
                                    Splashscreen.load_cat = 0;
                                   chrome_Custom();
                                }

                                if (ListActivity.exit_int == 1) {
                                    ListActivity.exit_int = 0;

                                    context.startActivity(new Intent(context, ExitActivity.class));
                                } else {
                                    com.google.android.gms.ads.interstitial.InterstitialAd.load(context, Splashscreen.adsModel.getInterstitialKey(), new AdRequest.Builder().build(),
                                            interstitialAdLoadCallback);
                                }

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.

                                Log.d("TAG", "The ad was shown.");
                            }
                        });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed Google load during the splash still moves on to StartActivity, so the
                // splash does not wait on the ad.
                if (Splashscreen.splashAds == 0) {
                    Splashscreen.splashAds = 2;
                    context.startActivity(new Intent(context, StartActivity.class));
                }

                if (inters_ads == false) {
                    if (Splashscreen.custum_url) {
                        Splashscreen.custum_url = false;
                        chrome_Custom();
                    } else {
                        Splashscreen.custum_url = true;
                        chrome_Custom();
                    }
                } else {
                    if (inters_ads == true) {
                        inters_ads = false;

                        ads = false;
                        load_interstitialAd();

                    }
                }
            }
        };


        com.google.android.gms.ads.interstitial.InterstitialAd.load(context, Splashscreen.adsModel.getInterstitialKey(), new AdRequest.Builder().build(),
                interstitialAdLoadCallback);


    }


    private void chrome_Custom() {
        // Opens nothing unless both links are set.
        if (Splashscreen.adsModel.getQureka().equals("") || Splashscreen.adsModel.getGamezop().equals("")) {
            return;
        }
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(context, R.color.purple_200));
        CustomTabsIntent customTabsIntent = builder.build();

        customTabsIntent.intent.setPackage("com.android.chrome");


        // custum_url selects the link: true opens gamezop and false opens qureka. The error
        // handlers flip it just before calling here.
        if (Splashscreen.custum_url) {
            customTabsIntent.launchUrl(context, Uri.parse(Splashscreen.adsModel.getGamezop()));
        } else {
            customTabsIntent.launchUrl(context, Uri.parse(Splashscreen.adsModel.getQureka()));
        }
        builder.setToolbarColor(Color.parseColor("#FF0000"));
    }


}
