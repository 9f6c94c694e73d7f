/*
 * Shows a scrolling list of profiles built from three parallel lists of names, messages and
 * drawable images, with ads mixed in and an ad gate on the way out. onCreate fills the lists,
 * shuffles each one and hands them to MyRecyclerViewAdapter. When a connection is available it
 * also loads a banner and a native ad. A loaded native ad object is put at index 0 of all three
 * lists, so their indexes stay aligned. A back press shows the loading dialog and runs backads,
 * which uses the shared counter in Splashscreen to decide whether to show an interstitial before
 * opening videochatActivity. The lists are public static so ProfileActivity can read an entry by
 * position.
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
import java.util.Collections;

public class NamelistActivity extends AppCompatActivity {



    RecyclerView recyclerView;
    MyRecyclerViewAdapter adapter;
    /**
     * The lists hold Object rather than String or Integer because native ad objects are inserted
     * into them. Entry i of each list together forms row i, so every insertion must go to the same
     * index in all three.
     */
    public static ArrayList<Object> array_name=new ArrayList<>();
    public static ArrayList<Object> array_name_new=new ArrayList<>();
    public static ArrayList<Object> array_msg=new ArrayList<>();
    public static ArrayList<Object> array_image=new ArrayList<>();

    int back;


    int i;
    int poss;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_namelist);
        noInternetDialog=new NoInternetDialog(this);
        loadingDialog=new LoadingDialog(this);
        // back is read from the get_poss extra and is 0 when that extra is absent.
        back=getIntent().getIntExtra("get_poss",0);

        recyclerView=findViewById(R.id.recyclerView);


        // On a creation where CallActivity.user_bk is still false, the flag is set and poss comes
        // from the back extra. On later creations poss comes from possop instead. Both default to
        // 0.
        if (!CallActivity.user_bk){
            CallActivity.user_bk=true;
            poss=getIntent().getIntExtra("back",0);
        }else {
            poss=getIntent().getIntExtra("possop",0);
        }





        // The static lists outlive this activity, so they are cleared before refilling. Without
        // this, each creation would append another twenty entries to the old ones.
        array_image.clear();
        array_name.clear();
        array_msg.clear();

        array_name.add("Nikita");
        array_name.add("Asha");
        array_name.add("Ishani");
        array_name.add("Shraddha");
        array_name.add("Krishma");
        array_name.add("Tina");
        array_name.add("Priya");
        array_name.add("Monika");
        array_name.add("Hina");
        array_name.add("Princy");
        array_name.add("Ishita");
        array_name.add("Sonal");
        array_name.add("Twinkal");
        array_name.add("Nisha");
        array_name.add("Avni");
        array_name.add("Divya");
        array_name.add("Hiral");
        array_name.add("Jonsi");
        array_name.add("Jhanvi");
        array_name.add("Shreya");


        array_msg.add("How Are You..?");
        array_msg.add("hello");
        array_msg.add("ok");
        array_msg.add("image");
        array_msg.add("nice");
        array_msg.add("welcome");
        array_msg.add("no");
        array_msg.add("ok by");
        array_msg.add("where are from?");
        array_msg.add("yup");
        array_msg.add("wait");
        array_msg.add("song");
        array_msg.add("oops");
        array_msg.add("what?");
        array_msg.add("sticker");
        array_msg.add(".");
        array_msg.add("video call");
        array_msg.add("thank you");
        array_msg.add("call me");
        array_msg.add("byby");



        array_image.add(R.drawable.profile1);
        array_image.add(R.drawable.profile2);
        array_image.add(R.drawable.profile3);
        array_image.add(R.drawable.profile4);
        array_image.add(R.drawable.profile5);
        array_image.add(R.drawable.profile6);
        array_image.add(R.drawable.profile7);

        array_image.add(R.drawable.profile8);
        array_image.add(R.drawable.profile9);
        array_image.add(R.drawable.profile10);
        array_image.add(R.drawable.profile11);
        array_image.add(R.drawable.profile12);
        array_image.add(R.drawable.profile13);
        array_image.add(R.drawable.profile14);
        array_image.add(R.drawable.profile15);
        array_image.add(R.drawable.profile16);
        array_image.add(R.drawable.profile17);
        array_image.add(R.drawable.profile18);
        array_image.add(R.drawable.profile19);
        array_image.add(R.drawable.profile20);



        // Each list is shuffled on its own, so the name, message and image that share a row are
        // paired at random on every creation.
        Collections.shuffle(array_name);
        Collections.shuffle(array_image);
        Collections.shuffle(array_msg);














        // The adapter gets the same list objects, so entries inserted later by the ad callbacks
        // appear after notifyDataSetChanged.
        adapter =new MyRecyclerViewAdapter(this, array_name,array_image,array_msg);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Ads are requested only when checkConnection reports a connection. The native ad also
        // needs res_ads here, while bannerad checks res_ads itself.
        if (noInternetDialog.checkConnection()){
            bannerad();
            if (Splashscreen.res_ads){
                native_ad();
            }
        }

    }

    /**
     * Adds one banner to banner_container according to Splashscreen.addtype. "facebook" or an
     * empty string selects an Audience Network banner, "admob" selects an AdMob banner, and any
     * other value adds nothing. Nothing is added when res_ads is false.
     */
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
     * Requests an Audience Network native ad first; if that request fails, onError falls back to
     * the AdMob loader in gloadNativeAd.
     */
    private void native_ad() {
        final NativeAd nativeAd = new NativeAd(this, Splashscreen.adsModel.getFbNative());
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            // Fall back to an AdMob native ad
            @Override
            public void onError(Ad ad, AdError adError) {

                gloadNativeAd();
            }

            // Native ad is loaded and ready to be displayed
            @Override
            public void onAdLoaded(Ad ad) {
                loadingDialog.dismiss();

                // Inserting at index 0 in all three lists keeps rows aligned. With twenty entries,
                // the ad becomes row 0 and the former row 0 moves to row 1 in every list, giving
                // twenty-one rows.
                array_name.add(0,ad);
                array_image.add(0,ad);
                array_msg.add(0,ad);
                adapter.notifyDataSetChanged();



            }

            // When user clicks on Ad
            @Override
            public void onAdClicked(Ad ad) {}

            // Ad impression logged
            @Override
            public void onLoggingImpression(Ad ad) {}
        };


        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build()
        );
    }

    /**
     * AdMob native ad loader, reached only from the Audience Network error callback. It uses the
     * application context and the native key from Splashscreen.adsModel.
     */
    private void gloadNativeAd() {

        AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), Splashscreen.adsModel.getNativeKey());

        builder.forNativeAd(
                new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd ad) {


                        loadingDialog.dismiss();
                        // As in the Audience Network callback, the ad goes to index 0 of all three
                        // lists so their rows stay aligned.
                        array_name.add(0,ad);
                        array_msg.add(0,ad);
                        array_image.add(0,ad);
                        adapter.notifyDataSetChanged();
                        // Clears FLAG_NOT_TOUCHABLE so the window accepts touches again.
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    }
                });
        AdLoader adLoader =
                builder
                        .withAdListener(
                                new AdListener() {
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        // On failure only the dialog is dismissed; the lists and
                                        // the adapter are left as they were.
                                        loadingDialog.dismiss();
                                    }
                                })
                        .withNativeAdOptions(
                                new NativeAdOptions.Builder()
                                        // Methods in the NativeAdOptions.Builder class can be
                                        // used here to specify individual options settings.
                                        .build())
                        .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, so backads does not wait for an interstitial still
        // loading, and the dialog comes down as soon as backads has chosen the way on.
        super.onBackPressed();
        loadingDialog.show();
        backads();

    }

    /**
     * Decides how to leave for videochatActivity. With res_ads false it goes straight there.
     * Otherwise Splashscreen.increment is compared with the counter from the ads model. While they
     * differ, increment goes up by one and navigation runs through load_data with no interstitial.
     * When they are equal, a loaded interstitial is shown and increment resets to 1. Example with
     * a counter of 3 and increment at 1: the first two exits raise increment to 2 and then 3, and
     * the third shows the ad and resets it to 1.
     */
    private void backads() {

        if (Splashscreen.res_ads){
            if (Splashscreen.adsModel.getCounter() == Splashscreen.increment) {
                if (Splashscreen.addtype.equals("facebook")) {
                    if (CustomInterstitialAds.fbinterstitialAd.isAdLoaded()) {
                        loadingDialog.dismiss();
                        Splashscreen.increment = 1;
                        // The next activity is started and this one finished before show is
                        // called, so the interstitial appears over videochatActivity.
                        startActivity(new Intent(NamelistActivity.this, videochatActivity.class));
                        finish();
                        CustomInterstitialAds.fbinterstitialAd.show();

                    } else {
                        // While ads is true and this screen is not closing, this retries every
                        // 1000 ms with the loading dialog still showing. Otherwise navigation goes
                        // ahead without an ad.
                        if (CustomInterstitialAds.ads && !isFinishing()) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    backads();
                                }
                            },1000);
                        } else {
                            loadingDialog.dismiss();
                            load_data();
                        }
                    }
                } else if (Splashscreen.addtype.equals("admob")) {
                    // A non-null ginterstitialAd is taken as loaded and ready to show.
                    if (CustomInterstitialAds.ginterstitialAd != null) {
                        loadingDialog.dismiss();
                        Splashscreen.increment = 1;
                        startActivity(new Intent(NamelistActivity.this, videochatActivity.class));
                        finish();
                        CustomInterstitialAds.ginterstitialAd.show(this);

                    } else {

                        if (CustomInterstitialAds.ads && !isFinishing()) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    backads();
                                }
                            },1000);
                        } else {
                            loadingDialog.dismiss();
                            load_data();
                        }
                    }
                } else {
                    // Any addtype other than facebook or admob, including an empty string, skips
                    // the interstitial even when the counter is reached, and increment is not
                    // reset.
                    loadingDialog.dismiss();
                    load_data();
                }
            } else {
                // Below the counter only increment changes; it returns to 1 only when an
                // interstitial is shown.
                Splashscreen.increment++;
                loadingDialog.dismiss();
                load_data();
            }
        }else {
            loadingDialog.dismiss();
            startActivity(new Intent(NamelistActivity.this,videochatActivity.class));
            finish();
        }
    }
    /**
     * Starts videochatActivity without finishing this activity. Then, when getQureka returns a
     * non-empty string, it opens that URL in a Custom Tab with a red toolbar and the default share
     * item. The tab is launched after the activity start, so it opens on top of it.
     */
    private void load_data() {
        startActivity(new Intent(NamelistActivity.this, videochatActivity.class));
        if (!Splashscreen.adsModel.getQureka().equals("")){
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            // and launch the desired Url with CustomTabsIntent.launchUrl()
            builder.addDefaultShareMenuItem();
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.red));
            CustomTabsIntent customTabsIntent = builder.build();
            // Pins the Custom Tab to the com.android.chrome package rather than letting the system
            // choose a browser.
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(this, Uri.parse(Splashscreen.adsModel.getQureka()));
        }
    }
}
