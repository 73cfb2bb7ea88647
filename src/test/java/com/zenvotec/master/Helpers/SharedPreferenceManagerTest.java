/*
 * Checks what SharedPreferenceManager returns for missing keys. It also checks that writes through
 * one instance are read through another, and that the plain and level int accessors use the same
 * key.
 */
package com.zenvotec.master.Helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceManagerTest {

    @Test
    public void missingKeysReadAsTheirDefaultsAndBothIntSettersShareTheKey() {
        SharedPreferenceManager prefs = new SharedPreferenceManager(RuntimeEnvironment.getApplication());
        // The two int getters default differently for a missing key: 1 and 365.
        assertEquals(1, prefs.getInt("unlockLevel"));
        assertEquals(365, prefs.getLevelInt("unlockLevel"));
        assertFalse(prefs.getBoolean("audioBoolean"));
        assertEquals("", prefs.getString("starScore"));
        assertFalse(prefs.contains("starScore"));

        prefs.setString("starScore", "2");
        // A new instance sees the write, so the value is stored outside the object.
        assertTrue(new SharedPreferenceManager(RuntimeEnvironment.getApplication()).contains("starScore"));
        prefs.setLevelInt("unlockLevel", 4);
        assertEquals(4, prefs.getInt("unlockLevel"));
        prefs.setInt("unlockLevel", 5);
        assertEquals(5, prefs.getLevelInt("unlockLevel"));
    }
}
