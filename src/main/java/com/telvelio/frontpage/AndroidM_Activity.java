package com.telvelio.frontpage;

import android.support.v4.view.ViewPager;

import com.telvelio.frontpage.fragments.MarshmallowFeatureFragment;
import com.telvelio.frontpage.fragments.MarshmallowFeatureSecondFragment;

/**
 * The Android Marshmallow guide: SimpleTabsActivity's screen over its own tabs. Back returns to ResultActivity.
 */
public class AndroidM_Activity extends SimpleTabsActivity {

    @Override
    protected void setupViewPager(ViewPager viewPager) {
        TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager());
        // Both tabs load androidm_feature.html, as AndroidGuidesTest expects, so only their labels
        // tell them apart.
        adapter.addFragment(new MarshmallowFeatureFragment(), "FEATURES");
        adapter.addFragment(new MarshmallowFeatureSecondFragment(), "MORE FEATURES");
        viewPager.setAdapter(adapter);
    }
}
