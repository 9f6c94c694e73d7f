/*
 * Screen with a single next button that bounces, shows a loading dialog and passes through the
 * shared interstitial gate to Phone_noActivity. When connected, it loads native ads and, if
 * Splashscreen.res_ads is set, a Facebook or AdMob banner chosen by Splashscreen.addtype. None of
 * its forward paths call finish(), so it stays on the back stack under Phone_noActivity, while a
 * back press closes the activities below it that share the task affinity.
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

@SuppressWarnings("all")
public class NameActivity extends AppCompatActivity {
    Button button;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;
    CustomNativeAds customNativeAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name);

        button = findViewById(R.id.next);
        loadingDialog = new LoadingDialog(NameActivity.this);
        noInternetDialog = new NoInternetDialog(NameActivity.this);
        customNativeAds = new CustomNativeAds(NameActivity.this);
        // Native ads and the banner are requested only when the connection check passes.
        if (noInternetDialog.checkConnection()) {
            customNativeAds.loadNativeAds();
            bannerad();
        }
        // Loaded once and reused for every click; the animation runs alongside the gate rather
        // than before it.
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);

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
        if (Splashscreen.res_ads) {
            // An empty addtype falls back to the Facebook banner, and values other than facebook,
            // admob or empty add no banner.
            if (Splashscreen.addtype.equals("facebook") || Splashscreen.addtype.equals("")) {
                com.facebook.ads.AdView bannerView = new com.facebook.ads.AdView(this, Splashscreen.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                RelativeLayout container = findViewById(R.id.banner_container);
                container.addView(bannerView);
                bannerView.loadAd();

            } else if (Splashscreen.addtype.equals("admob")) {
                AdView adView = new AdView(this);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(Splashscreen.adsModel.getBannerKey());
                RelativeLayout adContainerView = findViewById(R.id.banner_container);
                adContainerView.addView(adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
        }
    }

    /**
     * Same counter gate as the other screens, targeting Phone_noActivity. Equal counts with a
     * ready ad reset Splashscreen.increment to 1 and show the ad over the new screen. A pending ad
     * retries every 1000 ms, and differing counts bump increment and use load_data.
     */
    private void checkAds() {
        if (Splashscreen.res_ads) {
            if (Splashscreen.adsModel.getCounter() == Splashscreen.increment) {
                if (Splashscreen.addtype.equals("facebook")) {
                    if (CustomInterstitialAds.fbinterstitialAd.isAdLoaded()) {
                        loadingDialog.dismiss();
                        Splashscreen.increment = 1;
                        startActivity(new Intent(NameActivity.this, Phone_noActivity.class));
                        // No finish() comes before the ad is shown, so this screen stays under
                        // Phone_noActivity.
                        CustomInterstitialAds.fbinterstitialAd.show();

                    } else {
                        // CustomInterstitialAds.ads being true means the ad is still loading, so
                        // the gate polls again after a second unless this activity has been
                        // destroyed.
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
                } else if (Splashscreen.addtype.equals("admob")) {
                    if (CustomInterstitialAds.ginterstitialAd != null) {
                        loadingDialog.dismiss();
                        Splashscreen.increment = 1;
                        startActivity(new Intent(NameActivity.this, Phone_noActivity.class));
                        CustomInterstitialAds.ginterstitialAd.show(NameActivity.this);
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
                // The counts differ, so increment rises by one and this tap skips the
                // interstitial.
                Splashscreen.increment++;
                loadingDialog.dismiss();
                load_data();
            }
        } else {
            loadingDialog.dismiss();
            startActivity(new Intent(NameActivity.this, Phone_noActivity.class));
        }
    }

    /**
     * Starts Phone_noActivity, then opens the Qureka URL in a Chrome custom tab on top when that
     * URL is non-empty.
     */
    private void load_data() {
        startActivity(new Intent(NameActivity.this, Phone_noActivity.class));
        if (!Splashscreen.adsModel.getQureka().equals("")) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.addDefaultShareMenuItem();
            builder.setToolbarColor(ContextCompat.getColor(NameActivity.this, R.color.red));
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(NameActivity.this, Uri.parse(Splashscreen.adsModel.getQureka()));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity() also finishes the activities below this one in the task that share its
        // affinity, so back from here closes them instead of returning to the previous screen.
        finishAffinity();
    }
}
