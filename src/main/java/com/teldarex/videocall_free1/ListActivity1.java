/*
 * Shows a vertical list of eleven category names with matching drawables, and mixes native ads and
 * a banner into the screen when a connection is present and Splashscreen.res_ads is set. The names
 * and image ids live in two public static lists that the adapter is built over. A Facebook native
 * ad is tried first, and its error callback falls back to a Google native ad; whichever loads is
 * spliced into both lists. Pressing back shows a loading dialog and runs an interstitial gate
 * keyed on Splashscreen.increment and the configured counter. That gate ends by starting
 * ListActivity and finishing this screen, sometimes with an interstitial or a custom tab on top.
 */
package com.teldarex.videocall_free1;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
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

@SuppressWarnings("all")
public class ListActivity1 extends AppCompatActivity {

    /**
     * Built once in onCreate over the two static lists, so the ad callbacks only change those
     * lists and then call notifyDataSetChanged.
     */
    RecyclerViewAdapter1 adapter;
    RecyclerView recyclerview;

    /**
     * Aligned index by index with list_image1 and typed as Object so an ad object can sit beside
     * the String entries; being static, it outlives any single activity instance.
     */
    public static ArrayList<Object> list_name1=new ArrayList<>();
    /**
     * Holds drawable ids as boxed Integers, plus the same ad object at each index where list_name1
     * gets one, so both lists keep the same length.
     */
    public static ArrayList<Object> list_image1=new ArrayList<>();
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list1);
        recyclerview=findViewById(R.id.recyclerview);

        noInternetDialog=new NoInternetDialog(ListActivity1.this);
        loadingDialog=new LoadingDialog(ListActivity1.this);

        // Cleared first because the static lists survive recreation of the activity; without this,
        // each onCreate would append another eleven entries to the old ones.
        list_name1.clear();
        list_image1.clear();

        // The eleven names line up by index with the eleven drawables added below, so adding or
        // removing one here needs the same change in list_image1.
        list_name1.add("1M+BHABHI");
        list_name1.add("18+FRIENDS");
        list_name1.add("DESHI BHABHI");
        list_name1.add("BUSINESS");
        list_name1.add("CONFERENCE");
        list_name1.add("DANCE");
        list_name1.add("BHABHI ONLY");
        list_name1.add("HOLLYWOOD");
        list_name1.add("REGIONAL");
        list_name1.add("ROMANCE");
        list_name1.add("STRANGER");

        list_image1.add(R.drawable.imag8);
        list_image1.add(R.drawable.imag9);
        list_image1.add(R.drawable.imag10);
        list_image1.add(R.drawable.imag11);
        list_image1.add(R.drawable.imag12);
        list_image1.add(R.drawable.imag13);
        list_image1.add(R.drawable.imag14);
        list_image1.add(R.drawable.imag15);
        list_image1.add(R.drawable.imag16);
        list_image1.add(R.drawable.imag17);
        list_image1.add(R.drawable.imag18);


        adapter=new RecyclerViewAdapter1(ListActivity1.this,list_name1,list_image1);
        recyclerview.setLayoutManager(new LinearLayoutManager(ListActivity1.this));
        recyclerview.setAdapter(adapter);

        // Ads are requested only when the connection check passes; bannerad repeats the res_ads
        // check itself, while the native ad is guarded here.
        if (noInternetDialog.checkConnection()){
            bannerad();
            if (Splashscreen.res_ads){
                native_ad();
            }
        }


    }

    private void native_ad() {
        // The placement id is read from the shared Splashscreen.adsModel, so that model has to be
        // populated before this screen opens.
        com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(ListActivity1.this,Splashscreen.adsModel.getFbNative());
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Falls back to a Google native ad through gloadNativeAd; that loader's failure
                // listener only dismisses the dialog, so there is no fallback after it.
                gloadNativeAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                loadingDialog.dismiss();
                // Inserting while iterating grows the list, so the loop bound moves with it. With
                // the eleven entries: i=0 inserts (size 12), i=8 inserts (size 13), and the loop
                // stops at i=13, leaving ads at indexes 0 and 8.
                for (int i = 0; i <list_name1.size() ; i++) {
                    if (i % 8 == 0) {
                        // The same ad object goes into both lists at the same index so names and
                        // images stay paired.
                        list_image1.add(i, ad);
                        list_name1.add(i, ad);
                    }
                }
                // A full refresh is used because every entry after each insertion point shifts by
                // one.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    private void gloadNativeAd() {
        // Uses the application context and the Google native key from Splashscreen.adsModel.
        AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), Splashscreen.adsModel.getNativeKey());
        builder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                loadingDialog.dismiss();
                for (int i = 0; i < list_name1.size(); i++) {
                    if (i % 8 == 0) {
                        list_image1.add(i, nativeAd);
                        list_name1.add(i, nativeAd);
                    } }
                adapter.notifyDataSetChanged();
                // Clears FLAG_NOT_TOUCHABLE on the window so it takes touches again.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On failure only the dialog is dismissed, and the list keeps its eleven plain
                // entries.
                loadingDialog.dismiss();
            }
        });
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().build();
        builder.withNativeAdOptions(nativeAdOptions);
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void bannerad() {
        if (Splashscreen.res_ads){
            // An empty addtype is treated like facebook; any value other than facebook, admob or
            // empty adds no banner.
            if (Splashscreen.addtype.equals("facebook") || Splashscreen.addtype.equals("")){
                com.facebook.ads.AdView bannerView = new com.facebook.ads.AdView(this,Splashscreen.adsModel.getFbBanner(),com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                // Both branches add the view to banner_container before loading it, so the layout
                // must contain that RelativeLayout.
                RelativeLayout container = findViewById(R.id.banner_container);
                container.addView(bannerView);
                bannerView.loadAd();

            } else if (Splashscreen.addtype.equals("admob")){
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

    @Override
    public void onBackPressed() {
        // The dialog stays up until backads reaches a path that dismisses it, which can be several
        // one-second retries later.
        loadingDialog.show();
        backads();
    }
    /**
     * Gates leaving this screen on a shared counter. When Splashscreen.increment equals
     * adsModel.getCounter(), an interstitial is shown if it is ready; otherwise increment is
     * bumped and the screen is left without one. With counter 3 and increment 1, the first back
     * press makes it 2, the second makes it 3, and the third shows the ad and resets it to 1.
     * Because increment is static on Splashscreen, gated taps on other screens count toward it
     * too.
     */
    private void backads() {
        if (Splashscreen.res_ads){
            if (Splashscreen.adsModel.getCounter() == Splashscreen.increment){
                if (Splashscreen.addtype.equals("facebook")){
                    // Navigation happens first and the interstitial is shown last, so it appears
                    // over ListActivity after this screen finishes.
                    if (CustomInterstitialAds.fbinterstitialAd.isAdLoaded()){
                        loadingDialog.dismiss();
                        Splashscreen.increment=1;
                        startActivity(new Intent(ListActivity1.this,ListActivity.class));
                        finish();
                        CustomInterstitialAds.fbinterstitialAd.show();
                    }else {
                        // While CustomInterstitialAds.ads is true, the ad is treated as still
                        // loading and the gate polls again every 1000 ms; the isDestroyed() check
                        // stops the poll once the activity is gone.
                        if (CustomInterstitialAds.ads){
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isDestroyed()) {
                                        backads();
                                    }
                                }
                            },1000);
                        }else {
                            // No ad is pending, so the screen is left without an interstitial
                            // through load_data2.
                            loadingDialog.dismiss();
                            load_data2();
                        }
                    }
                }else if (Splashscreen.addtype.equals("admob")){
                    // A non-null Google interstitial is taken as ready to show.
                    if (CustomInterstitialAds.ginterstitialAd != null){
                        loadingDialog.dismiss();
                        Splashscreen.increment=1;
                        startActivity(new Intent(ListActivity1.this,ListActivity.class));
                        finish();
                        CustomInterstitialAds.ginterstitialAd.show(ListActivity1.this);
                    }else {
                        if (CustomInterstitialAds.ads){
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isDestroyed()) {
                                        backads();
                                    }
                                }
                            },1000);
                        }else {
                            loadingDialog.dismiss();
                            load_data2();
                        }
                    }
                }else {
                    // Any addtype other than facebook or admob skips the interstitial and leaves
                    // through load_data2.
                    loadingDialog.dismiss();
                    load_data2();
                }
            }else {
                // The counts differ, so increment rises by one and this exit skips the
                // interstitial.
                Splashscreen.increment++;
                loadingDialog.dismiss();
                load_data2();
            }
        }else {
            // With res_ads off there is no ad and no custom tab, only the move to ListActivity.
            loadingDialog.dismiss();
            startActivity(new Intent(ListActivity1.this,ListActivity.class));
            finish();
        }
    }

    private void load_data2() {
        // Starts ListActivity and finishes this activity. When a Qureka URL is set, it opens on top
        // in a custom tab.
        startActivity(new Intent(ListActivity1.this,ListActivity.class));
        finish();
        if (!Splashscreen.adsModel.getQureka().equals("")){
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.addDefaultShareMenuItem();
            builder.setToolbarColor(ContextCompat.getColor(ListActivity1.this, R.color.red));
            CustomTabsIntent customTabsIntent = builder.build();
            // setPackage limits the custom tab intent to the Chrome package instead of letting the
            // system choose a browser.
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(ListActivity1.this, Uri.parse(Splashscreen.adsModel.getQureka()));
        }
    }
}
