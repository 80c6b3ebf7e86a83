/*
 * Robolectric tests for SimpleTabsActivity's three tabs, read through the TextView children of the
 * tab row and through the ViewPager. The package-visible helpers tabs() and openTab() read titles,
 * tap a tab, check that the pager moved, and hand back that page's fragment view from the adapter.
 * The main test covers the search page's model and rows, the firmware WebView address, the four
 * hot-post rows each opening its screen and HTML page, and back leading to ResultActivity. The
 * offline test expects the no-network text and no WebView load.
 */
package com.telvelio.frontpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.software.update.android.phone.update.systemupdate.software.update.R;
import com.telvelio.frontpage.activities.Kies;
import com.telvelio.frontpage.activities.Odin;
import com.telvelio.frontpage.hotposts.Five;
import com.telvelio.frontpage.hotposts.Four;
import com.telvelio.frontpage.hotposts.One;
import com.telvelio.frontpage.hotposts.Three;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SimpleTabsActivityTest {

    /** The tab titles, in order. */
    static List<String> tabs(Activity activity) {
        // The casts rely on the tab row holding only TextViews, as the stub TabLayout builds it:
        // one per page title.
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    /** Taps a tab and gives the view of the page it shows. */
    static View openTab(Activity activity, int tab) {
        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(tab).performClick();
        // Lets posted work from the tap run before the pager's position is read.
        AppHost.idle(100);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // The tab's click listener calls setCurrentItem, so the pager must now sit at the tapped
        // index.
        assertEquals(tab, pager.getCurrentItem());
        // Reads the view through the adapter's getItem, so this only works when getItem gives the
        // fragment already on screen, with its view created.
        return ((SimpleTabsActivity.TabsPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    /**
     * Each row tap must start exactly one activity, because getNextStartedActivity takes that
     * intent off the queue before the next row is checked.
     */
    private static void assertOpensPage(Activity tabs, View row, Class<?> screen, String page) throws Exception {
        row.performClick();
        Intent intent = shadowOf(tabs).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        AppHost.assertShowsPage(intent, page);
    }

    @Test
    public void tabsShowDeviceFirmwareAndHotPosts() throws Exception {
        SimpleTabsActivity tabs = Robolectric.setupActivity(SimpleTabsActivity.class);
        // The order and text come from the adapter's getPageTitle values, which setupWithViewPager
        // turns into tabs left to right.
        assertEquals(List.of("OS SEARCH", "FIRMWARE", "HOT POST"), tabs(tabs));

        View search = openTab(tabs, 0);
        assertEquals(FrontPage.getDeviceName(), ((TextView) search.findViewById(R.id.model)).getText().toString());
        assertOpensPage(tabs, search.findViewById(R.id.odin_click), Odin.class, "odin.html");
        assertOpensPage(tabs, search.findViewById(R.id.kies_click), Kies.class, "kies.html");

        View firmware = openTab(tabs, 1);
        // The expected address uses FirmwareFragment's own getDeviceName, not FrontPage's; the
        // class is written out in full because it isn't imported.
        assertEquals("https://www.sammobile.com/firmwares/database/" + com.telvelio.frontpage.fragments.FirmwareFragment.getDeviceName(),
                shadowOf((WebView) firmware.findViewById(R.id.activity_main_webview)).getLastLoadedUrl());
        // With the network available by default, the no-network text stays hidden.
        assertEquals(View.GONE, firmware.findViewById(R.id.noNet_txt).getVisibility());

        View posts = openTab(tabs, 2);
        assertOpensPage(tabs, posts.findViewById(R.id.one), One.class, "hotpost_one.html");
        assertOpensPage(tabs, posts.findViewById(R.id.three), Three.class, "hotpost_three.html");
        assertOpensPage(tabs, posts.findViewById(R.id.four), Four.class, "hotpost_four.html");
        assertOpensPage(tabs, posts.findViewById(R.id.five), Five.class, "hotpost_five.html");

        // Back from the tabs screen is expected to start ResultActivity rather than just finish.
        AppHost.pressBack(tabs);
        assertEquals(ResultActivity.class.getName(), AppHost.nextStarted(tabs));
    }

    @Test
    public void firmwareOfflineShowsNoNetText() {
        // Goes offline before the activity is built, so the firmware page sees no network when it
        // first loads.
        AppHost.goOffline();
        View firmware = openTab(Robolectric.setupActivity(SimpleTabsActivity.class), 1);
        assertEquals(View.VISIBLE, firmware.findViewById(R.id.noNet_txt).getVisibility());
        // A null last URL means the WebView was never asked to load anything.
        assertNull(shadowOf((WebView) firmware.findViewById(R.id.activity_main_webview)).getLastLoadedUrl());
    }
}
