/*
 * Gates a download button behind two tasks: rating the app through a store dialog, and watching a
 * rewarded video until it grants its reward. Progress lives in the SystemUpdate preferences file
 * as boolean_rate and boolean_play. The rate button's click writes the first and onRewarded the
 * second. onResume reads both and enables the button once both are true, so the unlock carries
 * over to new instances of this screen. A separate play_clicked flag in the activity's own
 * preferences records play taps. When a video closes without a reward, or a load fails, the ad
 * instance is fetched and loaded again, and the former case also offers a fresh copy of this
 * screen.
 */
package com.telvelio.frontpage;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.software.update.android.phone.update.systemupdate.software.update.R;

import java.util.List;

public class ShareActivity extends AppCompatActivity implements RewardedVideoAdListener {

    Button downloadButton;
    Button rateButton;
    Button playButton;
    private AdView adView;
    boolean rateDone = false;
    private RewardedVideoAd rewardedVideoAd;
    /**
     * Copy of play_clicked as last read in onRewardedVideoAdLoaded.
     */
    boolean playClicked;
    /**
     * True only after onRewarded in this instance. onRewardedVideoAdClosed reads it to decide
     * whether to ask the user to watch again.
     */
    boolean videoRewarded = false;
    @Override
    public void onBackPressed() {
        // Returns to ResultActivity explicitly, because ResultActivity finished itself when it
        // opened this screen.
        Intent it = new Intent(ShareActivity.this, ResultActivity.class);
        startActivity(it);
        finish();
        super.onBackPressed();
    }

