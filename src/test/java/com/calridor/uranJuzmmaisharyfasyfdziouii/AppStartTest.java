/*
 * Robolectric tests for the app's start: the splash screen's timed hand-off to the first screen,
 * the first screen's scan of bundled songs into the database, its store, privacy and start
 * buttons, and its billing entry. Time moves only when a test idles the main looper, so each delay
 * runs exactly when the test steps the clock past it.
 */
package com.calridor.uranJuzmmaisharyfasyfdziouii;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calridor.uranJuzmmaisharyfasyfdziouii.view.FirstActivity;
import com.calridor.uranJuzmmaisharyfasyfdziouii.view.MainActivity;
import com.calridor.uranJuzmmaisharyfasyfdziouii.view.SplashActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import billing.BillingCache;
import database.MusicDatabaseHelper;
import model.MusicItem;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        Host.reset();
    }

    @Test
    public void splashOpensFirstScreenAfterItsDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The clock stops 100 ms before the delay ends, so the splash must still be waiting and
        // must not have started any screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(splash.getSplashDelay() - 100));
        assertTrue(splash.isDelaying());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The last 100 ms reach the delay, so the first screen is started and the splash finishes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(splash.isDelaying());
        assertEquals(FirstActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashStaysWhenAutoNavigationIsSkipped() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With the flag set, the full delay ends the wait but starts no screen and leaves the
        // splash open.
        splash.setSkipAutoNavigation(true);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(splash.getSplashDelay()));
        assertFalse(splash.isDelaying());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void scanStoresEachBundledSongOnceAndDropsGoneOnes() {
        Host.startFirst();
        List<String> names = new ArrayList<>();
        for (MusicItem song : Host.songs()) {
            // Each song becomes title|path|artist|favorite, so one list comparison checks both
            // order and every field. The expected list puts 0:00 in the artist field of each
            // bundled song.
            names.add(song.title + "|" + song.path + "|" + song.artist + "|" + song.favorite);
        }
        assertEquals(List.of("Bells|Bells.mp3|0:00|false", "Chime|Chime.ogg|0:00|false", "Melody|Melody.mp3|0:00|false"), names);

        // A row whose asset is gone, then a second start.
        try (MusicDatabaseHelper databaseHelper = new MusicDatabaseHelper(RuntimeEnvironment.getApplication())) {
            // After the second start the count must drop back to three: the stale row is removed
            // and the three bundled songs are not inserted again.
            databaseHelper.getWritableDatabase().execSQL("INSERT INTO music (NAME, PATH, DURATION, FAVORITE) VALUES (?, ?, ?, ?)",
                    new Object[] {"Gone", "Gone.mp3", "0:01", 0});
        }
        Robolectric.buildActivity(FirstActivity.class).setup();
        // The scan finishes later than setup, so the test waits for the count instead of asserting
        // at once.
        Host.waitFor(() -> Host.songs().size() == 3);
        assertEquals(names.size(), Host.songs().size());
        assertEquals("Bells", Host.songs().get(0).title);
    }

    @Test
    public void firstScreenButtons() {
        FirstActivity first = Host.startFirst();
        // Rate and more-apps must each open their store page with an ACTION_VIEW intent, and
        // privacy must open the policy address from resources.
        first.findViewById(R.id.btnRate).performClick();
        assertView(shadowOf(first).getNextStartedActivity(), "https://play.google.com/store/apps/details?id=" + first.getPackageName());
        first.findViewById(R.id.btnMoreApps).performClick();
        assertView(shadowOf(first).getNextStartedActivity(), "https://play.google.com/store/apps/developer?id=" + first.getString(R.string.developer_id));
        first.findViewById(R.id.btnPrivacy).performClick();
        assertView(shadowOf(first).getNextStartedActivity(), first.getString(R.string.privacy_policy_url));

        // Start opens the main screen and also finishes the first screen.
        first.findViewById(R.id.btnStart).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
    }

    @Test
    public void firstScreenRegistersTheBillingEntryNotBought() {
        Host.startFirst();
        String productId = RuntimeEnvironment.getApplication().getString(R.string.is_billed);
        // The billing value is filled in later, so the test waits until it is non-null and then
        // expects false, because nothing has been bought.
        Host.waitFor(() -> BillingCache.find(productId).getValue() != null);
        assertEquals(Boolean.FALSE, BillingCache.find(productId).getValue());
    }

    /**
     * Only the action and the data string are compared. Other intent fields are not checked.
     */
    private static void assertView(Intent intent, String url) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }
}
