/* Stand-in for the ad SDK's RewardItem: what a watched video earns. */
package com.google.android.gms.ads.reward;

/**
 * Declares neither getType nor getAmount, which the SDK's RewardItem has.
 */
public interface RewardItem {
}
