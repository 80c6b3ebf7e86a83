/*
 * Runs the app's startup path once and prints what the front page ends up showing, without
 * asserting anything. It starts a promo server on the file named by the promo_data property, or on
 * the sample file if none is given. It then sets up IntroActivity, lets 800 ms of main-looper time
 * pass so the permission request is made, and grants every permission asked. FrontPage is built
 * from the intent IntroActivity started, and the code waits for both promo images before printing.
 * The server stops in finally even when a step throws.
 */
package com.telvelio.frontpage;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.software.update.android.phone.update.systemupdate.software.update.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import promo.PromoServer;

/**
 * Starts the app as its host would: the promo server stand-in on the promo_server address,
 * IntroActivity launched, the permissions granted when asked, then FrontPage, and prints what the
 * front page shows. Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The port comes from the promo_server system property inside AppHost.startPromoServer, so
        // that property must be set or URI.create fails.
        PromoServer server = AppHost.startPromoServer(new File(System.getProperty("promo_data", "stubs/promo-server/promo.txt")));
        try {
            IntroActivity intro = Robolectric.setupActivity(IntroActivity.class);
            AppHost.idle(800);
            IntroActivityTest.answerPermissions(intro, PackageManager.PERMISSION_GRANTED);
            // getNextStartedActivity consumes the intent IntroActivity sent after the grant, so
            // FrontPage starts with exactly that intent.
            FrontPage page = Robolectric.buildActivity(FrontPage.class, shadowOf(intro).getNextStartedActivity()).setup().get();
            ImageView monitorImage = (ImageView) page.findViewById(R.id.monitor_image);
            ImageView myImage = (ImageView) page.findViewById(R.id.my_image);
            // waitFor gives up after 200 rounds of 100 ms looper time. In that case loaded is
            // false, and the texts are still printed.
            boolean loaded = AppHost.waitFor(() -> monitorImage.getDrawable() != null && myImage.getDrawable() != null);
            System.out.println("FrontPage shows:");
            System.out.println("  device:  " + ((TextView) page.findViewById(R.id.model)).getText());
            System.out.println("  promo 1: " + ((TextView) page.findViewById(R.id.monitor_text)).getText());
            System.out.println("  promo 2: " + ((TextView) page.findViewById(R.id.my_apps)).getText());
            System.out.println("  both promo images loaded: " + loaded);
        } finally {
            server.stop();
        }
    }
}
