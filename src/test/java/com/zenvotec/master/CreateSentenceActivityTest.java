/*
 * Drives the sentence-building screen by tapping word tiles by their text and advancing the main
 * looper clock so animations and the countdown run. It then reads the result dialog and the level
 * rows written to the database. The dialog, life count and timer are static fields of the
 * activity, so helpers read whichever activity ran last, and the dialog helpers only work after a
 * finish or failure has shown it. The levels helper reads pack 1 of the chosen language, where the
 * tests treat index 0 as level 1.
 */
package com.zenvotec.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvotec.master.Database.DatabaseAccess;
import com.zenvotec.master.Helpers.SharedPreferenceManager;
import com.zenvotec.master.model.Level;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

public class CreateSentenceActivityTest extends AppTestBase {

    /** Opens a level with the extras that LevelSelectionActivity sends. */
    private static CreateSentenceActivity start(String language, int level) {
        // nextLevel is always level + 1 and the pack index 0 here; a pack's last cell needs its
        // own intent, as one test builds below.
        Intent intent = intent(CreateSentenceActivity.class, language).putExtra("currentLevel", level)
                .putExtra("nextLevel", level + 1).putExtra("selectedPack", 0);
        // setup runs create, start and resume, so the tiles, timer and lives exist when this
        // returns.
        return Robolectric.buildActivity(CreateSentenceActivity.class, intent).setup().get();
    }

    /**
     * Returns tile texts in child order; every child is cast to TextView, so any other child type
     * in the container throws.
     */
    private static List<String> words(CreateSentenceActivity activity, int container) {
        ViewGroup group = activity.findViewById(container);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            words.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return words;
    }

    /**
     * Clicks the first tile whose text matches exactly, so with a repeated word only the first
     * copy is hit. A word that has already moved to the answer row is no longer here and ends in
     * the AssertionError.
     */
    private static void tap(CreateSentenceActivity activity, String word) {
        ViewGroup tiles = activity.findViewById(R.id.llWordContainer);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (((TextView) tiles.getChildAt(i)).getText().toString().equals(word)) {
                tiles.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + word);
    }

    /** Taps the last word first the given number of times, then the sentence in order. */
    private static void solve(CreateSentenceActivity activity, String sentence, int mistakes) {
        // Splitting on single spaces means the sentence must match the tile texts exactly.
        String[] words = sentence.split(" ");
        // While the answer row is empty, the final word is a wrong tap in these sentences, so each
        // one costs a life. For "Time is money" with mistakes 1, the taps are money, Time, is,
        // money. Three such taps fail the level, so keep mistakes below 3.
        for (int i = 0; i < mistakes; i++) tap(activity, words[words.length - 1]);
        for (String word : words) tap(activity, word);
        // Three seconds lets the tap animations end and the result dialog appear before the caller
        // reads it.
        idle(3000);
    }

    /**
     * Reads the static dialog, so it sees the dialog of the most recent activity, and only after
     * one has been shown.
     */
    private static String text(int id) {
        return ((TextView) CreateSentenceActivity.dialog.findViewById(id)).getText().toString();
    }

    /**
     * Counts the visible stars of three: 0 mistakes gives 3, 1 gives 2 and 2 gives 1, as the tests
     * below check.
     */
    private static int starsShown() {
        int shown = 0;
        for (int id : new int[]{R.id.star_1, R.id.star_2, R.id.star_3}) {
            if (CreateSentenceActivity.dialog.findViewById(id).getVisibility() == View.VISIBLE) shown++;
        }
        return shown;
    }

