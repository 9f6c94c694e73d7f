/*
 * Opens NamelistActivity from either a blinking Lottie call image or a chat image, both going
 * through the same ad gate. The back button runs a second gate that returns to MainActivity and
 * finishes this screen. Native and banner ads load in onCreate only when NoInternetDialog reports
 * a connection. checkAds and backads read the same Splashscreen and CustomInterstitialAds state
 * and advance the shared Splashscreen.increment. Both hand off to load_data, which may also open
 * the getQureka() link.
 */
package com.teldarex.videocall_free1;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.teldarex.videocall_free1.Utils.CustomInterstitialAds;
import com.teldarex.videocall_free1.Utils.CustomNativeAds;
import com.teldarex.videocall_free1.Utils.NoInternetDialog;
import com.teldarex.videocall_free1.Utils.Widget.LoadingDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class videochatActivity extends AppCompatActivity {
    ImageView chat;
    LottieAnimationView img_videocall;
    int position;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;
    CustomNativeAds customNativeAds;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videochat);
        chat=findViewById(R.id.chat);

        img_videocall=findViewById(R.id.img_videocall);
        loadingDialog = new LoadingDialog(this);
        noInternetDialog=new NoInternetDialog(this);
        customNativeAds = new CustomNativeAds(this);
        // Offline, ad loading is skipped, but both click handlers are still attached.
        if(noInternetDialog.checkConnection()){

            customNativeAds.loadNativeAds();
            bannerad();
        }
        // The blink animation starts when the screen is created, not on tap. Both controls then
        // run the same steps.
        Animation startAnim= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.blink);
        img_videocall.startAnimation(startAnim);
        img_videocall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                checkAds();


            }
        });
        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                checkAds();

            }
        });
    }

    /**
     * Uses the same banner choice as genderActivity. An empty or "facebook" addtype gives a
     * Facebook banner, "admob" an AdMob banner, and anything else none. Nothing is added when
     * res_ads is false.
     */
    private void bannerad() {
        if (Splashscreen.res_ads) {
            if (Splashscreen.addtype.equals("facebook") || Splashscreen.addtype.equals("")) {
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, Splashscreen.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                RelativeLayout adContainers = findViewById(R.id.banner_container);
                adContainers.addView(adView);
                adView.loadAd();
            } else if (Splashscreen.addtype.equals("admob")) {
                AdView adView = new AdView(this);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(Splashscreen.adsModel.getBannerKey());
                RelativeLayout adContainers = findViewById(R.id.banner_container);
                adContainers.addView(adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
        }
    }

    /**
     * This is the forward gate. With getCounter() at 2 and increment at 1, the first tap raises
     * increment to 2 and goes on without an ad. The second tap matches, shows the interstitial and
     * resets increment to 1.
     */
    private void checkAds() {
        if (Splashscreen.res_ads) {

            if (Splashscreen.adsModel.getCounter() ==Splashscreen.increment) {
                if (Splashscreen.addtype.equals("facebook")) {
                    if (CustomInterstitialAds.fbinterstitialAd.isAdLoaded()) {
                        loadingDialog.dismiss();
                        // Resetting before showing the ad restarts the shared count for every
                        // screen that reads it.
                        Splashscreen.increment = 1;
                        startActivity(new Intent(this, NamelistActivity.class));
                        CustomInterstitialAds.fbinterstitialAd.show();

                    } else {
                        if (CustomInterstitialAds.ads) {

                            // The ad is not loaded yet but loading is still in progress, so this
                            // checks again after 1000 ms with the dialog still showing. The
                            // isDestroyed guard stops retries once the screen is gone.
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
                            load_data(NamelistActivity.class);

                        }
                    }

                } else if (Splashscreen.addtype.equals("admob")) {


                    // For AdMob, a non-null ad object is treated as ready to show.
                    if (CustomInterstitialAds.ginterstitialAd != null) {
                        loadingDialog.dismiss();
                        Splashscreen.increment = 1;
                        startActivity(new Intent(this, NamelistActivity.class));
                        CustomInterstitialAds.ginterstitialAd.show(this);

                    } else {

                        if (CustomInterstitialAds.ads) {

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
                            load_data(NamelistActivity.class);
                        }
                    }
                } else {
                    // An unrecognised or empty addtype navigates without an interstitial.
                    loadingDialog.dismiss();
                    load_data(NamelistActivity.class);
                }
            } else {
                // It is not an ad turn, so the shared counter is advanced and navigation goes
                // ahead.
                Splashscreen.increment++;
                loadingDialog.dismiss();
                load_data(NamelistActivity.class);

            }


        } else {
            // Ads are disabled, so this skips load_data and does not open the getQureka() link.
            loadingDialog.dismiss();
            startActivity(new Intent(this, NamelistActivity.class));
        }

    }
    /**
     * Opens the gate's target, NamelistActivity forward or MainActivity back. The getQureka() link
     * opens in a Custom Tab above it only when it is non-empty.
     */
    private void load_data(Class<?> target) {
        // The target activity is started before any Custom Tab, so the tab is launched after it.
        startActivity(new Intent(this, target));
        if (!Splashscreen.adsModel.getQureka().equals("")) {

            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.addDefaultShareMenuItem();
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.red));
            CustomTabsIntent customTabsIntent = builder.build();
            // setPackage limits the tab to the Chrome package instead of the default browser.
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(this, Uri.parse(Splashscreen.adsModel.getQureka()));
        }
    }
    /**
     * Mirrors checkAds for the back button, with the same counter, addtype and retry rules. The
     * target is MainActivity, and each branch that navigates calls finish() so this screen leaves
     * the back stack. Unlike the tap path, nothing shows the loading dialog before this runs.
     */
    private void backads() {
        if (Splashscreen.res_ads) {

            if (Splashscreen.adsModel.getCounter() ==Splashscreen.increment) {
                if (Splashscreen.addtype.equals("facebook")) {
                    if (CustomInterstitialAds.fbinterstitialAd.isAdLoaded()) {
                        loadingDialog.dismiss();
                        Splashscreen.increment = 1;
                        startActivity(new Intent(this, MainActivity.class));
                        // finish() runs before the ad is shown, so this activity is already
                        // finishing when fbinterstitialAd.show() is called.
                        finish();
                        CustomInterstitialAds.fbinterstitialAd.show();
                    } else {
                        if (CustomInterstitialAds.ads) {

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isDestroyed()) {
                                        // Retries call backads rather than checkAds, so a pending
                                        // back press still ends at MainActivity.
                                        backads();
                                    }
                                }
                            }, 1000);
                        } else {
                            loadingDialog.dismiss();
                            load_data(MainActivity.class);
                            // finish() follows load_data, so the Custom Tab, if any, is launched
                            // before this screen closes.
                            finish();

                        }
                    }

                } else if (Splashscreen.addtype.equals("admob")) {


                    if (CustomInterstitialAds.ginterstitialAd != null) {
                        loadingDialog.dismiss();
                        Splashscreen.increment = 1;
                        startActivity(new Intent(videochatActivity.this, MainActivity.class));
                        finish();
                        // The AdMob ad is shown with this finishing activity as its host.
                        CustomInterstitialAds.ginterstitialAd.show(videochatActivity.this);
                    } else {

                        if (CustomInterstitialAds.ads) {

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isDestroyed()) {
                                        backads();
                                    }
                                }
                            }, 1000);
                        } else {
                            loadingDialog.dismiss();
                            load_data(MainActivity.class);
                            finish();
                        }
                    }
                } else {
                    loadingDialog.dismiss();
                    load_data(MainActivity.class);
                    finish();
                }
            } else {
                // The shared count goes up here too, so back presses and forward taps take turns
                // from the same counter.
                Splashscreen.increment++;
                loadingDialog.dismiss();
                load_data(MainActivity.class);
                finish();

            }
        } else {
            loadingDialog.dismiss();
            startActivity(new Intent(this, MainActivity.class));
            // With ads off, back returns to MainActivity directly and skips the getQureka() link.
            finish();
        }

    }

    /**
     * super.onBackPressed() is not called, so the default back handling never runs. backads does
     * all of the navigation and finishing.
     */
    @Override
    public void onBackPressed() {
        backads();
    }
}
