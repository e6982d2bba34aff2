/*
 * Handles clicks for the controls of MusicDetailFragment, with actionId choosing what a click
 * does. The actions are play or pause with a spinning disc, toggling favorite, setting the track
 * as ringtone, notification or alarm, a ringtone apply gated by an ad counter, and calling
 * showRewards. Each branch reads fragment fields such as music, musicPlayer, ringtonePresenter,
 * binding or presenter, and throws if a field it needs was never assigned, so the fragment must
 * finish setup before any click arrives. Ringtone and database work goes through
 * ringtonePresenter, and ad counting through RewardsPresenter, whose counter CounterResetAction
 * later clears.
 */
package app.ui.player;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import ads.AdManager;
import androidx.fragment.app.FragmentManager;
import database.MusicDatabaseHelper;
import media.MusicPlayer;
import model.MusicItem;
import presenter.RewardsPresenter;
import presenter.RingtoneSetterCallback;
import ringtone.PlayerListener;

import com.google.android.gms.internal.ads.ed;
import com.google.android.material.card.MaterialCardView;
import com.calridor.uranJuzmmaisharyfasyfdziouii.R;

import kotlin.jvm.internal.Intrinsics;

public final class RingtoneClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. 0 is play/pause, 1 is favorite, 2 is ringtone, 3 is
     * notification, 4 is alarm, 5 is the ad-gated ringtone, and 6 and any other value call
     * showRewards.
     */
    public final int actionId;
    public final MusicDetailFragment fragment;

    public RingtoneClickListener(MusicDetailFragment musicDetailFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = musicDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.actionId;
        MusicDetailFragment musicDetailFragment = this.fragment;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(musicDetailFragment, "this$0");
                int position = musicDetailFragment.position;
                MusicItem musicItem = musicDetailFragment.music;
                if (musicItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("music");
                    throw null;
                }
                // Debug log of the list position and track path; it does not affect playback.
                Log.d("hiWeIn ", position + " + " + musicItem.path);
                // musicPlayer must be assigned even though the loaded path is read from a static
                // field, so a fragment without a player fails here.
                if (musicDetailFragment.musicPlayer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("musicPlayer");
                    throw null;
                }
                String currentPath = MusicPlayer.currentPath;
                MusicItem musicItem2 = musicDetailFragment.music;
                if (musicItem2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("music");
                    throw null;
                }
                // If this track is already loaded, the click toggles pause and resume from the
                // current isPlaying state. Any other path starts this track with play. A null
                // currentPath would make equals throw a NullPointerException.
                if (currentPath.equals(musicItem2.path)) {
                    MusicPlayer musicPlayer2 = musicDetailFragment.musicPlayer;
                    if (musicPlayer2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("musicPlayer");
                        throw null;
                    }
                    if (musicPlayer2.isPlaying()) {
                        MusicPlayer musicPlayer3 = musicDetailFragment.musicPlayer;
                        if (musicPlayer3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("musicPlayer");
                            throw null;
                        }
                        musicPlayer3.pause();
                    } else {
                        MusicPlayer musicPlayer4 = musicDetailFragment.musicPlayer;
                        if (musicPlayer4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("musicPlayer");
                            throw null;
                        }
                        musicPlayer4.resume();
                    }
                } else {
                    MusicPlayer musicPlayer5 = musicDetailFragment.musicPlayer;
                    if (musicPlayer5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("musicPlayer");
                        throw null;
                    }
                    MusicItem musicItem3 = musicDetailFragment.music;
                    if (musicItem3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("music");
                        throw null;
                    }
                    musicPlayer5.play(musicItem3.path);
                }
                ControlsBinding controlsBinding = musicDetailFragment.binding;
                if (controlsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                MusicPlayer musicPlayer6 = musicDetailFragment.musicPlayer;
                if (musicPlayer6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("musicPlayer");
                    throw null;
                }
                // The playing state is read after the toggle, so the play card's selected look
                // follows the player as it is now. For example, pausing a playing track leaves the
                // card unselected.
                boolean isPlaying = musicPlayer6.isPlaying();
                MaterialCardView materialCardView = (MaterialCardView) controlsBinding.playCard;
                materialCardView.setSelected(isPlaying);
                MusicPlayer musicPlayer7 = musicDetailFragment.musicPlayer;
                if (musicPlayer7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("musicPlayer");
                    throw null;
                }
                if (musicPlayer7.isPlaying()) {
                    Animator animator = musicDetailFragment.animator;
                    // A new animator is built only when none exists or the old one has stopped, so
                    // repeated clicks while playing don't stack rotations on the disc.
                    if (animator == null || !animator.isRunning()) {
                        ControlsBinding controlsBinding2 = musicDetailFragment.binding;
                        if (controlsBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        AppCompatImageView appCompatImageView = (AppCompatImageView) controlsBinding2.disc;
                        // One full turn every 10000 ms with a linear interpolator gives a steady
                        // 36 degrees per second. A repeat count of -1 (ValueAnimator.INFINITE)
                        // keeps it turning until stopAnimator ends it.
                        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(appCompatImageView, "rotation", 0.0f, 360.0f);
                        ofFloat.setDuration(10000L);
                        ofFloat.setInterpolator(new LinearInterpolator());
                        ofFloat.setRepeatCount(-1);
                        ofFloat.start();
                        // The animator is stored on the fragment so the isRunning check above and
                        // stopAnimator can find it on later clicks.
                        musicDetailFragment.animator = ofFloat;
                        return;
                    }
                    return;
                }
                // The player is not playing after the toggle, so the disc rotation is stopped.
                musicDetailFragment.stopAnimator();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(musicDetailFragment, "this$0");
                MusicItem musicItem4 = musicDetailFragment.music;
                if (musicItem4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("music");
                    throw null;
                }
                ControlsBinding controlsBinding3 = musicDetailFragment.binding;
                if (controlsBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The new flag is the inverse of the button's selected state, not of the stored
                // flag, and the button is then set from that flag, so the two end in step. A
                // selected button makes favorite false.
                musicItem4.favorite = !((AppCompatImageView) controlsBinding3.favoriteButton).isSelected();
                ControlsBinding controlsBinding4 = musicDetailFragment.binding;
                if (controlsBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                MusicItem musicItem5 = musicDetailFragment.music;
                if (musicItem5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("music");
                    throw null;
                }
                ((AppCompatImageView) controlsBinding4.favoriteButton).setSelected(musicItem5.favorite);
                MusicPlayer musicPlayer8 = musicDetailFragment.ringtonePresenter;
                if (musicPlayer8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ringtonePresenter");
                    throw null;
                }
                MusicItem musicItem6 = musicDetailFragment.music;
                if (musicItem6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("music");
                    throw null;
                }
                // The database helper is built on the presenter's context. It writes the item id
                // with the new flag, and the toast below reports the same flag.
                Context activity = musicPlayer8.context;
                MusicDatabaseHelper musicDatabaseHelper = new MusicDatabaseHelper(activity);
                // Closes the helper while keeping the original failure
                try {
                    musicDatabaseHelper.setFavorite(musicItem6.id, musicItem6.favorite);
                } catch (Throwable failure) {
                    try {
                        throw failure;
                    } finally {
                        W1.a_2.h(musicDatabaseHelper, failure);
                    }
                }
                // This line is reached only when setFavorite returned normally; the failure path
                // rethrows before getting here.
                musicDatabaseHelper.close();
                // The text follows the flag just saved: added_to_favorites when true,
                // removed_from_favorites when false. It is shown through the presenter's view,
                // cast to MusicDetailFragment.
                String string = musicItem6.favorite ? activity.getString(R.string.added_to_favorites) : activity.getString(R.string.removed_from_favorites);
                Intrinsics.checkNotNull(string);
                ((MusicDetailFragment) musicPlayer8.view).showToast(string);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(musicDetailFragment, "this$0");
                MusicPlayer musicPlayer9 = musicDetailFragment.ringtonePresenter;
                if (musicPlayer9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ringtonePresenter");
                    throw null;
                }
                MusicItem musicItem7 = musicDetailFragment.music;
                if (musicItem7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("music");
                    throw null;
                }
                // The presenter's listener is cast to PlayerListener and wrapped together with the
                // setRingtone name and signature. applyWithCallback then receives the track path,
                // that wrapper and the localized setting_ringtone text.
                PlayerListener listener = (PlayerListener) musicPlayer9.listener;
                String ringtonePath = musicItem7.path;
                Intrinsics.checkNotNullParameter(ringtonePath, "musicPath");
                RingtoneSetterCallback ringtoneSetter = new RingtoneSetterCallback(2, listener, PlayerListener.class, "setRingtone", "setRingtone(Ljava/lang/String;Lcom/ringtone/ringtoneutils/interfaces/RingtoneCallback;)V", 2);
                String string2 = musicPlayer9.context.getString(R.string.setting_ringtone);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                musicPlayer9.applyWithCallback(ringtonePath, ringtoneSetter, string2);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(musicDetailFragment, "this$0");
                MusicPlayer musicPlayer10 = musicDetailFragment.ringtonePresenter;
                if (musicPlayer10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ringtonePresenter");
                    throw null;
                }
                MusicItem musicItem8 = musicDetailFragment.music;
                if (musicItem8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("music");
                    throw null;
                }
                // Follows the same steps as the ringtone branch, but the wrapper names
                // setNotification and the message is setting_notification.
                PlayerListener listener2 = (PlayerListener) musicPlayer10.listener;
                String notificationPath = musicItem8.path;
                Intrinsics.checkNotNullParameter(notificationPath, "musicPath");
                RingtoneSetterCallback notificationSetter = new RingtoneSetterCallback(2, listener2, PlayerListener.class, "setNotification", "setNotification(Ljava/lang/String;Lcom/ringtone/ringtoneutils/interfaces/RingtoneCallback;)V", 1);
                String string3 = musicPlayer10.context.getString(R.string.setting_notification);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                musicPlayer10.applyWithCallback(notificationPath, notificationSetter, string3);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(musicDetailFragment, "this$0");
                MusicPlayer musicPlayer11 = musicDetailFragment.ringtonePresenter;
                if (musicPlayer11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ringtonePresenter");
                    throw null;
                }
                MusicItem musicItem9 = musicDetailFragment.music;
                if (musicItem9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("music");
                    throw null;
                }
                // Follows the same steps for setAlarm with setting_alarm. Across these three
                // branches only the method name, its signature, the last constructor argument and
                // the message differ.
                PlayerListener listener3 = (PlayerListener) musicPlayer11.listener;
                String alarmPath = musicItem9.path;
                Intrinsics.checkNotNullParameter(alarmPath, "musicPath");
                RingtoneSetterCallback alarmSetter = new RingtoneSetterCallback(2, listener3, PlayerListener.class, "setAlarm", "setAlarm(Ljava/lang/String;Lcom/ringtone/ringtoneutils/interfaces/RingtoneCallback;)V", 0);
                String string4 = musicPlayer11.context.getString(R.string.setting_alarm);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                musicPlayer11.applyWithCallback(alarmPath, alarmSetter, string4);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(musicDetailFragment, "this$0");
                // The presenter holds the ad counter and the fragment used below, so it must be
                // assigned before any ad logic runs.
                RewardsPresenter rewardsPresenter = musicDetailFragment.presenter;
                if (rewardsPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                // An ad is asked for only when none is held and none is loading.
                if (!AdManager.isLoading.get() && AdManager.interstitialAd == null) {
                    AdManager.loadAd();
                }
                // The ad is read right after a possible loadAd call. If it is still null, the
                // ringtone is applied at once and the counter is left unchanged.
                ed rewardedAd = AdManager.interstitialAd;
                // This branch applies the ringtone through the presenter's own fragment, not
                // through this listener's. When that fragment is null, the click has no further
                // effect.
                MusicDetailFragment musicDetailFragment2 = (MusicDetailFragment) rewardsPresenter.fragment;
                if (rewardedAd == null) {
                    if (musicDetailFragment2 != null) {
                        MusicPlayer musicPlayer12 = musicDetailFragment2.ringtonePresenter;
                        if (musicPlayer12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ringtonePresenter");
                            throw null;
                        }
                        MusicItem musicItem10 = musicDetailFragment2.music;
                        if (musicItem10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("music");
                            throw null;
                        }
                        musicPlayer12.applyRingtone(musicItem10.path);
                        return;
                    }
                    return;
                }
                // Every second use shows the rewards dialog instead of applying directly
                int adCount = rewardsPresenter.adNumber + 1;
                rewardsPresenter.adNumber = adCount;
                // Worked case from a stored count of 0: the first click with an ad raises it to 1
                // and applies directly, and the second raises it to 2 and shows the dialog.
                // Nothing here lowers the count, so every later click shows the dialog until
                // CounterResetAction sets it back to 0.
                if (adCount >= 2) {
                    if (musicDetailFragment2 != null) {
                        // The dialog gets the presenter's fragment as host and is shown on that
                        // fragment's parent manager with an empty tag.
                        RewardsDialogFragment rewardsDialogFragment = new RewardsDialogFragment();
                        rewardsDialogFragment.host = musicDetailFragment2;
                        FragmentManager fragmentManager = musicDetailFragment2.getParentFragmentManager();
                        rewardsDialogFragment.show(fragmentManager, "");
                    }
                    // Only the dialog path saves the count. The direct path raises adNumber in
                    // memory and leaves the stored value at its earlier number.
                    SharedPreferences.Editor editor = ((SharedPreferences) rewardsPresenter.preferences).edit();
                    editor.putInt("REWARDS_AD_NUMBER", rewardsPresenter.adNumber);
                    editor.apply();
                    return;
                }
                if (musicDetailFragment2 != null) {
                    MusicPlayer musicPlayer13 = musicDetailFragment2.ringtonePresenter;
                    if (musicPlayer13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ringtonePresenter");
                        throw null;
                    }
                    MusicItem musicItem11 = musicDetailFragment2.music;
                    if (musicItem11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("music");
                        throw null;
                    }
                    musicPlayer13.applyRingtone(musicItem11.path);
                    return;
                }
                return;
            // Case 6 and the default branch both make the same showRewards call on the presenter.
            case 6:
                Intrinsics.checkNotNullParameter(musicDetailFragment, "this$0");
                RewardsPresenter rewardsPresenter2 = musicDetailFragment.presenter;
                if (rewardsPresenter2 != null) {
                    rewardsPresenter2.showRewards();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(musicDetailFragment, "this$0");
                RewardsPresenter rewardsPresenter3 = musicDetailFragment.presenter;
                if (rewardsPresenter3 != null) {
                    rewardsPresenter3.showRewards();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
        }
    }
}
