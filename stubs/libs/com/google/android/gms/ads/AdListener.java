/* Stand-in for the ad SDK's AdListener: told when an ad has loaded and when it was closed. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
