package tasks;

import android.media.MediaPlayer;

import com.calridor.uranJuzmmaisharyfasyfdziouii.view.MainActivity;

/** Moves the waveform bar with playback, twice a second for as long as the main screen lives. */
public final class UpdateRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public UpdateRunnable(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.musicPlayer.isPlaying()) {
            MediaPlayer player = activity.musicPlayer.mediaPlayer;
            int duration = player.getDuration();
            if (duration > 0) {
                activity.waveformSeekBar.setProgressInPercentage(player.getCurrentPosition() / (float) duration);
            }
        }
        // Each click posts this again: dropping the queued run keeps a single chain going.
        activity.handler.removeCallbacks(this);
        activity.handler.postDelayed(this, 500L);
    }
}
