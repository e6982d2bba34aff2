package app.playlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import q0.Y_2;

public final class SongViewHolder extends Y_2 {
    public CardView cardView;
    public ImageView favoriteIcon;
    public ImageView menuIcon;
    public TextView artistView;
    public ImageView playingIcon;
    public TextView titleView;

    /**
     * The view fields stay null until SongAdapter.e assigns them after inflation.
     */
    public SongViewHolder(View itemView) {
        super(itemView);
    }
}
