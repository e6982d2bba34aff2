/*
 * One click listener shared by MainActivity's player controls, with action choosing the effect.
 * The actions cover play/pause, stepping the static savedPosition back or forward and scrolling to
 * it, and the FileOperation primary and secondary actions. They also cover a share chooser,
 * toggling repeat and saving it to shared preferences, and mute. Each branch reads the activity
 * fields it needs (binding, operation or musicPlayer) at click time and ends in an exception if
 * one is still null.
 */
package app.ui.player;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.calridor.uranJuzmmaisharyfasyfdziouii.view.MainActivity;

import media.MusicPlayer;
import controls.ControlsBinding;
import operations.FileOperation;
import runtime.Checks;
import state.ViewBinding;

public final class MainControlsClickListener implements View.OnClickListener {

    /**
     * Meaning of each value: 0 steps back, 1 and 2 run the secondary action, 3 runs the primary
     * action, 4 shares, 5 toggles repeat, 6 toggles mute, 7 plays or pauses, and any other value
     * steps forward.
     */
    public final int action;

    public final MainActivity activity;

    public MainControlsClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;

        switch (action) {
            case 7:
                int defaultIndex = MainActivity.savedPosition;

                // The play button's selected state flips only when savedPosition is 0 or more, but
                // the play or pause below runs whatever the position is.
                boolean ifValidPlaying = MainActivity.savedPosition >= 0;
                if (ifValidPlaying) {
                    ViewBinding playBinding = activity.binding;
                    if (playBinding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    ControlsBinding viewBinding = (ControlsBinding) playBinding.primary;
                    AppCompatImageView playBtn = (AppCompatImageView) viewBinding.playButton;
                    playBtn.setSelected(!playBtn.isSelected());
                }
                MusicPlayer musicPlayer = activity.musicPlayer;
                if (musicPlayer == null) {
                    Checks.throwUninitialized("musicPlayer");
                    throw null;
                }
                // Whether to pause or play is decided by the player's own isPlaying, not by the
                // button's state.
                if (musicPlayer.isPlaying()) {
                    musicPlayer = activity.musicPlayer;
                    if (musicPlayer == null) {
                        Checks.throwUninitialized("musicPlayer");
                        throw null;
                    }
                    musicPlayer.pause();
                } else {
                    musicPlayer = activity.musicPlayer;
                    if (musicPlayer == null) {
                        Checks.throwUninitialized("musicPlayer");
                        throw null;
                    }
                    musicPlayer.play();
                }

                break;

            case 0:
                defaultIndex = MainActivity.savedPosition;
                // Decrements the shared static before scrolling, and nothing here keeps it at or
                // above 0. From 0 the call gets -1, which the play/pause branch then treats as
                // having no position.
                int p = --MainActivity.savedPosition;
                activity.scrollToPosition(p);

                break;

            // Actions 1 and 2 run the same secondary action.
            case 1:
                defaultIndex = MainActivity.savedPosition;

                FileOperation operation = activity.operation;
                if (operation == null) {
                    Checks.throwUninitialized("operation");
                    throw null;
                }

                operation.performSecondaryAction();

                break;

            case 2:
                defaultIndex = MainActivity.savedPosition;

                operation = activity.operation;
                if (operation == null) {
                    Checks.throwUninitialized("operation");
                    throw null;
                }

                operation.performSecondaryAction();

                break;

            case 3:
                defaultIndex = MainActivity.savedPosition;

                operation = activity.operation;
                if (operation == null) {
                    Checks.throwUninitialized("operation");
                    throw null;
                }

                operation.performPrimaryAction();

                break;

            case 4:
                defaultIndex = MainActivity.savedPosition;

                operation = activity.operation;
                if (operation == null) {
                    Checks.throwUninitialized("operation");
                    throw null;
                }

                // The shared text is one string resource followed by another string resource plus
                // the package name, so the package name comes last. The subject and the chooser
                // title are further string resources.
                Intent sendIntent = new Intent("android.intent.action.SEND");
                sendIntent.setType("text/plain");
                // Strings are read, and the chooser started, through the FileOperation's activity
                // rather than this listener's activity.
                Activity context = operation.activity;
                sendIntent.putExtra("android.intent.extra.SUBJECT", context.getString(2131886111));
                String intentString = context.getString(2131886286) + context.getPackageName();
                sendIntent.putExtra("android.intent.extra.TEXT", context.getString(2131886354)
                        + intentString);
                context.startActivity(Intent.createChooser(sendIntent, context.getString(2131886345)));

                break;

            case 5:
                defaultIndex = MainActivity.savedPosition;

                ViewBinding binding = activity.binding;
                if (binding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                AppCompatImageView repeatBtn = (AppCompatImageView) ((ControlsBinding) binding.primary).repeatButton;

                operation = activity.operation;
                if (operation == null) {
                    Checks.throwUninitialized("operation");
                    throw null;
                }

                // The new repeat state is the inverse of what operation reports, and the button
                // shows it first.
                boolean turnOnRepeat = !operation.isLoopEnabled();
                repeatBtn.setSelected(turnOnRepeat);

                operation = activity.operation;
                if (operation == null) {
                    Checks.throwUninitialized("operation");
                    throw null;
                }

                binding = activity.binding;
                if (binding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // The value saved is read back from the button, not from operation, so the stored
                // flag matches what the button now shows.
                turnOnRepeat = ((AppCompatImageView) ((ControlsBinding) binding.primary).repeatButton).isSelected();
                context = operation.activity;

                // Mode 0 is Context.MODE_PRIVATE. apply commits asynchronously, so IS_REPEAT may
                // not yet be written to disk when onClick returns.
                SharedPreferences.Editor editor =
                        context.getSharedPreferences("SHARED_PREFERENCES_REPEAT", 0).edit();
                editor.putBoolean("IS_REPEAT", turnOnRepeat);
                editor.apply();

                break;

            case 6:
                // player volume
                defaultIndex = MainActivity.savedPosition;

                binding = activity.binding;
                if (binding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ControlsBinding viewBinding = (ControlsBinding) binding.primary;
                AppCompatImageView volumeSw = (AppCompatImageView) viewBinding.muteButton;
                volumeSw.setSelected(!volumeSw.isSelected());

                // mute volume
                binding = activity.binding;
                if (binding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                viewBinding = (ControlsBinding) binding.primary;
                // A selected button sets both channels to 0, and an unselected one sets them back
                // to full volume 1. The player's current volume is never read.
                if (((AppCompatImageView) viewBinding.muteButton).isSelected()) {
                    MusicPlayer systemPlayer = activity.musicPlayer;

                    if (systemPlayer == null) {
                        Checks.throwUninitialized("musicPlayer");
                        throw null;
                    }

                    ((MediaPlayer) systemPlayer.mediaPlayer).setVolume(0f, 0f);
                } else {
                    MusicPlayer systemPlayer = activity.musicPlayer;

                    if (systemPlayer == null) {
                        Checks.throwUninitialized("musicPlayer");
                        throw null;
                    }

                    ((MediaPlayer) systemPlayer.mediaPlayer).setVolume(1f, 1f);
                }

                break;

            default:
                defaultIndex = MainActivity.savedPosition;

                // Any action value not listed above increments the shared static and scrolls to
                // it; there is no upper-bound check here.
                p = ++MainActivity.savedPosition;
                activity.scrollToPosition(p);

                break;
        }
    }
}
