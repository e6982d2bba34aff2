/*
 * Binds a list of MusicItem songs to card rows in a RecyclerView and wires each row's clicks.
 * onCreateViewHolder inflates a row and caches its child views in a SongViewHolder.
 * onBindViewHolder fills in the title and artist, marks the favourite icon from the song, and
 * highlights the row whose index equals lastPosition with a different card and title colour. New
 * favourite, menu and row click listeners are created on every bind, and the row listener updates
 * lastPosition.
 */
package app.playlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.calridor.uranJuzmmaisharyfasyfdziouii.R;
import com.calridor.uranJuzmmaisharyfasyfdziouii.view.MainActivity;

import java.util.ArrayList;

import model.MusicItem;
import androidx.recyclerview.widget.RecyclerView;

public final class SongAdapter extends RecyclerView.Adapter {
    /**
     * -1 matches no index, so no row is highlighted until SongClickListener writes this field;
     * each rebind reads it.
     */
    public int lastPosition = -1;
    public final MainActivity activity;
    public final ArrayList<MusicItem> songs;
    public final MainActivity parentActivity;

    public SongAdapter(MainActivity activity, ArrayList<MusicItem> songs, MainActivity activity2) {
        this.parentActivity = activity;
        this.songs = songs;
        this.activity = activity2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds only for holders created by onCreateViewHolder.
        SongViewHolder songHolder = (SongViewHolder) holder;
        MusicItem song = this.songs.get(i);
        songHolder.titleView.setText(song.title);
        songHolder.artistView.setText(song.artist);
        songHolder.playingIcon.setSelected(i == lastPosition);
        boolean isFavorite = song.favorite;
        ImageView favIcon = songHolder.favoriteIcon;
        favIcon.setSelected(isFavorite);
        // These are the colours for a row that is not current. With lastPosition 3, only row 3
        // switches to the pair below and gets its playing icon selected.
        int bgColor = 2131099773;
        int textColor = 2131100595;
        if (i == lastPosition) {
            bgColor = 2131099772;
            textColor = 2131100594;
        }
        View itemView = holder.itemView;
        songHolder.cardView.setCardBackgroundColor(itemView.getContext().getColor(bgColor));
        songHolder.titleView.setTextColor(itemView.getContext().getColor(textColor));
        // The listeners capture this bind's song and position and are replaced on each rebind, so
        // a recycled view acts on its current row.
        favIcon.setOnClickListener(new FavoriteClickListener(song, songHolder));
        songHolder.menuIcon.setOnClickListener(new MenuClickListener(this, i));
        itemView.setOnClickListener(new SongClickListener(this, holder, songHolder, song));
    }

    @Override
    public final int getItemCount() {
        return this.songs.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root and attachToRoot false, the row is inflated unattached, and it is the
        // RecyclerView that attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558510, null, false);
        SongViewHolder songHolder = new SongViewHolder(view);
        // onBindViewHolder uses these fields unchecked, so each id must exist in the inflated
        // layout.
        songHolder.cardView = (CardView) view.findViewById(R.id.cardItem);
        songHolder.titleView = (TextView) view.findViewById(R.id.titleView);
        songHolder.artistView = (TextView) view.findViewById(R.id.artistView);
        songHolder.favoriteIcon = (ImageView) view.findViewById(R.id.favoriteSelected);
        songHolder.playingIcon = (ImageView) view.findViewById(R.id.playing);
        songHolder.menuIcon = (ImageView) view.findViewById(R.id.menuIcon);
        return songHolder;
    }
}
