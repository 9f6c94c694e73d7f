/*
 * Exercises CustomInterstitialAds and the screens' interstitial gate under Robolectric.
 * resetAdState runs before each case because all ad state lives in static fields shared across
 * screens. load fills the config and calls loadInterstitialAds on an ageActivity that serves only
 * as a context, so its started intents show what the loader opens. The gate tests open screens
 * with openWithAds, then tap or press back. They check Splashscreen.increment, the started intents
 * in order, and whether a dialog or finished screen is left behind.
 */
package com.teldarex.videocall_free1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.teldarex.videocall_free1.Utils.AdsModel;
import com.teldarex.videocall_free1.Utils.CustomInterstitialAds;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

/** Job 6, CustomInterstitialAds, and job 5, the interstitial gate that the screens share. */
public class InterstitialAdsTest extends AppTestCase {

    /** Loads the interstitials as Splashscreen does once the config is in, with splashAds 0. */
    static Activity load(AdsModel model) {
        // ageActivity only lends a context whose started intents can be read; its button is never
        // tapped.
        Activity context = open(ageActivity.class);
        Splashscreen.res_ads = true;
        Splashscreen.adsModel = model;
        new CustomInterstitialAds(context).loadInterstitialAds();
        idle();
        return context;
    }

    @Test
    public void adtypeChoosesTheNetworkAndItsLoadOpensStartActivity() {
        // An empty adtype loads from Audience Network just like "facebook". An unknown adtype
        // picks no network, so nothing loads and StartActivity does not open.
        for (String adtype : new String[]{"admob", "facebook", "", "other"}) {
            resetAdState();
            Activity context = load(config(adtype, "fb", "google"));
            boolean google = adtype.equals("admob");
            boolean none = adtype.equals("other");
            // Only the AdMob object is checked for null, while the Audience Network one must also
            // report isAdLoaded, because it stays set even when its load fails.
            assertEquals(adtype, google, CustomInterstitialAds.ginterstitialAd != null);
            assertEquals(adtype, !google && !none, CustomInterstitialAds.fbinterstitialAd != null
                    && CustomInterstitialAds.fbinterstitialAd.isAdLoaded());
            // addtype names the network whose ad actually loaded; the banner test in NativeAdsTest
            // relies on it.
            assertEquals(none ? "" : google ? "admob" : "facebook", Splashscreen.addtype);
            assertEquals(none ? Collections.emptyList() : names(StartActivity.class), targets(context));
        }
    }

    @Test
    public void firstFailureSwitchesOnceToTheOtherNetwork() {
        // With an empty AdMob key the first load fails and switches to Audience Network, which
        // succeeds, so addtype becomes "facebook" although "admob" was configured.
        Activity context = load(config("admob", "fb", ""));
        assertNull(CustomInterstitialAds.ginterstitialAd);
        assertTrue(CustomInterstitialAds.fbinterstitialAd.isAdLoaded());
        assertEquals("facebook", Splashscreen.addtype);
        assertEquals(names(StartActivity.class), targets(context));

        resetAdState();
        // The mirror case: the failed Audience Network ad stays set but unloaded, and AdMob serves
        // instead.
        context = load(config("facebook", "", "google"));
        assertFalse(CustomInterstitialAds.fbinterstitialAd.isAdLoaded());
        assertNotNull(CustomInterstitialAds.ginterstitialAd);
        assertEquals("admob", Splashscreen.addtype);
        assertEquals(names(StartActivity.class), targets(context));
    }

    @Test
    public void laterFailuresOpenTheQurekaAndGamezopLinksByTurns() {
        // With both keys empty, AdMob fails, the switch to Audience Network fails too, and that
        // second failure opens QUREKA right after StartActivity.
        Activity context = load(config("admob", "", ""));
        assertEquals(names(StartActivity.class, QUREKA), targets(context));
        // Each further load fails at once and opens one link, alternating GAMEZOP then QUREKA;
        // StartActivity opens only on the first load.
        for (String link : new String[]{GAMEZOP, QUREKA}) {
            new CustomInterstitialAds(context).loadInterstitialAds();
            idle();
            assertEquals(names(link), targets(context));
        }

        // With no links configured, later failures open nothing.
        resetAdState();
        AdsModel noLinks = config("admob", "", "");
        noLinks.setGamezop("");
        noLinks.setQureka("");
        // With both links empty, neither the second failure nor a further load opens anything.
        context = load(noLinks);
        new CustomInterstitialAds(context).loadInterstitialAds();
        idle();
        assertEquals(names(StartActivity.class), targets(context));
    }

