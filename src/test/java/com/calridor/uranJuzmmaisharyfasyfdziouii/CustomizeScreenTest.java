/*
 * Robolectric tests for the customize screen: the pager of song pages, playback with the spinning
 * disc, setting tones, contacts and the com.whatsapp launch, selection, favorites, deletion, the
 * rewarded-ad and back-press counters, and the billing status. Before each test, setUp installs
 * DeviceProviders for the media store and starts the first screen, which fills the song list with
 * Bells, Chime and Melody at positions 0, 1 and 2. Each test then opens the screen at one
 * position, the way a row's menu would, and reads toasts, media-store rows and RingtoneManager
 * defaults to see what each action did.
 */
package com.calridor.uranJuzmmaisharyfasyfdziouii;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.calridor.uranJuzmmaisharyfasyfdziouii.view.CustomizeRingtoneActivity;
import com.google.android.gms.internal.ads.ed;

import java.time.Duration;

import ads.AdManager;
import app.ui.player.MusicDetailFragment;
import app.ui.player.OptionsDialogFragment;
import app.ui.player.RewardsDialogFragment;
import billing.BillingCache;
import billing.BillingEntry;
import billing.BillingService;
import media.MusicPlayer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/**
 * The fixed size and density qualifiers give every test the same screen layout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class CustomizeScreenTest {
    /**
     * This is the provider installed for MediaStore.AUTHORITY. Tests read its rows by uri through
     * row, or by index through rows, to see what saveTone wrote.
     */
    private DeviceProviders mediaStore;
    /**
     * This holds the screen built by the latest open call, so a test that opens twice keeps only
     * the second screen.
     */
    private CustomizeRingtoneActivity screen;

    @Before
    public void setUp() {
        Host.reset();
        // Frames run only as the clock is stepped, so the spinning disc does not move time on.
        ShadowChoreographer.setPaused(true);
        // Every test gets a media-store provider. The no-provider test removes it again with
        // ShadowContentResolver.reset.
        mediaStore = DeviceProviders.install(MediaStore.AUTHORITY);
        Host.startFirst();
    }

    /** The customize screen as a main-screen row's menu opens it. */
    private void open(int position) {
        // The position is passed in CURRENT_POSITION, the same extra that PageCallback rewrites
        // when the page changes.
        screen = Robolectric.buildActivity(CustomizeRingtoneActivity.class,
                new Intent().putExtra("CURRENT_POSITION", position)).setup().get();
        idle(0);
    }

    private static void idle(long ms) {
        // Each wait adds 20 ms, so tasks posted for exactly ms also run, and idle(0) still runs
        // what is posted a moment later.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms + 20));
    }

    private ViewPager2 pager() {
        return screen.findViewById(R.id.viewPager);
    }

    private MusicDetailFragment page() {
        // The current page is found by the tag "f" plus the current item, the name ViewPager2's
        // fragment adapter gives its pages by default.
        return (MusicDetailFragment) screen.getSupportFragmentManager().findFragmentByTag("f" + pager().getCurrentItem());
    }

    private void tap(int id) {
        // The tap goes to a view on the current page, and the short idle then lets posted work
        // run, so toasts and writes are visible to the assertions.
        page().requireView().findViewById(id).performClick();
        idle(0);
    }

    private Uri tone(int type) {
        // This reads the stored system default, so it shows exactly what
        // setActualDefaultRingtoneUri wrote, or null when that type was never set.
        return RingtoneManager.getActualDefaultRingtoneUri(screen, type);
    }

    @Test
    public void pagerOpensAtTheChosenSongAndBackClosesIt() {
        // Position 2 opens Melody's page out of three. Moving to page 0 rewrites CURRENT_POSITION,
        // so a recreated screen would open at page 0.
        open(2);
        assertEquals(3, pager().getAdapter().getItemCount());
        assertEquals(2, pager().getCurrentItem());
        pager().setCurrentItem(0, false);
        idle(0);
        assertEquals(0, screen.getIntent().getIntExtra("CURRENT_POSITION", -1));
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void songPagePlaysItsSongWithTheSpinningDiscAndPausesWhenLeft() {
        // Opening Chime's page at position 1 starts playback at once, and MusicPlayer.currentPath
        // holds the path of the loaded song.
        open(1);
        MusicDetailFragment page = page();
        assertEquals("Chime", page.binding.MusicTitle.getText().toString());
        assertTrue(page.musicPlayer.isPlaying());
        assertEquals("Chime.ogg", MusicPlayer.currentPath);

        tap(R.id.cardPlay);
        assertFalse(page.musicPlayer.isPlaying());
        assertFalse(page.binding.playCard.isSelected());
        // Playing again must select the card and restart the disc. idle() drains the queued work
        // first, then idle(0) runs what that work posted.
        page().requireView().findViewById(R.id.cardPlay).performClick();
        shadowOf(getMainLooper()).idle();
        idle(0);
        assertTrue(page.musicPlayer.isPlaying());
        assertTrue(page.binding.playCard.isSelected());
        assertTrue(page.animator.isRunning());
        // With frames paused, 2500 ms of clock must turn the disc to 90 degrees, give or take 5.
        // That is 36 degrees a second, or one full turn in 10 s.
        idle(2500);
        assertEquals(90f, page.binding.disc.getRotation(), 5f);

        // Switching to another page pauses this page's player and stops its disc.
        pager().setCurrentItem(2, false);
        idle(0);
        assertFalse(page.musicPlayer.isPlaying());
        assertFalse(page.animator.isRunning());
    }

    @Test
    public void ringtoneNotificationAndAlarmEachBecomeTheDeviceDefaultOfTheirType() {
        open(0);
        // Each card makes Bells the default of its own type. The null check after each tap shows
        // the types not yet tapped stay unset.
        tap(R.id.cardRingtone);
        Uri ringtone = tone(RingtoneManager.TYPE_RINGTONE);
        // The new default is a media-store uri whose row holds the title without its extension and
        // has the ringtone flag set.
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.getAuthority(), ringtone.getAuthority());
        assertEquals("Bells", mediaStore.row(ringtone).getAsString(MediaStore.MediaColumns.TITLE));
        assertTrue(mediaStore.row(ringtone).getAsBoolean(MediaStore.Audio.AudioColumns.IS_RINGTONE));
        assertEquals(screen.getString(R.string.setting_ringtone), ShadowToast.getTextOfLatestToast());
        assertNull(tone(RingtoneManager.TYPE_NOTIFICATION));

        tap(R.id.cardNotification);
        Uri notification = tone(RingtoneManager.TYPE_NOTIFICATION);
        assertTrue(mediaStore.row(notification).getAsBoolean(MediaStore.Audio.AudioColumns.IS_NOTIFICATION));
        assertEquals(screen.getString(R.string.setting_notification), ShadowToast.getTextOfLatestToast());
        assertNull(tone(RingtoneManager.TYPE_ALARM));

        tap(R.id.cardAlarm);
        Uri alarm = tone(RingtoneManager.TYPE_ALARM);
        assertTrue(mediaStore.row(alarm).getAsBoolean(MediaStore.Audio.AudioColumns.IS_ALARM));
        assertEquals(screen.getString(R.string.setting_alarm), ShadowToast.getTextOfLatestToast());
        // Setting the notification and alarm sounds must leave the ringtone default unchanged.
        assertEquals(ringtone, tone(RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void settingAToneFailsVisiblyWithoutAMediaStore() {
        // This clears the provider that setUp installed, so the media-store insert has no provider
        // to reach.
        org.robolectric.shadows.ShadowContentResolver.reset();
        open(0);
        tap(R.id.cardRingtone);
        assertNull(tone(RingtoneManager.TYPE_RINGTONE));
        // The song is copied into the media store, which no provider answers for.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No content provider: " + MediaStore.Audio.Media.EXTERNAL_CONTENT_URI));
    }

    @Test
    public void contactsCardMakesTheSongEveryContactsRingtone() {
        // There are two empty contacts, so the update, which has no selection, must reach both of
        // them.
        DeviceProviders contacts = DeviceProviders.install(ContactsContract.AUTHORITY);
        contacts.insert(ContactsContract.Contacts.CONTENT_URI, new ContentValues());
        contacts.insert(ContactsContract.Contacts.CONTENT_URI, new ContentValues());
        open(2);
        tap(R.id.cardContacts);
        // Both contacts get the same tone uri, and that uri names the one media-store row titled
        // Melody.
        String tone = contacts.rows.get(0).getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE);
        assertEquals("Melody", mediaStore.row(Uri.parse(tone)).getAsString(MediaStore.MediaColumns.TITLE));
        assertEquals(tone, contacts.rows.get(1).getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
        assertEquals(screen.getString(R.string.set_for_all_contacts), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void whatsAppCardAddsTheToneAndOpensWhatsAppWhenInstalled() {
        open(1);
        // With no launcher activity for com.whatsapp, the tap only shows a toast and adds no
        // media-store row, because the package check comes before the copy.
        tap(R.id.cardWhatsApp);
        assertEquals(screen.getString(R.string.whatsapp_not_installed), ShadowToast.getTextOfLatestToast());
        assertTrue(mediaStore.rows.isEmpty());

        // Once the launcher is registered, a tap adds Chime as a notification sound and then
        // starts that package's launcher.
        installWhatsApp();
        tap(R.id.cardWhatsApp);
        assertEquals("com.whatsapp", shadowOf(screen).getNextStartedActivity().getComponent().getPackageName());
        assertEquals("Chime", mediaStore.rows.get(0).getAsString(MediaStore.MediaColumns.TITLE));
        assertTrue(mediaStore.rows.get(0).getAsBoolean(MediaStore.Audio.AudioColumns.IS_NOTIFICATION));
    }

    @Test
    public void selectFavouriteAndCloseOnTheSongPage() {
        open(1);
        MusicDetailFragment page = page();
        // Select marks the song's model and its card as selected. The favorite button toggles the
        // stored flag of row 1 and shows a toast in each direction.
        tap(R.id.cardSelect);
        assertTrue(page.music.selected);
        assertTrue(page.binding.ringtoneCard.isSelected());
        assertEquals(screen.getString(R.string.selected), ShadowToast.getTextOfLatestToast());

        tap(R.id.favoriteButton);
        assertTrue(page.binding.favoriteButton.isSelected());
        assertTrue(Host.songs().get(1).favorite);
        assertEquals(screen.getString(R.string.added_to_favorites), ShadowToast.getTextOfLatestToast());
        tap(R.id.favoriteButton);
        assertFalse(Host.songs().get(1).favorite);
        assertEquals(screen.getString(R.string.removed_from_favorites), ShadowToast.getTextOfLatestToast());

        // Close finishes the whole screen, not just the current page.
        tap(R.id.btnClose);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void everySecondRingtoneWithAnAdHeldAsksForTheRewardedAdFirst() {
        open(0);
        idle(0);
        assertNull(AdManager.interstitialAd);
        // From here the test expects the ad request made by the next tap to leave
        // AdManager.interstitialAd non-null.
        ed.fill = true;
        // With no ad held and none loading, the ringtone is set at once and an ad is asked for.
        tap(R.id.cardRingtone);
        assertNotNull(AdManager.interstitialAd);
        // The counter is still 0 after the tap that found no ad held. The next tap, with an ad
        // held, sets the tone and counts 1.
        assertEquals(0, page().presenter.adNumber);
        tap(R.id.cardRingtone);
        Uri first = tone(RingtoneManager.TYPE_RINGTONE);
        assertNotNull(first);
        assertEquals(1, page().presenter.adNumber);

        // The third tap reaches the gate: the tone stays the same, the count of 2 is saved, and
        // the rewards dialog opens under the empty tag.
        tap(R.id.cardRingtone);
        assertEquals(first, tone(RingtoneManager.TYPE_RINGTONE));
        assertEquals(2, screen.getSharedPreferences("SHARED_PREFERENCES_REWARDS", Context.MODE_PRIVATE).getInt("REWARDS_AD_NUMBER", 0));
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("");
        assertTrue(dialog instanceof RewardsDialogFragment);

        ed ad = AdManager.interstitialAd;
        // Watching the ad resets the counter in memory and in preferences and sets the ringtone.
        // With one row per tone set, that makes three media-store rows and a new default.
        dialog.requireDialog().findViewById(R.id.btnWatchAd).performClick();
        idle(0);
        assertTrue(ad.shown);
        assertEquals(0, page().presenter.adNumber);
        assertEquals(0, screen.getSharedPreferences("SHARED_PREFERENCES_REWARDS", Context.MODE_PRIVATE).getInt("REWARDS_AD_NUMBER", -1));
        assertEquals(3, mediaStore.rows.size());
        assertFalse(first.equals(tone(RingtoneManager.TYPE_RINGTONE)));
    }

    @Test
    public void optionsSheetDeletesTheSong() {
        open(1);
        // A long press opens the options sheet, tagged "options". Delete removes Chime, so Melody
        // moves to index 1 and the screen closes.
        page().requireView().performLongClick();
        idle(0);
        OptionsDialogFragment sheet = (OptionsDialogFragment) page().getChildFragmentManager().findFragmentByTag("options");
        sheet.requireDialog().findViewById(R.id.btnDelete).performClick();
        idle(0);
        assertEquals(2, Host.songs().size());
        assertEquals("Melody", Host.songs().get(1).title);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void everySecondBackWithAnAdHeldShowsItBeforeClosingAndResetsTheBackCounter() {
        // Back presses are counted in BACK_NUMBER. The first press leaves the ad unshown and saves
        // 1. The second press, on a fresh screen with an ad held, shows the ad and finishes the
        // screen, and after the idle the count is back to 0.
        ed.fill = true;
        open(0);
        ed ad = AdManager.interstitialAd;
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
        assertFalse(ad.shown);
        assertEquals(1, screen.getSharedPreferences("SHARED_PREFERENCES_REWARDS", Context.MODE_PRIVATE).getInt("BACK_NUMBER", 0));

        open(0);
        ad = AdManager.interstitialAd;
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(ad.shown);
        assertTrue(screen.isFinishing());
        idle(0);
        assertEquals(0, page().presenter.backNumber);
        assertEquals(0, screen.getSharedPreferences("SHARED_PREFERENCES_REWARDS", Context.MODE_PRIVATE).getInt("BACK_NUMBER", -1));
    }

    @Test
    public void screenAndSongPageFollowTheBillingStatusAndABoughtProductLoadsNoAd() {
        ed.fill = true;
        // The product is marked bought before the screen opens. The screen must then observe the
        // entry and load no ad, even though ed.fill is set.
        BillingEntry entry = BillingCache.find(RuntimeEnvironment.getApplication().getString(R.string.is_billed));
        BillingService.setPurchased(entry.productId, true);
        entry.getStringValue();
        open(0);
        assertTrue(entry.hasObservers());
        idle(0);
        assertNull(AdManager.interstitialAd);
    }

    /**
     * This registers a main launcher activity for com.whatsapp, so getLaunchIntentForPackage finds
     * it.
     */
    private void installWhatsApp() {
        ComponentName launcher = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }
}
