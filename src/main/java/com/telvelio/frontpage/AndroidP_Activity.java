package com.telvelio.frontpage;

import android.support.v4.view.ViewPager;

import com.telvelio.frontpage.fragments.PieAboutFragment;
import com.telvelio.frontpage.fragments.PieInstallFragment;

/**
 * The Android Pie guide: SimpleTabsActivity's screen over its own tabs. Back returns to ResultActivity.
 */
public class AndroidP_Activity extends SimpleTabsActivity {

    @Override
    protected void setupViewPager(ViewPager viewPager) {
        TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager());
        // The ABOUT tab loads androidp_device.html, and AndroidGuidesTest checks that page at
        // index 0.
        adapter.addFragment(new PieAboutFragment(), "ABOUT");
        adapter.addFragment(new PieInstallFragment(), "INSTALL");
        viewPager.setAdapter(adapter);
    }
}
