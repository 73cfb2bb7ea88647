/*
 * Reads and updates sentence-puzzle rows in one SQLite database through a single shared object. A
 * caller gets that object from getInstance, calls open to get a writable connection from
 * DatabaseOpenHelper, runs any of the query or update methods, and calls close when done. Every
 * query and update method uses the database field that open sets. Three tables are read with the
 * same column positions by parallel methods: sentence_creator, sentence_creator_marathi and
 * sentence_creator_hindi. The methods differ only in table name and WHERE clause. Each read walks
 * a Cursor from its first row to past its last, maps rows into Level, SentenceDetails or String
 * values, and closes the cursor before returning the list.
 */
package com.zenvotec.master.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenvotec.master.model.Level;
import com.zenvotec.master.model.SentenceDetails;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAccess {
    /**
     * Built once in the constructor and used only by open to obtain the connection.
     */
    private SQLiteOpenHelper openHelper;
    /**
     * Null until open runs, so calling any query or update method before open throws
     * NullPointerException. close does not reset it, so the field still holds the closed
     * connection until open replaces it.
     */
    private SQLiteDatabase database;
    /**
     * The one shared object, created on the first getInstance call and reused by all later calls
     * while the class stays loaded.
     */
    private static DatabaseAccess instance;

    /**
     * Private constructor to avoid object creation from outside classes.
     * @param context the context
     */
    private DatabaseAccess(Context context) {
        // Only the helper is built here. No connection exists until open calls
        // getWritableDatabase.
        this.openHelper = new DatabaseOpenHelper(context);
    }

    /**
     * Return a singleton instance of DatabaseAccess.
     * @param context the context
     * @return The singleton instance
     */
    public static DatabaseAccess getInstance(Context context) {
        // Only the first call's context reaches the constructor. Later calls return the same
        // object whatever context they pass.
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }

        return instance;
    }

    /**
     * Open the database connections.
     */
    public void open() {
        // getWritableDatabase returns the helper's connection if it is still open and otherwise
        // opens a new one, so calling open twice is harmless and calling it after close
        // reconnects.
        this.database = openHelper.getWritableDatabase();
    }

    /**
     * Close the database connection.
     */
    public void close() {
        // Skips the close when open was never called. A later query on the closed connection fails
        // until open is called again.
        if (database != null) {
            this.database.close();
        }
    }

    /**
     * Read the distinct level packs from the database.
     */
    public List<Level> getPackList() {

        List<Level> packList = new ArrayList<>();
        // DISTINCT gives one row per pack name. With no ORDER BY, the list follows whatever order
        // SQLite returns.
        String query = "SELECT DISTINCT level_pack FROM sentence_creator";

        Cursor cursor = database.rawQuery(query, null);
        // On an empty result moveToFirst returns false and isAfterLast is already true, so the
        // loop body never runs and an empty list comes back. Every read method in this class
        // relies on the same pattern.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            // Only levelPack is filled in; the other Level fields are not set by this method.
            Level level = new Level();
            level.setLevelPack(cursor.getString(0));
            cursor.moveToNext();
            packList.add(level);
        }
        cursor.close();

        return packList;
    }

    /**
     * Same as getPackList, but reads the Marathi table.
     */
    public List<Level> getPackListMarathi() {

        List<Level> packList = new ArrayList<>();
        String query = "SELECT DISTINCT level_pack FROM sentence_creator_marathi";

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Level level = new Level();
            level.setLevelPack(cursor.getString(0));
            cursor.moveToNext();
            packList.add(level);
        }
        cursor.close();

        return packList;
    }

    /**
     * Same as getPackList, but reads the Hindi table.
     */
    public List<Level> getPackListHindi() {

        List<Level> packList = new ArrayList<>();
        String query = "SELECT DISTINCT level_pack FROM sentence_creator_hindi";

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Level level = new Level();
            level.setLevelPack(cursor.getString(0));
            cursor.moveToNext();
            packList.add(level);
        }
        cursor.close();

        return packList;
    }

    /**
     * SELECT * maps columns by position, so the table's first six columns must line up with the
     * setters below: id, category, sentence, image, star count, completion status. Adding or
     * reordering a table column shifts every value. The pack name is a literal in the SQL, which
     * is why each pack has its own method.
     */
    public List<Level> getLevelListPack1() {

        List<Level> levelList = new ArrayList<>();
        String query = "SELECT * FROM sentence_creator where level_pack = 'pack_1'";

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Level level = new Level();
            level.setId(cursor.getInt(0));
            level.setSentenceCat(cursor.getString(1));
            level.setSentence(cursor.getString(2));
            level.setImage(cursor.getString(3));
            // star_count is read as text and completion_status as an integer. SQLite converts the
            // stored value to the type each getter asks for.
            level.setStarCount(cursor.getString(4));
            level.setCompletionStatus(cursor.getInt(5));
            // Advancing before add is fine because level is already filled. The loop ends once
            // moveToNext moves past the last row.
            cursor.moveToNext();
            levelList.add(level);
        }
        cursor.close();

        return levelList;
    }

    /**
     * Same mapping as getLevelListPack1, restricted to 'pack_2'.
     */
    public List<Level> getLevelListPack2() {

        List<Level> levelList = new ArrayList<>();
        String query = "SELECT * FROM sentence_creator where level_pack = 'pack_2'";

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Level level = new Level();
            level.setId(cursor.getInt(0));
            level.setSentenceCat(cursor.getString(1));
            level.setSentence(cursor.getString(2));
            level.setImage(cursor.getString(3));
            level.setStarCount(cursor.getString(4));
            level.setCompletionStatus(cursor.getInt(5));
            cursor.moveToNext();
            levelList.add(level);
        }
        cursor.close();

        return levelList;
    }

    /**
     * Marathi table, 'pack_1' rows, with the same column mapping.
     */
    public List<Level> getLevelListPack1Marathi() {

        List<Level> levelList = new ArrayList<>();
        String query = "SELECT * FROM sentence_creator_marathi where level_pack = 'pack_1'";

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Level level = new Level();
            level.setId(cursor.getInt(0));
            level.setSentenceCat(cursor.getString(1));
            level.setSentence(cursor.getString(2));
            level.setImage(cursor.getString(3));
            level.setStarCount(cursor.getString(4));
            level.setCompletionStatus(cursor.getInt(5));
            cursor.moveToNext();
            levelList.add(level);
        }
        cursor.close();

        return levelList;
    }

    /**
     * Marathi table, 'pack_2' rows, with the same column mapping.
     */
    public List<Level> getLevelListPack2Marathi() {

        List<Level> levelList = new ArrayList<>();
        String query = "SELECT * FROM sentence_creator_marathi where level_pack = 'pack_2'";

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Level level = new Level();
            level.setId(cursor.getInt(0));
            level.setSentenceCat(cursor.getString(1));
            level.setSentence(cursor.getString(2));
            level.setImage(cursor.getString(3));
            level.setStarCount(cursor.getString(4));
            level.setCompletionStatus(cursor.getInt(5));
            cursor.moveToNext();
            levelList.add(level);
        }
        cursor.close();

        return levelList;
    }

    /**
     * Hindi table, 'pack_1' rows, with the same column mapping.
     */
    public List<Level> getLevelListPack1Hindi() {

        List<Level> levelList = new ArrayList<>();
        String query = "SELECT * FROM sentence_creator_hindi where level_pack = 'pack_1'";

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Level level = new Level();
            level.setId(cursor.getInt(0));
            level.setSentenceCat(cursor.getString(1));
            level.setSentence(cursor.getString(2));
            level.setImage(cursor.getString(3));
            level.setStarCount(cursor.getString(4));
            level.setCompletionStatus(cursor.getInt(5));
            cursor.moveToNext();
            levelList.add(level);
        }
        cursor.close();

        return levelList;
    }

    /**
     * Hindi table, 'pack_2' rows, with the same column mapping.
     */
    public List<Level> getLevelListPack2Hindi() {

        List<Level> levelList = new ArrayList<>();
        String query = "SELECT * FROM sentence_creator_hindi where level_pack = 'pack_2'";

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Level level = new Level();
            level.setId(cursor.getInt(0));
            level.setSentenceCat(cursor.getString(1));
            level.setSentence(cursor.getString(2));
            level.setImage(cursor.getString(3));
            level.setStarCount(cursor.getString(4));
            level.setCompletionStatus(cursor.getInt(5));
            cursor.moveToNext();
            levelList.add(level);
        }
        cursor.close();

        return levelList;
    }

    /**
     * No pack filter, so rows of every pack in the Marathi table come back in one list.
     */
    public List<Level> getLevelListMarathi() {

        List<Level> levelList = new ArrayList<>();
        String query = "SELECT * FROM sentence_creator_marathi";

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Level level = new Level();
            level.setId(cursor.getInt(0));
            level.setSentenceCat(cursor.getString(1));
            level.setSentence(cursor.getString(2));
            level.setImage(cursor.getString(3));
            level.setStarCount(cursor.getString(4));
            level.setCompletionStatus(cursor.getInt(5));
            cursor.moveToNext();
            levelList.add(level);
        }
        cursor.close();

        return levelList;
    }

    /**
     * No pack filter, so rows of every pack in the Hindi table come back in one list.
     */
    public List<Level> getLevelListHindi() {

        List<Level> levelList = new ArrayList<>();
        String query = "SELECT * FROM sentence_creator_hindi";

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Level level = new Level();
            level.setId(cursor.getInt(0));
            level.setSentenceCat(cursor.getString(1));
            level.setSentence(cursor.getString(2));
            level.setImage(cursor.getString(3));
            level.setStarCount(cursor.getString(4));
            level.setCompletionStatus(cursor.getInt(5));
            cursor.moveToNext();
            levelList.add(level);
        }
        cursor.close();

        return levelList;
    }

    /**
     * star_count > 0 keeps only rows whose stars have been set above zero, for example by
     * updateLevelList; rows still at 0 are left out. Rows are mapped by position, as in
     * getLevelListPack1.
     */
    public List<Level> getSolvedLevelListPack1() {

        List<Level> levelList = new ArrayList<>();
        String query = "SELECT * FROM sentence_creator where star_count > 0 AND level_pack='pack_1'";

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Level level = new Level();
            level.setId(cursor.getInt(0));
            level.setSentenceCat(cursor.getString(1));
            level.setSentence(cursor.getString(2));
            level.setImage(cursor.getString(3));
            level.setStarCount(cursor.getString(4));
            level.setCompletionStatus(cursor.getInt(5));
            cursor.moveToNext();
            levelList.add(level);
        }
        cursor.close();

        return levelList;
    }

    /**
     * Solved rows of 'pack_2' in sentence_creator.
     */
    public List<Level> getSolvedLevelListPack2() {

        List<Level> levelList = new ArrayList<>();
        String query = "SELECT * FROM sentence_creator where star_count > 0 AND level_pack='pack_2'";

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Level level = new Level();
            level.setId(cursor.getInt(0));
            level.setSentenceCat(cursor.getString(1));
            level.setSentence(cursor.getString(2));
            level.setImage(cursor.getString(3));
            level.setStarCount(cursor.getString(4));
            level.setCompletionStatus(cursor.getInt(5));
            cursor.moveToNext();
            levelList.add(level);
        }
        cursor.close();

        return levelList;
    }

    /**
     * Solved rows of 'pack_1' in the Marathi table.
     */
    public List<Level> getSolvedLevelListMarathiPack1() {

        List<Level> levelList = new ArrayList<>();
        String query = "SELECT * FROM sentence_creator_marathi where star_count > 0 AND level_pack='pack_1'";

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Level level = new Level();
            level.setId(cursor.getInt(0));
            level.setSentenceCat(cursor.getString(1));
            level.setSentence(cursor.getString(2));
            level.setImage(cursor.getString(3));
            level.setStarCount(cursor.getString(4));
            level.setCompletionStatus(cursor.getInt(5));
            cursor.moveToNext();
            levelList.add(level);
        }
        cursor.close();

        return levelList;
    }

    /**
     * Solved rows of 'pack_2' in the Marathi table.
     */
    public List<Level> getSolvedLevelListMarathiPack2() {

        List<Level> levelList = new ArrayList<>();
        String query = "SELECT * FROM sentence_creator_marathi where star_count > 0 AND level_pack='pack_2'";

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Level level = new Level();
            level.setId(cursor.getInt(0));
            level.setSentenceCat(cursor.getString(1));
            level.setSentence(cursor.getString(2));
            level.setImage(cursor.getString(3));
            level.setStarCount(cursor.getString(4));
            level.setCompletionStatus(cursor.getInt(5));
            cursor.moveToNext();
            levelList.add(level);
        }
        cursor.close();

        return levelList;
    }

    /**
     * Solved rows of 'pack_1' in the Hindi table.
     */
    public List<Level> getSolvedLevelListHindiPack1() {

        List<Level> levelList = new ArrayList<>();
        String query = "SELECT * FROM sentence_creator_hindi where star_count > 0 AND level_pack='pack_1'";

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Level level = new Level();
            level.setId(cursor.getInt(0));
            level.setSentenceCat(cursor.getString(1));
            level.setSentence(cursor.getString(2));
            level.setImage(cursor.getString(3));
            level.setStarCount(cursor.getString(4));
            level.setCompletionStatus(cursor.getInt(5));
            cursor.moveToNext();
            levelList.add(level);
        }
        cursor.close();

        return levelList;
    }

    /**
     * Solved rows of 'pack_2' in the Hindi table.
     */
    public List<Level> getSolvedLevelListHindiPack2() {

        List<Level> levelList = new ArrayList<>();
        String query = "SELECT * FROM sentence_creator_hindi where star_count > 0 AND level_pack='pack_2'";

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Level level = new Level();
            level.setId(cursor.getInt(0));
            level.setSentenceCat(cursor.getString(1));
            level.setSentence(cursor.getString(2));
            level.setImage(cursor.getString(3));
            level.setStarCount(cursor.getString(4));
            level.setCompletionStatus(cursor.getInt(5));
            cursor.moveToNext();
            levelList.add(level);
        }
        cursor.close();

        return levelList;
    }

    /**
     * Solved Hindi rows from every pack together, since there is no level_pack condition.
     */
    public List<Level> getSolvedLevelListHindi() {

        List<Level> levelList = new ArrayList<>();
        String query = "SELECT * FROM sentence_creator_hindi where star_count > 0";

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Level level = new Level();
            level.setId(cursor.getInt(0));
            level.setSentenceCat(cursor.getString(1));
            level.setSentence(cursor.getString(2));
            level.setImage(cursor.getString(3));
            level.setStarCount(cursor.getString(4));
            level.setCompletionStatus(cursor.getInt(5));
            cursor.moveToNext();
            levelList.add(level);
        }
        cursor.close();

        return levelList;
    }

    /**
     * Records a finished level in two steps: the row with id currentLevel gets starCount, then the
     * row with id nextLevel gets completion_status 1. For example, updateLevelList("3", 4, 5)
     * stores 3 stars on id 4 and marks id 5. An id that matches no row changes nothing.
     */
    public void updateLevelList(String starCount, int currentLevel, int nextLevel) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("star_count", starCount);

        // update returns the number of rows it changed. The id goes in as a bound argument, so the
        // int is passed as its decimal string, such as 4 becoming "4".
        int row1 = database.update("sentence_creator", contentValues, "id=?", new String[]{String.valueOf(currentLevel)});

        // A fresh ContentValues keeps star_count out of the second update. Reusing the first one
        // would also copy the current level's stars onto the next row.
        contentValues = new ContentValues();
        // Stored as the string "1". The level-list methods read it back through getInt.
        contentValues.put("completion_status", "1");

        int row2 = database.update("sentence_creator", contentValues, "id=?", new String[]{String.valueOf(nextLevel)});

        // Prints both changed-row counts to standard output. A 0 means no row had that id.
        System.out.println("update star: " + row1+" update completion: "+row2);
    }

    /**
     * Marathi counterpart of updateLevelList, with the same two updates on
     * sentence_creator_marathi.
     */
    public void updateLevelListMarathi(String starCount, int currentLevel, int nextLevel) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("star_count", starCount);

        int row1 = database.update("sentence_creator_marathi", contentValues, "id=?", new String[]{String.valueOf(currentLevel)});

        contentValues = new ContentValues();
        contentValues.put("completion_status", "1");

        int row2 = database.update("sentence_creator_marathi", contentValues, "id=?", new String[]{String.valueOf(nextLevel)});

        System.out.println("update star: " + row1+" update completion: "+row2);
    }

    /**
     * Hindi counterpart of updateLevelList, with the same two updates on sentence_creator_hindi.
     */
    public void updateLevelListHindi(String starCount, int currentLevel, int nextLevel) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("star_count", starCount);

        int row1 = database.update("sentence_creator_hindi", contentValues, "id=?", new String[]{String.valueOf(currentLevel)});

        contentValues = new ContentValues();
        contentValues.put("completion_status", "1");

        int row2 = database.update("sentence_creator_hindi", contentValues, "id=?", new String[]{String.valueOf(nextLevel)});

        System.out.println("update star: " + row1+" update completion: "+row2);
    }

    /**
     * Distinct category names of the Hindi table as plain strings, in whatever order SQLite
     * returns them.
     */
    public List<String> getCategoryListHindi() {

        List<String> catList = new ArrayList<>();
        String query = "SELECT DISTINCT sentence_cat FROM sentence_creator_hindi";

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
             catList.add(cursor.getString(0));
             cursor.moveToNext();
        }
        cursor.close();

        return catList;
    }

    /**
     * Distinct category names of the Marathi table as plain strings, in whatever order SQLite
     * returns them.
     */
    public List<String> getCategoryListMarathi() {

        List<String> catList = new ArrayList<>();
        String query = "SELECT DISTINCT sentence_cat FROM sentence_creator_marathi";

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            catList.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();

        return catList;
    }

    /**
     * Three named columns are selected, so indexes 0 to 2 follow this SELECT list rather than the
     * table layout. They are passed to the SentenceDetails constructor as category, sentence and
     * star count, in that order.
     */
    public List<SentenceDetails> getSentenceList() {

        List<SentenceDetails> catSentenceList = new ArrayList<>();
        String query = "SELECT sentence_cat, correct_sentence, star_count FROM sentence_creator";

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            catSentenceList.add(new SentenceDetails(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            cursor.moveToNext();
        }
        cursor.close();

        return catSentenceList;
    }

    public List<SentenceDetails> getSolvedSentenceList() {

        List<SentenceDetails> catSentenceList = new ArrayList<>();
        // Two columns, id and sentence: the id takes the category's place and no star count is read.
        String query = "SELECT id, correct_sentence FROM sentence_creator";

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            // getString(0) returns the integer id as text; for example, id 12 becomes "12".
            catSentenceList.add(new SentenceDetails(cursor.getString(0), cursor.getString(1), null));
            cursor.moveToNext();
        }
        cursor.close();

        return catSentenceList;
    }

    /**
     * Marathi counterpart of getSentenceList, with the same three-column mapping.
     */
    public List<SentenceDetails> getSentenceListMarathi() {

        List<SentenceDetails> catSentenceList = new ArrayList<>();
        String query = "SELECT sentence_cat, correct_sentence, star_count FROM sentence_creator_marathi";

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            catSentenceList.add(new SentenceDetails(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            cursor.moveToNext();
        }
        cursor.close();

        return catSentenceList;
    }

    /**
     * Looks up the English text for an exact sentence match. The loop overwrites translation on
     * each row, so with duplicate sentences the last row read wins. With no match, the initial
     * empty string is returned. A NULL column makes getString return null, which String.valueOf
     * turns into the text "null".
     */
    public String getEnglishTranslationMarathi(String correctSentence) {

        String translation = "";
        String query = "SELECT english_translation FROM sentence_creator_marathi WHERE correct_sentence = ?";

        // String.valueOf on a null argument binds the text "null", so a null correctSentence
        // matches only a row whose sentence is literally that word.
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(correctSentence)});
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            translation = cursor.getString(0);
            cursor.moveToNext();
        }
        cursor.close();

        return String.valueOf(translation);
    }

    /**
     * Hindi counterpart of getSentenceList, with the same three-column mapping.
     */
    public List<SentenceDetails> getSentenceListHindi() {

        List<SentenceDetails> catSentenceList = new ArrayList<>();
        String query = "SELECT sentence_cat, correct_sentence, star_count FROM sentence_creator_hindi";

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            catSentenceList.add(new SentenceDetails(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            cursor.moveToNext();
        }
        cursor.close();

        return catSentenceList;
    }

    public String getEnglishTranslationHindi(String correctSentence) {

        String translation = "";
        // Hindi counterpart of getEnglishTranslationMarathi, with the same last-match, empty and
        // "null" results.
        String query = "SELECT english_translation FROM sentence_creator_hindi WHERE correct_sentence = ?";

        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(correctSentence)});
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            translation = cursor.getString(0);
            cursor.moveToNext();
        }
        cursor.close();

        return String.valueOf(translation);
    }

    /**
     * Distinct image values from sentence_creator only; the Marathi and Hindi tables are not read.
     */
    public List<String> getCatImageTitle() {

        List<String> catImageTitleString = new ArrayList<>();
        String query = "SELECT DISTINCT image FROM sentence_creator";

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            catImageTitleString.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();

        return catImageTitleString;
    }
}
