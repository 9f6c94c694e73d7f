/*
 * Runs Splashscreen against a local config server and checks how the fetched config or its absence
 * sets the static ad switches before StartActivity opens. serve starts the server on a free port
 * and points ApiClient at it through a system property; launch then polls for the screen
 * Splashscreen starts. The server is stopped after each test.
 */
package com.teldarex.videocall_free1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;


import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.teldarex.videocall_free1.Utils.AdsModel;
import com.teldarex.videocall_free1.Utils.ApiClient;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import configserver.ConfigServer;

/** Job 1: the launch, against the config server replacement. */
public class SplashscreenTest extends AppTestCase {
    /**
     * Holds one JSON config per package, named by the application id.
     */
    static final Path CONFIGS = Paths.get("stubs", "configserver");
    /**
     * Null when no server runs, either before serve or after a test stops it itself.
     */
    HttpServer server;

    @After
    public void stopServer() {
        // A test may already have stopped the server and cleared this field.
        if (server != null) {
            server.stop(0);
        }
    }

    void serve(Path folder) throws Exception {
        // Port 0 lets the system pick a free port, which is then read back from the server's
        // address.
        server = ConfigServer.start(0, folder);
        // The trailing slash is part of the base URL that ApiClient is given.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Launches Splashscreen and waits, for up to waitMs, for the screen it opens. */
    static Intent launch(int waitMs) throws InterruptedException {
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
        // One try per 10 ms, so 10000 allows 1000 tries and 1000 allows 100.
        for (int i = 0; i < waitMs / 10; i++) {
            // Runs whatever the fetch has posted back to the main looper.
            idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // The request runs off the main looper, so real time has to pass between tries.
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void sampleConfigIsFetchedAndStartActivityOpens() throws Exception {
        serve(CONFIGS);
        Intent next = launch(10000);
        System.out.println("Splashscreen landed on " + next.getComponent().getClassName());
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Splashscreen.res_ads);
        String file = new String(Files.readAllBytes(CONFIGS.resolve(BuildConfig.APPLICATION_ID + ".json")));
        Gson gson = new Gson();
        // Both sides go through Gson, so the file's layout and field order do not affect the
        // comparison.
        assertEquals(gson.toJson(gson.fromJson(file, AdsModel.class)), gson.toJson(Splashscreen.adsModel));
    }

    @Test
    public void unknownPackageOrNoServerTurnsAdsOffAndStillOpensStartActivity() throws Exception {
        // An empty folder has no file for this package.
        serve(Files.createTempDirectory("no-configs"));
        assertEquals(StartActivity.class.getName(), launch(10000).getComponent().getClassName());
        assertFalse(Splashscreen.res_ads);

        server.stop(0);
        server = null;
        // Setting res_ads back to true shows that the failed request itself turns ads off again.
        Splashscreen.res_ads = true;
        assertEquals(StartActivity.class.getName(), launch(10000).getComponent().getClassName());
        assertFalse(Splashscreen.res_ads);
    }

    @Test
    public void noConnectionMakesNoRequestAndShowsTheDialog() throws Exception {
        serve(CONFIGS);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, Splashscreen makes no request, opens no screen, and leaves
        // adsModel null.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertNull(launch(1000));
        assertNull(Splashscreen.adsModel);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
