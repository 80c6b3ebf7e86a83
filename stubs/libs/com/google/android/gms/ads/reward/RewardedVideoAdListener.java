/*
 * Stand-in for the ad SDK's RewardedVideoAdListener: j loaded, k opened, l started, m closed,
 * n left the app.
 */
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void j();

    void k();

    void l();

    void m();

    void n();

    void onRewarded(RewardItem reward);

    void onRewardedVideoAdFailedToLoad(int errorCode);
}
