/*
 * Checks every version guide in one test through assertGuide. Each guide must show its title and
 * its tab titles in order. On each tab, a WebView must be loaded with a named page that really
 * exists in assets. After the tabs, Back must start ResultActivity.
 */
package com.telvelio.frontpage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.software.update.android.phone.update.systemupdate.software.update.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AndroidGuidesTest {

    /**
     * pages[i] is the page expected on tab i, so pages may not list more entries than the guide
     * has tabs.
     */
    private static void assertGuide(Class<? extends SimpleTabsActivity> guide, String title, List<String> tabs, String... pages)
            throws Exception {
        SimpleTabsActivity activity = Robolectric.setupActivity(guide);
        assertEquals(title, activity.getTitle().toString());
        assertEquals(tabs, SimpleTabsActivityTest.tabs(activity));
        for (int i = 0; i < pages.length; i++) {
            WebView page = (WebView) SimpleTabsActivityTest.openTab(activity, i).findViewById(R.id.androidp_1);
            assertEquals("file:///android_asset/" + pages[i], shadowOf(page).getLastLoadedUrl());
            // Opening the asset throws IOException if the file is missing. The URL check alone
            // would pass for a file that does not exist.
            activity.getAssets().open(pages[i]).close();
        }
        AppHost.pressBack(activity);
        assertEquals(ResultActivity.class.getName(), AppHost.nextStarted(activity));
    }

    @Test
    public void eachGuideShowsItsTabsAndPages() throws Exception {
        assertGuide(AndroidP_Activity.class, "Android Pie", List.of("ABOUT", "INSTALL"),
                "androidp_device.html", "androidp_install.html");
        assertGuide(AndroidO_Activity.class, "Android Oreo", List.of("FEATURES", "INSTALL", "DEVICES"),
                "androido_feature.html", "androido_install.html", "androido_devices.html");
        assertGuide(AndroidN_Activity.class, "Android Nougat", List.of("FEATURES", "INSTALL"),
                "androidnog_feature.html", "androidnog_install.html");
        // Both Marshmallow tabs load the same asset, so the same file name is listed twice.
        assertGuide(AndroidM_Activity.class, "Android Marshmallow", List.of("FEATURES", "MORE FEATURES"),
                "androidm_feature.html", "androidm_feature.html");
        assertGuide(AndroidL_Activity.class, "Android Lollipop", List.of("FEATURES", "INSTALL"),
                "androidlol_feature.html", "androidlol_install.html");
    }
}
