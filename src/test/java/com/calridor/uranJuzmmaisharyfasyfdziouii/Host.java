package com.calridor.uranJuzmmaisharyfasyfdziouii;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.calridor.uranJuzmmaisharyfasyfdziouii.view.FirstActivity;
import com.calridor.uranJuzmmaisharyfasyfdziouii.view.MainActivity;
import com.google.android.gms.internal.ads.ed;

import java.util.List;
import java.util.function.BooleanSupplier;

import ads.AdManager;
import ads.BaseBannerView;
import billing.BillingCache;
import billing.BillingService;
import database.MusicDatabaseHelper;
import media.MusicPlayer;
import model.MusicItem;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The host's part in the tests: starting screens as the device would, and the process's static state. */
final class Host {
    static final int SONG_MS = 4000;

    /** Statics live as long as the process; each test starts from a fresh one. */
    static void reset() {
        MainActivity.savedPosition = -1;
        MainActivity.skipNextRateCheck = false;
        MusicPlayer.currentPath = "";
        BillingCache.entries.clear();
        BillingService.setPurchased(RuntimeEnvironment.getApplication().getString(R.string.is_billed), false);
        AdManager.interstitialAd = null;
        AdManager.isLoading.set(false);
        BaseBannerView.fill = false;
        ed.fill = false;
        // The device's decoder: every bundled song plays for SONG_MS.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SONG_MS, 0));
    }

    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idle();
        }
    }

    static List<MusicItem> songs() {
        try (MusicDatabaseHelper databaseHelper = new MusicDatabaseHelper(RuntimeEnvironment.getApplication())) {
            return databaseHelper.getAllMusic();
        }
    }

    /** The first screen, once its scan has stored the three bundled songs. */
    static FirstActivity startFirst() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        waitFor(() -> songs().size() == 3);
        return first;
    }

    /** The main screen as its Start button opens it. */
    static ActivityController<MainActivity> startMain() {
        FirstActivity first = startFirst();
        first.findViewById(R.id.btnStart).performClick();
        return startNext(first, MainActivity.class);
    }

    /** Starts the activity that from asked for, as the system would. */
    static <T extends Activity> ActivityController<T> startNext(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup();
    }
}