    private static boolean shown(int id) {
        return CreateSentenceActivity.dialog.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * OK is the button that loads the next sentence; the idle lets that switch run.
     */
    private static void next() {
        CreateSentenceActivity.dialog.findViewById(R.id.dialogButtonOK).performClick();
        idle(500);
    }

    /**
     * Any language other than English or Marathi gets the Hindi pack 1 list.
     */
    private static List<Level> levels(String language) {
        DatabaseAccess database = database();
        return language.equals("English") ? database.getLevelListPack1()
                : language.equals("Marathi") ? database.getLevelListPack1Marathi() : database.getLevelListPack1Hindi();
    }

    @Test
    public void aRightTapMovesTheWordAWrongOneCostsALife() {
        CreateSentenceActivity activity = start("English", 1);
        List<String> tiles = words(activity, R.id.llWordContainer);
        assertEquals(3, tiles.size());
        assertTrue(tiles.containsAll(List.of("Time", "is", "money")));

        tap(activity, "Time");
        assertEquals(List.of("Time"), words(activity, R.id.llAnswerWordContainer));
        assertEquals(2, words(activity, R.id.llWordContainer).size());

        // "money" is not the next expected word after "Time", so its tile stays put, the first
        // life icon is hidden and the static count drops from 3 to 2.
        tap(activity, "money");
        assertEquals(2, words(activity, R.id.llWordContainer).size());
        assertEquals(View.GONE, activity.life1.getVisibility());
        assertEquals(2, CreateSentenceActivity.lifeCount);
    }

    @Test
    public void finishingShowsTheResultAndWritesStarsAndTheUnlock() {
        CreateSentenceActivity activity = start("English", 1);
        tap(activity, "Time");
        tap(activity, "is");
        idle(2000);
        // The timer is read just before the last tap, and the dialog's time taken must equal 60
        // minus that value. With 58 showing it reads "2 seconds", so the 3 s idle after the tap is
        // not counted.
        int secondsLeft = Integer.parseInt(CreateSentenceActivity.textTimer.getText().toString());
        tap(activity, "money");
        idle(3000);
        assertTrue(CreateSentenceActivity.dialog.isShowing());
        assertEquals("Time is money", text(R.id.textCorrectSentence));
        assertEquals((60 - secondsLeft) + " seconds", text(R.id.textTimeTaken) + text(R.id.textTimeTakenSeconds));
        assertEquals("0 mistakes", text(R.id.textMistakes) + text(R.id.textMistakesString));
        assertEquals(3, starsShown());
        assertTrue(shown(R.id.dialogButtonOK));

        // Three stars are written to level 1 as the string "3", level 2 gets completion status 1,
        // and level 3 stays at 0.
        List<Level> levels = levels("English");
        assertEquals("3", levels.get(0).getStarCount());
        assertEquals(1, levels.get(1).getCompletionStatus());
        assertEquals(0, levels.get(2).getCompletionStatus());
    }

    @Test
    public void theThirdWrongTapFailsAndReplayStartsTheSameSentenceWithThreeLives() {
        CreateSentenceActivity activity = start("English", 1);
        tap(activity, "Time");
        // After the correct first word, three out-of-order taps use up all three lives.
        for (int i = 0; i < 3; i++) tap(activity, "money");
        idle(500);
        assertTrue(CreateSentenceActivity.dialog.isShowing());
        assertTrue(shown(R.id.textTryAgain));
        assertTrue(shown(R.id.dialogButtonReplay));
        assertFalse(shown(R.id.textCorrectSentence));
        // A failed attempt leaves the level's star count at "0".
        assertEquals("0", levels("English").get(0).getStarCount());

        CreateSentenceActivity.dialog.findViewById(R.id.dialogButtonReplay).performClick();
        // Replay resets the same sentence with an empty answer row and three lives, so a clean
        // solve still earns three stars.
        idle(500);
        assertFalse(CreateSentenceActivity.dialog.isShowing());
        assertTrue(words(activity, R.id.llWordContainer).containsAll(List.of("Time", "is", "money")));
        assertTrue(words(activity, R.id.llAnswerWordContainer).isEmpty());
        assertTrue(activity.life1.isShown() && activity.life2.isShown() && activity.life3.isShown());
        solve(activity, "Time is money", 0);
        assertEquals(3, starsShown());
    }

    @Test
    public void replayAfterATimeOutOrOnTheTablesLastLevelStartsTheSentenceFromItsFirstWord() {
        CreateSentenceActivity activity = start("English", 1);
        tap(activity, "Time");
        // Sixty seconds with one word placed runs out the timer; after replay the sentence must be
        // accepted again from its first word.
        idle(60000);
        CreateSentenceActivity.dialog.findViewById(R.id.dialogButtonReplay).performClick();
        idle(500);
        solve(activity, "Time is money", 0);
        assertEquals("0 mistakes", text(R.id.textMistakes) + text(R.id.textMistakesString));
        // Neither the timeout nor the earlier placement counts as a mistake in the replayed
        // result.
        assertEquals("3", levels("English").get(0).getStarCount());

        // As LevelSelectionActivity opens pack 2's last cell: no level after it.
        Intent intent = intent(CreateSentenceActivity.class, "English").putExtra("currentLevel", 8)
                .putExtra("nextLevel", 8).putExtra("selectedPack", 1);
        CreateSentenceActivity last = Robolectric.buildActivity(CreateSentenceActivity.class, intent).setup().get();
        // Three wrong taps on that sentence's final word fail the level and bring up the replay
        // button.
        for (int i = 0; i < 3; i++) tap(last, "green");
        CreateSentenceActivity.dialog.findViewById(R.id.dialogButtonReplay).performClick();
        idle(500);
        solve(last, "Rain makes the grass green", 0);
        assertEquals(3, starsShown());
    }

    @Test
    public void theTimerCountsDownAndAtOneSecondShowsTryAgain() {
        start("English", 1);
        // Accepts 59 or more, since a second may already have ticked by the time it is read.
        int shown = Integer.parseInt(CreateSentenceActivity.textTimer.getText().toString());
        assertTrue(shown >= 59);
        idle(1000);
        assertEquals(String.valueOf(shown - 1), CreateSentenceActivity.textTimer.getText().toString());
        assertFalse(CreateSentenceActivity.dialog.isShowing());
        // From 60 this idles 58 more seconds after the first one, leaving 1 on the display;
        // try-again appears there without the display reaching 0.
        idle((shown - 2) * 1000L);
        assertEquals("1", CreateSentenceActivity.textTimer.getText().toString());
        assertTrue(CreateSentenceActivity.dialog.isShowing());
        assertTrue(shown(R.id.textTryAgain));
        assertTrue(shown(R.id.dialogButtonReplay));
    }

    @Test
    public void nextLoadsTheFollowingSentenceAndHomeReturnsToTheStart() {
        CreateSentenceActivity activity = start("English", 1);
        solve(activity, "Time is money", 0);
        next();
        assertFalse(CreateSentenceActivity.dialog.isShowing());
        assertTrue(words(activity, R.id.llWordContainer).containsAll(List.of("The", "sun", "is", "hot")));
        assertTrue(words(activity, R.id.llAnswerWordContainer).isEmpty());

        solve(activity, "The sun is hot", 0);
        // Home starts the splash screen with FLAG_ACTIVITY_CLEAR_TOP; the intent is read from the
        // shadow because nothing really launches.
        CreateSentenceActivity.dialog.findViewById(R.id.dialogButtonHome).performClick();
        idle(500);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The second solve wrote level 2's stars and unlocked level 3.
        assertEquals("3", levels("English").get(1).getStarCount());
        assertEquals(1, levels("English").get(2).getCompletionStatus());
    }

    @Test
    public void oneMistakeGivesTwoStarsTwoGiveOneInEnglish() {
        // Storing true under audioBoolean is what the mute button does, so this run is silent.
        new SharedPreferenceManager(RuntimeEnvironment.getApplication()).setBoolean("audioBoolean", true);
        CreateSentenceActivity activity = start("English", 1);
        solve(activity, "Time is money", 1);
        // Sound is off: the completion voice made on start never plays.
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(activity.mp_correct).getState());
        assertEquals("1 mistake", text(R.id.textMistakes) + text(R.id.textMistakesString));
        assertEquals(2, starsShown());
        next();
        // With two mistakes the dialog uses the plural word and shows one star.
        solve(activity, "The sun is hot", 2);
        assertEquals("2 mistakes", text(R.id.textMistakes) + text(R.id.textMistakesString));
        assertEquals(1, starsShown());
        assertEquals("2", levels("English").get(0).getStarCount());
        assertEquals("1", levels("English").get(1).getStarCount());
    }

