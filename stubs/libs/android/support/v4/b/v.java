/* Stand-in for the support library's FragmentPagerAdapter (android.support.v4.b.v): hands on to support-v4 r7's. */
package android.support.v4.b;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class v extends FragmentPagerAdapter {

    public v(r fm) {
        super(fm.manager);
    }

    /** The fragment of a page. */
    public abstract m a(int position);

    /** The number of pages. */
    public abstract int b();

    /** The title of a page. */
    public CharSequence c(int position) {
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public int getCount() {
        return b();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return c(position);
    }
}
