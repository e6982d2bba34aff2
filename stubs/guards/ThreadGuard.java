package guards;

import android.os.Looper;

/** Stand-in for the Play services Preconditions check that a call runs on the main thread. */
public final class ThreadGuard {
    public static void requireMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
