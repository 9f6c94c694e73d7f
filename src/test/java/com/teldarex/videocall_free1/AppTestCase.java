package com.teldarex.videocall_free1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.teldarex.videocall_free1.Utils.AdsModel;
import com.teldarex.videocall_free1.Utils.AppOpenManager;
import com.teldarex.videocall_free1.Utils.CustomInterstitialAds;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Resets the app's static ad state before each test, and the helpers the tests share. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    static final String GAMEZOP = "https://example.com/gamezop";
    static final String QUREKA = "https://example.com/qureka";

    /**
     * The ad state lives in statics that outlive activities and tests. Each test starts with ads
     * off, the counter at 1 and no ad loaded.
     */
    @Before
    public void resetAdState() {
        Splashscreen.res_ads = false;
        Splashscreen.adsModel = null;
        Splashscreen.addtype = "";
        Splashscreen.increment = 1;
        Splashscreen.custum_url = true;
        Splashscreen.load_cat = 0;
        Splashscreen.splashAds = 0;
        CustomInterstitialAds.ginterstitialAd = null;
        CustomInterstitialAds.fbinterstitialAd = null;
        CustomInterstitialAds.ads = true;
        CustomInterstitialAds.inters_ads = true;
        ListActivity.exit_int = 0;
        CallActivity.user_bk = true;
        AppOpenManager.appOpenAd = null;
    }

    /** A config with every Audience Network key fbKey and every AdMob key googleKey, counter 2. */
    static AdsModel config(String adtype, String fbKey, String googleKey) {
        // With increment reset to 1, the first gated tap raises it to 2, and the second tap meets
        // the counter and shows the interstitial.
        return new AdsModel(1, googleKey, googleKey, googleKey, googleKey, googleKey, fbKey, fbKey, fbKey, fbKey,
                fbKey, "", "", adtype, "", "", GAMEZOP, QUREKA, 2, 3, "", "");
    }

    /** Ads on with this config, then the screen, its interstitial loaded as Splashscreen loads it. */
    static <T extends Activity> T openWithAds(AdsModel model, Class<T> screen) {
        Splashscreen.res_ads = true;
        Splashscreen.adsModel = model;
        // InterstitialAdsTest.load keeps splashAds at 0 instead.
        Splashscreen.splashAds = 2;
        T activity = open(screen);
        new CustomInterstitialAds(activity).loadInterstitialAds();
        idle();
        // This drains what the open and the load started, so each test sees only what it triggers.
        started(activity);
        return activity;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start and resume. idle() then runs whatever they posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, null);
    }

    static void idle() {
        // This runs only tasks already due. Delayed ones need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every intent the activity started since the last call, oldest first. */
    static List<Intent> started(Activity activity) {
        List<Intent> intents = new ArrayList<>();
        // getNextStartedActivity removes the newest intent, so inserting at 0 restores start
        // order. The queue ends empty, so the next call sees only new intents.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            intents.add(0, intent);
        }
        return intents;
    }

    static String target(Intent intent) {
        // Link openings carry no component, so their data URI names them.
        return intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getClassName();
    }

    /** Where the intents the activity started since the last call lead, oldest first. */
    static List<String> targets(Activity activity) {
        List<String> targets = new ArrayList<>();
        for (Intent intent : started(activity)) {
            targets.add(target(intent));
        }
        return targets;
    }

    static List<String> names(Object... screensOrLinks) {
        List<String> names = new ArrayList<>();
        for (Object item : screensOrLinks) {
            // Classes compare by full name, matching target's getClassName.
            names.add(item instanceof Class ? ((Class<?>) item).getName() : item.toString());
        }
        return names;
    }

    /** Clicks the view and returns the one screen that the click opened. */
    static Intent click(Activity activity, int id) {
        // Drain first, so only the click's own intents are counted.
        started(activity);
        activity.findViewById(id).performClick();
        idle();
        return single(activity);
    }

    static Intent single(Activity activity) {
        List<Intent> intents = started(activity);
        // On a wrong count, the message lists the intents.
        assertEquals(intents.toString(), 1, intents.size());
        return intents.get(0);
    }
}
