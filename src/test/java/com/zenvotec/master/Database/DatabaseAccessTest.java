/*
 * Checks the database layer against its bundled tables. It covers solved-level lists filtered by
 * language and pack after star updates, the list of English sentences with their ids, and
 * English-translation lookups for Marathi and Hindi sentences. Each test opens the shared handle
 * that AppTestBase resets first.
 */
package com.zenvotec.master.Database;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zenvotec.master.AppTestBase;
import com.zenvotec.master.model.Level;
import com.zenvotec.master.model.SentenceDetails;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAccessTest extends AppTestBase {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Keeps list order, so the equality assertions also check ordering.
     */
    private static List<Integer> ids(List<Level> levels) {
        List<Integer> ids = new ArrayList<>();
        for (Level level : levels) ids.add(level.getId());
        return ids;
    }

    @Test
    public void solvedListsTakeOnlyLevelsWithStarsOfTheirLanguageAndPack() {
        DatabaseAccess database = database();
        // As the grid test shows, each update writes the star string to the level in the second
        // argument and unlocks the one in the third.
        database.updateLevelListMarathi("2", 2, 3);
        database.updateLevelListMarathi("1", 7, 8);
        database.updateLevelListHindi("3", 1, 2);
        database.updateLevelListHindi("2", 5, 6);
        // Ids 1 to 4 fall in pack 1 and 5 onward in pack 2; nothing was written to English, so its
        // lists stay empty.
        assertEquals(List.of(2), ids(database.getSolvedLevelListMarathiPack1()));
        assertEquals(List.of(7), ids(database.getSolvedLevelListMarathiPack2()));
        assertEquals(List.of(1), ids(database.getSolvedLevelListHindiPack1()));
        assertEquals(List.of(5), ids(database.getSolvedLevelListHindiPack2()));
        // The language-wide Hindi list joins both packs in id order.
        assertEquals(List.of(1, 5), ids(database.getSolvedLevelListHindi()));
        assertEquals(List.of(), ids(database.getSolvedLevelListPack1()));
        assertEquals(List.of(), ids(database.getSolvedLevelListPack2()));
    }

    @Test
    public void solvedSentenceListGivesEachEnglishRowsIdAndSentence() {
        DatabaseAccess database = database();
        List<SentenceDetails> solved = database.getSolvedSentenceList();
        // All eight English rows come back, each with its id as a string in the category field.
        assertEquals(8, solved.size());
        assertEquals("1", solved.get(0).getSentenceCat());
        assertEquals(database.getSentenceList().get(0).getCorrectSentence(), solved.get(0).getCorrectSentence());
    }

    @Test
    public void translationLookUpsGiveTheLastMatchEmptyWhenNoneAndNullText() {
        // The raw helper writes around DatabaseAccess and is closed before the shared handle
        // opens.
        SQLiteDatabase db = new DatabaseOpenHelper(context).getWritableDatabase();
        db.execSQL("INSERT INTO sentence_creator_marathi (correct_sentence, english_translation) VALUES (?, ?)",
                new Object[]{"मी शाळेत जातो", "I am going to school"});
        db.execSQL("UPDATE sentence_creator_hindi SET english_translation = NULL WHERE id = ?", new Object[]{2});
        db.close();

        DatabaseAccess database = database();
        // The inserted row repeats level 1's Marathi sentence, and the lookup returns the later
        // row's translation.
        assertEquals("I am going to school", database.getEnglishTranslationMarathi("मी शाळेत जातो"));
        assertEquals("The sky is blue", database.getEnglishTranslationMarathi("आकाश निळे आहे"));
        // A sentence missing from the table gives the empty string.
        assertEquals("", database.getEnglishTranslationMarathi("Time is money"));
        assertEquals("I go to school", database.getEnglishTranslationHindi("मैं स्कूल जाता हूँ"));
        // A NULL translation comes back as the text "null", not as null.
        assertEquals("null", database.getEnglishTranslationHindi("आसमान नीला है"));
        assertEquals("", database.getEnglishTranslationHindi("मी शाळेत जातो"));
    }
}
