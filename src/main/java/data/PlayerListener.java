package data;

import android.media.MediaPlayer;

import com.calridor.uranJuzmmaisharyfasyfdziouii.view.MainActivity;

/** What the main screen does when a song ends: plays it again when repeat is on, else the next one. */
public final class PlayerListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final MainActivity activity;

    public PlayerListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        if (activity.operation.isLoopEnabled()) {
            activity.musicPlayer.start();
        } else {
            activity.scrollToPosition(++MainActivity.savedPosition);
        }
    }
}
