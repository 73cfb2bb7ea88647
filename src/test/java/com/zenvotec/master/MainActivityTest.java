/*
 * Tests the pack menu for one language. On resume it shows each pack's solved count out of 100,
 * read from that language's grid-position preferences. Pack 1 opens the level grid, and pack 2
 * opens only after the language's own product is reported purchased. Purchases are reported by
 * calling the callback directly.
 */
package com.zenvotec.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenvotec.master.Helpers.SharedPreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class MainActivityTest extends AppTestBase {

    @Before
    public void billingInOrder() {
        // Runnable::run makes every AsyncTask the activity starts run at once on the calling
        // thread, in call order.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private MainActivity start(String language) {
        return Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class, language)).setup().get();
    }

    /**
     * Returns the started intent, or null when the tap launched nothing, which is how a shut pack
     * shows.
     */
    private Intent tap(MainActivity activity, boolean pack2) {
        (pack2 ? activity.btnPack2 : activity.btnPack1).performClick();
        idle(500);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void resumeShowsTheLanguagesStoredCounts() {
        SharedPreferenceManager prefs = new SharedPreferenceManager(RuntimeEnvironment.getApplication());
        prefs.setInt("gridPositionHindi", 7);
        prefs.setInt("gridPosition2Hindi", 2);
        // The English key has no language suffix, while the Hindi keys append the language name.
        prefs.setInt("gridPosition", 5);
        MainActivity activity = start("Hindi");
        assertEquals("7/100", activity.textTotalSolvedPack1.getText().toString());
        assertEquals("2/100", activity.textTotalSolvedPack2.getText().toString());
        assertEquals("5/100", start("English").textTotalSolvedPack1.getText().toString());
        // Marathi pack 2 has no stored value, so getInt's default of 1 shows.
        assertEquals("1/100", start("Marathi").textTotalSolvedPack2.getText().toString());
    }

    @Test
    public void pack1OpensTheLevelsOfTheLanguage() {
        Intent next = tap(start("Marathi"), false);
        assertEquals(LevelSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Marathi", next.getStringExtra("language"));
        assertEquals(0, next.getIntExtra("selectedPack", -1));
    }

    @Test
    public void pack2StaysShutUnpaidAndOpensOnceItsProductIsPurchased() {
        MainActivity activity = start("English");
        assertNull(tap(activity, true));

        // The details argument is null; the product id alone unlocks the pack in these tests.
        activity.onProductPurchased("englishpaidpack1", null);
        Intent next = tap(activity, true);
        assertEquals(LevelSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("English", next.getStringExtra("language"));
        assertEquals(1, next.getIntExtra("selectedPack", -1));
    }

    @Test
    public void pack2OpensOnlyForTheLanguagesOwnProduct() {
        MainActivity hindi = start("Hindi");
        // Products of other languages leave Hindi pack 2 shut.
        hindi.onProductPurchased("englishpaidpack1", null);
        hindi.onProductPurchased("marathipaidpack1", null);
        assertNull(tap(hindi, true));
        hindi.onProductPurchased("hindipaidpack1", null);
        assertEquals(1, tap(hindi, true).getIntExtra("selectedPack", -1));

        MainActivity marathi = start("Marathi");
        marathi.onProductPurchased("hindipaidpack1", null);
        assertNull(tap(marathi, true));
        marathi.onProductPurchased("marathipaidpack1", null);
        assertEquals("Marathi", tap(marathi, true).getStringExtra("language"));
    }
}
