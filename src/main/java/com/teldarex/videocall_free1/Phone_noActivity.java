/*
 * Screen with a single next button that leads to Birthdate_Activity, gated by the same
 * interstitial counter the other screens use. On creation, when a connection is available, it
 * loads a native ad through CustomNativeAds and a banner. A click animates the button, shows the
 * loading dialog and runs checkAds. checkAds either shows an interstitial, waits for one to load,
 * or navigates through load_data, which may also open a Custom Tab. A back press closes the
 * activity task.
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

public class Phone_noActivity extends AppCompatActivity {
    Button button;
    CustomNativeAds customNativeAds;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_no);
        button=findViewById(R.id.next);
        loadingDialog=new LoadingDialog(this);
        noInternetDialog=new NoInternetDialog(this);
        customNativeAds=new CustomNativeAds(this);
        if (noInternetDialog.checkConnection()){
            customNativeAds.loadNativeAds();
            bannerad();
        }

        // The bounce animation is loaded once and reused for every click.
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

        if (Splashscreen.res_ads){
            if (Splashscreen.addtype.equals("facebook") || Splashscreen.addtype.equals("")){

                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, Splashscreen.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

                RelativeLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(adView);
                adView.loadAd();
            }else if (Splashscreen.addtype.equals("admob")){
                AdView adView = new AdView(this);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(Splashscreen.adsModel.getBannerKey());
                RelativeLayout relativeLayout = findViewById(R.id.banner_container);
                relativeLayout.addView(adView);
                AdRequest adRequest = new AdRequest.Builder()
                        .build();

                adView.loadAd(adRequest);
            }
        }
    }

    /**
     * Follows the same counter rule as the back path in NamelistActivity, but the target is
     * Birthdate_Activity and this activity is never finished, so it stays on the back stack.
     * Example with a counter of 2: the first click raises increment from 1 to 2 and navigates; the
     * second click finds them equal and tries the interstitial.
     */
    private void checkAds() {
        if (Splashscreen.res_ads){
            if (Splashscreen.adsModel.getCounter() == Splashscreen.increment) {
                if (Splashscreen.addtype.equals("facebook")) {
                    if (CustomInterstitialAds.fbinterstitialAd.isAdLoaded()) {
                        loadingDialog.dismiss();
                        Splashscreen.increment = 1;
                        startActivity(new Intent(Phone_noActivity.this, Birthdate_Activity.class));
                        // The ad is shown after the next activity is started, so it covers
                        // Birthdate_Activity.
                        CustomInterstitialAds.fbinterstitialAd.show();

                    } else {
                        if (CustomInterstitialAds.ads) {
                            // While ads is true and no interstitial is loaded, the check repeats
                            // every 1000 ms with the dialog still up. It stops once this activity
                            // is destroyed, because the runnable checks isDestroyed before calling
                            // again.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isDestroyed()) {
                                        checkAds();
                                    }
                                }
                            },1000);

                        } else {
                            loadingDialog.dismiss();
                            load_data();
                        }
                    }
                } else if (Splashscreen.addtype.equals("admob")) {
                    // A non-null ginterstitialAd is treated as ready to show.
                    if (CustomInterstitialAds.ginterstitialAd != null) {
                        loadingDialog.dismiss();
                        Splashscreen.increment = 1;
                        startActivity(new Intent(Phone_noActivity.this, Birthdate_Activity.class));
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
                            },1000);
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
                // Below the counter, increment rises by one and the ad is skipped.
                Splashscreen.increment++;
                loadingDialog.dismiss();
                load_data();
            }
        }else {
            // With res_ads false the counter and load_data are bypassed, so no Custom Tab is
            // opened either.
            loadingDialog.dismiss();
            startActivity(new Intent(Phone_noActivity.this,Birthdate_Activity.class));
        }
    }
    /**
     * Starts Birthdate_Activity. Then, when getQureka is not empty, it opens that URL in a
     * red-toolbar Custom Tab pinned to the com.android.chrome package, on top of the new activity.
     */
    private void load_data() {
        startActivity(new Intent(Phone_noActivity.this, Birthdate_Activity.class));
        if (!Splashscreen.adsModel.getQureka().equals("")){
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            // and launch the desired Url with CustomTabsIntent.launchUrl()
            builder.addDefaultShareMenuItem();
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.red));
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(this, Uri.parse(Splashscreen.adsModel.getQureka()));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity, so back does not return to an earlier screen.
        finishAffinity();
    }
}