    @Test
    public void marathiUsesItsDialogWordsAndTable() {
        CreateSentenceActivity activity = start("Marathi", 1);
        // The sentences come from the Marathi table, with one mistake first for the singular word.
        solve(activity, "मी शाळेत जातो", 1);
        // The OK label, the seconds unit and the mistake words all follow the language extra.
        assertEquals("पुढे", text(R.id.dialogButtonOK));
        assertEquals("सेकंद", text(R.id.textTimeTakenSeconds));
        assertEquals("1 चूक", text(R.id.textMistakes) + text(R.id.textMistakesString));
        next();
        solve(activity, "आकाश निळे आहे", 2);
        assertEquals("2 चुका", text(R.id.textMistakes) + text(R.id.textMistakesString));
        List<Level> levels = levels("Marathi");
        assertEquals("2", levels.get(0).getStarCount());
        assertEquals("1", levels.get(1).getStarCount());
        assertEquals(1, levels.get(2).getCompletionStatus());
    }

    @Test
    public void hindiUsesItsDialogWordsAndTable() {
        CreateSentenceActivity activity = start("Hindi", 1);
        // Hindi runs two mistakes first and then one, the reverse order of the Marathi test.
        solve(activity, "मैं स्कूल जाता हूँ", 2);
        assertEquals("आगे", text(R.id.dialogButtonOK));
        // The seconds unit is the same string as in Marathi, while the mistake words differ.
        assertEquals("सेकंद", text(R.id.textTimeTakenSeconds));
        assertEquals("2 गलतिया", text(R.id.textMistakes) + text(R.id.textMistakesString));
        next();
        solve(activity, "आसमान नीला है", 1);
        assertEquals("1 गलत", text(R.id.textMistakes) + text(R.id.textMistakesString));
        List<Level> levels = levels("Hindi");
        assertEquals("1", levels.get(0).getStarCount());
        assertEquals("2", levels.get(1).getStarCount());
        assertEquals(1, levels.get(2).getCompletionStatus());
    }

    @Test
    public void aLifeLostBeforeLeavingALevelIsNotCarriedIntoTheNext() {
        CreateSentenceActivity left = start("English", 1);
        // One life is lost before leaving with back. A new start of the same level must reset the
        // static life count, so the clean solve reports 0 mistakes and three stars.
        tap(left, "money");
        left.onBackPressed();
        solve(start("English", 1), "Time is money", 0);
        assertEquals("0 mistakes", text(R.id.textMistakes) + text(R.id.textMistakesString));
        assertEquals(3, starsShown());
    }
}
