package com.zenvotec.master;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zenvotec.master.Database.DatabaseAccess;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;

/** Shared set-up: a fresh database handle per test, and media that the players can open. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void resetApp() throws Exception {
        Field instance = DatabaseAccess.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** Moves the clock, so that tap animations end and what waits on them runs. */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The app's shared database handle, opened. */
    public static DatabaseAccess database() {
        DatabaseAccess database = DatabaseAccess.getInstance(RuntimeEnvironment.getApplication());
        database.open();
        return database;
    }

    static Intent intent(Class<?> activity, String language) {
        return new Intent(RuntimeEnvironment.getApplication(), activity).putExtra("language", language);
    }
}
