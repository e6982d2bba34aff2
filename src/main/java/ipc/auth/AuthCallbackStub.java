/*
 * Binder stub that decodes incoming transactions in one of three ways, picked by mode. Mode 1
 * treats this object as a BundleCallback, accepts only code 1 and reads an optional Bundle. Mode 0
 * passes every code to handleTransaction, which subclasses can override. Other modes read sign-in
 * parcelables for codes 3, 4, 6, 7, 8 and 9, but act only on code 8, which posts a task to the
 * host's handler. In every mode, codes above 16777215 go to Binder's own handling first, and other
 * codes must pass the interface token check.
 */
package ipc.auth;

import tasks.PostedTask;

import signin.ResultReceiverHost;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import callbacks.BundleCallback;
import callbacks.CallbackConstants;
import parcels.ParcelUtils;
import events.ParcelableEvent;
import events.ParcelableRequest;
import events.ParcelableResult;
import results.ResultParcelable;

public abstract class AuthCallbackStub extends Binder implements IInterface {

    public final int mode;

    /**
     * Unlike the descriptor form, this constructor does not call attachInterface.
     */
    public AuthCallbackStub(int mode) {
        this.mode = mode;
    }

    /**
     * Registers the descriptor and uses mode 0, so every call that passes the token check goes to
     * handleTransaction.
     */
    public AuthCallbackStub(String descriptor) {
        mode = 0;
        this.attachInterface(this, descriptor);
    }

    /**
     * The base version returns false for every code, so mode 0 handles nothing until a subclass
     * overrides this.
     */
    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        // Every mode returns this, because the switch has only a default case.
        switch (mode) {
            default:
                return this;
        }
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (mode) {
            case 1:
                // If Binder.onTransact declines such a code, decoding continues with that same
                // code. It cannot equal 1, so mode 1 returns false.
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(this.getInterfaceDescriptor());
                }

                // This cast fails unless the subclass also implements BundleCallback.
                BundleCallback callback = (BundleCallback) this;

                boolean resultHandled = false;
                if (code == 1) {
                    Bundle extras;
                    Parcelable.Creator<?> creator = Bundle.CREATOR;
                    int callbackCode = CallbackConstants.VALUE;
                    // A leading int says whether a Bundle follows: 0 means null, and any other
                    // value makes the Bundle be read with Bundle.CREATOR.
                    if (data.readInt() != 0) {
                        extras = (Bundle) creator.createFromParcel(data);
                    } else {
                        extras = null;
                    }

                    // Rejects the call if bytes remain after the bundle, so a caller that sends
                    // extra fields gets BadParcelableException before onBundle runs.
                    int extraData = data.dataAvail();
                    if (extraData > 0)
                        throw new BadParcelableException(
                            "Parcel data not fully consumed, unread size: " + extraData
                        );

                    callback.onBundle(extras);
                    // Success is written to reply only after onBundle has returned.
                    reply.writeNoException();

                    resultHandled = true;
                }

                return resultHandled;
            default:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(this.getInterfaceDescriptor());
                }

                // Codes 3, 4, 6, 7 and 9 read their arguments, discard them and still reply with
                // success. Unknown codes return false and write no reply.
                switch (code) {
                    case 7: {
                        Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
                        GoogleSignInAccount account = (GoogleSignInAccount) ParcelUtils.readParcelable(data,
                                GoogleSignInAccount.CREATOR);
                        break;
                    }

                    case 6: {
                        Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
                        break;
                    }

                    case 4: {
                        Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
                        break;
                    }

                    case 3: {
                        ResultParcelable resultParcelable = (ResultParcelable) ParcelUtils.readParcelable(data,
                                ResultParcelable.CREATOR);
                        ParcelableResult result = (ParcelableResult) ParcelUtils.readParcelable(data,
                                ParcelableResult.CREATOR);
                        break;
                    }

                    case 8: {
                        ParcelableRequest request = (ParcelableRequest) ParcelUtils.readParcelable(data,
                                ParcelableRequest.CREATOR);
                        // This cast assumes the subclass is a ResultReceiverHost. The request is
                        // posted to its handler, so the work runs later on that handler's thread
                        // rather than inside the binder call.
                        ResultReceiverHost host = (ResultReceiverHost) this;
                        host.handler.post(new PostedTask(12, host, request));
                        break;
                    }

                    case 9: {
                        ParcelableEvent event = (ParcelableEvent) ParcelUtils.readParcelable(data,
                                ParcelableEvent.CREATOR);
                        break;
                    }

                    default:
                        return false;
                }

                reply.writeNoException();

                return true;


            case 0:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(this.getInterfaceDescriptor());
                }

                // In mode 0, both decoding and writing the reply are left to the handleTransaction
                // override.
                return this.handleTransaction(code, data, reply);
        }
    }
}
