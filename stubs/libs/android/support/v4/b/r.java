/* Stand-in for the support library's FragmentManager (android.support.v4.b.r): holds support-v4 r7's manager. */
package android.support.v4.b;

import android.support.v4.app.FragmentManager;

public class r {
    final FragmentManager manager;

    public r(FragmentManager manager) {
        this.manager = manager;
    }
}
