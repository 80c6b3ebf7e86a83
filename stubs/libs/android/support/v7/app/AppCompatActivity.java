/*
 * Stand-in for the support library's AppCompatActivity, which Maven Central does not serve. It
 * runs on support-v4 r7's FragmentActivity and hands the toolbar and action bar on to the platform.
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * Never null here, unlike AppCompatActivity, which gives null when there is no action bar.
     */
    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }
}
