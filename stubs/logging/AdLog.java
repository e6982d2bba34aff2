package logging;

import android.util.Log;

/** Stand-in for Google Mobile Ads' internal logger. */
public final class AdLog {
    private static final String TAG = "Ads";

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
