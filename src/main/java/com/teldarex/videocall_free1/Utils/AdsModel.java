/*
 * Holds one ad-configuration response. Gson copies each JSON key named in a @SerializedName
 * annotation into the matching field, and the rest of the app reads the values through plain
 * getters. It is the result type of the Retrofit getAds call. The ad classes read it through the
 * static Splashscreen.adsModel: AppOpenManager takes the app-open unit ID from it, while
 * CustomInterstitialAds takes the network choice, both interstitial IDs and the two custom-tab
 * links. Nothing here validates or defaults a value, so a key absent from the JSON leaves its
 * field null.
 */
package com.teldarex.videocall_free1.Utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsModel {


    /**
     * This is a boxed Integer, so a missing "success" key yields null rather than 0, and unboxing
     * that null to int throws NullPointerException.
     */
    @SerializedName("success")
    @Expose
    private Integer success;
    @SerializedName("banner_key")
    @Expose
    private String bannerKey;
    /**
     * Google interstitial ad unit ID, passed to InterstitialAd.load both for the first load and
     * for every reload after an ad is dismissed.
     */
    @SerializedName("interstitial_key")
    @Expose
    private String interstitialKey;
    @SerializedName("native_key")
    @Expose
    private String nativeKey;

    /**
     * Ad unit ID that AppOpenManager.fetchAd hands to AppOpenAd.load.
     */
    @SerializedName("app_open_ads")
    @Expose
    private String appOpenAds;

    @SerializedName("rewarded")
    @Expose
    private String rewarded;

    @SerializedName("fb_native")
    @Expose
    private String fbNative;

    @SerializedName("fb_native_banner")
    @Expose
    private String fbNativeBanner;

    /**
     * Placement ID given to the Facebook InterstitialAd constructor in CustomInterstitialAds.
     */
    @SerializedName("fb_interstitial")
    @Expose
    private String fbInterstitial;

    @SerializedName("fb_banner")
    @Expose
    private String fbBanner;
    @SerializedName("fb_medium_rectangle")
    @Expose
    private String fbMediumRectangle;

    /**
     * The JSON key is capitalised, and Gson matches names case-sensitively, so a lowercase
     * "message" key would leave this field null.
     */
    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("image")
    @Expose
    private String image;

    /**
     * Chooses which network CustomInterstitialAds tries first: "admob" starts with Google,
     * "facebook" or an empty value starts with Facebook, and any other value loads no interstitial
     * at all.
     */
    @SerializedName("adtype")
    @Expose
    private String adtype;

    @SerializedName("redirect_url")
    @Expose
    private String redirectUrl;

    @SerializedName("tc")
    @Expose
    private String tc;

     /**
      * gamezop and qureka hold URLs opened in a custom tab after ads fail or close, only when both
      * are non-empty.
      */
     @SerializedName("gamezop")
    @Expose
    private String gamezop;

      @SerializedName("qureka")
    @Expose
    private String qureka;


    /**
     * Like success, both counters are boxed and stay null when their keys are absent.
     */
    @SerializedName("counter")
    @Expose
    private Integer counter;
    @SerializedName("native_counter")
    @Expose
    private Integer nativeCounter;

    @SerializedName("iron_app_key")
    @Expose
    private String ironAppKey;

    @SerializedName("iron_user_id")
    @Expose
    private String ironUserId;

    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

    public String getBannerKey() {
        return bannerKey;
    }

    public void setBannerKey(String bannerKey) {
        this.bannerKey = bannerKey;
    }

    /**
     * This is read again on each Google reload, so a setter call between loads changes the unit
     * used for the next one.
     */
    public String getInterstitialKey() {
        return interstitialKey;
    }

    public void setInterstitialKey(String interstitialKey) {
        this.interstitialKey = interstitialKey;
    }

    public String getNativeKey() {
        return nativeKey;
    }

    public void setNativeKey(String nativeKey) {
        this.nativeKey = nativeKey;
    }

    public String getAppOpenAds() {
        return appOpenAds;
    }

    public void setAppOpenAds(String appOpenAds) {
        this.appOpenAds = appOpenAds;
    }

    public String getRewarded() {
        return rewarded;
    }

    public void setRewarded(String rewarded) {
        this.rewarded = rewarded;
    }

    public String getFbNative() {
        return fbNative;
    }

    public void setFbNative(String fbNative) {
        this.fbNative = fbNative;
    }

    public String getFbNativeBanner() {
        return fbNativeBanner;
    }

    public void setFbNativeBanner(String fbNativeBanner) {
        this.fbNativeBanner = fbNativeBanner;
    }

    public String getFbInterstitial() {
        return fbInterstitial;
    }

    public void setFbInterstitial(String fbInterstitial) {
        this.fbInterstitial = fbInterstitial;
    }

    public String getFbBanner() {
        return fbBanner;
    }

    public void setFbBanner(String fbBanner) {
        this.fbBanner = fbBanner;
    }

    public String getFbMediumRectangle() {
        return fbMediumRectangle;
    }

    public void setFbMediumRectangle(String fbMediumRectangle) {
        this.fbMediumRectangle = fbMediumRectangle;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * The value is returned untouched, so the exact-match comparisons against "admob" and
     * "facebook" are sensitive to case and whitespace.
     */
    public String getAdtype() {
        return adtype;
    }

    public void setAdtype(String adtype) {
        this.adtype = adtype;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getTc() {
        return tc;
    }

    public void setTc(String tc) {
        this.tc = tc;
    }

    /**
     * chrome_Custom opens this link when Splashscreen.custum_url is true and the qureka link
     * otherwise.
     */
    public String getGamezop() {
        return gamezop;
    }

    public void setGamezop(String gamezop) {
        this.gamezop = gamezop;
    }

    public String getQureka() {
        return qureka;
    }

    public void setQureka(String qureka) {
        this.qureka = qureka;
    }

    public Integer getCounter() {
        return counter;
    }

    public void setCounter(Integer counter) {
        this.counter = counter;
    }

    public Integer getNativeCounter() {
        return nativeCounter;
    }

    public void setNativeCounter(Integer nativeCounter) {
        this.nativeCounter = nativeCounter;
    }

    public String getIronAppKey() {
        return ironAppKey;
    }

    public void setIronAppKey(String ironAppKey) {
        this.ironAppKey = ironAppKey;
    }

    public String getIronUserId() {
        return ironUserId;
    }

    public void setIronUserId(String ironUserId) {
        this.ironUserId = ironUserId;
    }


    /**
     * All-arguments constructor for building an instance by hand; when deserialising, Gson sets
     * the fields by reflection instead of passing through here.
     */
    public AdsModel(Integer success, String bannerKey, String interstitialKey, String nativeKey, String appOpenAds, String rewarded, String fbNative, String fbNativeBanner, String fbInterstitial, String fbBanner, String fbMediumRectangle, String message, String image, String adtype, String redirectUrl, String tc,String gamezop,String qureka, Integer counter, Integer nativeCounter, String ironAppKey, String ironUserId) {
        this.success = success;
        this.bannerKey = bannerKey;
        this.interstitialKey = interstitialKey;
        this.nativeKey = nativeKey;
        this.appOpenAds = appOpenAds;
        this.rewarded = rewarded;
        this.fbNative = fbNative;
        this.fbNativeBanner = fbNativeBanner;
        this.fbInterstitial = fbInterstitial;
        this.fbBanner = fbBanner;
        this.fbMediumRectangle = fbMediumRectangle;
        this.message = message;
        this.image = image;
        this.adtype = adtype;
        this.redirectUrl = redirectUrl;
        this.tc = tc;
        this.gamezop = gamezop;
        this.qureka = qureka;
        this.counter = counter;
        this.nativeCounter = nativeCounter;
        this.ironAppKey = ironAppKey;
        this.ironUserId = ironUserId;
    }
}
