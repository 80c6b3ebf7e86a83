/*
 * Shows the scan results screen: a grid of eight icons, each opening a different follow-up
 * activity, and a state icon that leads to ShareActivity. On creation it loads a rewarded video
 * ad. If no network is active or connecting, it also shows a non-cancelable dialog built from a
 * custom layout, which that layout's button dismisses. Each way out (the toolbar arrow, back
 * handling, a grid tap or the icon tap) starts the next activity and then finishes this one, so
 * the results screen does not stay on the back stack.
 */
package com.telvelio.frontpage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;

import com.github.paolorotolo.expandableheightlistview.ExpandableHeightGridView;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.software.update.android.phone.update.systemupdate.software.update.R;

public class ResultActivity extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * The activity itself held as a Context. isNetworkConnected uses it to reach the connectivity
     * service.
     */
    final Context context = this;
    private String tag = FrontPage.class.getSimpleName();
    /**
     * Holds the boolean_share string extra of the starting intent, or null when the extra is
     * absent. The shown code only logs it.
     */
    String shareFlag;
    private RewardedVideoAd rewardedVideoAd;
    NetworkInfo wifiNetworkInfo;
    NetworkInfo mobileNetworkInfo;
    public ResultActivity() {
    }
    /**
     * The grid's click listener handles positions 0 to 7, matching these eight entries. A position
     * outside that range reaches no case and opens nothing.
     */
    public Integer[] gridIcons = {
            R.drawable.grid_one,
            R.drawable.grid_two,
            R.drawable.grid_three,
            R.drawable.grid_androidp,
            R.drawable.grid_androidoreo,
            R.drawable.grid_androidnougat,
            R.drawable.grid_androidmarshmallow,
            R.drawable.grid_androidlollipop,
    };


    /**
     * True only when an active network exists and is connected or connecting. With no active
     * network, getActiveNetworkInfo returns null and the result is false. The boxed Boolean is
     * unboxed by the if test in onCreate.
     */
    private Boolean isNetworkConnected() {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnectedOrConnecting();
    }

    /**
     * Used by onKeyDown's back handling. Unlike onBackPressed and the toolbar arrow, it sets no
     * fade transition.
     */
    protected void returnToFrontPage() {
        Intent it = new Intent(ResultActivity.this, FrontPage.class);
        startActivity(it);
        finish();
    }

    @Override
    public void onBackPressed() {

        // Starts FrontPage explicitly rather than relying on the back stack, because the scan
        // screen finished itself before opening this one.
        Intent it = new Intent(ResultActivity.this, FrontPage.class);
        startActivity(it);
        finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_scan_result);

        Toolbar toolbar = findViewById(R.id.toolbar);
        CollapsingToolbarLayout collapsing = findViewById(R.id.collapsing_toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(ResultActivity.this, FrontPage.class);
                startActivity(it);
                finish();
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });

        // The ads SDK is initialized with the app id before the shared rewarded instance is
        // fetched. This activity registers as its listener before loadAd, so every load callback
        // reaches the methods below.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        rewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build());

        shareFlag = getIntent().getStringExtra("boolean_share");
        Log.e("bb_res", "" + shareFlag);

        final ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        wifiNetworkInfo = conMan.getNetworkInfo(conMan.TYPE_WIFI);
        mobileNetworkInfo = conMan.getNetworkInfo(conMan.TYPE_MOBILE);


        //pops up the dialog if internet is not connected
        if (!isNetworkConnected()) {
            // The dialog ignores back presses and outside touches, so its rate_button is the only
            // way to close it. Once closed, the screen below stays usable even with no network.
            NiftyDialogBuilder dialog = NiftyDialogBuilder.getInstance(ResultActivity.this);
            Effectstype style = Effectstype.SlideBottom;
            dialog.setCancelable(false);
            dialog.isCancelableOnTouchOutside(false).withTitle(null).withMessage(null).withEffect(style).setCustomView(R.layout.internetlayout, ResultActivity.this).show();
            Button rate = dialog.findViewById(R.id.rate_button);
            ImageView rate_star = dialog.findViewById(R.id.rate_star);
            rate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();

        }

        ImageView stateIcon = findViewById(R.id.iv_state_icon);
        // Reads share_value from the System_Update preferences and logs it. ShareActivity is
        // started and this screen finished before the value is compared, so the tap leads to
        // ShareActivity whatever is stored.
        stateIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SharedPreferences pe = getSharedPreferences("System_Update",
                        MODE_PRIVATE);
                String shareButton = pe.getString("share_value", null);
                Log.e("bb_share", "" + shareButton);

                Intent it = new Intent(ResultActivity.this, ShareActivity.class);
                startActivity(it);
                finish();

                if ("true".equals(shareButton)) {
                }
            }
        });
        //To show icons in a grid view

        ExpandableHeightGridView gridview = findViewById(R.id.expandable_listview);
        gridview.setExpanded(true);
        // Each cell is sized from the item_height_small dimension, which getDimensionPixelSize
        // converts to whole pixels for the screen density.
        gridview.setAdapter(new GridImageAdapter(this, getResources().getDimensionPixelSize(R.dimen.item_height_small), gridIcons));
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Position alone picks the target, and each case starts its activity and then
                // finishes this one. Cases 0 to 4 build the intent from the application context
                // and cases 5 to 7 from the activity. The context only supplies the package for
                // the component, and startActivity is still called on this activity, so both forms
                // behave alike.
                switch (position) {
                    case 0:

                        Intent androidOne = new Intent(getApplicationContext(), SimpleTabsActivity.class);
                        startActivity(androidOne);
                        finish();
                        break;
                    case 1:

                        Intent androidTwo = new Intent(getApplicationContext(), Second.class);
                        startActivity(androidTwo);
                        finish();
                        break;
                    case 2:

                        Intent androidThree = new Intent(getApplicationContext(), Fifth.class);
                        startActivity(androidThree);
                        finish();
                        break;

                    case 3:

                        Intent androidFour = new Intent(getApplicationContext(), AndroidP_Activity.class);
                        startActivity(androidFour);
                        finish();
                        break;
                    case 4:

                        Intent androidFive = new Intent(getApplicationContext(), AndroidO_Activity.class);
                        startActivity(androidFive);
                        finish();
                        break;
                    case 5:

                        Intent androidSix = new Intent(ResultActivity.this, AndroidN_Activity.class);
                        startActivity(androidSix);
                        finish();
                        break;
                    case 6:

                        Intent androidSeven = new Intent(ResultActivity.this, AndroidM_Activity.class);
                        startActivity(androidSeven);
                        finish();
                        break;
                    case 7:

                        Intent androidEight = new Intent(ResultActivity.this, AndroidL_Activity.class);
                        startActivity(androidEight);
                        finish();
                        break;
                }

            }

        });

    }

    /**
     * Callbacks for the rewarded ad loaded in onCreate. Each is empty, so a load, a failure or a
     * reward causes no action on this screen.
     */
    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    /**
     * Consumes the back key on key-down and routes it to returnToFrontPage. Returning true marks
     * the event handled, and any other key falls through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnToFrontPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
}
