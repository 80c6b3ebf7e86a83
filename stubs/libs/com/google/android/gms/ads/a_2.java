/* Stand-in for the ad SDK's obfuscated AdListener (a_2). */
package com.google.android.gms.ads;

public abstract class a_2 extends AdListener {
}
