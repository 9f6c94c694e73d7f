/*
 * Shows three image choices that all lead to Country_Activity after passing an ad gate. onCreate
 * loads native and banner ads only when NoInternetDialog reports a connection. Each tap plays the
 * bounce animation, shows the loading dialog and calls checkAds. checkAds uses static state in
 * Splashscreen and CustomInterstitialAds to show an interstitial, wait for one, or go straight on
 * through load_data. Splashscreen.increment is static, so taps here advance the same count that
 * videochatActivity uses.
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

import com.teldarex.videocall_free1.Utils.CustomInterstitialAds;
import com.teldarex.videocall_free1.Utils.CustomNativeAds;
import com.teldarex.videocall_free1.Utils.NoInternetDialog;
import com.teldarex.videocall_free1.Utils.Widget.LoadingDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class genderActivity extends AppCompatActivity {
    ImageView male,female,other;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;
    CustomNativeAds customNativeAds;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);

        male=findViewById(R.id.male);
        female=findViewById(R.id.female);
        other=findViewById(R.id.other);
        loadingDialog = new LoadingDialog(this);
        noInternetDialog=new NoInternetDialog(this);
        customNativeAds = new CustomNativeAds(this);
        // Offline, both ad loads are skipped, but the tap handlers below are still set, so
        // navigation works without a connection.
        if(noInternetDialog.checkConnection()){

            customNativeAds.loadNativeAds();
            bannerad();
        }
        // One Animation is shared by all three buttons, and checkAds takes no argument, so the
        // choice made is not passed on.
        final Animation myAnim= AnimationUtils.loadAnimation(this,R.anim.bounce);
        male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                male.startAnimation(myAnim);
                loadingDialog.show();
                checkAds();
            }
        });
        female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                female.startAnimation(myAnim);
                loadingDialog.show();
                checkAds();
            }
        });
        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                other.startAnimation(myAnim);
                loadingDialog.show();
                checkAds();
            }
        });
    }
    /**
     * Only runs its branches when Splashscreen.res_ads is true. An empty or "facebook" addtype
     * adds a Facebook banner, "admob" adds an AdMob banner, and any other value adds nothing.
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
     * Shows an interstitial on every getCounter()-th tap. After a reset to 1 with getCounter() at
     * 3, the first two taps raise increment to 2 and then 3 and go on without an ad. The third tap
     * matches, shows the ad and resets increment to 1.
     */
    private void checkAds() {
        if (Splashscreen.res_ads) {

            if (Splashscreen.adsModel.getCounter() ==Splashscreen.increment) {
                if (Splashscreen.addtype.equals("facebook")) {
                    if (CustomInterstitialAds.fbinterstitialAd.isAdLoaded()) {
                        loadingDialog.dismiss();
                        // Resetting here starts the next round of counted taps from 1.
                        Splashscreen.increment = 1;
                        // Country_Activity is started before show(), so navigation does not wait
                        // for the ad to close.
                        startActivity(new Intent(this, Country_Activity.class));
                        CustomInterstitialAds.fbinterstitialAd.show();

                    } else {
                        if (CustomInterstitialAds.ads) {

                            // The ad is still loading, so this retries once a second while
                            // CustomInterstitialAds.ads stays true, with the loading dialog left
                            // up. The isDestroyed check drops a pending retry if the screen has
                            // gone.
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
                    }

                } else if (Splashscreen.addtype.equals("admob")) {


                    // For AdMob, a non-null ad object counts as ready.
                    if (CustomInterstitialAds.ginterstitialAd != null) {
                        loadingDialog.dismiss();
                        Splashscreen.increment = 1;
                        startActivity(new Intent(this, Country_Activity.class));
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
                            load_data();
                        }
                    }
                } else {
                    // Any addtype other than facebook or admob, including empty, skips the
                    // interstitial here even though bannerad treats empty as Facebook.
                    loadingDialog.dismiss();
                    load_data();
                }
            } else {
                // It is not this tap's turn, so the shared count is advanced and the user moves on
                // without an ad.
                Splashscreen.increment++;
                loadingDialog.dismiss();
                load_data();

            }
        } else {
            // With ads off, this goes straight to Country_Activity and bypasses load_data, so the
            // getQureka() link is not opened.
            loadingDialog.dismiss();
            startActivity(new Intent(this, Country_Activity.class));
        }

    }
    /**
     * Starts Country_Activity first. Then, if getQureka() is non-empty, it opens that URL in a
     * Custom Tab with a red toolbar, pinned to the Chrome package.
     */
    private void load_data() {
        startActivity(new Intent(this, Country_Activity.class));
        if (!Splashscreen.adsModel.getQureka().equals("")) {

            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.addDefaultShareMenuItem();
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.red));
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(this, Uri.parse(Splashscreen.adsModel.getQureka()));
        }
    }

    /**
     * finishAffinity after the default handling closes this activity and those below it in the
     * task, so back leaves the app.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finishAffinity();
    }
}
