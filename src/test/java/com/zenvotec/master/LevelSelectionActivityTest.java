/*
 * Drives the level grid for each language and pack index. Star counts and unlocks are seeded
 * through the database before the activity starts. Each cell is then read for its number and for
 * which of its three stars are visible, encoded as * for shown and - for hidden, so two stars read
 * "**-". It also checks the preference that records the last unlocked cell, refreshing on resume,
 * the extras a tapped cell sends, and the solved-sentence dialog.
 */
package com.zenvotec.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvotec.master.Helpers.SharedPreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class LevelSelectionActivityTest extends AppTestBase {

    /**
     * Returns the controller so a test can pause and resume; setup has already run create, start
     * and resume.
     */
    private static ActivityController<LevelSelectionActivity> start(String language, int pack) {
        return Robolectric.buildActivity(LevelSelectionActivity.class,
                intent(LevelSelectionActivity.class, language).putExtra("selectedPack", pack)).setup();
    }

    private static String text(View cell) {
        return ((TextView) cell.findViewById(R.id.grid_text)).getText().toString();
    }

    private static String stars(View cell) {
        String shown = "";
        for (int id : new int[]{R.id.star_1, R.id.star_2, R.id.star_3}) {
            shown += cell.findViewById(id).getVisibility() == View.VISIBLE ? "*" : "-";
        }
        return shown;
    }

    @Test
    public void gridShowsThePacksLevelsUnlockedWithNumberAndStarsLockedBlank() {
        // Pack index 1 begins at level 5, which gets two stars here, and level 6 is unlocked.
        database().updateLevelList("2", 5, 6);
        GridView grid = start("English", 1).get().findViewById(R.id.grid_levels);
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals("5", text(grid.getChildAt(0)));
        assertEquals("**-", stars(grid.getChildAt(0)));
        assertEquals("6", text(grid.getChildAt(1)));
        assertEquals("---", stars(grid.getChildAt(1)));
        // An unlocked level with no stars keeps its star row with all stars hidden. A locked cell
        // shows a single space and hides the row.
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.rlStarView).getVisibility());
        assertEquals(" ", text(grid.getChildAt(2)));
        assertEquals(View.INVISIBLE, grid.getChildAt(2).findViewById(R.id.rlStarView).getVisibility());
        // The English pack-2 key gets the index of the last unlocked cell, here 1 for level 6.
        assertEquals(1, new SharedPreferenceManager(grid.getContext()).getInt("gridPosition2"));
    }

    @Test
    public void gridRecordsTheLastUnlockedPositionUnderEachLanguagesKey() {
        database().updateLevelListMarathi("3", 1, 2);
        // Hindi unlocks level 3 and skips level 2, so unlocks follow what was written, not a
        // running count.
        database().updateLevelListHindi("1", 1, 3);
        SharedPreferenceManager prefs = new SharedPreferenceManager(RuntimeEnvironment.getApplication());
        GridView marathi = start("Marathi", 0).get().findViewById(R.id.grid_levels);
        assertEquals("***", stars(marathi.getChildAt(0)));
        assertEquals(1, prefs.getInt("gridPositionMarathi"));
        GridView hindi = start("Hindi", 0).get().findViewById(R.id.grid_levels);
        assertEquals("*--", stars(hindi.getChildAt(0)));
        assertEquals(" ", text(hindi.getChildAt(1)));
        assertEquals("3", text(hindi.getChildAt(2)));
        // The stored position is 2, the last unlocked cell, even though cell 1 is locked.
        assertEquals(2, prefs.getInt("gridPositionHindi"));
        start("Hindi", 1);
        // Only the first cell of Hindi pack 2 is unlocked, so 0 is stored; a missing key would
        // read as 1.
        assertEquals(0, prefs.getInt("gridPosition2Hindi"));
    }

    @Test
    public void resumeAfterAWorseReplayShowsTheNewStarCount() {
        database().updateLevelList("3", 1, 2);
        ActivityController<LevelSelectionActivity> controller = start("English", 0);
        GridView grid = controller.get().findViewById(R.id.grid_levels);
        assertEquals("***", stars(grid.getChildAt(0)));
        // A lower star count is written after the grid is built; resume must reload it so the cell
        // drops from three stars to one.
        database().updateLevelList("1", 1, 2);
        controller.pause().resume();
        idle(100);
        assertEquals("*--", stars(grid.getChildAt(0)));
    }

    @Test
    public void anUnlockedLevelOpensWithItsLevelsAndPackALockedOneOpensNothing() {
        LevelSelectionActivity activity = start("Hindi", 1).get();
        GridView grid = activity.findViewById(R.id.grid_levels);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        idle(500);
        // Cell 1 of Hindi pack 2 is locked, so the tap starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        idle(500);
        Intent level = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateSentenceActivity.class.getName(), level.getComponent().getClassName());
        assertEquals("Hindi", level.getStringExtra("language"));
        // The first cell of pack index 1 is level 5, and nextLevel is the id after it.
        assertEquals(5, level.getIntExtra("currentLevel", 0));
        assertEquals(6, level.getIntExtra("nextLevel", 0));
        assertEquals(1, level.getIntExtra("selectedPack", -1));
    }

    @Test
    public void theLastLevelSendsItsOwnIdAsTheNextLevel() {
        // Level 4 is the last in pack index 0, so it sits at cell index 3.
        database().updateLevelList("3", 3, 4);
        LevelSelectionActivity activity = start("English", 0).get();
        GridView grid = activity.findViewById(R.id.grid_levels);
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        idle(500);
        Intent level = shadowOf(activity).getNextStartedActivity();
        assertEquals(4, level.getIntExtra("currentLevel", 0));
        // With no level after it, nextLevel repeats the current id.
        assertEquals(4, level.getIntExtra("nextLevel", 0));
    }

    @Test
    public void solvedListsThePacksSolvedSentencesWithTheirNumbers() {
        // Only levels with stars in the opened pack are listed; level 5 is in the other pack, so
        // one row remains.
        database().updateLevelList("1", 2, 3);
        database().updateLevelList("3", 5, 6);
        LevelSelectionActivity activity = start("English", 0).get();
        activity.findViewById(R.id.btn_solved).performClick();
        idle(500);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listSolvedSentences);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("The sun is hot", ((TextView) row.findViewById(R.id.textSolvedSenence)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.textSolvedSenenceId)).getText().toString());
    }
}