    /**
     * Same foreground test as the scan screen: true only for a process named after this package at
     * IMPORTANCE_FOREGROUND. A null process list gives false.
     */
    private boolean isAppInForeground(Context context) {

        List<ActivityManager.RunningAppProcessInfo> appProcesses = ((ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (appProcesses == null) {
            return false; //ActivityManager unavailable so app not in foreground
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.share_layout);

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is set before loadAd so that the load's result reaches
        // onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad in this activity.
        rewardedVideoAd.setRewardedVideoAdListener(this);
        rewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build());
        loadRewardedAd();
        // play_clicked starts false on every creation. commit writes it synchronously, so the
        // value is in place before any play tap can set it.
        SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
        editor.putBoolean("play_clicked", false);
        editor.commit();

        rateButton = findViewById(R.id.button_rate);
        playButton = findViewById(R.id.button_play);
        downloadButton = findViewById(R.id.button_download);
        // Download starts disabled and dimmed to 30% opacity, and only onResume turns it back on.
        // onResume follows onCreate on every start, so a user who has already stored both flags
        // gets the enabled button on that same start.
        downloadButton.setEnabled(false);
        downloadButton.setAlpha(0.3f);
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks a play tap in this activity's own preferences file, separate from the
                // SystemUpdate file that holds the unlock flags.
                SharedPreferences.Editor clicked = getPreferences(MODE_PRIVATE).edit();
                clicked.putBoolean("play_clicked", true);
                clicked.commit();
                // When rewardedVideoAd.isLoaded() is true but the app is not in the foreground, the
                // click does nothing beyond setting play_clicked.
                if (rewardedVideoAd.isLoaded()) {
                    if (isAppInForeground(ShareActivity.this)) {
                        rewardedVideoAd.show();
                    }
                } else {
                    // When no ad is ready, the dialog asks the user to wait and its OK requests
                    // another load. onRewardedVideoAdLoaded only clears play_clicked, so the user
                    // must tap play again once the ad has arrived.
                    AlertDialog dialog = new AlertDialog.Builder(ShareActivity.this).create();
                    dialog.setTitle("");
                    dialog.setMessage("Video is not yet loaded, please wait... ");
                    dialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int which) {
                            loadRewardedAd();
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                }
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A non-cancelable rating dialog. boolean_rate is stored as soon as its button is
                // tapped, before the store opens, so that half of the unlock counts whether or not
                // a rating is then submitted.
                NiftyDialogBuilder dialog = NiftyDialogBuilder.getInstance(ShareActivity.this);
                Effectstype style = Effectstype.SlideBottom;
                dialog.setCancelable(false);
                dialog.isCancelableOnTouchOutside(false).withTitle(null).withMessage(null).withEffect(style).setCustomView(R.layout.rate_layout_new, ShareActivity.this).show();
                Button rate = dialog.findViewById(R.id.rate_button);
                ImageView rate_star = dialog.findViewById(R.id.rate_star);
                rate.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Log.e("clicked", "working");
                        SharedPreferences.Editor clicked = getSharedPreferences("SystemUpdate", MODE_PRIVATE).edit();
                        clicked.putBoolean("boolean_rate", true);
                        clicked.commit();
                        final String appPackageName = getPackageName();

                        // The market: URI targets an installed store app. FLAG_ACTIVITY_NO_HISTORY
                        // keeps the store page out of history once it is left, and MULTIPLE_TASK
                        // with NEW_DOCUMENT opens it as a separate document task.
                        Uri marketplaceIntentUri = Uri.parse("market://details?id=" + appPackageName);
                        final Intent marketplaceIntent = new Intent(Intent.ACTION_VIEW, marketplaceIntentUri);
                        marketplaceIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        try {
                            startActivity(marketplaceIntent);
                        } catch (ActivityNotFoundException e) {
                            // With no app registered for the market: scheme, the same details page
                            // is opened through a web URL instead.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                        }

                        dialog.dismiss();
                    }
                });
                dialog.show();


            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Reachable only after onResume has enabled the button. It opens
                // DownloadingActivity and finishes this screen.
                startActivity(new Intent(ShareActivity.this, DownloadingActivity.class));
                finish();

            }
        });

    }

    /**
     * Requests a new rewarded ad on the current instance. It is called during creation and from
     * the OK button of the not-loaded dialog.
     */
    private void loadRewardedAd() {
        rewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 counts as a finished share and is stored as boolean_share in
        // SystemUpdate. onResume reads and logs that flag, but the unlock depends only on
        // boolean_rate and boolean_play.
        if (requestCode == 1) {
            Log.e("facebook_post", "done");
            SharedPreferences.Editor editor = getSharedPreferences("SystemUpdate", MODE_PRIVATE).edit();
            editor.putBoolean("boolean_share", true);
            editor.commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so coming back from the store page re-checks the unlock at once.
        // Example: rated true with played false leaves the button dim, and the first resume after
        // onRewarded has stored boolean_play enables it.
        SharedPreferences pref = getSharedPreferences("SystemUpdate", MODE_PRIVATE);

        boolean rated = pref.getBoolean("boolean_rate", false);
        boolean shared = pref.getBoolean("boolean_share", false);
        boolean played = pref.getBoolean("boolean_play", false);
        Log.e("boolean1", "" + rated);
        Log.e("boolean2", "" + shared);
        Log.e("boolean3", "" + played);
        // Download unlocks once the app was rated and the video watched
        if (rated && played) {
            downloadButton.setEnabled(true);
            downloadButton.setAlpha(1f);
        }


    }


    /**
     * Clears play_clicked only when it was set and rewardedVideoAd.isLoaded() is true. Otherwise the
     * stored value is left unchanged.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        playClicked = preferences.getBoolean("play_clicked", false);
        if (playClicked && rewardedVideoAd.isLoaded()) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("play_clicked", false);
            editor.commit();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        Log.e("share", "rewarded");
        // boolean_play is committed synchronously, so the next onResume reads it. That flag
        // persists in SystemUpdate across new instances of this screen, while videoRewarded starts
        // false in each one.
        videoRewarded = true;
        SharedPreferences pref = getSharedPreferences("SystemUpdate", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("boolean_play", true);
        editor.commit();

    }

    @Override
    public void onRewardedVideoAdClosed() {

        // If no reward was earned, a fresh ad instance is registered and loaded. The dialog's OK
        // then starts a new ShareActivity in place of this one.
        if (!videoRewarded) {
            MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
            rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
            rewardedVideoAd.setRewardedVideoAdListener(this);
            rewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build());
            AlertDialog dialog = new AlertDialog.Builder(ShareActivity.this).create();
            dialog.setTitle("");
            dialog.setMessage("Please watch the full video to unlock download button.");
            dialog.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog2, int which) {
                    // The new instance resets play_clicked and starts with videoRewarded false,
                    // and its onResume re-reads the stored unlock flags.
                    Intent it = new Intent(ShareActivity.this, ShareActivity.class);
                    startActivity(it);
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Whatever the error code, the SDK is initialized again and a load is requested on the
        // instance fetched anew. If that load fails too it lands here again, so each failure
        // triggers another request.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        rewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build());
    }
}
