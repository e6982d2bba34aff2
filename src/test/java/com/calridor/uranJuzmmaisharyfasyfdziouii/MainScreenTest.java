/*
 * Drives the main screen under Robolectric the way a user would. Each test resets the process-wide
 * statics through Host and opens the main screen from the first screen's Start button. It then
 * taps rows and buttons, moves the paused main looper forward by simulated time, and checks the
 * views, the static MusicPlayer path, the shadowed MediaPlayer and the started intents. The three
 * bundled songs sit in rows 0 to 2 as Bells.mp3, Chime.ogg and Melody.mp3. The shadow decoder
 * reports each one as SONG_MS long.
 */
package com.calridor.uranJuzmmaisharyfasyfdziouii;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calridor.uranJuzmmaisharyfasyfdziouii.view.CustomizeRingtoneActivity;
import com.calridor.uranJuzmmaisharyfasyfdziouii.view.MainActivity;
import com.frolo.waveformseekbar.WaveformSeekBar;
import com.google.android.gms.internal.ads.ed;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import ads.AdManager;
import ads.BaseBannerView;
import app.playlist.SongViewHolder;
import billing.BillingCache;
import billing.BillingEntry;
import billing.BillingService;
import callbacks.BillingCallback;
import controls.ControlsBinding;
import media.MusicPlayer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import telephony.CallStateListener;

