/*
 * Stand-in for the ad SDK's RewardedVideoAd (no network), on the InterstitialAd stand-in: a load
 * succeeds after InterstitialAd.LOAD_MILLIS on the main thread; showing a loaded video reports it
 * opened, started, rewarded and closed, in that order.
 */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class RewardedVideoAd {
    private final InterstitialAd video = new InterstitialAd(null);
    private RewardedVideoAdListener listener;

    public RewardedVideoAd() {
        video.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                listener.onRewardedVideoAdLoaded();
            }

            @Override
            public void onAdClosed() {
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
                listener.onRewarded(new RewardItem() {
                });
                listener.onRewardedVideoAdClosed();
            }
        });
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * The unit id is ignored and a load never fails, so onRewardedVideoAdFailedToLoad is never
     * called.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        video.loadAd(request);
    }

    /** True when a video has loaded and not been shown yet. */
    public boolean isLoaded() {
        return video.isLoaded();
    }

    /** Plays the loaded video to its end. */
    public void show() {
        video.show();
    }
}
