/*
 * Runs the birthdate step. On create it loads a native ad and a banner when a connection is found.
 * A click on the next button bounces, shows the loading dialog and hands off to checkAds. checkAds
 * reads the static state shared through Splashscreen (res_ads, addtype, adsModel, increment) and
 * CustomInterstitialAds to choose between an interstitial and going straight on. The paths that
 * finish all start ageActivity, and load_data also opens the getQureka link in a custom tab when
 * it is not empty. Back closes this activity and those below it in the task.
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

public class Birthdate_Activity extends AppCompatActivity {
    Button button;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;
    CustomNativeAds customNativeAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthdate);



        button = findViewById(R.id.next);
        loadingDialog = new LoadingDialog(this);
        noInternetDialog = new NoInternetDialog(this);
        customNativeAds = new CustomNativeAds(this);
        // Ads are requested only when checkConnection returns true. Offline, the screen shows with
        // no native or banner ad.
        if (noInternetDialog.checkConnection()) {

            customNativeAds.loadNativeAds();
            bannerad();
        }
        // Loaded once here and reused by every click.
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button.startAnimation(myAnim);
                // The dialog stays up while checkAds waits for an interstitial. Each branch of
                // checkAds that ends the wait dismisses it.
                loadingDialog.show();
                checkAds();

            }
        });
    }

    private void bannerad() {
        // A banner is added to banner_container only when res_ads is set. An empty addtype is
        // treated like facebook here. Any value other than facebook, admob or empty adds no
        // banner.
        if (Splashscreen.res_ads) {
            if (Splashscreen.addtype.equals("facebook") || Splashscreen.addtype.equals("")) {
                com.facebook.ads.AdView rad = new com.facebook.ads.AdView(this, Splashscreen.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

                final RelativeLayout rl1 = findViewById(R.id.banner_container);
                rl1.addView(rad);
                rad.loadAd();
            } else if (Splashscreen.addtype.equals("admob")) {
                AdView mAdView = new AdView(this);
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(Splashscreen.adsModel.getBannerKey());

                final RelativeLayout rl = findViewById(R.id.banner_container);
                rl.addView(mAdView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);

            }

        }
    }

    // Shows an interstitial once the click counter is reached, otherwise opens the next screen and the promo link.
    private void checkAds() {
        if (Splashscreen.res_ads) {
            // Click counter: with getCounter() returning 3 and increment at 1, the first click
            // raises increment to 2 and the second to 3, with no ad. The third click matches and
            // tries to show the interstitial.
            if (Splashscreen.adsModel.getCounter() == Splashscreen.increment) {
                if (Splashscreen.addtype.equals("facebook")) {
                    if (CustomInterstitialAds.fbinterstitialAd.isAdLoaded()) {
                        loadingDialog.dismiss();
                        // Resetting to 1 restarts the count, so the next ad again comes on the
                        // getCounter()-th click.
                        Splashscreen.increment = 1;
                        // ageActivity is started first and the interstitial is shown after it, so
                        // the ad appears over the new screen. On this path load_data is not called
                        // and no promo link opens.
                        startActivity(new Intent(Birthdate_Activity.this, ageActivity.class));
                        CustomInterstitialAds.fbinterstitialAd.show();
                    } else {
                        if (CustomInterstitialAds.ads) {
                            // While CustomInterstitialAds.ads is true, this polls checkAds once a
                            // second, with the dialog still showing, until an ad is ready or the
                            // activity is destroyed.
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
                    // For admob, a non-null ginterstitialAd is taken to mean an ad is ready.
                    if (CustomInterstitialAds.ginterstitialAd != null) {
                        loadingDialog.dismiss();
                        Splashscreen.increment = 1;
                        startActivity(new Intent(Birthdate_Activity.this, ageActivity.class));
                        CustomInterstitialAds.ginterstitialAd.show(Birthdate_Activity.this);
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
                    loadingDialog.dismiss();
                    load_data();
                }
            } else {
                // Below the counter, the click only advances increment and goes on without an
                // interstitial.
                Splashscreen.increment++;
                loadingDialog.dismiss();
                load_data();
            }
        } else {
            // With res_ads off, only ageActivity starts and no promo link opens.
            loadingDialog.dismiss();
            startActivity(new Intent(Birthdate_Activity.this, ageActivity.class));

        }
    }

    /**
     * Starts ageActivity. When getQureka is not empty, it also opens that URL in a custom tab with
     * a red toolbar and the default share item.
     */
    private void load_data() {
        startActivity(new Intent(Birthdate_Activity.this, ageActivity.class));
        if (!Splashscreen.adsModel.getQureka().equals("")) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.addDefaultShareMenuItem();
            builder.setToolbarColor(ContextCompat.getColor(Birthdate_Activity.this, R.color.red));
            CustomTabsIntent customTabsIntent = builder.build();
            // Setting the package limits the tab intent to the com.android.chrome app.
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(this, Uri.parse(Splashscreen.adsModel.getQureka()));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity runs after the default back handling and closes this activity and those
        // below it in the same task, so back does not return to an earlier step.
        finishAffinity();
    }
}
