/*
 * Handles a tap on a song row by recording the row as the adapter's current position, refreshing
 * the highlight and driving MainActivity's player. Tapping the row that is already current toggles
 * pause or play on the loaded track. Tapping any other row plays the song's path and also calls
 * the activity's rate-dialog and play-button methods. On every path, the update runnable is
 * posted, the static savedPosition is set and the shown track name is the path with its extensions
 * removed.
 */
package app.playlist;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calridor.uranJuzmmaisharyfasyfdziouii.view.MainActivity;

import model.MusicItem;

public final class SongClickListener implements android.view.View.OnClickListener {
    public final RecyclerView.ViewHolder viewHolder;
    public final SongViewHolder songHolder;
    public final MusicItem song;
    public final SongAdapter adapter;

    public SongClickListener(SongAdapter adapter, RecyclerView.ViewHolder viewHolder, SongViewHolder songHolder, MusicItem song) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.songHolder = songHolder;
        this.song = song;
    }

    @Override
    public final void onClick(View v) {
        // The previous current row is read before it is overwritten, so the two can be compared.
        int lastPosition = adapter.lastPosition;
        // Position of the clicked row in its bound adapter, or -1 when it is not bound
        int currentPosition = viewHolder.getBindingAdapterPosition();
        adapter.lastPosition = currentPosition;

        // For the same row, only this holder's playing icon flips, with no rebind. For a different
        // row, a full refresh is needed so the old row loses its highlight and the new one gains
        // it.
        if (currentPosition == lastPosition) {
            ImageView playingIcon = songHolder.playingIcon;
            playingIcon.setSelected(!playingIcon.isSelected());
        } else {
            adapter.notifyDataSetChanged();
        }

        // This is re-read after the assignment, so it equals currentPosition; for example,
        // previous 2 and a tap on row 3 gives 3, which matches lastPosition + 1.
        int position = adapter.lastPosition;
        String path = song.path;
        MainActivity activity = adapter.activity;
        if (position == lastPosition) {
            // Errors from isPlaying, pause or start are caught and handed to createFailure, so
            // they do not leave onClick.
            try {
                if (activity.musicPlayer.isPlaying()) {
                    activity.musicPlayer.pause();
                } else {
                    activity.musicPlayer.start();
                }
                activity.handler.post(activity.updateRunnable);
                MainActivity.savedPosition = position;
                String trackName = activity.operation.removeExtensions(path);
                activity.updateTrackInfo(trackName);
            } catch (Throwable ex) {
                kotlin.ResultKt.createFailure(ex);
            }
        } else if (position == lastPosition + 1) {
            activity.musicPlayer.play(path);
            activity.handler.post(activity.updateRunnable);
            MainActivity.savedPosition = position;
            String trackName = activity.operation.removeExtensions(path);
            activity.updateTrackInfo(trackName);
            activity.maybeShowRateDialog();
            activity.markPlayButtonSelected();
        } else if (position == lastPosition - 1) {
            activity.musicPlayer.play(path);
            activity.handler.post(activity.updateRunnable);
            MainActivity.savedPosition = position;
            String trackName = activity.operation.removeExtensions(path);
            activity.updateTrackInfo(trackName);
            activity.maybeShowRateDialog();
            activity.markPlayButtonSelected();
        } else {
            activity.musicPlayer.play(path);
            activity.handler.post(activity.updateRunnable);
            MainActivity.savedPosition = position;
            String trackName = activity.operation.removeExtensions(path);
            activity.updateTrackInfo(trackName);
            activity.maybeShowRateDialog();
            activity.markPlayButtonSelected();
        }
    }
}
