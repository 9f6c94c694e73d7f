/*
 * Checks where native ads and banners appear, using the ad networks' classes as proof of which
 * network served them. A native ad view's tag is its ad object, and a banner container's first
 * child is that network's AdView. adClass expects AdMob's NativeAd when fbKey is empty, since that
 * key fails and the loader falls back. adRows finds the indexes of ad objects inside the static
 * lists that ListActivity, ListActivity1 and NamelistActivity build.
 */
package com.teldarex.videocall_free1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.teldarex.videocall_free1.Utils.NoInternetDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 7: banners, native ads on the screens and in the lists, and the connection check before them. */
public class NativeAdsTest extends AppTestCase {

    static Class<?> adClass(String fbKey) {
        return fbKey.isEmpty() ? com.google.android.gms.ads.nativead.NativeAd.class : com.facebook.ads.NativeAd.class;
    }

    /** The rows of the list that hold an ad of the given class. */
    static List<Integer> adRows(List<Object> list, Class<?> ad) {
        List<Integer> rows = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // isInstance means ad rows of the other network's class are not counted, so the result
            // also proves which network filled them.
            if (ad.isInstance(list.get(i))) {
                rows.add(i);
            }
        }
        return rows;
    }

    @Test
    public void screenShowsTheNativeAdInItsContainerWithAdMobWhenTheFbKeyIsEmpty() {
        // genderActivity gets exactly one native ad: from Audience Network with a key, from AdMob
        // when that key is empty.
        for (String fbKey : new String[]{"fb", ""}) {
            Splashscreen.res_ads = true;
            Splashscreen.adsModel = config("facebook", fbKey, "google");
            ViewGroup container = open(genderActivity.class).findViewById(R.id.native_container);
            assertEquals(1, container.getChildCount());
            assertTrue(adClass(fbKey).isInstance(container.getChildAt(0).getTag()));
        }

        // With both keys empty both loads fail and the container stays empty; with ads off no load
        // is tried at all.
        Splashscreen.adsModel = config("facebook", "", "");
        assertEquals(0, ((ViewGroup) open(MainActivity.class).findViewById(R.id.native_container)).getChildCount());
        Splashscreen.res_ads = false;
        assertEquals(0, ((ViewGroup) open(NameActivity.class).findViewById(R.id.native_container)).getChildCount());
    }

    @Test
    public void bannerComesFromTheNetworkTheInterstitialsUse() {
        Splashscreen.res_ads = true;
        Splashscreen.adsModel = config("admob", "fb", "google");
        // The banner follows addtype. An empty value still gives an Audience Network banner,
        // "admob" an AdMob one, and an unknown value none.
        for (String addtype : new String[]{"", "facebook", "admob", "other"}) {
            Splashscreen.addtype = addtype;
            ViewGroup banner = open(NameActivity.class).findViewById(R.id.banner_container);
            Class<?> expected = addtype.equals("admob") ? com.google.android.gms.ads.AdView.class
                    : addtype.equals("other") ? null : com.facebook.ads.AdView.class;
            assertEquals(addtype, expected, banner.getChildCount() == 0 ? null : banner.getChildAt(0).getClass());
        }
    }

    @Test
    public void withNoConnectionTheDialogShowsAndNoAdLoads() {
        Splashscreen.res_ads = true;
        Splashscreen.adsModel = config("facebook", "fb", "google");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A disconnected active network makes the connection check fail, so NameActivity shows the
        // dialog and adds no native ad.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        NameActivity name = open(NameActivity.class);
        assertEquals(0, ((ViewGroup) name.findViewById(R.id.native_container)).getChildCount());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // A null active network counts as no connection too.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(new NoInternetDialog(name).checkConnection());
    }

    @Test
    public void listsTakeTheNativeAdAtTheirRowsInEveryList() {
        for (String fbKey : new String[]{"fb", ""}) {
            Splashscreen.res_ads = true;
            Splashscreen.adsModel = config("facebook", fbKey, "google");
            Class<?> ad = adClass(fbKey);

            ListActivity list = open(ListActivity.class);
            // ListActivity's nine rows hold ads at 0 and 5, at the same indexes in names and
            // images, so the adapter's parallel reads stay aligned.
            assertEquals(9, ListActivity.list_name.size());
            assertEquals(Arrays.asList(0, 5), adRows(ListActivity.list_name, ad));
            assertEquals(Arrays.asList(0, 5), adRows(ListActivity.list_image, ad));
            // This lets the RecyclerView lay out so row 0's holder exists; its tag must be the ad,
            // as RecyclerViewAdapter binds ad rows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            RecyclerView rows = list.findViewById(R.id.recyclerview);
            assertEquals(ListActivity.list_name.get(0), rows.findViewHolderForAdapterPosition(0).itemView.getTag());

            open(ListActivity1.class);
            // ListActivity1 has 13 rows with ads at 0 and 8.
            assertEquals(13, ListActivity1.list_name1.size());
            assertEquals(Arrays.asList(0, 8), adRows(ListActivity1.list_name1, ad));
            assertEquals(Arrays.asList(0, 8), adRows(ListActivity1.list_image1, ad));

            open(NamelistActivity.class);
            // NamelistActivity has 21 rows with one ad at row 0 in all three parallel lists,
            // keeping names, images and messages aligned for MyRecyclerViewAdapter.
            assertEquals(21, NamelistActivity.array_name.size());
            for (List<Object> profiles : Arrays.asList(NamelistActivity.array_name, NamelistActivity.array_image, NamelistActivity.array_msg)) {
                assertEquals(Arrays.asList(0), adRows(profiles, ad));
            }
        }
    }
}
