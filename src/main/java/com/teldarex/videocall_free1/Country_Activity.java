/*
 * Shows a screen with one button that leads to City_Activity, and adds a native ad and a banner
 * when checkConnection reports a connection. A tap starts a bounce animation, shows a loading
 * dialog and calls checkAds. checkAds uses the shared Splashscreen fields to show an interstitial,
 * wait for one still loading, or go on through load_data. Splashscreen.increment is a tap count
 * shared with other screens. It rises on each ad-free tap and goes back to 1 whenever an
 * interstitial is shown.
 */
package com.teldarex.videocall_free1;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.teldarex.videocall_free1.Utils.CustomInterstitialAds;
import com.teldarex.videocall_free1.Utils.CustomNativeAds;
import com.teldarex.videocall_free1.Utils.NoInternetDialog;
import com.teldarex.videocall_free1.Utils.Widget.LoadingDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Country_Activity extends AppCompatActivity {

    Button button;
    NoInternetDialog noInternetDialog;
    CustomNativeAds customNativeAds;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);

        button = findViewById(R.id.next);
        // Shown on each tap and dismissed by every final branch of checkAds. The retry branch
        // keeps it open while it waits.
        loadingDialog = new LoadingDialog(Country_Activity.this);
        noInternetDialog = new NoInternetDialog(this);
        customNativeAds = new CustomNativeAds(Country_Activity.this);

        // Without a connection, no ads are requested, but the button still leads on.
        if (noInternetDialog.checkConnection()) {
            customNativeAds.loadNativeAds();
            bannerad();
        }

        // Loaded once here and reused by every tap.
        Animation myAnim = AnimationUtils.loadAnimation(Country_Activity.this, R.anim.bounce);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                button.startAnimation(myAnim);
                loadingDialog.show();
                checkAds();
            }
        });
    }
    private void bannerad() {
        // res_ads false means no banner. An empty addtype picks the Facebook banner, the same as
        // "facebook".
        if (Splashscreen.res_ads) {
            if (Splashscreen.addtype.equals("facebook") || Splashscreen.addtype.equals("")) {
                com.facebook.ads.AdView adView =  new com.facebook.ads.AdView(this, Splashscreen.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

// Find the Ad Container
                RelativeLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(adView);
                adView.loadAd();
            } else if (Splashscreen.addtype.equals("admob")) {
                // Size and ad unit id must both be set on the AdMob banner before loadAd.
                AdView mAdView = new AdView(Country_Activity.this);
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(Splashscreen.adsModel.getBannerKey());
                RelativeLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(mAdView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        }
    }
    private void checkAds() {
        if (Splashscreen.res_ads) {
            // Example with a counter of 2 and increment at 1: the first tap raises increment to 2
            // and moves on, and the next tap matches and takes the ad path, which resets increment
            // to 1.
            if (Splashscreen.adsModel.getCounter() == Splashscreen.increment) {
                if (Splashscreen.addtype.equals("facebook")) {
                    if (CustomInterstitialAds.fbinterstitialAd.isAdLoaded()) {
                        loadingDialog.dismiss();
                        // Back to 1 so the count toward the next interstitial starts over.
                        Splashscreen.increment = 1;
                        // City_Activity is started before the interstitial is shown, so moving on
                        // does not wait for the ad to close.
                        Intent intent = new Intent(Country_Activity.this, City_Activity.class);
                        startActivity(intent);
                        CustomInterstitialAds.fbinterstitialAd.show();
                    } else if (CustomInterstitialAds.ads) {
                        // While an ad is still loading (ads is true), check again every second.
                        // There is no limit on attempts while this screen exists.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Once this activity is destroyed, the pending retry does nothing,
                                // which ends the loop.
                                if (!isDestroyed()) {
                                    checkAds();
                                }
                            }
                        }, 1000);
                    } else {
                        // No ad loaded and none loading. The screen moves on without an
                        // interstitial, and increment stays equal to the counter, so the next tap
                        // checks for an ad again.
                        loadingDialog.dismiss();
                        load_data();
                    }
                } else if (Splashscreen.addtype.equals("admob")) {
                    // A non-null AdMob interstitial counts as loaded.
                    if (CustomInterstitialAds.ginterstitialAd != null) {
                        loadingDialog.dismiss();
                        Splashscreen.increment = 1;

                        Intent intent = new Intent(Country_Activity.this, City_Activity.class);
                        startActivity(intent);
                        CustomInterstitialAds.ginterstitialAd.show(Country_Activity.this);
                    } else if (CustomInterstitialAds.ads) {
                        // Re-checks once per second, as in the Facebook branch, until
                        // ginterstitialAd is set or loading stops.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isDestroyed()) {
                                    checkAds();
                                }
                            }
                        }, 1000);
                    } else {
                        loadingDialog.dismiss();
                        load_data();
                    }
                } else {
                    // Reached for any addtype other than "facebook" or "admob", including "". No
                    // interstitial is shown and increment is left as it is.
                    loadingDialog.dismiss();
                    load_data();
                }
            } else {
                // Taps that do not match the counter just add one to the shared count.
                Splashscreen.increment++;
                loadingDialog.dismiss();
                load_data();
            }
        } else {
            // With ads off, City_Activity opens at once, without the optional tab that load_data
            // can open.
            loadingDialog.dismiss();
            Intent intent = new Intent(Country_Activity.this, City_Activity.class);
            startActivity(intent);
        }
    }

    private void load_data() {
        // The next screen starts first. A non-empty getQureka() value then opens as a Custom Tab
        // above it.
        Intent intent1 = new Intent(Country_Activity.this, City_Activity.class);
        startActivity(intent1);
        if (!Splashscreen.adsModel.getQureka().equals("")) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.addDefaultShareMenuItem();
            builder.setToolbarColor(ContextCompat.getColor(Country_Activity.this, R.color.red));
            CustomTabsIntent customTabsIntent = builder.build();
            // Pinning the intent to this package means launchUrl throws ActivityNotFoundException
            // when that browser is not installed.
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(Country_Activity.this, Uri.parse(Splashscreen.adsModel.getQureka()));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, finishAffinity also closes every activity below this
        // one in the task with the same affinity, leaving the app's stack.
        finishAffinity();
    }
}
