/*
 * Drives the app's screens in Robolectric and checks where each tap or back press leads, by
 * building an activity with open, tapping with click or clickRow, and reading the started Intent's
 * target. The ad switches are static fields on Splashscreen and AppOpenManager. A test turns ads
 * on by setting res_ads and adsModel before it builds the first screen that reads them. The ad
 * callbacks and delayed chat replies are posted to the main looper, so steps are followed by
 * idle() or idleFor before anything is asserted.
 */
package com.teldarex.videocall_free1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.teldarex.videocall_free1.Utils.AppOpenManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The screens' jobs, with ads off unless a test says otherwise. */
public class ScreensTest extends AppTestCase {

    /**
     * Taps a RecyclerView row and hands back single's Intent for the activity; the row must
     * already be laid out, or findViewHolderForAdapterPosition returns null and the click throws.
     */
    static Intent clickRow(Activity activity, int recyclerId, int row) {
        RecyclerView recyclerView = activity.findViewById(recyclerId);
        recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        return single(activity);
    }

    /**
     * Gives the resource id the view's drawable was created from, so it can be compared with the
     * Integer ids held in NamelistActivity.array_image.
     */
    static int drawableId(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Counts "Will show ad." lines under the AppOpenManager tag; ShadowLog keeps the whole test's
     * log, so the count is cumulative, going from 1 after the first start to 2 after the return to
     * the foreground.
     */
    static long shownAds() {
        return ShadowLog.getLogsForTag("AppOpenManager").stream().filter(log -> log.msg.equals("Will show ad.")).count();
    }

    @Test
    public void startOpensNameAndShowsTheAppOpenAdWhenTheAppComesToTheForeground() {
        // As a phone does at process start: Robolectric 4.18.1 leaves the manifest's providers
        // uninstalled, and this one starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(InitializationProvider.class, BuildConfig.APPLICATION_ID + ".androidx-startup");
        // Both switches must be set before StartActivity is built, since the ad load and show are
        // driven from them.
        Splashscreen.res_ads = true;
        Splashscreen.adsModel = config("admob", "fb", "google");
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        // Runs the posted load and then the posted show, which reports shown and dismissed in one
        // go.
        idle();
        assertEquals(1, shownAds());
        // The loading dialog has to be gone once the ad is dismissed.
        assertFalse(AppOpenManager.loadingDialog.isShowing());

        // ProcessLifecycleOwner reports the app stopped only after a short delay, so the looper is
        // idled for 1 s before the return, which then counts as a new foreground and shows a
        // second ad.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.start().resume();
        idle();
        assertEquals(2, shownAds());

        // An ad that fails to show is dropped, so the next start fetches a new one.
        AppOpenManager.appOpenAd = new AppOpenAd() {
            @Override
            public void show(Activity activity, FullScreenContentCallback callback) {
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "Too old"));
            }
        };
        open(StartActivity.class);
        // The failed ad is cleared, so nothing stale is shown at the next start.
        assertNull(AppOpenManager.appOpenAd);

