package media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.ringtone.ringtoneutils.interfaces.RingtoneCallback;

import java.io.IOException;

import app.ui.player.MusicDetailFragment;
import app.ui.player.RingtoneClickListener;
import kotlin.jvm.functions.Function2;

/**
 * Plays the bundled asset songs through its own MediaPlayer. Built with a listener and a view
 * (the song page), it also applies a song as a tone and reports the outcome on that page.
 */
public final class MusicPlayer {
    /** The song that any player loaded last. */
    public static String currentPath = "";

    public final Context context;
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    /** The main screen's completion listener, or the tone setter of a song page. */
    public Object listener;
    public final Object view;
    public boolean prepared;

    public MusicPlayer(Context context) {
        this(context, null, null);
    }

    public MusicPlayer(Context context, Object listener, Object view) {
        this.context = context;
        this.listener = listener;
        this.view = view;
        mediaPlayer.setOnCompletionListener(player -> {
            if (this.listener instanceof MediaPlayer.OnCompletionListener) {
                ((MediaPlayer.OnCompletionListener) this.listener).onCompletion(player);
            }
        });
    }

    /** Loads the asset song at path, ready to start from its beginning. */
    public void prepare(String path) {
        prepared = false;
        mediaPlayer.reset();
        try (AssetFileDescriptor descriptor = context.getAssets().openFd(path)) {
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            mediaPlayer.prepare();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot play " + path, e);
        }
        currentPath = path;
        prepared = true;
    }

    public void play(String path) {
        prepare(path);
        start();
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public void start() {
        if (prepared) {
            mediaPlayer.start();
        }
    }

    public void play() {
        start();
    }

    public void resume() {
        start();
    }

    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void togglePlayback() {
        if (isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    /**
     * Hands the song at path to setter (a PlayerListener method) and shows the outcome on the song
     * page: doneText once the tone is set, or the error.
     */
    public void applyWithCallback(String path, Function2 setter, String doneText) {
        MusicDetailFragment page = (MusicDetailFragment) view;
        setter.invoke(path, new RingtoneCallback() {
            @Override
            public void onSuccess() {
                page.showToast(doneText);
            }

            @Override
            public void onFailure(Exception error) {
                page.showToast(String.valueOf(error.getMessage()));
            }
        });
    }

    /** Sets the song page's song as the ringtone (path is that song's). */
    public void applyRingtone(String path) {
        new RingtoneClickListener((MusicDetailFragment) view, 2).onClick(null);
    }
}
