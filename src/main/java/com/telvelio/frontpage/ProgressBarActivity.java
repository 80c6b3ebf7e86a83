/*
 * Runs a timed scanning screen: a 35 s countdown opens ResultActivity when it runs out, while a
 * banner and an interstitial ad load alongside. Each tick stores the time left in remainingMillis.
 * onStop cancels the timer and onRestart builds a new one from that value, so time spent off
 * screen does not count toward the scan. A back press or a confirmed Stop from the toolbar returns
 * to FrontPage instead. The interstitial is shown from its own load callback, and only if the
 * app's process is in the foreground.
 */
package com.telvelio.frontpage;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.shinelw.library.ColorArcProgressBar;
import com.software.update.android.phone.update.systemupdate.software.update.R;

import java.util.ArrayList;
import java.util.List;

public class ProgressBarActivity extends AppCompatActivity implements RewardedVideoAdListener {

    Toolbar toolbar;
    TextView scanningText;
    TextView riskCountText;
    private ColorArcProgressBar progressBar;
    ArrayList<String> itemList = new ArrayList<>();
    ArrayList<String> backupList = new ArrayList<>();
    private AdView adView;
    Animation blinkAnimationOne;
    Animation blinkAnimationTwo;
    Animation blinkAnimationThree;

    InterstitialAd interstitialAd;
    CountDownTimer scanTimer;
    /**
     * The scan lasts 35000 ms (35 s). Ticks come every 1000 ms and keep the time left, so a scan
     * stopped by another screen goes on from there when this one shows again.
     */
    private final long durationMillis = 35000;
    private final long tickMillis = 1000;
    private long remainingMillis = durationMillis;

    /**
     * Inner class so that onTick can write the activity's remainingMillis and onFinish can start
     * the next screen from the activity. Each instance covers one stretch of visible time, and a
     * new one is built after every restart.
     */
    class ScanCountdownTimer extends CountDownTimer {

        public ScanCountdownTimer(long durationMillis, long tickMillis) {
            super(durationMillis, tickMillis);
        }

        @Override
        public void onTick(long msec) {
            // Ticks come about once a second, starting at once on start. A stop 12.4 s into the
            // scan leaves about 23000 here, so the restarted timer runs 23 s more and repeats up
            // to one tick's worth of time.
            remainingMillis = msec;
        }

        @Override
        public void onFinish() {

            // Reached only when a timer runs to the end without being cancelled. finish removes
            // the scan screen, so it is not left beneath the results.
            Intent it = new Intent(ProgressBarActivity.this, ResultActivity.class);
            startActivity(it);
            finish();


        }

    }

    /**
     * Returns true only when the running-process list holds an entry named after this package with
     * importance IMPORTANCE_FOREGROUND. A null list or no match gives false. An ad that finishes
     * loading after the user has left the app is therefore not shown.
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
    public void onBackPressed() {
        super.onBackPressed();
        // Cancelling here stops the countdown at once rather than waiting for onStop, so onFinish
        // cannot start ResultActivity on top of FrontPage.
        scanTimer.cancel();
        startActivity(new Intent(ProgressBarActivity.this, FrontPage.class));
        finish();
    }

    /**
     * Called when the activity is first created.
     **/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scanning_activity);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Resets ok_clicked to false in this activity's own preferences file each time the screen
        // is created.
        getPreferences(MODE_PRIVATE).edit().putBoolean("ok_clicked", false).apply();

        // The up arrow asks for confirmation instead of leaving at once. The dialog does not stop
        // the activity, so the countdown keeps running while it is open, and Cancel simply lets
        // the scan go on.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ProgressBarActivity.this, R.style.MyDialogTheme);
                builder.setTitle("Stop Scanning?");
                builder.setMessage("If you stop scanning, you cannot update.");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent it = new Intent(ProgressBarActivity.this, FrontPage.class);
                        startActivity(it);
                        // The timer is not cancelled here. finish leads to onStop and onDestroy,
                        // and both of them cancel it.
                        finish();
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();

            }
        });

        scanningText = findViewById(R.id.scanning_text);
        riskCountText = findViewById(R.id.risk_count);
        riskCountText.setText("Scanning For Update ...");

        adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new AdListener() {
            // The interstitial is shown only when interstitialAd.isLoaded() holds and the app is
            // in the foreground. Otherwise the callback shows nothing.
            @Override
            public void onAdLoaded() {
                Log.e("check", "Check Run inside destroy ");
                if (interstitialAd.isLoaded()) {
                    if (isAppInForeground(ProgressBarActivity.this)) {
                        interstitialAd.show();
                    }
                }
            }

            @Override
            public void onAdClosed() {
            }
        });

        // The first timer covers the full duration. Later ones come from onRestart. scanTimer
        // always refers to the current instance, so onStop, onDestroy and onBackPressed cancel the
        // right one.
        scanTimer = new ScanCountdownTimer(durationMillis, tickMillis);
        scanTimer.start();

        progressBar = findViewById(R.id.bar3);
        progressBar.a(37000);
        // Each of the three alpha animations fades from opaque to transparent over 1000 ms at a
        // linear rate and repeats without end.
        blinkAnimationOne = new AlphaAnimation(1.0f, 0.0f);
        blinkAnimationOne.setDuration(1000);
        blinkAnimationOne.setInterpolator(new LinearInterpolator());
        blinkAnimationOne.setRepeatCount(Animation.INFINITE);
        blinkAnimationOne.setRepeatMode(0);
        blinkAnimationTwo = new AlphaAnimation(1.0f, 0.0f);
        blinkAnimationTwo.setDuration(1000);
        blinkAnimationTwo.setInterpolator(new LinearInterpolator());
        blinkAnimationTwo.setRepeatCount(Animation.INFINITE);
        blinkAnimationTwo.setRepeatMode(0);
        blinkAnimationThree = new AlphaAnimation(1.0f, 0.0f);
        blinkAnimationThree.setDuration(1000);
        blinkAnimationThree.setInterpolator(new LinearInterpolator());
        blinkAnimationThree.setRepeatCount(Animation.INFINITE);
        blinkAnimationThree.setRepeatMode(0);

        new Handler().postDelayed(new Runnable(){

            @Override
            public void run() {

            }
        }, 61*1000);

    }

    /**
     * Empty implementations required by RewardedVideoAdListener.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels whichever timer is current, so a destroyed activity cannot later open
        // ResultActivity.
        scanTimer.cancel();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the screen pauses the scan; onRestart goes on with the time left, so
        // ResultActivity opens once the screen has been visible for 35 s in all.
        scanTimer.cancel();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A CountDownTimer cannot be resumed, so a new one starts from the saved remainingMillis.
        // onRestart runs only after onStop, which has already cancelled the old instance.
        scanTimer = new ScanCountdownTimer(remainingMillis, tickMillis);
        scanTimer.start();
    }


}