    @Test
    public void exitInterstitialShowsThenExitActivityOpens() {
        for (String adtype : new String[]{"admob", "facebook"}) {
            resetAdState();
            ListActivity list = openWithAds(config(adtype, "fb", "google"), ListActivity.class);
            // Back on ListActivity asks for confirmation first; only its positive button leads to
            // the exit interstitial and then ExitActivity.
            list.onBackPressed();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals(adtype, names(ExitActivity.class), targets(list));
            assertEquals(0, ListActivity.exit_int);
        }
    }

    @Test
    public void forwardGateCountsTapsThenShowsTheInterstitialAtTheCounter() {
        for (String adtype : new String[]{"admob", "facebook"}) {
            resetAdState();
            // increment starts at 1 and the config's counter is 2. The first tap raises increment
            // to 2 with no ad and opens Phone_noActivity plus QUREKA. The second tap reaches the
            // counter, shows the ad, resets increment to 1 and opens only the next screen.
            NameActivity name = openWithAds(config(adtype, "fb", "google"), NameActivity.class);
            // In the facebook case this is null, so the check for a fresh replacement ad applies
            // to admob only.
            Object ad = CustomInterstitialAds.ginterstitialAd;
            name.findViewById(R.id.next).performClick();
            idle();
            assertEquals(2, Splashscreen.increment);
            assertEquals(adtype, names(Phone_noActivity.class, QUREKA), targets(name));

            name.findViewById(R.id.next).performClick();
            idle();
            assertEquals(1, Splashscreen.increment);
            assertEquals(adtype, names(Phone_noActivity.class), targets(name));
            if (ad != null) {
                // Shown, dismissed, and the next one loaded in its place.
                assertNotSame(ad, CustomInterstitialAds.ginterstitialAd);
            }
        }

        resetAdState();
        // With ads off the gate opens the next screen synchronously, before any idle, and leaves
        // increment at 1.
        NameActivity name = open(NameActivity.class);
        name.findViewById(R.id.next).performClick();
        assertEquals(1, Splashscreen.increment);
        assertEquals(names(Phone_noActivity.class), targets(name));
    }

    @Test
    public void atTheCounterWithNoAdTheGateWaitsWhileLoadingElseGoesOn() {
        NameActivity name = openWithAds(config("admob", "fb", "google"), NameActivity.class);
        // At the counter with no AdMob ad while ads is true, the tap opens nothing. Once a new
        // load finishes, the waiting gate goes on within a second and resets increment to 1.
        Splashscreen.increment = 2;
        CustomInterstitialAds.ginterstitialAd = null;
        name.findViewById(R.id.next).performClick();
        idle();
        assertEquals(Collections.emptyList(), targets(name));
        new CustomInterstitialAds(name).loadInterstitialAds();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(names(Phone_noActivity.class), targets(name));
        assertEquals(1, Splashscreen.increment);

        Splashscreen.increment = 2;
        CustomInterstitialAds.ginterstitialAd = null;
        // With ads false the gate does not wait; it opens the next screen and QUREKA at once and
        // leaves increment at 2.
        CustomInterstitialAds.ads = false;
        name.findViewById(R.id.next).performClick();
        idle();
        assertEquals(names(Phone_noActivity.class, QUREKA), targets(name));
        assertEquals(2, Splashscreen.increment);
    }

    /** Ads on, at the counter, with no network chosen (an empty or unknown adtype). */
    static <T extends Activity> T atTheCounterWithNoNetwork(Class<T> screen) {
        Splashscreen.res_ads = true;
        // Adtype "other" picks no network, so no interstitial exists, and increment 2 puts the
        // first tap or back press at the counter.
        Splashscreen.adsModel = config("other", "fb", "google");
        Splashscreen.increment = 2;
        T activity = open(screen);
        // This drains what the screen started while opening, so targets sees only the gate's
        // intents.
        started(activity);
        return activity;
    }

