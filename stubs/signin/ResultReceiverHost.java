package signin;

import android.os.Handler;

import events.ParcelableRequest;
import ipc.auth.AuthCallbackStub;

/**
 * Stand-in for Play services' sign-in client callbacks: it receives the sign-in response
 * (transaction 8 of AuthCallbackStub's default mode) and handles it on its own handler's thread.
 */
public abstract class ResultReceiverHost extends AuthCallbackStub {
    public static final String DESCRIPTOR = "com.google.android.gms.signin.internal.ISignInCallbacks";

    public final Handler handler;

    protected ResultReceiverHost(Handler handler) {
        super(2);
        this.handler = handler;
        attachInterface(this, DESCRIPTOR);
    }

    public abstract void onSignInComplete(ParcelableRequest response);
}
