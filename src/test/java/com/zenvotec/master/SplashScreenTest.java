/*
 * Tests the start screen. It runs full screen with play, mute and other-apps buttons and a
 * three-language spinner that starts on English, and play opens the main menu with the chosen
 * language. Mute and unmute swap places and store the setting under audioBoolean, which a later
 * launch reads back. Back asks for confirmation before finishing.
 */
package com.zenvotec.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Spinner;

import com.zenvotec.master.Helpers.SharedPreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SplashScreenTest extends AppTestBase {

    /**
     * Each call builds a new SplashScreen, so a second one reads what the first stored in
     * preferences.
     */
    private SplashScreen start() {
        return Robolectric.buildActivity(SplashScreen.class).setup().get();
    }

    @Test
    public void startShowsPlayLanguagesSoundAndOtherApps() {
        SplashScreen activity = start();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(activity.findViewById(R.id.btn_play).isShown());
        assertTrue(activity.buttonSoundMute.isShown());
        assertFalse(activity.buttonSoundUnmute.isShown());
        assertTrue(activity.btnOtherApps.isShown());
        Spinner spinner = activity.findViewById(R.id.simpleSpinner);
        assertEquals(3, spinner.getCount());
        assertEquals("English", activity.selectedLang);
    }

    @Test
    public void playOpensMainActivityWithTheSpinnersLanguage() {
        SplashScreen activity = start();
        Spinner spinner = activity.findViewById(R.id.simpleSpinner);
        // Position 2 is Marathi, as the play intent shows; the short idle delivers the spinner's
        // selection before play is tapped.
        spinner.setSelection(2);
        idle(10);
        activity.btnPlay.performClick();
        idle(500);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Marathi", next.getStringExtra("language"));
        // With sound on, the tap creates a button-sound player.
        assertNotNull(activity.mp_button_sounds);
    }

    @Test
    public void muteAndUnmuteSwapButtonsStoreTheSettingAndSilenceTaps() {
        SplashScreen activity = start();
        activity.buttonSoundMute.performClick();
        assertEquals(View.GONE, activity.buttonSoundMute.getVisibility());
        assertEquals(View.VISIBLE, activity.buttonSoundUnmute.getVisibility());
        // Mute stores true, which means sound off.
        assertTrue(new SharedPreferenceManager(activity).getBoolean("audioBoolean"));

        // A fresh launch reads the stored setting and shows the unmute button.
        SplashScreen muted = start();
        assertFalse(muted.buttonSoundMute.isShown());
        assertTrue(muted.buttonSoundUnmute.isShown());
        muted.btnOtherApps.performClick();
        idle(500);
        // With sound off no button-sound player is made, yet the other-apps screen still opens.
        assertNull(muted.mp_button_sounds);
        assertEquals(CrossPromotionActivity.class.getName(),
                shadowOf(muted).getNextStartedActivity().getComponent().getClassName());

        muted.buttonSoundUnmute.performClick();
        assertEquals(View.VISIBLE, muted.buttonSoundMute.getVisibility());
        assertEquals(View.GONE, muted.buttonSoundUnmute.getVisibility());
        // Unmute writes false; the preference is shared, so the first activity's context reads it.
        assertFalse(new SharedPreferenceManager(activity).getBoolean("audioBoolean"));
    }

    @Test
    public void backAsksFirstNoStaysAndYesCloses() {
        SplashScreen activity = start();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button only dismisses the question, leaving the activity running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        assertTrue(activity.isFinishing());
    }
}
