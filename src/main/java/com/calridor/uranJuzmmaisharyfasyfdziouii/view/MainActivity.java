/*
 * Runs the music player's main screen. onCreate builds the layout and its view bindings, loads the
 * stored songs into a list, connects the controls to click, seek and player listeners, and starts
 * a main-thread update task. It also starts a delayed rating check unless one is already recorded
 * for today. Every later method reads the ViewBinding in binding, meaning its controls group, its
 * bottom row or its song list, and checks the field for null first. Rating prompts depend on
 * static counters and flags shared by all instances, and on the last stored day in the
 * SHARED_PREFERENCES_RATE preferences. onDestroy stops the update task, the connectivity receiver
 * and, below API 31, the call-state listener, then releases the MediaPlayer.
 */
package com.calridor.uranJuzmmaisharyfasyfdziouii.view;

import tasks.UpdateRunnable;

import widget.ScrollRunnable;

import insets.InsetsHandler;

import billing.BillingEntry;
import billing.BillingCache;

import callbacks.BillingCallback;

import state.ConnectivityReceiver;
import state.ViewBinding;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import W1.a_2;

import operations.FileOperation;
import database.MusicDatabaseHelper;
import data.PlayerListener;

import player.BottomBarBinding;
import media.MusicPlayer;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.WindowCompat;

import app.ui.player.DismissClickListener;
import app.ui.player.MainControlsClickListener;
import app.ui.player.MainFinishLambda;

import playlist.RateConfirmClickListener;
import app.playlist.SongAdapter;

import prompts.PromptLauncher;

import rating.RateCheckRunnable;

import seek.SeekBarCallback;

import navigation.LifecycleCallback;

import telephony.CallStateListener;

import com.airbnb.lottie.LottieAnimationView;
import com.frolo.waveformseekbar.WaveformSeekBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import p3.f;


import controls.ControlsBinding;

/**
 * The public final helpers below need fields that only onCreate sets, chiefly binding, operation
 * and musicPlayer. Each helper ends in a throw if a field it reads is still null, so none should
 * run before onCreate has passed the view lookups.
 */
public final class MainActivity extends AppCompatActivity {

    /**
     * Holds the main screen's views and is built once in onCreate. host is the FrameLayout panel,
     * primary the ControlsBinding, secondary the BottomBarBinding and content the song
     * RecyclerView, as the casts across this class read them.
     */
    public ViewBinding binding;
    /**
     * Supplies the loop flag that onCreate reads twice and the duration formatting used by
     * updateTrackInfo. It is created in onCreate right after musicPlayer.
     */
    public FileOperation operation;
    /**
     * Wraps the MediaPlayer that onCreate sets looping on and that onDestroy releases. Its
     * listener field is given a PlayerListener during onCreate.
     */
    public MusicPlayer musicPlayer;
    /**
     * The same view object as the waveform held in the ControlsBinding. onCreate copies it here
     * and then uses it for the seek callback, the sample bars and the starting progress.
     */
    public WaveformSeekBar waveformSeekBar;
    /**
     * A second ViewBinding used as a holder for connectivity and phone state. content is the
     * ConnectivityReceiver, host this activity, primary the TelephonyManager and secondary the
     * CallStateListener, going by the casts in onCreate and onDestroy.
     */
    public ViewBinding activityStateHandler;
    /**
     * The main-looper handler and the UpdateRunnable it runs are both stored, so onDestroy can
     * remove the pending post through the same handler it was posted on.
     */
    public Handler handler;
    public UpdateRunnable updateRunnable;
    public final AtomicBoolean busy = new AtomicBoolean(false);
    /**
     * A raw list filled from MusicDatabaseHelper.getAllMusic in onCreate before SongAdapter is
     * built on it.
     */
    public final ArrayList items = new ArrayList();

    /**
     * Static, so every instance shares it. When true, the next maybeShowRateDialog call neither
     * counts nor prompts, and that same call sets it back to false.
     */
    public static boolean skipNextRateCheck = false;
    /**
     * A static threshold read from an integer resource on every onCreate. The most recent onCreate
     * therefore sets it for all instances. maybeShowRateDialog prompts once rateCheckCount has
     * reached it.
     */
    public static int rateCheckThreshold;
    /**
     * Counts the maybeShowRateDialog calls that were not skipped. It starts at 0 for each new
     * activity instance and nothing in this class lowers it.
     */
    public int rateCheckCount = 0;
    /**
     * A static list position that onResume scrolls to when pendingScrollToSaved is true. The
     * default of -1 makes scrollToPosition choose the last item.
     */
    public static int savedPosition = -1;
    /**
     * Read and cleared in onResume, so setting it to true causes exactly one scroll on the next
     * resume.
     */
    public boolean pendingScrollToSaved = false;
    public boolean active;
    /**
     * Captures whether the player was playing at the moment maybeShowRateDialog launches the
     * prompt.
     */
    public boolean wasPlaying = false;
    /** 1 while PromptLauncher's ad is showing, 0 otherwise. */
    public int mode = 0;

