/*
 * Entry screen that sets up the ad and notification libraries and fetches the ad configuration
 * that other screens read through its static fields. onCreate resets the shared static values and
 * initializes Audience Network, OneSignal and the Retrofit API interface. Then, when connected, it
 * posts the package name to getAds. A null body or a failed request sets res_ads to false and
 * opens StartActivity. A non-null body is stored in adsModel, res_ads becomes true, and
 * interstitial loading starts through CustomInterstitialAds.
 */
package com.teldarex.videocall_free1;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.teldarex.videocall_free1.Utils.AdsModel;
import com.teldarex.videocall_free1.Utils.ApiClient;
import com.teldarex.videocall_free1.Utils.ApiInterface;
import com.teldarex.videocall_free1.Utils.CustomInterstitialAds;
import com.teldarex.videocall_free1.Utils.NoInternetDialog;
import com.onesignal.OneSignal;

import java.io.UnsupportedEncodingException;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Splashscreen extends AppCompatActivity {

    /**
     * The list and phone screens check res_ads before their banner, native and interstitial logic.
     * It starts true and is set again from the outcome of callAds.
     */
    public static boolean res_ads=true;
    /**
     * increment counts navigations toward adsModel.getCounter(). It is set to 1 in onCreate and
     * goes back to 1 each time an interstitial is shown.
     */
    public static int increment;
    public static int data;



    /**
     * Config returned by getAds. It stays null until a response with a body arrives, and screens
     * read ad keys and the counter from it.
     */
    public static AdsModel adsModel;

    public static boolean custum_url;
    public static int  load_cat;
    public static int splashAds;
    /**
     * In the banner code an empty addtype selects the Audience Network banner, while the
     * interstitial code treats it as no ad network.
     */
    public static String addtype;
    ApiInterface apiInterface;

    NoInternetDialog noInternetDialog;
    CustomInterstitialAds customInterstitialAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
        AudienceNetworkAds.initialize(this);

        // Static values survive while the process lives, so they are reset on each creation of
        // this screen.
        custum_url=true;
        load_cat=0;
        increment=1;
        splashAds=0;
        addtype="";

        noInternetDialog=new NoInternetDialog(this);
        customInterstitialAds=new CustomInterstitialAds(this);
        //initialize onesignal for user notification
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        try {
            apiInterface=ApiClient.getClient().create(ApiInterface.class);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if(noInternetDialog.checkConnection()){
            callAds();
        }


    }

    private void callAds() {
        // The request is a multipart form with one part, package_name, holding this app's package
        // name.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                       .addFormDataPart("package_name",getApplicationContext().getPackageName())
                .build();
        apiInterface.getAds(requestBody).enqueue(new Callback<AdsModel>() {
            @Override
            public void onResponse(Call<AdsModel> call, Response<AdsModel> response) {
                adsModel = response.body();
                // A null body, such as from a non-success response, is treated as having no ad
                // config.
                if (adsModel==null){
                    res_ads=false;
                    startActivity(new Intent(Splashscreen.this,StartActivity.class));
                }else {
                    res_ads=true;
                    // This branch only starts interstitial loading; it does not start
                    // StartActivity itself.
                    customInterstitialAds.loadInterstitialAds();
                }
            }

            @Override
            public void onFailure(Call<AdsModel> call, Throwable t) {
                // A failed request is handled like a null body: ads are turned off and
                // StartActivity opens.
                res_ads=false;
                startActivity(new Intent(Splashscreen.this,StartActivity.class));

            }
        });
    }

}
