package state;

import android.content.Context;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.calridor.uranJuzmmaisharyfasyfdziouii.view.MainActivity;

import telephony.CallStateListener;

/**
 * The main screen's holders. Its views: root, host (the ad container), primary (the player
 * controls), secondary (the bottom panel) and content (the song list). Or its state: host (the
 * screen), content (the connectivity receiver), primary (the telephony service) and secondary
 * (the call-state listener, which listens below API 31).
 */
public final class ViewBinding {
    public final Object root;
    public final Object host;
    public final Object primary;
    public final Object secondary;
    public final Object content;

    public ViewBinding(Object root, Object host, Object primary, Object secondary, Object content) {
        this.root = root;
        this.host = host;
        this.primary = primary;
        this.secondary = secondary;
        this.content = content;
    }

    public ViewBinding(MainActivity activity, Context context) {
        this.root = context;
        this.host = activity;
        this.content = new ConnectivityReceiver(activity);
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        CallStateListener callStateListener = new CallStateListener(activity);
        this.primary = telephonyManager;
        this.secondary = callStateListener;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }
}
