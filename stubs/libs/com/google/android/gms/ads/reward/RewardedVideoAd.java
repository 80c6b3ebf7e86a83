/*
 * Stand-in for the ad SDK's RewardedVideoAd (no network): a load succeeds after
 * InterstitialAd.LOAD_MILLIS on the main thread; showing a loaded video reports it opened,
 * started, rewarded and closed, in that order.
 */
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class RewardedVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                listener.j();
            }
        }, InterstitialAd.LOAD_MILLIS);
    }

    /** True when a video has loaded and not been shown yet. */
    public boolean a() {
        return loaded;
    }

    /** Plays the loaded video to its end. */
    public void b() {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.k();
                listener.l();
                listener.onRewarded(new RewardItem() {
                });
                listener.m();
            }
        });
    }
}
