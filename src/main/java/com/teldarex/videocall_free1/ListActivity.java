/*
 * Shows a list built from two static parallel lists, names and images, which are refilled on each
 * onCreate and passed to RecyclerViewAdapter. With a connection and ads on, it adds a banner and
 * requests a native ad from Facebook first, falling back to AdMob on error. Whichever native ad
 * loads is inserted into both lists at fixed spacing, and then the adapter is refreshed. Back asks
 * for confirmation. With ads on, it goes through refresh_exit, which shows an interstitial or
 * re-checks each second for one, otherwise opening ExitActivity.
 */
package com.teldarex.videocall_free1;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.teldarex.videocall_free1.Utils.CustomInterstitialAds;
import com.teldarex.videocall_free1.Utils.NoInternetDialog;
import com.teldarex.videocall_free1.Utils.Widget.LoadingDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.ArrayList;

public class ListActivity extends AppCompatActivity {

    RecyclerView recyclerview;
    NoInternetDialog noInternetDialog;
    /**
     * Being static, these lists outlive any single activity instance and are shared through the
     * class.
     */
    public static ArrayList<Object> list_name = new ArrayList<>();
    public static ArrayList<Object> list_image = new ArrayList<>();
    /**
     * Set to 1 just before an exit interstitial is shown. No code in this class reads it.
     */
    public static int exit_int = 0;
    RecyclerViewAdapter adapter;
    LoadingDialog loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        recyclerview = findViewById(R.id.recyclerview);
        noInternetDialog = new NoInternetDialog(this);
        loadingDialog = new LoadingDialog(this);

        // Clearing first keeps a second creation of this screen from doubling the entries or
        // keeping ads inserted by an earlier instance.
        list_name.clear();
        list_image.clear();

        list_name.add("Desi Bhabhi");
        list_name.add("Indian Bhabhi");
        list_name.add("English Bhabhi");
        list_name.add("Hot Bhabhi");
        list_name.add("Bangali Bhabhi");
        list_name.add("Collage Girls");
        list_name.add("Bhojpuri Bhabhi");

        // Each image sits at the same index as its name, so the two lists must keep equal lengths.
        list_image.add(R.drawable.imag1);
        list_image.add(R.drawable.imag2);
        list_image.add(R.drawable.imag3);
        list_image.add(R.drawable.imag4);
        list_image.add(R.drawable.imag5);
        list_image.add(R.drawable.imag6);
        list_image.add(R.drawable.imag7);

        adapter = new RecyclerViewAdapter(this, list_name, list_image);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);

        // The native request needs both a connection and res_ads, while bannerad checks res_ads
        // itself. The Facebook native ad is tried whatever addtype says.
        if (noInternetDialog.checkConnection()) {
            bannerad();
            if (Splashscreen.res_ads) {
                native_ad();
            }
        }
    }

    private void bannerad() {
        if (Splashscreen.res_ads) {
            if (Splashscreen.addtype.equals("facebook") || Splashscreen.addtype.equals("")) {
                com.facebook.ads.AdView adView =  new com.facebook.ads.AdView(this, Splashscreen.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

// Find the Ad Container
                RelativeLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(adView);
                adView.loadAd();
            } else if (Splashscreen.addtype.equals("admob")) {
                AdView mAdView = new AdView(ListActivity.this);
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(Splashscreen.adsModel.getBannerKey());
                RelativeLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(mAdView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        }
    }
    private void native_ad() {
        NativeAd nativeAd = new NativeAd(ListActivity.this, Splashscreen.adsModel.getFbNative());

        NativeAdListener adListener = new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // Fall back to an AdMob native ad
                gloadNativeAd();
            }

            @Override
            public void onAdLoaded(Ad adm) {
                loadingDialog.dismiss();
                // Insert the ad into the list at every fifth position
                for (int i = 0; i < list_name.size(); i++) {
                    // With 7 entries: i=0 inserts the ad at index 0 and the size becomes 8. i=5
                    // inserts at index 5 and the size becomes 9. Then i=6 to 8 add nothing, so the
                    // ad ends up at indices 0 and 5 with four entries between.
                    if (i % 5 == 0) {
                        // The same ad object goes into both lists, so names and images stay
                        // aligned by index.
                        list_name.add(i, adm);
                        list_image.add(i, adm);
                    }
                }
                // A full refresh is used because each insertion shifts every later item.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onAdClicked(Ad adm) {

            }

            @Override
            public void onLoggingImpression(Ad adm) {

            }

            @Override
            public void onMediaDownloaded(Ad adm) {

            }
        };

        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(adListener).build());

    }
    private void gloadNativeAd() {
        // The AdMob fallback uses the application context and the getNativeKey id.
        AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), Splashscreen.adsModel.getNativeKey());
        builder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                loadingDialog.dismiss();
                // Same insertion as the Facebook path. With the seven starting entries, the ad
                // lands at indices 0 and 5.
                for (int i = 0; i < list_name.size(); i++) {
                    if (i % 5 == 0) {
                        list_name.add(i, nativeAd);
                        list_image.add(i, nativeAd);
                    }
                }
                adapter.notifyDataSetChanged();
                // Clears the not-touchable window flag so touches are accepted if that flag was
                // set. If it was not set, this has no effect.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // On failure only the dialog is dismissed, and the list keeps its entries with no
                // ad.
                loadingDialog.dismiss();
            }
        };
        builder.withAdListener(adListener);
        NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit");
        builder.setMessage("Are You Sure to Exit?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With ads on, the dialog closes and refresh_exit decides what comes next. With
                // ads off, ExitActivity opens immediately.
                if (Splashscreen.res_ads) {
                    dialog.dismiss();
                    refresh_exit();
                } else {
                    Intent intent = new Intent(ListActivity.this, ExitActivity.class);
                    startActivity(intent);
                }

            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
    private void refresh_exit() {
        // Only "facebook" and "admob" have an ad path. Any other addtype, including "", falls to
        // the last branch.
        if (Splashscreen.addtype.equals("facebook")) {
            if (CustomInterstitialAds.fbinterstitialAd.isAdLoaded()) {
                // When an interstitial is ready, exit_int is set and the ad is shown, but this
                // method starts no screen in that case.
                ListActivity.exit_int = 1;
                CustomInterstitialAds.fbinterstitialAd.show();
            } else if (CustomInterstitialAds.ads) {
                // Re-checks once per second while ads is true, and stops once this activity is
                // destroyed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isDestroyed()) {
                            refresh_exit();
                        }
                    }
                }, 1000);
            } else {
                // Nothing loaded and nothing loading, so ExitActivity opens without an ad.
                loadingDialog.dismiss();
                Intent intent1 = new Intent(ListActivity.this, ExitActivity.class);
                startActivity(intent1);
            }
        } else if (Splashscreen.addtype.equals("admob")) {
            // A non-null AdMob interstitial is taken as ready.
            if (CustomInterstitialAds.ginterstitialAd != null) {
                ListActivity.exit_int = 1;
                CustomInterstitialAds.ginterstitialAd.show(ListActivity.this);
            } else if (CustomInterstitialAds.ads) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isDestroyed()) {
                            refresh_exit();
                        }
                    }
                }, 1000);
            } else {
                // No AdMob ad and none loading, so the exit screen opens directly.
                Intent intent1 = new Intent(ListActivity.this, ExitActivity.class);
                startActivity(intent1);
            }
        } else {
            // Without a known ad network, exit goes straight to ExitActivity.
            startActivity(new Intent(ListActivity.this, ExitActivity.class));
        }
    }
}
