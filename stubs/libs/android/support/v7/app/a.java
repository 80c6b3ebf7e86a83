/* Stand-in for the support library's action bar (android.support.v7.app.a): hands on to the platform ActionBar. */
package android.support.v7.app;

import android.app.ActionBar;

public class a {
    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows the home icon. */
    public void a(boolean show) {
        actionBar.setDisplayShowHomeEnabled(show);
    }

    /** Shows home as an up button. */
    public void b(boolean up) {
        actionBar.setDisplayHomeAsUpEnabled(up);
    }
}
