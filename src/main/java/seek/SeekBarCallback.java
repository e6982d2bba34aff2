/*
 * A drag on the waveform bar seeks the main screen's player to the same share of the song. For
 * example, letting go at 0.25 of a 200000 ms song seeks to 50000 ms.
 */
package seek;

import android.media.MediaPlayer;

import com.calridor.uranJuzmmaisharyfasyfdziouii.view.MainActivity;
import com.frolo.waveformseekbar.WaveformSeekBar;

/** Dragging the waveform bar seeks the loaded song to the same share of its length. */
public final class SeekBarCallback implements WaveformSeekBar.Callback {
    public final int kind;
    public final MainActivity activity;

    public SeekBarCallback(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WaveformSeekBar seekBar, float percent, boolean fromUser) {
        // Only changes made by the user seek, and only on a prepared player, since getDuration is
        // needed to scale the share.
        if (fromUser && activity.musicPlayer.prepared) {
            MediaPlayer player = activity.musicPlayer.mediaPlayer;
            player.seekTo((int) (percent * player.getDuration()));
        }
    }
}
