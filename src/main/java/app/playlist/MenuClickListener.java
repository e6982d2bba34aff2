/*
 * Opens the customize screen for one list row, passing that row's position so the new screen can
 * start on the same song.
 */
package app.playlist;

import android.content.Intent;
import android.view.View;

import com.calridor.uranJuzmmaisharyfasyfdziouii.view.CustomizeRingtoneActivity;

/** A row's menu: opens the customize screen at that song. */
public final class MenuClickListener implements View.OnClickListener {
    public final SongAdapter adapter;
    public final int position;

    public MenuClickListener(SongAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, CustomizeRingtoneActivity.class);
        // The position is fixed when the listener is built; it is the row's index in the list, not
        // the song's database ID.
        intent.putExtra("CURRENT_POSITION", position);
        adapter.activity.startActivity(intent);
    }
}
