package tasks;

import events.ParcelableRequest;
import signin.ResultReceiverHost;

/** Stand-in for Play services' task that hands a sign-in response to its host on the host's handler. */
public final class PostedTask implements Runnable {
    public final ResultReceiverHost host;
    public final ParcelableRequest response;

    /** The kind the caller passes is not used. */
    public PostedTask(int kind, ResultReceiverHost host, ParcelableRequest response) {
        this.host = host;
        this.response = response;
    }

    @Override
    public void run() {
        host.onSignInComplete(response);
    }
}