    /**
     * Returns normally only from the innermost branch of the lookup chain. Every other path ends
     * in a NullPointerException that names the missing view, so a layout without one of these
     * views cannot reach the player or list setup at all.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // The decor stops fitting system windows, so content draws behind the system bars. The
        // InsetsHandler attached after setContentView then receives the window insets for its
        // view.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        super.onCreate(bundle);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // WindowInsetsControllerCompat picks its implementation by API level; the status bar
        // icons are drawn light, for the dark content behind them.
        new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(false);
        // With a null parent and attachToRoot false, inflate returns the layout's root itself.
        // That root is later cast to ConstraintLayout and passed to setContentView.
        View inflatedView = getLayoutInflater().inflate(2131558430, null, false);
        // Holds the top-level id being checked. When the chain is left by a break or a
        // fall-through, the final throw names whichever of these ids was last assigned.
        int id = 2131361870;
        FrameLayout frameLayout = (FrameLayout) a_2.B(inflatedView, 2131361870);
        // Breaking out of this labelled block jumps to the throw at the end of the method, which
        // reports the id held in the id variable.
        lookup:
        if (frameLayout != null) {
            id = 2131362076;
            View inflated = a_2.B(inflatedView, 2131362076);
            if (inflated != null) {
                // Ids inside the controls card are tracked in idInner. A missing one is reported
                // through the card's resources by the throw that follows this nested block.
                int idInner = 2131361799;
                AppCompatImageView nextButton = (AppCompatImageView) a_2.B(inflated, 2131361799);
                if (nextButton != null) {
                    idInner = 2131361800;
                    AppCompatImageView prevButton = (AppCompatImageView) a_2.B(inflated, 2131361800);
                    if (prevButton != null) {
                        idInner = 2131361801;
                        AppCompatImageView muteButton = (AppCompatImageView) a_2.B(inflated, 2131361801);
                        if (muteButton != null) {
                            idInner = 2131361807;
                            AppCompatImageView repeatButton = (AppCompatImageView) a_2.B(inflated, 2131361807);
                            if (repeatButton != null) {
                                idInner = 2131361953;
                                // These two layouts are only checked for presence and are not
                                // passed to any binding; the same holds for several children of
                                // the bottom row further down.
                                if (((LinearLayoutCompat) a_2.B(inflated, 2131361953)) != null) {
                                    idInner = 2131362101;
                                    if (((LinearLayoutCompat) a_2.B(inflated, 2131362101)) != null) {
                                        idInner = 2131362173;
                                        MaterialTextView titleText = (MaterialTextView) a_2.B(inflated, 2131362173);
                                        if (titleText != null) {
                                            idInner = 2131362215;
                                            MaterialCardView cardOne = (MaterialCardView) a_2.B(inflated, 2131362215);
                                            if (cardOne != null) {
                                                idInner = 2131362231;
                                                AppCompatImageView playButton = (AppCompatImageView) a_2.B(inflated, 2131362231);
                                                if (playButton != null) {
                                                    idInner = 2131362232;
                                                    MaterialTextView title = (MaterialTextView) a_2.B(inflated, 2131362232);
                                                    if (title != null) {
                                                        idInner = 2131362233;
                                                        TextView ttime = (TextView) a_2.B(inflated, 2131362233);
                                                        if (ttime != null) {
                                                            idInner = 2131362278;
                                                            WaveformSeekBar waveform = (WaveformSeekBar) a_2.B(inflated, 2131362278);
                                                            if (waveform != null) {
                                                                idInner = 2131362282;
                                                                MaterialCardView cardTwo = (MaterialCardView) a_2.B(inflated, 2131362282);
                                                                if (cardTwo != null) {
                                                                    MaterialCardView materialCardView = (MaterialCardView) inflated;
                                                                    // Gathers the eleven controls into one binding.
                                                                    // Later methods reach them through binding.primary
                                                                    // rather than by new lookups.
                                                                    ControlsBinding binder = new ControlsBinding(nextButton, prevButton, muteButton, repeatButton, titleText, cardOne, playButton, title, ttime, waveform, cardTwo);
                                                                    id = 2131362077;
                                                                    View inflated2 = a_2.B(inflatedView, 2131362077);
                                                                    if (inflated2 != null) {
                                                                        // Plays the same role for the bottom row that
                                                                        // idInner plays for the controls card. A missing
                                                                        // child is reported by the throw just after this
                                                                        // chain.
                                                                        int topInner = 2131361869;
                                                                        MaterialTextView snackText = (MaterialTextView) a_2.B(inflated2, 2131361869);
                                                                        if (snackText != null) {
                                                                            topInner = 2131361886;
                                                                            MaterialTextView locationText = (MaterialTextView) a_2.B(inflated2, 2131361886);
                                                                            if (locationText != null) {
                                                                                topInner = 2131361887;
                                                                                AppCompatImageView locationIcon = (AppCompatImageView) a_2.B(inflated2, 2131361887);
                                                                                if (locationIcon != null) {
                                                                                    topInner = 2131361888;
                                                                                    MaterialTextView click = (MaterialTextView) a_2.B(inflated2, 2131361888);
                                                                                    if (click != null) {
                                                                                        topInner = 2131361924;
                                                                                        MaterialCardView yesCard = (MaterialCardView) a_2.B(inflated2, 2131361924);
                                                                                        if (yesCard != null) {
                                                                                            topInner = 2131361925;
                                                                                            MaterialCardView noCard = (MaterialCardView) a_2.B(inflated2, 2131361925);
                                                                                            if (noCard != null) {
                                                                                                topInner = 2131362081;
                                                                                                MaterialButton host = (MaterialButton) a_2.B(inflated2, 2131362081);
                                                                                                if (host != null) {
                                                                                                    topInner = 2131362091;
                                                                                                    RelativeLayout permRow = (RelativeLayout) a_2.B(inflated2, 2131362091);
                                                                                                    if (permRow != null) {
                                                                                                        // Keeps only the MaterialButton and the row itself.
                                                                                                        // Later code casts them back, to MaterialButton and
                                                                                                        // LinearLayoutCompat, when adding click listeners
                                                                                                        // and switching visibility.
                                                                                                        BottomBarBinding hid = new BottomBarBinding(9, host, (LinearLayoutCompat) inflated2);
                                                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflatedView;
                                                                                                        id = 2131362257;
                                                                                                        // The song list is the last required view. If it is
                                                                                                        // missing, the break below leaves the block with id
                                                                                                        // set to the list's id.
                                                                                                        RecyclerView songs = (RecyclerView) a_2.B(inflatedView, 2131362257);
                                                                                                        if (songs != null) {
                                                                                                            // The binding is built, and the root set as content,
                                                                                                            // only after every required view was found, so all
                                                                                                            // later reads through binding see non-null views.
                                                                                                            this.binding = new ViewBinding(constraintLayout, frameLayout, binder, hid, songs);
                                                                                                            setContentView(constraintLayout);
                                                                                                            // findViewById runs after setContentView, because
                                                                                                            // only then is the layout attached to the window.
                                                                                                            // The listener then handles the window insets
                                                                                                            // delivered to that view.
                                                                                                            View host2 = findViewById(2131362109);
                                                                                                            InsetsHandler listener = new InsetsHandler(5);
                                                                                                            ViewCompat.setOnApplyWindowInsetsListener(host2, listener);
                                                                                                            LinkedHashMap linkedHashMap = BillingCache.entries;
                                                                                                            String text2 = getString(2131886175);
                                                                                                            f.d(text2, "getString(...)");
                                                                                                            // Looks up a billing entry by the text of a string
                                                                                                            // resource. When no entry matches, setup continues
                                                                                                            // without attaching a callback.
                                                                                                            BillingEntry entry = BillingCache.find(text2);
                                                                                                            if (entry != null) {
                                                                                                                BillingCallback callback = new BillingCallback(10, this);
                                                                                                                // The callback is written while holding the entry's
                                                                                                                // monitor, so other code that synchronizes on the
                                                                                                                // same entry sees the new callback.
                                                                                                                synchronized (entry) {
                                                                                                                    entry.callback = callback;
                                                                                                                }
                                                                                                            }
                                                                                                            // musicPlayer and operation must exist before the
                                                                                                            // loop flag, the player listener and setLooping
                                                                                                            // below read them. They are therefore created ahead
                                                                                                            // of all that wiring.
                                                                                                            this.musicPlayer = new MusicPlayer(this);
                                                                                                            this.operation = new FileOperation(this);
                                                                                                            // Built with this activity in both arguments. From
                                                                                                            // it, onCreate registers the receiver, and onDestroy
                                                                                                            // later unregisters the receiver and detaches the
                                                                                                            // call-state listener.
                                                                                                            this.activityStateHandler = new ViewBinding(this, this);
                                                                                                            // Registers for connectivity change broadcasts.
                                                                                                            // onDestroy unregisters the same receiver object
                                                                                                            // through activityStateHandler, so the two calls
                                                                                                            // must keep using that one holder.
                                                                                                            registerReceiver((ConnectivityReceiver) this.activityStateHandler.content, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                                                                                                            rateCheckThreshold = getResources().getInteger(2131427376);
                                                                                                            ViewBinding viewBinding = this.binding;
                                                                                                            // The same null check comes before each field read
                                                                                                            // in this class. On this path every field it guards
                                                                                                            // was assigned a few steps earlier, so these checks
                                                                                                            // pass.
                                                                                                            if (viewBinding == null) {
                                                                                                                f.g("binding");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            AppCompatImageView repeatView = (AppCompatImageView) ((ControlsBinding) viewBinding.primary).repeatButton;
                                                                                                            FileOperation fileOperation = this.operation;
                                                                                                            if (fileOperation == null) {
                                                                                                                f.g("operation");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            // The view in repeatButton shows the loop flag, and
                                                                                                            // setLooping further down applies the same flag to
                                                                                                            // the MediaPlayer. Both read isLoopEnabled during
                                                                                                            // onCreate, so the icon and the actual looping start
                                                                                                            // out in agreement.
                                                                                                            repeatView.setSelected(fileOperation.isLoopEnabled());
                                                                                                            ViewBinding viewBinding2 = this.binding;
                                                                                                            if (viewBinding2 == null) {
                                                                                                                f.g("binding");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            this.waveformSeekBar = (WaveformSeekBar) ((ControlsBinding) viewBinding2.primary).waveform;
                                                                                                            if (viewBinding2 == null) {
                                                                                                                f.g("binding");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            ((RecyclerView) viewBinding2.content).setHasFixedSize(false);
                                                                                                            // Orientation 1 is vertical, and the items are not
                                                                                                            // laid out in reverse.
                                                                                                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
                                                                                                            ViewBinding viewBinding3 = this.binding;
                                                                                                            if (viewBinding3 == null) {
                                                                                                                f.g("binding");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            ((RecyclerView) viewBinding3.content).setLayoutManager(linearLayoutManager);
                                                                                                            // If getAllMusic fails, the helper and the error go to
                                                                                                            // a_2.h and the error is rethrown, so onCreate stops
                                                                                                            // here. close() below runs only on the success path.
                                                                                                            MusicDatabaseHelper musicDatabaseHelper = new MusicDatabaseHelper(this);
                                                                                                            try {
                                                                                                                this.items.addAll(musicDatabaseHelper.getAllMusic());
                                                                                                            } catch (Throwable error) {
                                                                                                                try {
                                                                                                                    throw error;
                                                                                                                } catch (Throwable rethrown) {
                                                                                                                    a_2.h(musicDatabaseHelper, error);
                                                                                                                    throw rethrown;
                                                                                                                }
                                                                                                            }
                                                                                                            musicDatabaseHelper.close();
                                                                                                            // The adapter is built only after the list is filled
                                                                                                            // and the database helper is closed, so its first
                                                                                                            // layout already holds every loaded song. The
                                                                                                            // activity is passed both as the context and as a
                                                                                                            // further argument.
                                                                                                            SongAdapter songAdapter = new SongAdapter(this, this.items, this);
                                                                                                            ViewBinding viewBinding4 = this.binding;
                                                                                                            if (viewBinding4 == null) {
                                                                                                                f.g("binding");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            ((RecyclerView) viewBinding4.content).setAdapter(songAdapter);
                                                                                                            ViewBinding viewBinding5 = this.binding;
                                                                                                            if (viewBinding5 == null) {
                                                                                                                f.g("binding");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            ((AppCompatImageView) ((ControlsBinding) viewBinding5.primary).repeatButton).setOnClickListener(new MainControlsClickListener(this, 5));
                                                                                                            ViewBinding viewBinding6 = this.binding;
                                                                                                            if (viewBinding6 == null) {
                                                                                                                f.g("binding");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            ((AppCompatImageView) ((ControlsBinding) viewBinding6.primary).muteButton).setOnClickListener(new MainControlsClickListener(this, 6));
                                                                                                            WaveformSeekBar waveformSeekBar = this.waveformSeekBar;
                                                                                                            if (waveformSeekBar == null) {
                                                                                                                f.g("waveformSeekBar");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            // Seek input from the waveform reaches a
                                                                                                            // SeekBarCallback that holds this activity.
                                                                                                            waveformSeekBar.setCallback(new SeekBarCallback(14, this));
                                                                                                            MusicPlayer musicPlayer = this.musicPlayer;
                                                                                                            if (musicPlayer == null) {
                                                                                                                f.g("musicPlayer");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            // Events from the MusicPlayer reach this activity
                                                                                                            // through the PlayerListener stored here. The
                                                                                                            // listener is in place before the play, next and
                                                                                                            // previous buttons get their click listeners.
                                                                                                            musicPlayer.listener = new PlayerListener(1, this);
                                                                                                            ViewBinding viewBinding7 = this.binding;
                                                                                                            if (viewBinding7 == null) {
                                                                                                                f.g("binding");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            ((AppCompatImageView) ((ControlsBinding) viewBinding7.primary).playButton).setOnClickListener(new MainControlsClickListener(this, 7));
                                                                                                            MusicPlayer musicPlayer2 = this.musicPlayer;
                                                                                                            if (musicPlayer2 == null) {
                                                                                                                f.g("musicPlayer");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            FileOperation fileOperation2 = this.operation;
                                                                                                            if (fileOperation2 == null) {
                                                                                                                f.g("operation");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            ((MediaPlayer) musicPlayer2.mediaPlayer).setLooping(fileOperation2.isLoopEnabled());
                                                                                                            ViewBinding viewBinding8 = this.binding;
                                                                                                            if (viewBinding8 == null) {
                                                                                                                f.g("binding");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            ((AppCompatImageView) ((ControlsBinding) viewBinding8.primary).nextButton).setOnClickListener(new MainControlsClickListener(this, 8));
                                                                                                            ViewBinding viewBinding9 = this.binding;
                                                                                                            if (viewBinding9 == null) {
                                                                                                                f.g("binding");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            ((AppCompatImageView) ((ControlsBinding) viewBinding9.primary).prevButton).setOnClickListener(new MainControlsClickListener(this, 0));
                                                                                                            ViewBinding viewBinding10 = this.binding;
                                                                                                            if (viewBinding10 == null) {
                                                                                                                f.g("binding");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            ((LinearLayoutCompat) ((BottomBarBinding) viewBinding10.secondary).snackText).setOnClickListener(new MainControlsClickListener(this, 1));
                                                                                                            ViewBinding viewBinding11 = this.binding;
                                                                                                            if (viewBinding11 == null) {
                                                                                                                f.g("binding");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            ((MaterialButton) ((BottomBarBinding) viewBinding11.secondary).locationText).setOnClickListener(new MainControlsClickListener(this, 2));
                                                                                                            ViewBinding viewBinding12 = this.binding;
                                                                                                            if (viewBinding12 == null) {
                                                                                                                f.g("binding");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            ((MaterialCardView) ((ControlsBinding) viewBinding12.primary).cardOne).setOnClickListener(new MainControlsClickListener(this, 3));
                                                                                                            ViewBinding viewBinding13 = this.binding;
                                                                                                            if (viewBinding13 == null) {
                                                                                                                f.g("binding");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            ((MaterialCardView) ((ControlsBinding) viewBinding13.primary).cardTwo).setOnClickListener(new MainControlsClickListener(this, 4));
                                                                                                            // The handler is bound to the main looper, so
                                                                                                            // UpdateRunnable runs on the UI thread. It is posted
                                                                                                            // at once, and the stored reference lets onDestroy
                                                                                                            // remove it.
                                                                                                            Looper mainLooper = Looper.getMainLooper();
                                                                                                            this.handler = new Handler(mainLooper);
                                                                                                            Handler handler = this.handler;
                                                                                                            UpdateRunnable updateRunnable = new UpdateRunnable(15, this);
                                                                                                            this.updateRunnable = updateRunnable;
                                                                                                            handler.post(updateRunnable);
                                                                                                            // Placeholder waveform: short ramp up, random middle, short ramp down
                                                                                                            int[] samples = new int[50];
                                                                                                            // Indices 0 to 4 get the values 5 to 9.
                                                                                                            for (int i = 0; i < 5; i++) {
                                                                                                                samples[i] = i + 5;
                                                                                                            }
                                                                                                            // Indices 5 to 44 get nextInt(21) + 10. nextInt(21)
                                                                                                            // returns 0 to 20, so each value lies between 10 and
                                                                                                            // 30.
                                                                                                            for (int i2 = 5; i2 < 45; i2++) {
                                                                                                                samples[i2] = kotlin.random.Random.Default.nextInt(21) + 10;
                                                                                                            }
                                                                                                            // Indices 45 to 49 get 54 - i3, which runs from 9
                                                                                                            // down to 5 and mirrors the first five bars.
                                                                                                            for (int i3 = 45; i3 < 50; i3++) {
                                                                                                                samples[i3] = 54 - i3;
                                                                                                            }
                                                                                                            WaveformSeekBar waveformSeekBar2 = this.waveformSeekBar;
                                                                                                            if (waveformSeekBar2 == null) {
                                                                                                                f.g("waveformSeekBar");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            // The middle forty bars are drawn at random, so the
                                                                                                            // bar shape changes on each onCreate. It is set
                                                                                                            // before any track is loaded.
                                                                                                            waveformSeekBar2.setWaveform(samples, false);
                                                                                                            WaveformSeekBar waveformSeekBar3 = this.waveformSeekBar;
                                                                                                            if (waveformSeekBar3 == null) {
                                                                                                                f.g("waveformSeekBar");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            // Progress starts at zero, since nothing has played
                                                                                                            // yet on a new screen.
                                                                                                            waveformSeekBar3.setProgressInPercentage(0.0f);
                                                                                                            FileOperation fileOperation3 = this.operation;
                                                                                                            if (fileOperation3 == null) {
                                                                                                                f.g("operation");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            // Reads the day stored under RATE_ON_START. A null
                                                                                                            // result, meaning nothing stored, leaves shownToday
                                                                                                            // false, so the rating check is scheduled.
                                                                                                            String string = getSharedPreferences("SHARED_PREFERENCES_RATE", 0).getString("RATE_ON_START", null);
                                                                                                            boolean shownToday = false;
                                                                                                            if (string != null) {
                                                                                                                Locale locale = Locale.getDefault();
                                                                                                                // Both sides use the yyyy-MM-dd pattern in the
                                                                                                                // default locale, the same format showRateDialog
                                                                                                                // writes. Equality therefore means the stored day is
                                                                                                                // the current day. Any other stored text just fails
                                                                                                                // to match.
                                                                                                                shownToday = new SimpleDateFormat("yyyy-MM-dd", locale).format(new Date()).equals(string);
                                                                                                            }
                                                                                                            if (!shownToday) {
                                                                                                                // This handler is a fresh local that is never
                                                                                                                // stored, so onDestroy does not remove this post.
                                                                                                                Handler handler2 = new Handler(getMainLooper());
                                                                                                                RateCheckRunnable rateCheckRunnable = new RateCheckRunnable(12, this);
                                                                                                                // Generator seeded with 5000; picks a delay in [0, 15000) ms
                                                                                                                kotlin.random.Random backoff = kotlin.random.RandomKt.Random(5000);
                                                                                                                long value;
                                                                                                                long delay;
                                                                                                                do {
                                                                                                                    // The unsigned shift by one clears the sign bit,
                                                                                                                    // giving a value from 0 up to Long.MAX_VALUE. Its
                                                                                                                    // remainder by 15000 then lies from 0 to 14999.
                                                                                                                    value = backoff.nextLong() >>> 1;
                                                                                                                    delay = value % 15000L;
                                                                                                                } while (value - delay + 14999L < 0L);
                                                                                                                handler2.postDelayed(rateCheckRunnable, delay);
                                                                                                            }
                                                                                                            // Registered with this activity as lifecycle owner,
                                                                                                            // so the back callback is active only while the
                                                                                                            // activity is started and is removed when it is
                                                                                                            // destroyed.
                                                                                                            getOnBackPressedDispatcher().addCallback(this, new LifecycleCallback(this, 2));
                                                                                                            return;
                                                                                                        }
                                                                                                        // Reached only when the song list view is missing;
                                                                                                        // id then holds the list's id for the final throw.
                                                                                                        break lookup;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                        // Reports a missing bottom-row child, using the
                                                                        // row's own resources to turn topInner into a
                                                                        // resource name.
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(inflated2.getResources().getResourceName(topInner)));
                                                                    }
                                                                    // Reached when the bottom row itself is missing; id
                                                                    // still holds the row's id.
                                                                    break lookup;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reports a missing child of the controls card, named through the card's resources
                // from idInner.
                throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(idInner)));
            }
        }
        // Reached when the outer FrameLayout, the controls card, the bottom row or the song list
        // is missing. getResourceName turns the id in id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(id)));
    }

    /**
     * Cleanup runs in a fixed order: the update task, then the receiver and the call-state
     * listener, then the player. If any of these fields is null, the method ends in a throw before
     * super.onDestroy runs, and the later steps are left undone.
     */
    @Override
    public final void onDestroy() {
        Handler handler = this.handler;
        if (handler == null) {
            f.g("handler");
            throw null;
        }
        UpdateRunnable updateRunnable = this.updateRunnable;
        if (updateRunnable != null) {
            // The update task is removed first, so no pending post of it remains on this handler
            // when the player is released below.
            handler.removeCallbacks(updateRunnable);
            ViewBinding viewBinding = this.activityStateHandler;
            if (viewBinding == null) {
                f.g("activityStateHandler");
                throw null;
            }
            ((MainActivity) viewBinding.host).unregisterReceiver((ConnectivityReceiver) viewBinding.content);
            ViewBinding viewBinding2 = this.activityStateHandler;
            if (viewBinding2 == null) {
                f.g("activityStateHandler");
                throw null;
            }
            // Below API 31, the call-state listener is detached by calling listen with
            // LISTEN_NONE, whose value is 0. From API 31 on, this step is skipped.
            if (Build.VERSION.SDK_INT < 31) {
                ((TelephonyManager) viewBinding2.primary).listen((CallStateListener) viewBinding2.secondary, 0);
            }
            MusicPlayer musicPlayer = this.musicPlayer;
            if (musicPlayer != null) {
                ((MediaPlayer) musicPlayer.mediaPlayer).release();
                super.onDestroy();
                return;
            }
            f.g("musicPlayer");
            throw null;
        }
        f.g("updateRunnable");
        throw null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared after the scroll, so each request causes one scroll. If
        // savedPosition is still -1 and the list has 10 songs, scrollToPosition goes to index 9.
        if (this.pendingScrollToSaved) {
            scrollToPosition(savedPosition);
            this.pendingScrollToSaved = false;
        }
    }

