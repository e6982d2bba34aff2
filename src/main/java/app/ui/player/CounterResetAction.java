/*
 * Runs as a zero-argument callback owned by a MusicDetailFragment, and resets one of two counters
 * held by the fragment's RewardsPresenter. With actionId 0 it zeroes adNumber, saves it under
 * REWARDS_AD_NUMBER, and then applies the fragment's current track as ringtone through
 * ringtonePresenter. Any other actionId zeroes backNumber and saves it under BACK_NUMBER. Each
 * branch sets the field first and then stores that same field with apply(), so memory and
 * preferences match. If presenter, ringtonePresenter or music was never assigned, invoke throws
 * before any later step runs.
 */
package app.ui.player;

import android.content.SharedPreferences;

import media.MusicPlayer;
import model.MusicItem;
import presenter.RewardsPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CounterResetAction extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke: 0 resets the rewards-ad counter and applies the ringtone, and
     * every other value resets the back counter.
     */
    public final int actionId;
    public final MusicDetailFragment fragment;

    public CounterResetAction(MusicDetailFragment musicDetailFragment, int actionId) {
        super(0);
        this.actionId = actionId;
        this.fragment = musicDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                MusicDetailFragment musicDetailFragment = this.fragment;
                RewardsPresenter rewardsPresenter = musicDetailFragment.presenter;
                if (rewardsPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                // Zeroing here restarts the count that RingtoneClickListener's rewards branch
                // raises. After a reset, the next click with an ad loaded raises it only to 1 and
                // applies the ringtone directly, before the dialog comes back at 2.
                rewardsPresenter.adNumber = 0;
                SharedPreferences.Editor editor = ((SharedPreferences) rewardsPresenter.preferences).edit();
                editor.putInt("REWARDS_AD_NUMBER", rewardsPresenter.adNumber);
                editor.apply();
                MusicPlayer musicPlayer = musicDetailFragment.ringtonePresenter;
                if (musicPlayer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ringtonePresenter");
                    throw null;
                }
                MusicItem musicItem = musicDetailFragment.music;
                if (musicItem != null) {
                    musicPlayer.applyRingtone(musicItem.path);
                    return kotlin.Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("music");
                throw null;
            default:
                RewardsPresenter rewardsPresenter2 = this.fragment.presenter;
                if (rewardsPresenter2 != null) {
                    rewardsPresenter2.backNumber = 0;
                    SharedPreferences.Editor editor2 = ((SharedPreferences) rewardsPresenter2.preferences).edit();
                    editor2.putInt("BACK_NUMBER", rewardsPresenter2.backNumber);
                    editor2.apply();
                    return kotlin.Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
        }
    }
}
