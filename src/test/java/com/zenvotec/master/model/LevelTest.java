/*
 * Checks that a Level written to an Android Parcel and read back through its CREATOR keeps every
 * field, using Robolectric so Parcel runs on the JVM.
 */
package com.zenvotec.master.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {

    @Test
    public void aParcelledLevelComesBackWithEveryField() {
        Level level = new Level();
        level.setId(7);
        level.setSentenceCat("general");
        level.setSentence("The cat is sleeping");
        level.setImage("icon");
        level.setStarCount("2");
        level.setCompletionStatus(1);
        level.setLevelPack("pack_2");

        Parcel parcel = Parcel.obtain();
        level.writeToParcel(parcel, 0);
        // Writing leaves the position after the last value, so it is rewound to zero; otherwise
        // createFromParcel would start at the end of the data.
        parcel.setDataPosition(0);
        Level copy = Level.CREATOR.createFromParcel(parcel);
        // The parcel is recycled only after createFromParcel has read it.
        parcel.recycle();

        assertEquals(7, copy.getId());
        assertEquals("general", copy.getSentenceCat());
        assertEquals("The cat is sleeping", copy.getSentence());
        assertEquals("icon", copy.getImage());
        assertEquals("2", copy.getStarCount());
        assertEquals(1, copy.getCompletionStatus());
        assertEquals("pack_2", copy.getLevelPack());
    }
}