    /**
     * Counts calls and, once the count has reached rateCheckThreshold, launches PromptLauncher on
     * that call and every call after it. With a threshold of 3, the first three calls raise the
     * count from 0 to 3 without prompting. The fourth call sees 3 >= 3, prompts and raises the
     * count to 4, and the same happens on every later call.
     */
    public final void maybeShowRateDialog() {
        if (!skipNextRateCheck) {
            if (this.rateCheckCount >= rateCheckThreshold) {
                MusicPlayer musicPlayer = this.musicPlayer;
                if (musicPlayer == null) {
                    f.g("musicPlayer");
                    throw null;
                }
                // Saved before PromptLauncher.launch, so it records playback as it was before the
                // prompt appeared.
                this.wasPlaying = musicPlayer.isPlaying();
                PromptLauncher.launch(this, new MainFinishLambda(this, 0));
            }
            this.rateCheckCount++;
        }
        // Runs on both paths. A skipped call clears the flag, and an unskipped call leaves it
        // false.
        skipNextRateCheck = false;
    }

    /**
     * This only ever sets selected to true on the view in playButton. Nothing here clears it.
     */
    public final void markPlayButtonSelected() {
        ViewBinding viewBinding = this.binding;
        if (viewBinding == null) {
            f.g("binding");
            throw null;
        }
        ((AppCompatImageView) ((ControlsBinding) viewBinding.primary).playButton).setSelected(true);
    }

