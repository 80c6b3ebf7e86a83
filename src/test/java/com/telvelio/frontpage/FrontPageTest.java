/*
 * Tests FrontPage against one promo server, shared through AppHost.promoServer. It covers the
 * loaded page, promo taps that open the store and raise the server's click counts, and a tap
 * before promos load. It also covers the offline dialog, the exit dialog ending in Ad_Activity,
 * and device name formatting. loadedFrontPage is the common start, and it fails unless both promo
 * images appear within waitFor's limit.
 */
package com.telvelio.frontpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import com.software.update.android.phone.update.systemupdate.software.update.R;
import com.telvelio.frontpage.fragments.FirmwareFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;
import promo.PromoServer;

@RunWith(RobolectricTestRunner.class)
public class FrontPageTest {
    private PromoServer server;

    @Before
    public void startServer() throws Exception {
        // The server is started once and reused across tests, so click counts carry over from test
        // to test. Taps are therefore checked as increases over counts read just before.
        server = AppHost.promoServer();
    }

    private FrontPage loadedFrontPage() throws Exception {
        FrontPage page = Robolectric.setupActivity(FrontPage.class);
        assertTrue(AppHost.waitFor(() -> ((ImageView) page.findViewById(R.id.monitor_image)).getDrawable() != null
                && ((ImageView) page.findViewById(R.id.my_image)).getDrawable() != null));
        return page;
    }

    @Test
    public void onlineShowsDevicePulseAndPromos() throws Exception {
        FrontPage page = loadedFrontPage();
        assertEquals(FrontPage.getDeviceName(), ((TextView) page.findViewById(R.id.model)).getText().toString());
        // the pulse is started in onCreate (the library's set ends after its first frames here)
        assertTrue(((PulsatorLayout) Robolectric.buildActivity(FrontPage.class).create().get().findViewById(R.id.pulsator)).isStarted());
        assertEquals("Game Show Quiz", ((TextView) page.findViewById(R.id.monitor_text)).getText().toString());
        assertEquals("Traffic Fine Checker", ((TextView) page.findViewById(R.id.my_apps)).getText().toString());
        // Once loaded, the page has stored share_value as the string "true" in the System_Update
        // preferences.
        assertEquals("true", page.getSharedPreferences("System_Update", Context.MODE_PRIVATE).getString("share_value", null));
    }

    @Test
    public void promoTapsReachServerAndOpenStore() throws Exception {
        // A fixed ANDROID_ID lets the test find this device's clicks, which the server counts per
        // script, device id and package.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "phone42");
        FrontPage page = loadedFrontPage();
        int games = server.clicks("click_count_game_show_phone.php", "phone42", "com.example.gameshow");
        int fines = server.clicks("click_count_traffic_fine_phone.php", "phone42", "com.example.trafficfines");

        page.findViewById(R.id.main_monitor).performClick();
        Intent store = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.gameshow", store.getDataString());
        // The count is polled because the report reaches the server some time after the tap. It
        // must rise by exactly one.
        assertTrue(AppHost.waitFor(() -> server.clicks("click_count_game_show_phone.php", "phone42", "com.example.gameshow") == games + 1));

        page.findViewById(R.id.main_wifi_layout).performClick();
        assertEquals("market://details?id=com.example.trafficfines", shadowOf(page).getNextStartedActivity().getDataString());
        assertTrue(AppHost.waitFor(() -> server.clicks("click_count_traffic_fine_phone.php", "phone42", "com.example.trafficfines") == fines + 1));
    }

    @Test
    public void promoTapBeforePromosLoadStillReportsAndOpensStore() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "phone7");
        // Only create() runs, so promos never load. The store link then has an empty package id,
        // and the click is reported with an empty package too.
        FrontPage page = Robolectric.buildActivity(FrontPage.class).create().get();
        page.findViewById(R.id.main_wifi_layout).performClick();
        assertEquals("market://details?id=", shadowOf(page).getNextStartedActivity().getDataString());
        // The count must be exactly one because no other test here uses the id phone7.
        assertTrue(AppHost.waitFor(() -> server.clicks("click_count_traffic_fine_phone.php", "phone7", "") == 1));
    }

    @Test
    public void offlineDialogClosesOnItsButton() {
        AppHost.goOffline();
        FrontPage page = Robolectric.setupActivity(FrontPage.class);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.rate_button).performClick();
        // one tap clears the screen: onCreate and onResume show the same dialog
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
        // While offline, no promo text is filled in.
        assertTrue(((TextView) page.findViewById(R.id.monitor_text)).getText().length() == 0);

        AppHost.pressBack(page);
        // Offline, the exit button still finishes the page.
        ShadowDialog.getLatestDialog().findViewById(R.id.app_exit).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void exitDialogCancelsOrEndsInAdScreen() throws Exception {
        FrontPage page = loadedFrontPage();
        AppHost.pressBack(page);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.app_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(page.isFinishing());

        AppHost.idle(1000);
        AppHost.pressBack(page);
        // The second Back shows the same dialog object, so its exit button is reached through the
        // earlier reference.
        dialog.findViewById(R.id.app_exit).performClick();
        // idle(0) runs tasks already posted, and Ad_Activity is started only once they run.
        AppHost.idle(0);
        assertEquals(Ad_Activity.class.getName(), AppHost.nextStarted(page));
        assertTrue(page.isFinishing());
    }

    @Test
    public void deviceNameCapitalizesAndDropsRepeatedMaker() {
        // samsung and galaxy s9: the model does not start with the maker, so the capitalized maker
        // is joined to the model as given. FirmwareFragment capitalizes each word of the model
        // alone.
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("galaxy s9");
        assertEquals("Samsung galaxy s9", FrontPage.getDeviceName());
        assertEquals("Galaxy S9", FirmwareFragment.getDeviceName());
        // Here the model starts with the maker, so only the model is kept, with every word
        // capitalized; 3rd becomes 3Rd.
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setModel("Google pixel 3rd");
        assertEquals("Google Pixel 3Rd", FrontPage.getDeviceName());
    }
}