    @Test
    public void atTheCounterWithNoNetworkChosenEveryGateGoesOnWithoutAnAd() {
        // Each row gives a screen, the view to click and the screen expected next; genderActivity
        // goes on through its male button.
        Object[][] forward = {{NameActivity.class, R.id.next, Phone_noActivity.class},
                {Phone_noActivity.class, R.id.next, Birthdate_Activity.class},
                {Birthdate_Activity.class, R.id.next, ageActivity.class},
                {genderActivity.class, R.id.male, Country_Activity.class},
                {Country_Activity.class, R.id.next, City_Activity.class},
                {City_Activity.class, R.id.next, ListActivity.class},
                {MainActivity.class, R.id.button1, videochatActivity.class},
                {videochatActivity.class, R.id.chat, NamelistActivity.class}};
        for (Object[] gate : forward) {
            Activity screen = atTheCounterWithNoNetwork(((Class<?>) gate[0]).asSubclass(Activity.class));
            screen.findViewById((Integer) gate[1]).performClick();
            idle();
            assertEquals(names(gate[2], QUREKA), targets(screen));
            // No loading dialog may be left showing, because with no network chosen the gate never
            // waits.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }

        // Back gates: each screen must finish and open the previous screen given here, again
        // followed by QUREKA.
        Class<?>[][] back = {{videochatActivity.class, MainActivity.class},
                {NamelistActivity.class, videochatActivity.class}, {CallActivity.class, NamelistActivity.class},
                {MainActivity.class, ListActivity1.class}, {ListActivity1.class, ListActivity.class}};
        for (Class<?>[] gate : back) {
            Activity screen = atTheCounterWithNoNetwork(gate[0].asSubclass(Activity.class));
            screen.onBackPressed();
            idle();
            assertEquals(names(gate[1], QUREKA), targets(screen));
            assertTrue(screen.isFinishing());
        }

        // ListActivity's confirmed exit at the counter opens ExitActivity with no link.
        ListActivity list = atTheCounterWithNoNetwork(ListActivity.class);
        list.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(names(ExitActivity.class), targets(list));
    }

    @Test
    public void backAtTheCounterWhileTheAdLoadsLeavesNothingWaitingOnTheClosedScreen() {
        // Each row pairs a screen with what back must start at once: nothing for CallActivity, and
        // the previous screen plus QUREKA for the other two.
        Object[][] screens = {{CallActivity.class, names()},
                {NamelistActivity.class, names(videochatActivity.class, QUREKA)},
                {MainActivity.class, names(ListActivity1.class, QUREKA)}};
        for (Object[] screen : screens) {
            resetAdState();
            Activity activity = openWithAds(config("admob", "fb", "google"), ((Class<?>) screen[0]).asSubclass(Activity.class));
            Splashscreen.increment = 2;
            CustomInterstitialAds.ginterstitialAd = null;
            activity.onBackPressed();
            idle();
            assertTrue(activity.isFinishing());
            assertEquals(screen[1], targets(activity));
            // The screen is finishing, so no loading dialog may stay up on it.
            assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            // A load that completes after the screen closed must not make it start anything.
            new CustomInterstitialAds(activity).loadInterstitialAds();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(Collections.emptyList(), targets(activity));
        }
    }

    @Test
    public void backGateOnListActivity1ReturnsToListActivity() {
        for (String adtype : new String[]{"admob", "facebook"}) {
            resetAdState();
            // Below the counter, back raises increment to 2, opens ListActivity and QUREKA, and
            // finishes the screen.
            ListActivity1 list1 = openWithAds(config(adtype, "fb", "google"), ListActivity1.class);
            list1.onBackPressed();
            idle();
            assertEquals(2, Splashscreen.increment);
            assertEquals(adtype, names(ListActivity.class, QUREKA), targets(list1));
            assertTrue(list1.isFinishing());

            // A fresh ListActivity1 now at the counter shows the ad, resets increment to 1 and
            // opens only ListActivity.
            list1 = open(ListActivity1.class);
            list1.onBackPressed();
            idle();
            assertEquals(1, Splashscreen.increment);
            assertEquals(adtype, names(ListActivity.class), targets(list1));
            assertTrue(list1.isFinishing());
        }

        resetAdState();
        // With ads off, back opens ListActivity synchronously, before any idle.
        ListActivity1 list1 = open(ListActivity1.class);
        list1.onBackPressed();
        assertEquals(names(ListActivity.class), targets(list1));
        assertTrue(list1.isFinishing());

        // Below the counter, back on the video-chat home goes back to MainActivity too.
        videochatActivity videochat = openWithAds(config("facebook", "fb", "google"), videochatActivity.class);
        videochat.onBackPressed();
        idle();
        assertEquals(names(MainActivity.class, QUREKA), targets(videochat));
        assertTrue(videochat.isFinishing());
    }
}
