/*
 * Opens the other-apps screen, checks its grid of nine apps and waits for one cell's icon to be
 * set. It then taps that cell and checks that a view intent carrying the matching entry of the
 * activity's appUrl array was started.
 */
package com.zenvotec.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CrossPromotionActivityTest extends AppTestBase {

    @Test
    public void showsTheNineAppsAndATapOpensThatAppsStoreAddress() throws Exception {
        CrossPromotionActivity activity = Robolectric.buildActivity(CrossPromotionActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.grid_other_apps);
        assertEquals(9, grid.getAdapter().getCount());

        View cell = grid.getChildAt(3);
        assertEquals("Hindi Crossword", ((TextView) cell.findViewById(R.id.text_app)).getText().toString());
        ImageView icon = cell.findViewById(R.id.image_app);
        // Real sleeps alternate with looper idling because the icon may be set after setup; after
        // 100 rounds of about 20 ms, the assertion below fails.
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle(20);
        }
        assertNotNull(icon.getDrawable());

        grid.performItemClick(cell, 3, 3);
        idle(500);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(activity.appUrl[3], store.getDataString());
    }
}
