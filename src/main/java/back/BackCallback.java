package back;

import android.content.SharedPreferences;

import androidx.activity.OnBackPressedCallback;
import androidx.viewpager2.widget.ViewPager2;

import com.calridor.uranJuzmmaisharyfasyfdziouii.view.CustomizeRingtoneActivity;

import ads.AdManager;
import app.ui.player.CounterResetAction;
import app.ui.player.MusicDetailFragment;
import presenter.RewardsPresenter;

/**
 * Back on the customize screen closes it. Each Back raises the shown page's saved back counter;
 * from the second one on, a held interstitial is shown first, and closing it resets the counter.
 */
public final class BackCallback extends OnBackPressedCallback {
    public final CustomizeRingtoneActivity activity;
    public final int kind;

    public BackCallback(CustomizeRingtoneActivity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        // ViewPager2's adapter tags each page "f" followed by its item id, here its position.
        ViewPager2 pager = (ViewPager2) activity.binding.child;
        MusicDetailFragment page = (MusicDetailFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
        if (page != null) {
            RewardsPresenter presenter = page.presenter;
            presenter.backNumber++;
            SharedPreferences.Editor editor = presenter.preferences.edit();
            editor.putInt("BACK_NUMBER", presenter.backNumber);
            editor.apply();
            if (presenter.backNumber >= 2) {
                AdManager.showInterstitial(activity, new CounterResetAction(page, 1));
            }
        }
        activity.closeHost();
    }
}
