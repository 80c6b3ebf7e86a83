/*
 * Shows the intro screen, loads a rewarded video ad and, 800 ms later, asks for six permissions.
 * When the permission reply arrives, it moves on to FrontPage if the sixth permission (phone
 * state) is granted or permanently denied; otherwise it asks again. The three server detail
 * strings are only logged and stay empty.
 */
package com.telvelio.frontpage;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.software.update.android.phone.update.systemupdate.software.update.R;

public class IntroActivity extends AppCompatActivity implements RewardedVideoAdListener {
    private RewardedVideoAd rewardedAd;
    private int permissionRequestCode = 6;

    String serverDetailFirst = "", serverDetailThird = "", serverDetailSecond = "";


    private void requestPermissions() {
        // The result of this check is not used; all permissions are requested every time
        if (checkSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.SYSTEM_ALERT_WINDOW) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                ) {
        }
        // All six permissions go in one request. The order of this array matters because
        // onRequestPermissionsResult reads index 5, the phone-state permission.
        requestPermissions(
                new String[]{
                        Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.SYSTEM_ALERT_WINDOW,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                }, permissionRequestCode);

    }

    /**
     * The rewarded-ad callbacks do nothing; the ad is loaded in onCreate but never shown in this
     * class.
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
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewarded(RewardItem reward) {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro_activity);
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedAd.setRewardedVideoAdListener(this);
        rewardedAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build());
        // The handler is created on the main thread here, so requestPermissions runs there 800 ms
        // after onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestPermissions();
            }
        }, 800);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Replies with any other request code are ignored.
        if (requestCode == permissionRequestCode) {
            Log.e("LengthOfRequestPermission", String.valueOf(grantResults.length));
            // A permanent denial (no rationale to show) asks no more, as the system would refuse at once
            if (grantResults.length > 0 && (grantResults[5] == PackageManager.PERMISSION_GRANTED
                    || !shouldShowRequestPermissionRationale(permissions[5]))) {
                Log.e("MyAct_isReadStoregeAllowed_if", "TestingPermissions");
                Log.e("server_details", serverDetailFirst + serverDetailSecond + serverDetailThird);
                // Only this branch leaves the intro. The else branch asks again, which repeats
                // until the phone-state permission is granted or permanently refused.
                Intent in = new Intent(IntroActivity.this, FrontPage.class);
                startActivity(in);
                finish();


            } else {
                Log.e("MyAct_isReadStoregeAllowed_else", "TestingPermissions");
                requestPermissions();
            }
        }
    }

}