/**
 * The fixed qualifiers give every run the same screen size and density, so the list rows and the
 * waveform measure the same way each time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class MainScreenTest {
    /** When onCreate's rate check runs: the delay its seeded generator draws. */
    private static final long RATE_CHECK_MS = 7269;

    /**
     * Kept so a test can drive the lifecycle through pause, stop and destroy. main is the activity
     * it holds.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        // Must run first: statics left over from earlier tests in the same process would otherwise
        // shape the screens that startMain opens.
        Host.reset();
        controller = Host.startMain();
        main = controller.get();
        // Advances the looper 20 ms so that work posted during start-up has run before a test
        // reads the list.
        idle(0);
    }

    private static void idle(long ms) {
        // Adds 20 ms of slack so that a task posted for exactly ms has run: idle(Host.SONG_MS +
        // 100) moves the clock 4120 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms + 20));
    }

    private SongViewHolder row(int position) {
        // Gives null for a row that is not laid out, so tests rely on the fixed screen size to
        // keep all three rows bound.
        return (SongViewHolder) ((RecyclerView) main.findViewById(R.id.songsList)).findViewHolderForAdapterPosition(position);
    }

    /**
     * The 100 ms idle lets the work posted by the click finish before the next assertion or tap.
     */
    private void tap(int id) {
        main.findViewById(id).performClick();
        idle(100);
    }

    private MediaPlayer player() {
        return main.musicPlayer.mediaPlayer;
    }

    private String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void listShowsTheStoredSongsAndHighlightsThePlayingRow() {
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.songsList)).getAdapter().getItemCount());
        assertEquals("Chime", text(row(1).titleView));
        assertEquals("0:00", text(row(1).artistView));
        assertFalse(row(1).favoriteIcon.isSelected());

        row(1).itemView.performClick();
        // The highlight appears only after the click's posted work runs, so the colours are read
        // after idling.
        idle(0);
        assertEquals(main.getColor(R.color.row_playing_background), row(1).cardView.getCardBackgroundColor().getDefaultColor());
        assertEquals(main.getColor(R.color.row_playing_text), row(1).titleView.getCurrentTextColor());
        assertTrue(row(1).playingIcon.isSelected());
        // Row 0 keeps the plain colours and icon state: only the playing row is highlighted.
        assertEquals(main.getColor(R.color.row_background), row(0).cardView.getCardBackgroundColor().getDefaultColor());
        assertEquals(main.getColor(R.color.row_text), row(0).titleView.getCurrentTextColor());
        assertFalse(row(0).playingIcon.isSelected());
    }

    @Test
    public void tappingASongPlaysItAndTappingTheSameRowPausesAndResumes() {
        ControlsBinding controls = (ControlsBinding) main.binding.primary;
        row(1).itemView.performClick();
        assertEquals("Chime.ogg", MusicPlayer.currentPath);
        assertTrue(player().isPlaying());
        assertEquals("Chime", text(controls.titleText));
        // Shows 0:04 because the shadow decoder reports SONG_MS, 4000 ms, for every song.
        assertEquals("0:04", text(controls.durationText));
        assertTrue(main.findViewById(R.id.btnPlay).isSelected());

        // Idling between clicks lets each click settle first, so the second tap on row 1 is
        // handled as a tap on the row already playing and pauses it.
        idle(0);
        row(1).itemView.performClick();
        assertFalse(player().isPlaying());
        idle(0);
        row(1).itemView.performClick();
        assertTrue(player().isPlaying());
        // The position stays 1 across the pause and resume: tapping the same row keeps the same
        // song.
        assertEquals(1, MainActivity.savedPosition);

        idle(0);
        row(2).itemView.performClick();
        assertEquals("Melody.mp3", MusicPlayer.currentPath);
        assertTrue(player().isPlaying());
    }

    @Test
    public void nextAndPreviousPlayTheNeighbourAndWrapAround() {
        row(0).itemView.performClick();
        tap(R.id.btnNext);
        // From Bells at 0, Next gives Chime at 1. Two Previous taps then go from 1 to 0 to 2,
        // wrapping from the first song to the last.
        assertEquals("Chime.ogg", MusicPlayer.currentPath);
        tap(R.id.btnPrevious);
        tap(R.id.btnPrevious);
        assertEquals("Melody.mp3", MusicPlayer.currentPath);
        assertEquals(2, MainActivity.savedPosition);
        assertTrue(player().isPlaying());
        // Next from the last song, at 2, wraps round to 0.
        tap(R.id.btnNext);
        assertEquals("Bells.mp3", MusicPlayer.currentPath);
        assertEquals(0, MainActivity.savedPosition);
    }

    @Test
    public void playRepeatAndMuteEachChangeTheTappedButton() {
        View play = main.findViewById(R.id.btnPlay);
        View repeat = main.findViewById(R.id.btnRepeat);
        View mute = main.findViewById(R.id.btnMute);
        row(0).itemView.performClick();

        play.performClick();
        assertFalse(player().isPlaying());
        assertFalse(play.isSelected());
        play.performClick();
        assertTrue(player().isPlaying());
        assertTrue(play.isSelected());

        repeat.performClick();
        assertTrue(repeat.isSelected());
        // The repeat flag is saved in shared preferences, which lets a newly built MainActivity
        // restore it.
        assertTrue(main.getSharedPreferences("SHARED_PREFERENCES_REPEAT", Context.MODE_PRIVATE).getBoolean("IS_REPEAT", false));
        // Toggling repeat leaves playback, and so the play button, as they were.
        assertTrue(play.isSelected());

        mute.performClick();
        assertTrue(mute.isSelected());
        // Muting sets the player's volume to 0 and unmuting restores 1, without pausing playback.
        assertEquals(0f, shadowOf(player()).getLeftVolume(), 0f);
        mute.performClick();
        assertEquals(1f, shadowOf(player()).getLeftVolume(), 0f);
        assertTrue(player().isPlaying());
    }

    @Test
    public void repeatFlagIsRestoredAndDecidesWhatFollowsASong() {
        row(0).itemView.performClick();
        // With repeat off, running past the 4000 ms song moves on to the next one, Chime after
        // Bells.
        idle(Host.SONG_MS + 100);
        assertEquals("Chime.ogg", MusicPlayer.currentPath);

        tap(R.id.btnRepeat);
        // A fresh activity shows the repeat button as selected, read from the saved flag.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(again.findViewById(R.id.btnRepeat).isSelected());
        idle(Host.SONG_MS + 100);
        // With repeat on, the end of the song replays it, so the path stays Chime.ogg.
        assertEquals("Chime.ogg", MusicPlayer.currentPath);
        assertTrue(player().isPlaying());
    }

    @Test
    public void shareRateAndPanelActions() {
        tap(R.id.rateCard);
        // getNextStartedActivity takes the intent off the queue, so each check reads the intent
        // that its own tap started.
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        tap(R.id.shareCard);
        // Sharing goes through a chooser, so the send intent is read from the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(main.getString(R.string.share_message) + main.getString(R.string.share_store_link) + main.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        String developerPage = "https://play.google.com/store/apps/developer?id=" + main.getString(R.string.developer_id);
        // The panel and its button both open the same developer page.
        tap(R.id.layoutPanel);
        assertEquals(developerPage, shadowOf(main).getNextStartedActivity().getDataString());
        tap(R.id.panelButton);
        assertEquals(developerPage, shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void waveformFollowsPlaybackAndDraggingSeeks() {
        WaveformSeekBar waveform = main.findViewById(R.id.waveformSeekBar);
        row(0).itemView.performClick();
        idle(2000);
        // After 2000 of the 4000 ms the bar is near half; the 0.15 tolerance allows for the gap
        // between progress updates.
        assertEquals(0.5f, waveform.getProgressInPercentage(), 0.15f);

        long now = SystemClock.uptimeMillis();
        // A touch a quarter of the way across the bar seeks to about SONG_MS / 4 = 1000 ms, give
        // or take 100 ms.
        waveform.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, waveform.getWidth() * 0.25f, 10, 0));
        shadowOf(getMainLooper()).idle();
        assertEquals(Host.SONG_MS / 4, player().getCurrentPosition(), 100);
    }

    @Test
    public void favouriteOnARowFlipsTheIconAndTheStoredFlag() {
        row(2).favoriteIcon.performClick();
        assertTrue(row(2).favoriteIcon.isSelected());
        // Checked through a new database read, which shows the tap wrote the flag to storage and
        // not only to the row's icon.
        assertTrue(Host.songs().get(2).favorite);
        row(2).favoriteIcon.performClick();
        assertFalse(Host.songs().get(2).favorite);
    }

    @Test
    public void rowMenuOpensTheCustomizeScreenAtThatSong() {
        row(2).menuIcon.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomizeRingtoneActivity.class.getName(), intent.getComponent().getClassName());
        // The row's adapter position travels as CURRENT_POSITION. The -1 default would show up if
        // the extra were missing.
        assertEquals(2, intent.getIntExtra("CURRENT_POSITION", -1));
    }

    @Test
    public void rateDialogShowsOnceADayAfterStartAndOnBack() {
        // Reaching that delay, plus idle's 20 ms, fires the check. The date it stores as
        // yyyy-MM-dd is what limits the dialog to once a day.
        idle(RATE_CHECK_MS);
        Dialog onStart = ShadowDialog.getLatestDialog();
        assertTrue(onStart.isShowing());
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        assertEquals(today, main.getSharedPreferences("SHARED_PREFERENCES_RATE", Context.MODE_PRIVATE).getString("RATE_ON_START", null));
        // Declining only closes the dialog; the activity stays open.
        onStart.findViewById(R.id.rateNo).performClick();
        assertFalse(onStart.isShowing());
        assertFalse(main.isFinishing());

        // Later the same day the check is not scheduled again.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(15_000);
        // The newest dialog is still the first one, so the second activity showed no rate dialog
        // in 15 s.
        assertSame(onStart, ShadowDialog.getLatestDialog());

        // Back brings up a separate dialog even on the same day. Accepting it opens the store page
        // and finishes the activity.
        again.getOnBackPressedDispatcher().onBackPressed();
        Dialog onBack = ShadowDialog.getLatestDialog();
        assertNotSame(onStart, onBack);
        onBack.findViewById(R.id.rateYes).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), shadowOf(again).getNextStartedActivity().getDataString());
        assertFalse(onBack.isShowing());
        assertTrue(again.isFinishing());
    }

    @Test
    public void heldInterstitialShowsOnceTrackChangesReachTheThreshold() {
        ed ad = new ed();
        AdManager.interstitialAd = ad;
        // The first row tap plus threshold - 1 Next taps make threshold track starts without the
        // ad being shown. The one Next after them shows it.
        int threshold = main.getResources().getInteger(R.integer.rate_check_threshold);
        row(0).itemView.performClick();
        for (int change = 2; change <= threshold; change++) {
            tap(R.id.btnNext);
        }
        assertFalse(ad.shown);
        tap(R.id.btnNext);
        assertTrue(ad.shown);
        // Once the ad is shown, the screen records that music was playing and sets mode to 0, and
        // AdManager no longer holds the ad.
        assertTrue(main.wasPlaying);
        assertEquals(0, main.mode);
        assertSame(null, AdManager.interstitialAd);
    }

    @Test
    public void bannerLoadsAfterConnectivityOrGivesWayToThePanel() {
        FrameLayout adContainer = main.findViewById(R.id.adContainer);
        View panel = main.findViewById(R.id.layoutPanel);
        // Fill is switched on only after the first 5 s of idling. One more second then leaves one
        // banner in the container and the panel hidden.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(5000);
        BaseBannerView.fill = true;
        idle(1000);
        assertEquals(View.VISIBLE, adContainer.getVisibility());
        assertEquals(1, adContainer.getChildCount());
        assertEquals(View.GONE, panel.getVisibility());

        // With fill off, a new broadcast and 6 s of idling leave the container empty and hidden,
        // and bring the panel back.
        BaseBannerView.fill = false;
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(6000);
        assertEquals(0, adContainer.getChildCount());
        assertEquals(View.GONE, adContainer.getVisibility());
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void incomingCallPausesAndDestroyReleasesReceiverAndPlayer() {
        row(0).itemView.performClick();
        ((CallStateListener) main.activityStateHandler.secondary).onCallStateChanged(TelephonyManager.CALL_STATE_RINGING, "");
        // The handler's secondary field holds the call listener: a ringing call pauses playback.
        assertFalse(player().isPlaying());

        Object receiver = main.activityStateHandler.content;
        assertTrue(shadowOf(main.getApplication()).getRegisteredReceivers().stream().anyMatch(r -> r.broadcastReceiver == receiver));
        // Destroying the activity unregisters that exact receiver and moves the player to the END
        // state.
        controller.pause().stop().destroy();
        assertFalse(shadowOf(main.getApplication()).getRegisteredReceivers().stream().anyMatch(r -> r.broadcastReceiver == receiver));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player()).getState());
    }

    @Test
    public void billingAnswerReachesTheMainScreenAndABoughtProductDropsTheBanner() {
        // The entry for the product named by R.string.is_billed carries a BillingCallback, which
        // is how billing answers reach the main screen.
        BillingEntry entry = BillingCache.find(main.getString(R.string.is_billed));
        assertTrue(entry.callback instanceof BillingCallback);
        BaseBannerView.fill = true;
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(6000);
        FrameLayout adContainer = main.findViewById(R.id.adContainer);
        assertEquals(1, adContainer.getChildCount());

        BillingService.setPurchased(entry.productId, true);
        // Reading the entry's value after marking the product as bought delivers the answer
        // straight away: the banner goes and the panel is shown.
        entry.getStringValue();
        assertEquals(0, adContainer.getChildCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutPanel).getVisibility());
    }
}