        // The first StartActivity still works after all this, and its next button leads to
        // NameActivity.
        assertEquals(NameActivity.class.getName(), target(click(controller.get(), R.id.next)));
    }

    @Test
    public void onboardingNextChainReachesListActivity() {
        // Each entry is the screen the previous one's next button must open, with ListActivity at
        // the end.
        Class<?>[] chain = {NameActivity.class, Phone_noActivity.class, Birthdate_Activity.class, ageActivity.class,
                genderActivity.class, Country_Activity.class, City_Activity.class, ListActivity.class};
        Activity screen = open(NameActivity.class);
        // Starting at 1 lets chain[i - 1] name the screen that is on display.
        for (int i = 1; i < chain.length; i++) {
            Intent next = null;
            // genderActivity has no next button; each of its three choices must go to
            // Country_Activity, and the last one's Intent (other) opens the next screen.
            if (chain[i - 1] == genderActivity.class) {
                for (int gender : new int[]{R.id.male, R.id.female, R.id.other}) {
                    next = click(screen, gender);
                    assertEquals(Country_Activity.class.getName(), target(next));
                }
            } else {
                next = click(screen, R.id.next);
            }
            assertEquals(chain[i].getName(), target(next));
            // Opening each screen from the previous Intent carries its extras down the chain;
            // asSubclass only narrows the type for open.
            screen = open(chain[i].asSubclass(Activity.class), next);
        }
    }

    @Test
    public void categoryRowsLeadToListActivity1AndThenMainActivity() {
        ListActivity list = open(ListActivity.class);
        // Row 3 of the categories and then row 2 of ListActivity1 are sample rows; each must be on
        // screen for clickRow.
        assertEquals(ListActivity1.class.getName(), target(clickRow(list, R.id.recyclerview, 3)));
        ListActivity1 list1 = open(ListActivity1.class);
        assertEquals(MainActivity.class.getName(), target(clickRow(list1, R.id.recyclerview, 2)));
    }

    @Test
    public void mainButtonsOpenVideoChatAndVideoChatOpensNamelistOrGoesBack() {
        MainActivity main = open(MainActivity.class);
        for (int button : new int[]{R.id.button1, R.id.button2, R.id.button3, R.id.button4}) {
            // Each of the four buttons opens the same videochatActivity.
            assertEquals(videochatActivity.class.getName(), target(click(main, button)));
        }
        // Back is handled by starting a screen, ListActivity1 here and MainActivity from
        // videochat, which single then reports.
        main.onBackPressed();
        idle();
        assertEquals(ListActivity1.class.getName(), target(single(main)));
        videochatActivity videochat = open(videochatActivity.class);
        assertEquals(NamelistActivity.class.getName(), target(click(videochat, R.id.img_videocall)));
        assertEquals(NamelistActivity.class.getName(), target(click(videochat, R.id.chat)));
        videochat.onBackPressed();
        idle();
        assertEquals(MainActivity.class.getName(), target(single(videochat)));
    }

    @Test
    public void mainGameAndQuizButtonsOpenTheirLinksOnlyWithAdsOnAndALink() {
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.button_1).performClick();
        main.findViewById(R.id.button_2).performClick();
        // With ads off, neither the game button nor the quiz button starts anything.
        assertEquals(0, started(main).size());

        Splashscreen.res_ads = true;
        Splashscreen.adsModel = config("admob", "fb", "google");
        main = open(MainActivity.class);
        // With ads on, each button opens the link from adsModel.
        assertEquals(GAMEZOP, target(click(main, R.id.button_1)));
        assertEquals(QUREKA, target(click(main, R.id.button_2)));

        // Empty links count as no link; main reads the same adsModel object, so blanking its
        // fields is enough and no reopen is needed.
        Splashscreen.adsModel.setGamezop("");
        Splashscreen.adsModel.setQureka("");
        main.findViewById(R.id.button_1).performClick();
        main.findViewById(R.id.button_2).performClick();
        assertEquals(0, started(main).size());
    }

    @Test
    public void tappedProfileShowsInCallProfileAndVideoCall() {
        NamelistActivity namelist = open(NamelistActivity.class);
        // Opening NamelistActivity fills the static lists with 20 profiles, which the later
        // screens read by position.
        assertEquals(20, NamelistActivity.array_name.size());
        Intent call = clickRow(namelist, R.id.recyclerView, 2);
        assertEquals(CallActivity.class.getName(), target(call));
        // Row 2's name and photo are what CallActivity, ProfileActivity and VideopActivity must
        // each show.
        String name = NamelistActivity.array_name.get(2).toString();
        int photo = (Integer) NamelistActivity.array_image.get(2);

        CallActivity callActivity = open(CallActivity.class, call);
        assertEquals(name, ((TextView) callActivity.findViewById(R.id.txt_textView)).getText().toString());
        assertEquals(photo, drawableId(callActivity.findViewById(R.id.img_prof)));

        Intent profile = click(callActivity, R.id.img_prof);
        // The photo and the name both open the profile with position 2 as the extra.
        assertEquals(2, profile.getIntExtra("position", -1));
        assertEquals(2, click(callActivity, R.id.txt_textView).getIntExtra("position", -1));
        ProfileActivity profileActivity = open(ProfileActivity.class, profile);
        assertEquals(name, ((TextView) profileActivity.findViewById(R.id.textview)).getText().toString());
        assertEquals(photo, drawableId(profileActivity.findViewById(R.id.imgview)));

        VideopActivity video = open(VideopActivity.class, click(callActivity, R.id.img_videocall));
        assertEquals(name, ((TextView) video.findViewById(R.id.textview)).getText().toString());
        assertEquals(photo, drawableId(video.findViewById(R.id.imgview)));
        video.findViewById(R.id.end_call).performClick();
        // Ending the call only finishes VideopActivity.
        assertTrue(video.isFinishing());

        callActivity.findViewById(R.id.img_back).performClick();
        idle();
        // CallActivity's back arrow leads to NamelistActivity, and NamelistActivity's back leads
        // to videochatActivity.
        assertEquals(NamelistActivity.class.getName(), target(single(callActivity)));
        namelist.onBackPressed();
        idle();
        assertEquals(videochatActivity.class.getName(), target(single(namelist)));
    }

    @Test
    public void chatAddsTheTextAndTheProfilesScriptedReply() {
        open(NamelistActivity.class);
        // CallActivity is opened with no Intent here, so the profile at position 1 is chosen
        // through the static clicked_position.
        MyRecyclerViewAdapter.clicked_position = 1;
        CallActivity call = open(CallActivity.class);
        EditText message = call.findViewById(R.id.message_edit);
        RecyclerView messages = call.findViewById(R.id.recyclerView_mg);

        message.setText("");
        call.findViewById(R.id.send).performClick();
        // An empty message adds nothing.
        assertEquals(0, CallActivity.array_mesaage_send.size());

        for (String text : new String[]{"hi", "how are you"}) {
            message.setText(text);
            call.findViewById(R.id.send).performClick();
            idle();
        }
        // Sending clears the box; the two messages make two rows.
        assertEquals("", message.getText().toString());
        assertEquals(2, messages.getAdapter().getItemCount());
        TextView firstReply = messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.type_Rep_mg);
        TextView newestReply = messages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.type_Rep_mg);
        // The first reply is already visible, while the newest stays GONE until 2500 ms of looper
        // time has passed, after which it shows that profile's scripted reply.
        assertEquals("Hello", firstReply.getText().toString());
        assertEquals(View.GONE, newestReply.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(View.VISIBLE, newestReply.getVisibility());
        assertEquals("Kese ho?", newestReply.getText().toString());

        // The newest row's holder, scrolled away and bound to another row before its reply is due,
        // shows that row's reply.
        for (int i = 2; i < 15; i++) {
            message.setText("text " + i);
            call.findViewById(R.id.send).performClick();
            idle();
        }
        // Scrolling to 14 binds that row's holder; scrolling back to 0 and then 300 px down
        // recycles the holder for another row before its delayed reply fires.
        messages.scrollToPosition(14);
        idle();
        RecyclerView.ViewHolder newest = messages.findViewHolderForAdapterPosition(14);
        messages.scrollToPosition(0);
        idle();
        messages.scrollBy(0, 300);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNotEquals(14, newest.getAdapterPosition());
        TextView rebound = newest.itemView.findViewById(R.id.type_Rep_mg);
        assertEquals(View.VISIBLE, rebound.getVisibility());
        // After the delay the recycled holder shows the reply stored for the row it now holds, not
        // row 14's.
        assertEquals(CallActivity.array_mesaage_rp.get(newest.getAdapterPosition()), rebound.getText().toString());

        call.findViewById(R.id.img_call).performClick();
        // The call button only shows a toast.
        assertEquals("This feature is not available only for videocall feature available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitConfirmedOnListActivityOpensExitActivityWhichClosesTheApp() {
        ListActivity list = open(ListActivity.class);
        // Back on ListActivity asks for confirmation before leaving.
        list.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are You Sure to Exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent exit = single(list);
        assertEquals(ExitActivity.class.getName(), target(exit));
        ExitActivity exitActivity = open(ExitActivity.class, exit);
        // ExitActivity finishes itself once 2 s of looper time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(exitActivity.isFinishing());
    }
}
