package actions;

import android.view.View;

import app.ui.player.MusicDetailFragment;
import app.ui.player.OptionsDialogFragment;
import database.MusicDatabaseHelper;

/** The options sheet's delete card: removes the page's song from the table and closes the customize screen. */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final OptionsDialogFragment fragment;

    public ClickAction(int kind, OptionsDialogFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MusicDetailFragment page = fragment.adapter;
        try (MusicDatabaseHelper databaseHelper = new MusicDatabaseHelper(view.getContext())) {
            databaseHelper.deleteMusic(page.music.id);
        }
        fragment.dismiss();
        page.closeHost();
    }
}
