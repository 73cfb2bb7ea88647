/*
 * Opens the SQLite file sentence_creator.db through SQLiteAssetHelper, which supplies it from the
 * app's assets, at fixed version 1.
 */
package com.zenvotec.master.Database;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "sentence_creator.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
