package com.telvelio.frontpage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.software.update.android.phone.update.systemupdate.software.update.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import promo.PromoServer;

/** What the host does for the tests: the promo server, time passing, the back key, no network. */
final class AppHost {
    /**
     * One server is shared by every test in the JVM and is never stopped here, so click counts
     * carry over between tests.
     */
    private static PromoServer server;

    private AppHost() {
    }

    /** The promo server stand-in at the promo_server address, on the sample data file. */
    static synchronized PromoServer promoServer() throws IOException {
        if (server == null) {
            server = startPromoServer(new File("stubs/promo-server/promo.txt"));
        }
        return server;
    }

    /** Starts a promo server stand-in at the promo_server address on this data file. */
    static PromoServer startPromoServer(File dataFile) throws IOException {
        // The promo_server property must be set. Only the port of its URI is used, and a URI
        // without a port gives -1.
        return PromoServer.start(URI.create(System.getProperty("promo_server")).getPort(), dataFile);
    }

    /** Runs the main looper, with the clock moving, until the condition holds; false if it never does. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // The loop runs at most 200 rounds of 100 ms looper time plus 20 ms real sleep. That is 20
        // s on the clock and about 4 s of wall time. The real sleep gives background threads time
        // to post their results.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle(100);
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void pressBack(Activity activity) {
        // Both key down and key up are sent, because the back press is handled when the key is
        // released.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the app reads as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Starts the screen the intent names and checks that it shows this bundled page. */
    static Activity assertShowsPage(Intent intent, String page) throws Exception {
        // The screen is built with the same intent, so any extras reach it as they would on a
        // device.
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        assertEquals("file:///android_asset/" + page, shadowOf((WebView) screen.findViewById(R.id.androidp_1)).getLastLoadedUrl());
        screen.getAssets().open(page).close();
        return screen;
    }

    /** The class name of the next activity the activity started. */
    static String nextStarted(Activity activity) {
        // This consumes the queued start, so each call sees the next one. With nothing queued it
        // throws NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
