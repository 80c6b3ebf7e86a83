package com.telvelio.frontpage;

import android.support.v4.view.ViewPager;

import com.telvelio.frontpage.fragments.NougatFeatureFragment;
import com.telvelio.frontpage.fragments.NougatInstallFragment;

/**
 * The Android Nougat guide: SimpleTabsActivity's screen over its own tabs. Back returns to ResultActivity.
 */
public class AndroidN_Activity extends SimpleTabsActivity {

    @Override
    protected void setupViewPager(ViewPager viewPager) {
        // Tab order follows the addFragment calls. AndroidGuidesTest checks FEATURES first and
        // INSTALL second.
        TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new NougatFeatureFragment(), "FEATURES");
        adapter.addFragment(new NougatInstallFragment(), "INSTALL");
        viewPager.setAdapter(adapter);
    }
}
