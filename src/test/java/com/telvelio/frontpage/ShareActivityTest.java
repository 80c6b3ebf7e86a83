/*
 * Robolectric tests that reach ShareActivity as a user would: tap the state icon on
 * ResultActivity, then build ShareActivity from the intent that tap started. One test drives the
 * rate and rewarded-video buttons. It checks that the download button stays disabled at 0.3 alpha
 * until both preference flags are set and the activity resumes, and that download then opens
 * DownloadingActivity. The other taps play before any video has loaded and expects a wait message,
 * no play flag, and back leading to ResultActivity.
 */
package com.telvelio.frontpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;

import com.software.update.android.phone.update.systemupdate.software.update.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    /**
     * Building ShareActivity from the intent ResultActivity actually starts keeps any extras that
     * ResultActivity puts on it; setup() then takes the activity through create, start and resume.
     */
    private ActivityController<ShareActivity> openFromResult() {
        ResultActivity result = Robolectric.setupActivity(ResultActivity.class);
        result.findViewById(R.id.iv_state_icon).performClick();
        Intent share = shadowOf(result).getNextStartedActivity();
        return Robolectric.buildActivity(ShareActivity.class, share).setup();
    }

    @Test
    public void rateAndVideoUnlockDownload() {
        ActivityController<ShareActivity> controller = openFromResult();
        ShareActivity share = controller.get();
        Button download = (Button) share.findViewById(R.id.button_download);
        SharedPreferences flags = share.getSharedPreferences("SystemUpdate", Context.MODE_PRIVATE);

        share.findViewById(R.id.button_rate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rate_button).performClick();
        assertTrue(flags.getBoolean("boolean_rate", false));
        assertEquals("market://details?id=" + share.getPackageName(), shadowOf(share).getNextStartedActivity().getDataString());
        // The pause and resume cycle lets the activity recheck its flags on resume; rate alone
        // must still leave download disabled.
        controller.pause().resume();
        assertFalse(download.isEnabled());
        assertEquals(0.3f, download.getAlpha(), 0.001f);

        // Waits past the stub video's 1000 ms load time (InterstitialAd.LOAD_MILLIS) so that play
        // finds a loaded video.
        AppHost.idle(1000);
        share.findViewById(R.id.button_play).performClick();
        // idle(0) lets the close callback, which the stub show() posts rather than calls, run
        // before boolean_play is checked.
        AppHost.idle(0);
        assertTrue(flags.getBoolean("boolean_play", false));
        assertFalse(download.isEnabled());
        // Both flags are now set, but the button only unlocks after another resume.
        controller.pause().resume();
        assertTrue(download.isEnabled());
        assertEquals(1f, download.getAlpha(), 0.001f);

        download.performClick();
        assertEquals(DownloadingActivity.class.getName(), AppHost.nextStarted(share));
        Robolectric.setupActivity(DownloadingActivity.class);
    }

    @Test
    public void watchBeforeVideoLoadsSaysSoAndBackOpensResult() {
        // No idle here, so the stub video is still inside its 1000 ms load when play is tapped.
        ShareActivity share = openFromResult().get();
        share.findViewById(R.id.button_play).performClick();
        assertEquals("Video is not yet loaded, please wait... ",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(share.getSharedPreferences("SystemUpdate", Context.MODE_PRIVATE).getBoolean("boolean_play", false));
        AppHost.pressBack(share);
        assertEquals(ResultActivity.class.getName(), AppHost.nextStarted(share));
    }
}
