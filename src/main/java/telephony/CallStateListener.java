/*
 * Whenever the call state leaves idle, on ringing or off-hook, this pauses the main screen's
 * player. Going back to idle does not resume playback.
 */
package telephony;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.calridor.uranJuzmmaisharyfasyfdziouii.view.MainActivity;

/** A ringing or answered call pauses the main screen's playback. */
public final class CallStateListener extends PhoneStateListener {
    public final MainActivity activity;

    public CallStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        if (state != TelephonyManager.CALL_STATE_IDLE) {
            activity.musicPlayer.pause();
        }
    }
}
