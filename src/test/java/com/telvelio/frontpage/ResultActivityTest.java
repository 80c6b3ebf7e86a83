/*
 * Tests ResultActivity's grid of eight cells. Each cell starts its own screen, in CELLS order, and
 * has its own icon. Cells 1 and 2 show their bundled pages and return on Back. Offline, the dialog
 * closes on its button and Back goes to FrontPage.
 */
package com.telvelio.frontpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.software.update.android.phone.update.systemupdate.software.update.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    /**
     * Entry i is the screen cell i must start; cell 0 opens the plain SimpleTabsActivity.
     */
    private static final Class<?>[] CELLS = {SimpleTabsActivity.class, Second.class, Fifth.class,
            AndroidP_Activity.class, AndroidO_Activity.class, AndroidN_Activity.class,
            AndroidM_Activity.class, AndroidL_Activity.class};

    @Test
    public void eachCellOpensItsScreen() {
        ResultActivity result = Robolectric.setupActivity(ResultActivity.class);
        GridView grid = (GridView) result.findViewById(R.id.expandable_listview);
        ListAdapter adapter = grid.getAdapter();
        Set<Object> icons = new HashSet<>();
        for (int i = 0; i < CELLS.length; i++) {
            icons.add(adapter.getItem(i));
            // The same ResultActivity is clicked for every cell; each click's started screen is
            // consumed before the next click.
            grid.performItemClick(adapter.getView(i, null, grid), i, i);
            assertEquals(CELLS[i].getName(), AppHost.nextStarted(result));
        }
        assertEquals(8, adapter.getCount());
        // Eight distinct icon ids in the set show that no two cells share an icon.
        assertEquals(8, icons.size());
        assertTrue(result.isFinishing());
    }

    @Test
    public void offlineDialogAndBackToFrontPage() {
        AppHost.goOffline();
        ResultActivity result = Robolectric.setupActivity(ResultActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.rate_button).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        AppHost.pressBack(result);
        assertEquals(FrontPage.class.getName(), AppHost.nextStarted(result));
    }

    @Test
    public void cellsOneAndTwoShowTheirPagesAndGoBack() throws Exception {
        String[] pages = {"second.html", "fifth.html"};
        for (int cell = 1; cell <= 2; cell++) {
            // A new ResultActivity is set up each round, since a cell click finishes the current
            // one.
            ResultActivity result = Robolectric.setupActivity(ResultActivity.class);
            GridView grid = (GridView) result.findViewById(R.id.expandable_listview);
            // No view is passed; the position alone picks the screen.
            grid.performItemClick(null, cell, cell);
            Activity screen = AppHost.assertShowsPage(shadowOf(result).getNextStartedActivity(), pages[cell - 1]);
            AppHost.pressBack(screen);
            assertEquals(ResultActivity.class.getName(), AppHost.nextStarted(screen));
        }
    }
}
