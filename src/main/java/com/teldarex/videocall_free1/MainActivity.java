/*
 * Home screen with six image buttons: four lead to videochatActivity through an interstitial gate,
 * and two open the Gamezop or Qureka URL from Splashscreen.adsModel in a Chrome custom tab. Native
 * ads are loaded through CustomNativeAds when the connection check passes. The forward gate in
 * checkAds and the back gate in backads share the static Splashscreen.increment counter with other
 * screens. They reset it to 1 when an interstitial is shown and bump it otherwise. Back leaves
 * this screen for ListActivity1 through the same gate, and the exits without an interstitial also
 * open the Qureka URL when one is set.
 */
package com.teldarex.videocall_free1;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.teldarex.videocall_free1.Utils.CustomInterstitialAds;
import com.teldarex.videocall_free1.Utils.CustomNativeAds;
import com.teldarex.videocall_free1.Utils.NoInternetDialog;
import com.teldarex.videocall_free1.Utils.Widget.LoadingDialog;

@SuppressWarnings("all")
public class MainActivity extends AppCompatActivity {

    /**
     * button1 to button4 all run the same checkAds path, while button_1 and button_2 open the
     * custom tabs.
     */
    ImageView button1,button2,button3,button4,button_1,button_2;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;
    /**
     * Created with this activity and asked to load native ads only when noInternetDialog reports a
     * connection.
     */
    CustomNativeAds customNativeAds;
    RelativeLayout pr_ads;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        button1=findViewById(R.id.button1);
        button2=findViewById(R.id.button2);
        button3=findViewById(R.id.button3);
        button4=findViewById(R.id.button4);
        button_1=findViewById(R.id.button_1);
        button_2=findViewById(R.id.button_2);
        pr_ads=findViewById(R.id.pr_ads);
        loadingDialog=new LoadingDialog(MainActivity.this);
        noInternetDialog=new NoInternetDialog(MainActivity.this);
        customNativeAds=new CustomNativeAds(MainActivity.this);
        if (noInternetDialog.checkConnection()){
            customNativeAds.loadNativeAds();
        }
        button_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing when ads are off or the Gamezop URL is empty; position 1 in
                // chrome_Custom selects Gamezop.
                if (Splashscreen.res_ads){
                    if (!Splashscreen.adsModel.getGamezop().equals("")){
                        chrome_Custom(1);
                    }
                }

            }
        });
        button_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Splashscreen.res_ads){
                    // Same guard for the Qureka URL, which is passed as position 0.
                    if (!Splashscreen.adsModel.getQureka().equals("")){
                        chrome_Custom(0);
                    }
                }

            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the four buttons shows the loading dialog before the gate, and every
                // final branch of checkAds dismisses it.
                loadingDialog.show();
                checkAds();
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                checkAds();
            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                checkAds();
            }
        });
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                checkAds();
            }
        });

    }
    /**
     * Builds a custom tab pinned to the Chrome package and opens the Qureka URL for position 0 or
     * the Gamezop URL for position 1; any other position opens nothing.
     */
    private void chrome_Custom(int position) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(MainActivity.this,R.color.purple_200));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        if (position == 0){
            customTabsIntent.launchUrl(MainActivity.this, Uri.parse(Splashscreen.adsModel.getQureka()));
        }else if (position == 1){
            customTabsIntent.launchUrl(MainActivity.this, Uri.parse(Splashscreen.adsModel.getGamezop()));
        }
        builder.setToolbarColor(Color.parseColor("#FF0000"));
    }

    /**
     * Interstitial gate before videochatActivity. When Splashscreen.increment equals
     * adsModel.getCounter() and an ad of the configured network is ready, increment resets to 1,
     * this activity finishes and the ad is shown over the new screen. When the ad is still
     * pending, the call repeats after a second; when the counts differ, increment is bumped and
     * load_data runs instead. For example, counter 2 and increment 1 give a plain entry and set
     * increment to 2, so the next gated tap shows the ad.
     */
    private void checkAds() {
        if (Splashscreen.res_ads){
            if (Splashscreen.adsModel.getCounter() == Splashscreen.increment){
                if (Splashscreen.addtype.equals("facebook")){
                    if (CustomInterstitialAds.fbinterstitialAd.isAdLoaded()){
                        loadingDialog.dismiss();
                        Splashscreen.increment=1;
                        startActivity(new Intent(MainActivity.this,videochatActivity.class));
                        finish();
                        CustomInterstitialAds.fbinterstitialAd.show();
                    }else {
                        if (CustomInterstitialAds.ads){
                            // The ad is not ready while CustomInterstitialAds.ads is true, so this
                            // retries after 1000 ms until one of those changes or this screen is
                            // destroyed.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isDestroyed()) {
                                        checkAds();
                                    }
                                }
                            },1000);
                        }else {
                            loadingDialog.dismiss();
                            load_data();
                        }
                    }
                }else if (Splashscreen.addtype.equals("admob")){
                    // For admob, a non-null ginterstitialAd counts as ready; show takes this
                    // activity as its argument even after finish() has been called on it.
                    if (CustomInterstitialAds.ginterstitialAd != null){
                        loadingDialog.dismiss();
                        Splashscreen.increment=1;
                        startActivity(new Intent(MainActivity.this,videochatActivity.class));
                        finish();
                        CustomInterstitialAds.ginterstitialAd.show(MainActivity.this);
                    }else {
                        if (CustomInterstitialAds.ads){
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isDestroyed()) {
                                        checkAds();
                                    }
                                }
                            },1000);
                        }else {
                            loadingDialog.dismiss();
                            load_data();
                        }
                    }
                }else {
                    // Only facebook and admob have an interstitial path; any other addtype goes
                    // straight to load_data.
                    loadingDialog.dismiss();
                    load_data();
                }
            }else {
                // The counts differ, so increment rises by one and this entry opens
                // videochatActivity without an interstitial.
                Splashscreen.increment++;
                loadingDialog.dismiss();
                load_data();
            }
        }else {
            // With res_ads off, videochatActivity is started and this activity finished, with no
            // custom tab.
            loadingDialog.dismiss();
            startActivity(new Intent(MainActivity.this,videochatActivity.class));
            finish();
        }
    }

    /**
     * Starts videochatActivity without calling finish(), so MainActivity stays beneath it, then
     * opens the Qureka URL in a red-toolbar Chrome custom tab when that URL is non-empty.
     */
    private void load_data() {
        startActivity(new Intent(MainActivity.this,videochatActivity.class));
        if (!Splashscreen.adsModel.getQureka().equals("")){
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.addDefaultShareMenuItem();
            builder.setToolbarColor(ContextCompat.getColor(MainActivity.this, R.color.red));
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(MainActivity.this, Uri.parse(Splashscreen.adsModel.getQureka()));
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes this activity first, and backads() still runs afterwards,
        // starting ListActivity1 through the same gate without waiting for an interstitial.
        super.onBackPressed();
        backads();
    }
    /**
     * Mirrors checkAds with ListActivity1 as the target and load_data2 as the exit that skips the
     * interstitial.
     */
    private void backads() {
        if (Splashscreen.res_ads){
            if (Splashscreen.adsModel.getCounter() == Splashscreen.increment){
                if (Splashscreen.addtype.equals("facebook")){
                    if (CustomInterstitialAds.fbinterstitialAd.isAdLoaded()){
                        loadingDialog.dismiss();
                        Splashscreen.increment=1;
                        startActivity(new Intent(MainActivity.this,ListActivity1.class));
                        finish();
                        CustomInterstitialAds.fbinterstitialAd.show();
                    }else {
                        // isFinishing() is checked before a retry is scheduled, so once this
                        // activity is finishing the gate takes the load_data2 exit instead of
                        // polling; the posted runnable has no isDestroyed() check of its own.
                        if (CustomInterstitialAds.ads && !isFinishing()){
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    backads();
                                }
                            },1000);
                        }else {
                            loadingDialog.dismiss();
                            load_data2();
                        }
                    }
                }else if (Splashscreen.addtype.equals("admob")){
                    if (CustomInterstitialAds.ginterstitialAd != null){
                        loadingDialog.dismiss();
                        Splashscreen.increment=1;
                        startActivity(new Intent(MainActivity.this,ListActivity1.class));
                        finish();
                        CustomInterstitialAds.ginterstitialAd.show(MainActivity.this);
                    }else {
                        if (CustomInterstitialAds.ads && !isFinishing()){
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    backads();
                                }
                            },1000);
                        }else {
                            loadingDialog.dismiss();
                            load_data2();
                        }
                    }
                }else {
                    loadingDialog.dismiss();
                    load_data2();
                }
            }else {
                // The counts differ, so increment rises by one and ListActivity1 opens without an
                // interstitial.
                Splashscreen.increment++;
                loadingDialog.dismiss();
                load_data2();
            }
        }else {
            loadingDialog.dismiss();
            startActivity(new Intent(MainActivity.this,ListActivity1.class));
            finish();
        }
    }

    /**
     * Works like load_data but targets ListActivity1; it does not call finish() either, and the
     * Qureka tab opens on top when that URL is set.
     */
    private void load_data2() {
        startActivity(new Intent(MainActivity.this,ListActivity1.class));
        if (!Splashscreen.adsModel.getQureka().equals("")){
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.addDefaultShareMenuItem();
            builder.setToolbarColor(ContextCompat.getColor(MainActivity.this, R.color.red));
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(MainActivity.this, Uri.parse(Splashscreen.adsModel.getQureka()));
        }
    }
}
