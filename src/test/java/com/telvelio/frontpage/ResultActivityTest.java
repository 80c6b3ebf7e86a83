package com.telvelio.frontpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.software.update.android.phone.update.systemupdate.software.update.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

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
            grid.performItemClick(adapter.getView(i, null, grid), i, i);
            assertEquals(CELLS[i].getName(), AppHost.nextStarted(result));
        }
        assertEquals(8, adapter.getCount());
        assertEquals(8, icons.size());
        assertTrue(result.isFinishing());
    }

    @Test
    public void offlineDialogAndBackToFrontPage() {
        AppHost.goOffline();
        ResultActivity result = Robolectric.setupActivity(ResultActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.rate_button).performClick();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        AppHost.pressBack(result);
        assertEquals(FrontPage.class.getName(), AppHost.nextStarted(result));
    }

    @Test
    public void secondAndFifthShowTheirPagesAndGoBack() throws Exception {
        for (Class<? extends Activity> screen : new Class[]{Second.class, Fifth.class}) {
            Activity activity = Robolectric.setupActivity(screen);
            String url = shadowOf((WebView) activity.findViewById(R.id.androidp_1)).getLastLoadedUrl();
            String page = url.substring("file:///android_asset/".length());
            try (InputStream in = activity.getAssets().open(page)) {
                assertTrue(new String(in.readAllBytes()).contains("<h1>"));
            }
            AppHost.pressBack(activity);
            assertEquals(ResultActivity.class.getName(), AppHost.nextStarted(activity));
        }
    }
}
