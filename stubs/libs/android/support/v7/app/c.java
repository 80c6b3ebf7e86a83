/*
 * Stand-in for the support library's activity base (android.support.v7.app.c, AppCompatActivity's
 * members), which Maven Central does not serve. It runs on support-v4 r7's FragmentActivity and
 * hands the toolbar and action bar on to the platform.
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v4.b.r;
import android.widget.Toolbar;

public class c extends FragmentActivity {

    /** Sets the toolbar as this activity's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public void setSupportActionBar(Toolbar toolbar) {
        a(toolbar);
    }

    /** The fragment manager. */
    public r e() {
        return new r(getSupportFragmentManager());
    }

    /** The action bar. */
    public a f() {
        return new a(getActionBar());
    }
}
