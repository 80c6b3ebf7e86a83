/*
 * Hosts a three-tab screen with a full-screen interstitial ad. onCreate installs the toolbar and
 * starts loading the ad. The ad's listener shows it once loaded, but only while this app's process
 * is in the foreground. onCreate then builds the pager adapter and binds the tab strip to it.
 * Leaving with the back key, or through onBackPressed, starts ResultActivity and finishes this
 * activity, so this instance does not stay on the back stack.
 */
package com.telvelio.frontpage;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;

import com.telvelio.frontpage.fragments.FirmwareFragment;
import com.telvelio.frontpage.fragments.FlashToolFragment;
import com.telvelio.frontpage.fragments.HotPostsFragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.software.update.android.phone.update.systemupdate.software.update.R;

import java.util.ArrayList;
import java.util.List;

public class SimpleTabsActivity extends AppCompatActivity {

    InterstitialAd interstitialAd;
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String TAG = SimpleTabsActivity.class.getSimpleName();

    /**
     * Scans the running process list and returns true at the first entry whose name equals this
     * package name and whose importance is IMPORTANCE_FOREGROUND. A null list, or no matching
     * entry, gives false. Only a process named exactly like the package can match.
     */
    private boolean isAppInForeground(Context context) {
        boolean isInForeground = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();
        if (runningProcesses != null) {
            final String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo runningProcess : runningProcesses) {
                if (runningProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && runningProcess.processName.equals(packageName)) {
                    isInForeground = true;
                    break;
                }
            }
        }
        return isInForeground;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_tabs);

        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        // Prepare the Interstitial Ad
        interstitialAd = new InterstitialAd(this);

        // Insert the Ad Unit ID
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        AdRequest adRequest = new AdRequest.Builder().build();
        // Load ad into Interstitial Ad
        interstitialAd.loadAd(adRequest);

        // Prepare an Interstitial Ad Listener
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("check", "Check Run inside ");
                // show the ad only while the app is in the foreground
                if (interstitialAd.isLoaded()) {
                    // Without this check, an ad that finishes loading after the user has left the
                    // app would still be shown.
                    if (isAppInForeground(SimpleTabsActivity.this))
                        interstitialAd.show();
                }
            }

            @Override
            public void onAdClosed() {

            }
        });

        viewPager = findViewById(R.id.viewpager);
        // The adapter is attached before setupWithViewPager below, so the tab strip is built from
        // its page titles in insertion order.
        setupViewPager(viewPager);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Backs the pager with fixed fragment instances. Index i in fragments and titles describes the
     * same page, and both lists grow only through addFragment, which appends to both together.
     */
    class TabsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // fragment for the given page
        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance; a position outside 0..getCount()-1 makes the list throw
            // IndexOutOfBoundsException.
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        // number of pages
        @Override
        public int getCount() {
            return fragments.size();
        }

        // tab title for the given page
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Tab positions follow the call order: 0 is OS SEARCH, 1 is FIRMWARE, 2 is HOT POST.
     */
    protected void setupViewPager(ViewPager viewPager) {
        TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new FlashToolFragment(), "OS SEARCH");
        adapter.addFragment(new FirmwareFragment(), "FIRMWARE");
        adapter.addFragment(new HotPostsFragment(), "HOT POST");
        viewPager.setAdapter(adapter);
    }

    /**
     * Finishing right after the start removes this instance, so going back from ResultActivity
     * does not land here.
     */
    protected void openResultActivity() {
        Intent resultIntent = new Intent(SimpleTabsActivity.this, ResultActivity.class);
        startActivity(resultIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The default handling runs first; after it, ResultActivity is started and this activity
        // finished whatever that handling did.
        super.onBackPressed();
        Intent resultIntent = new Intent(SimpleTabsActivity.this, ResultActivity.class);
        startActivity(resultIntent);
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the back key and sends the user to ResultActivity; every other
        // key falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            openResultActivity();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
