package com.telvelio.frontpage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.software.update.android.phone.update.systemupdate.software.update.R;

/**
 * Shown after the exit interstitial closes: a plain screen with a banner ad.
 */
public class Ad_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity);
        AdView adView = findViewById(R.id.adView);
        // A new request goes out on every create, including when the activity is created again
        // after a rotation.
        adView.loadAd(new AdRequest.Builder().build());
    }
}
