package presenter;

import com.ringtone.ringtoneutils.interfaces.RingtoneCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import ringtone.PlayerListener;

/**
 * The bound reference to one of PlayerListener's setters: kind 2 setRingtone, 1 setNotification,
 * 0 setAlarm. Called with the song's path and the callback that hears the outcome.
 */
public final class RingtoneSetterCallback extends FunctionReferenceImpl implements Function2 {
    public final int kind;

    public RingtoneSetterCallback(int arity, Object receiver, Class owner, String name, String signature, int kind) {
        super(arity, receiver, owner, name, signature, 0);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object path, Object callback) {
        PlayerListener listener = (PlayerListener) receiver;
        switch (kind) {
            case 2:
                listener.setRingtone((String) path, (RingtoneCallback) callback);
                break;
            case 1:
                listener.setNotification((String) path, (RingtoneCallback) callback);
                break;
            default:
                listener.setAlarm((String) path, (RingtoneCallback) callback);
                break;
        }
        return Unit.INSTANCE;
    }
}
