/* Stand-in for the ad SDK's AdListener: a() is called when an ad has loaded, b() when it was closed. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void b() {
    }
}
