/*
 * Tests IntroActivity's permission flow. Nothing is requested at first, and six permissions are
 * requested after 800 ms of looper time. A denial that still has a rationale asks again, and a
 * grant then opens FrontPage and finishes the intro. A denial without a rationale also moves on to
 * FrontPage. answerPermissions plays the system's part and is reused by StartApp.
 */
package com.telvelio.frontpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    /** Answers the permission request as the system does when the user taps allow or deny. */
    static void answerPermissions(IntroActivity intro, int result) {
        // Robolectric records the permission request as an activity started for result. The reply
        // must carry back the same names, with one result per name, all set to the given value.
        Intent request = shadowOf(intro).getNextStartedActivityForResult().intent;
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        shadowOf(intro).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    @Test
    public void grantOpensFrontPageAndDenialAsksAgain() {
        IntroActivity intro = Robolectric.setupActivity(IntroActivity.class);
        ShadowActivity shadow = shadowOf(intro);
        // Nothing is asked in onCreate; the request comes only after looper time passes.
        assertNull(shadow.getLastRequestedPermission());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(6, shadow.getLastRequestedPermission().requestedPermissions.length);

        // With a rationale to show for READ_PHONE_STATE, the denial counts as one that can be
        // asked again.
        shadowOf(intro.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        answerPermissions(intro, PackageManager.PERMISSION_DENIED);
        // peek leaves the new request queued, so the next answerPermissions consumes it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.peekNextStartedActivity().getAction());
        answerPermissions(intro, PackageManager.PERMISSION_GRANTED);
        assertEquals(FrontPage.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void permanentDenialAsksNoMoreAndOpensFrontPage() {
        IntroActivity intro = Robolectric.setupActivity(IntroActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // Without a rationale, the denial is read as permanent, so the intro stops asking and
        // opens FrontPage.
        shadowOf(intro.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, false);
        answerPermissions(intro, PackageManager.PERMISSION_DENIED);
        assertEquals(FrontPage.class.getName(), AppHost.nextStarted(intro));
        assertTrue(intro.isFinishing());
    }
}
