/*
 * Holds one song row's card and its title, artist, favourite, playing and menu views, so each bind
 * reuses these references instead of looking them up again.
 */
package app.playlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class SongViewHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public ImageView favoriteIcon;
    public ImageView menuIcon;
    public TextView artistView;
    public ImageView playingIcon;
    public TextView titleView;

    /**
     * The view fields stay null until SongAdapter.onCreateViewHolder assigns them after inflation.
     */
    public SongViewHolder(View itemView) {
        super(itemView);
    }
}