    /**
     * Wraps the target into range before scrolling. A position at or past the end becomes 0, and a
     * negative one becomes the last index, so with 10 items, 10 goes to 0 and -1 goes to 9. A
     * missing adapter counts as 0 items, so any non-negative position then becomes 0.
     */
    public final void scrollToPosition(int savedPosition2) {
        try {
            // The adjusted target is kept in an IntRef, so the ScrollRunnable posted below reads
            // the same value that the immediate scroll used.
            final kotlin.jvm.internal.Ref.IntRef scrollTarget = new kotlin.jvm.internal.Ref.IntRef();
            scrollTarget.element = savedPosition2;
            ViewBinding viewBinding = this.binding;
            if (viewBinding == null) {
                f.g("binding");
                throw null;
            }
            RecyclerView.Adapter adapter = ((RecyclerView) viewBinding.content).getAdapter();
            int itemCount = adapter != null ? adapter.getItemCount() : 0;
            int position = scrollTarget.element;
            if (itemCount <= position) {
                scrollTarget.element = 0;
            } else if (position < 0) {
                ViewBinding viewBinding2 = this.binding;
                if (viewBinding2 == null) {
                    f.g("binding");
                    throw null;
                }
                RecyclerView.Adapter adapter2 = ((RecyclerView) viewBinding2.content).getAdapter();
                scrollTarget.element = (adapter2 != null ? adapter2.getItemCount() : 0) - 1;
            }
            ViewBinding viewBinding3 = this.binding;
            if (viewBinding3 == null) {
                f.g("binding");
                throw null;
            }
            // Scrolls at once through the layout manager; this step is skipped when no layout
            // manager is set.
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) viewBinding3.content).getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPosition(scrollTarget.element);
            }
            ViewBinding viewBinding4 = this.binding;
            // A ScrollRunnable gets the same target again 50 ms later. It is posted on the
            // RecyclerView, so it runs on the main thread.
            if (viewBinding4 != null) {
                ((RecyclerView) viewBinding4.content).postDelayed(new ScrollRunnable(2, this, scrollTarget), 50L);
            } else {
                f.g("binding");
                throw null;
            }
        } catch (Throwable error) {
            // Any Throwable from the steps above is caught and wrapped by createFailure. The
            // result is discarded, so callers such as onResume see no exception.
            kotlin.ResultKt.createFailure(error);
        }
    }

    /**
     * Shows a non-cancelable rating dialog built from its own layout and passes ratingCallback to
     * both card listeners. It then stores the current day under the key str. onCreate compares the
     * value under RATE_ON_START with the current day in the same format, so a call with that key
     * stops the startup check from being scheduled again that day.
     */
    public final void showRateDialog(String str, kotlin.jvm.functions.Function0 ratingCallback) {
        View inflatedView = getLayoutInflater().inflate(2131558527, null, false);
        // As in onCreate, id tracks the last lookup, so the throw at the end names the missing
        // view. The animation view, the frame and the text are only checked for presence.
        int id = 2131361917;
        MaterialCardView noButton = (MaterialCardView) a_2.B(inflatedView, 2131361917);
        if (noButton != null) {
            id = 2131361918;
            MaterialCardView yesButton = (MaterialCardView) a_2.B(inflatedView, 2131361918);
            if (yesButton != null) {
                id = 2131362014;
                if (((LottieAnimationView) a_2.B(inflatedView, 2131362014)) != null) {
                    id = 2131362041;
                    if (((FrameLayout) a_2.B(inflatedView, 2131362041)) != null) {
                        id = 2131362115;
                        if (((MaterialTextView) a_2.B(inflatedView, 2131362115)) != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflatedView;
                            com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this);
                            dialogBuilder.setView(constraintLayout);
                            // With cancelable false, back presses and outside touches do not close
                            // the dialog, which leaves closing it to its card listeners.
                            dialogBuilder.setCancelable(false);
                            androidx.appcompat.app.AlertDialog dialogHolder = dialogBuilder.create();
                            Window window = dialogHolder.getWindow();
                            if (window != null) {
                                // A ColorDrawable of color 0 is fully transparent, so only the
                                // inflated layout's own shape shows around the content.
                                window.setBackgroundDrawable(new ColorDrawable(0));
                            }
                            // Listeners are attached right after show(). This code runs on the
                            // main thread, which dispatches clicks, so no click can be handled
                            // before they are set.
                            dialogHolder.show();
                            noButton.setOnClickListener(new RateConfirmClickListener(dialogHolder, ratingCallback));
                            yesButton.setOnClickListener(new DismissClickListener(this, dialogHolder, ratingCallback));
                            FileOperation fileOperation = this.operation;
                            if (fileOperation == null) {
                                f.g("operation");
                                throw null;
                            }
                            // The day is written only after the dialog has been shown. apply()
                            // updates the in-memory preferences at once and writes to disk in the
                            // background, so a later read in this process already sees it.
                            SharedPreferences.Editor edit = getSharedPreferences("SHARED_PREFERENCES_RATE", 0).edit();
                            edit.putString(str, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
                            edit.apply();
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(id)));
    }

    /**
     * Always gives the bottom row and the FrameLayout in binding.host opposite visibility. With
     * hidden true, the frame becomes VISIBLE (0) and the row GONE (8); with false, the row is
     * shown and the frame is gone.
     */
    public final void setPanelHidden(boolean hidden) {
        ViewBinding viewBinding = this.binding;
        if (viewBinding == null) {
            f.g("binding");
            throw null;
        }
        ((LinearLayoutCompat) ((BottomBarBinding) viewBinding.secondary).snackText).setVisibility(!hidden ? 0 : 8);
        ViewBinding viewBinding2 = this.binding;
        if (viewBinding2 != null) {
            ((FrameLayout) viewBinding2.host).setVisibility(hidden ? 0 : 8);
        } else {
            f.g("binding");
            throw null;
        }
    }

    /**
     * Sets the duration text from the player's getDuration(), read at call time in milliseconds
     * and formatted by FileOperation.formatDuration, and sets the title text to str. The displayed
     * duration is whatever the MediaPlayer reports for the source it holds when this runs.
     */
    public final void updateTrackInfo(String str) {
        ViewBinding viewBinding = this.binding;
        if (viewBinding == null) {
            f.g("binding");
            throw null;
        }
        MaterialTextView materialTextView = (MaterialTextView) ((ControlsBinding) viewBinding.primary).durationText;
        FileOperation fileOperation = this.operation;
        if (fileOperation == null) {
            f.g("operation");
            throw null;
        }
        MusicPlayer musicPlayer = this.musicPlayer;
        if (musicPlayer == null) {
            f.g("musicPlayer");
            throw null;
        }
        materialTextView.setText(FileOperation.formatDuration(((MediaPlayer) musicPlayer.mediaPlayer).getDuration()));
        ViewBinding viewBinding2 = this.binding;
        if (viewBinding2 != null) {
            ((MaterialTextView) ((ControlsBinding) viewBinding2.primary).titleText).setText(str);
        } else {
            f.g("binding");
            throw null;
        }
    }
}
