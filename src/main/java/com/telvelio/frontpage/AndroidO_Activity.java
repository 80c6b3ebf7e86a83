/*
 * Gives the Oreo guide three tabs, where the other guides have two.
 */
package com.telvelio.frontpage;

import android.support.v4.view.ViewPager;

import com.telvelio.frontpage.fragments.OreoFeatureFragment;
import com.telvelio.frontpage.fragments.OreoInstallFragment;
import com.telvelio.frontpage.fragments.OreoDevicesFragment;

/**
 * The Android Oreo guide: SimpleTabsActivity's screen over its own tabs. Back returns to ResultActivity.
 */
public class AndroidO_Activity extends SimpleTabsActivity {

    @Override
    protected void setupViewPager(ViewPager viewPager) {
        // Tabs appear in the order of the addFragment calls, and the titles given here are what
        // the tab strip shows.
        TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new OreoFeatureFragment(), "FEATURES");
        adapter.addFragment(new OreoInstallFragment(), "INSTALL");
        adapter.addFragment(new OreoDevicesFragment(), "DEVICES");
        viewPager.setAdapter(adapter);
    }
}
