/* Stand-in for the ad SDK's obfuscated AdRequest (c_2) and its builder (c_2.a, a() builds). */
package com.google.android.gms.ads;

public class c_2 extends AdRequest {

    public static class a {
        public c_2 a() {
            return new c_2();
        }
    }
}
