/* Stand-in for the ad SDK's banner AdView (no network): a loaded banner shows a plain "Ad" strip. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
    }

    public void loadAd(AdRequest request) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setBackgroundColor(Color.LTGRAY);
                setText("Ad");
            }
        }, InterstitialAd.LOAD_MILLIS);
    }
}
