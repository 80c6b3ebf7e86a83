/*
 * Tests the scan screen reached by tapping the circle on FrontPage. After 35 seconds of looper
 * time it opens ResultActivity and finishes. That holds even when the screen is stopped and
 * restarted midway. The toolbar's stop dialog either cancels and lets the scan finish, or returns
 * to FrontPage. Back returns to FrontPage, and the result screen then never opens.
 */
package com.telvelio.frontpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toolbar;

import com.software.update.android.phone.update.systemupdate.software.update.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ProgressBarActivityTest {

    private ProgressBarActivity startScan() throws Exception {
        // Ensures the promo server is running so FrontPage can start; nothing about the server is
        // checked here.
        AppHost.promoServer();
        FrontPage page = Robolectric.setupActivity(FrontPage.class);
        page.findViewById(R.id.circle_bg).performClick();
        Intent scan = shadowOf(page).getNextStartedActivity();
        assertEquals(ProgressBarActivity.class.getName(), scan.getComponent().getClassName());
        return Robolectric.buildActivity(ProgressBarActivity.class, scan).setup().get();
    }

    /**
     * Taps every ImageButton child of the toolbar, which includes its navigation button. The title
     * check confirms that the tap opened the stop dialog.
     */
    private AlertDialog stopDialog(ProgressBarActivity scan) {
        Toolbar toolbar = (Toolbar) scan.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Stop Scanning?", shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    @Test
    public void scanOpensResultAfter35Seconds() throws Exception {
        ProgressBarActivity scan = startScan();
        // At 34 s nothing has started yet; one more second crosses the 35 s mark.
        AppHost.idle(34000);
        assertNull(shadowOf(scan).getNextStartedActivity());
        AppHost.idle(1000);
        assertEquals(ResultActivity.class.getName(), AppHost.nextStarted(scan));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void scanGoesOnAfterAScreenCoveredIt() throws Exception {
        // 10 s before the stop plus 25 s after it adds up to exactly 35 s. A scan that reset to
        // zero on restart would therefore fail this check.
        ActivityController<ProgressBarActivity> scan = Robolectric.buildActivity(ProgressBarActivity.class).setup();
        AppHost.idle(10000);
        scan.pause().stop();
        AppHost.idle(5000);
        scan.restart().resume();
        AppHost.idle(25000);
        assertEquals(ResultActivity.class.getName(), AppHost.nextStarted(scan.get()));
    }

    @Test
    public void stopDialogOkReturnsAndCancelLetsScanFinish() throws Exception {
        ProgressBarActivity scan = startScan();
        AlertDialog dialog = stopDialog(scan);
        // Cancel only closes the dialog; the running scan still reaches ResultActivity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle(35000);
        assertFalse(dialog.isShowing());
        assertEquals(ResultActivity.class.getName(), AppHost.nextStarted(scan));

        ProgressBarActivity again = startScan();
        stopDialog(again).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // OK's move to FrontPage happens only once posted tasks run.
        AppHost.idle(0);
        assertEquals(FrontPage.class.getName(), AppHost.nextStarted(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void backReturnsToFrontPageAndStopsScan() throws Exception {
        ProgressBarActivity scan = startScan();
        AppHost.pressBack(scan);
        assertEquals(FrontPage.class.getName(), AppHost.nextStarted(scan));
        // 40 s is more than the scan needs, yet no result screen is started, so Back has stopped
        // the timer.
        AppHost.idle(40000);
        assertNull(shadowOf(scan).getNextStartedActivity());
    }
}
