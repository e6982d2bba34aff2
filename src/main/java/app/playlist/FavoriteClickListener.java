/*
 * Flips one song's favourite flag from a row tap, then copies the new value into the row's icon
 * and the music table, so all three agree.
 */
package app.playlist;

import android.view.View;

import database.MusicDatabaseHelper;
import model.MusicItem;

/** A row's heart: flips the song's favourite flag, on screen and in the table. */
public final class FavoriteClickListener implements View.OnClickListener {
    public final MusicItem song;
    public final SongViewHolder holder;

    public FavoriteClickListener(MusicItem song, SongViewHolder holder) {
        this.song = song;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        song.favorite = !song.favorite;
        holder.favoriteIcon.setSelected(song.favorite);
        // The helper is opened for each tap and closed by try-with-resources; setFavorite writes 1
        // or 0 to FAVORITE in the row with the song's ID.
        try (MusicDatabaseHelper databaseHelper = new MusicDatabaseHelper(view.getContext())) {
            databaseHelper.setFavorite(song.id, song.favorite);
        }
    }
}
