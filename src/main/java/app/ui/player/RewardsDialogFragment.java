/*
 * A dialog that, when its watch-ad button is tapped, first dismisses itself and then runs the host
 * song page's RingtoneClickListener with kind 6.
 */
package app.ui.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.calridor.uranJuzmmaisharyfasyfdziouii.R;

/** Asks to watch a rewarded ad before the song page's ringtone is applied. */
public final class RewardsDialogFragment extends DialogFragment {
    /**
     * Must be set before the button is tapped, because the click passes it to
     * RingtoneClickListener as the page to act on.
     */
    public MusicDetailFragment host;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rewards, container, false);
        view.findViewById(R.id.btnWatchAd).setOnClickListener(button -> {
            dismiss();
            new RingtoneClickListener(host, 6).onClick(button);
        });
        return view;
    }
}
