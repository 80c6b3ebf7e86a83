package com.telvelio.frontpage;

import android.support.v4.view.ViewPager;

import com.telvelio.frontpage.fragments.LollipopFeatureFragment;
import com.telvelio.frontpage.fragments.LollipopInstallFragment;

/**
 * The Android Lollipop guide: SimpleTabsActivity's screen over its own tabs. Back returns to ResultActivity.
 */
public class AndroidL_Activity extends SimpleTabsActivity {

    @Override
    protected void setupViewPager(ViewPager viewPager) {
        // Tabs appear in the order of the addFragment calls, and AndroidGuidesTest checks these
        // labels in that order.
        TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new LollipopFeatureFragment(), "FEATURES");
        adapter.addFragment(new LollipopInstallFragment(), "INSTALL");
        viewPager.setAdapter(adapter);
    }
}
