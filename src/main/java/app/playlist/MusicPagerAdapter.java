/*
 * Supplies song pages to a ViewPager2: each page is a MusicDetailFragment built on demand from the
 * song at its index, and the page count follows the list's size.
 */
package app.playlist;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import app.ui.player.MusicDetailFragment;
import model.MusicItem;

/** One song page per stored song; the activity opens the pager at the chosen one. */
public final class MusicPagerAdapter extends FragmentStateAdapter {
    public final ArrayList songs;

    public MusicPagerAdapter(FragmentActivity activity, ArrayList songs, int position) {
        super(activity);
        this.songs = songs;
    }

    @Override
    public Fragment createFragment(int position) {
        // The values go in an arguments Bundle so the fragment can be recreated with them; the
        // song travels as a Parcelable under "music" and its index under "position".
        Bundle arguments = new Bundle();
        arguments.putParcelable("music", (MusicItem) songs.get(position));
        arguments.putInt("position", position);
        MusicDetailFragment page = new MusicDetailFragment();
        page.setArguments(arguments);
        return page;
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }
}
