/*
 * Gives typed reads and writes over one app-private SharedPreferences file. Every accessor needs
 * the stored context, so only an instance built with the Context constructor can read or write.
 */
package com.zenvotec.master.Helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Each call reopens the same private preferences file through openPrefs.
 */
public class SharedPreferenceManager {
    private static final String PREFS_NAME = "SentenceCreatorDemo";
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;
    private Context context;

    public SharedPreferenceManager(Context context) {
        this.context = context;
    }

    public SharedPreferenceManager() {
    }

    /**
     * Every public getter and setter calls this first, so each one fills the prefs and editor
     * fields again before touching them.
     */
    private void openPrefs() {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * commit writes synchronously, so the value is on disk before a setter returns.
     */
    private void savePrefs() {
        editor.commit();
        editor.apply();
    }

    public void setInt(String keyName, int value) {
        openPrefs();
        editor.putInt(keyName, value);
        savePrefs();
    }

    public int getInt(String keyName) {
        openPrefs();
        // A missing key reads as 1, not 0.
        return prefs.getInt(keyName, 1);
    }

    public void setBoolean(String keyName, boolean bool) {
        openPrefs();
        editor.putBoolean(keyName, bool);
        savePrefs();
    }

    public boolean getBoolean(String keyName) {
        openPrefs();
        // A missing key reads as false.
        return prefs.getBoolean(keyName, false);
    }

    public void setString(String keyName, String val) {
        openPrefs();
        editor.putString(keyName, val);
        savePrefs();
    }

    public String getString(String keyName) {
        openPrefs();
        return prefs.getString(keyName, "");
    }

    public boolean contains(String keyName) {
        openPrefs();
        return prefs.contains(keyName);
    }

    /**
     * Stores exactly as setInt does.
     */
    public void setLevelInt(String keyName, int value) {
        openPrefs();
        editor.putInt(keyName, value);
        savePrefs();
    }

    /**
     * Reads the same int storage as getInt, so a key written by either setter is visible here.
     * Only the value returned for a missing key differs.
     */
    public int getLevelInt(String keyName) {
        openPrefs();
        return prefs.getInt(keyName, 365);  // 365 if the level is not set
    }
}
