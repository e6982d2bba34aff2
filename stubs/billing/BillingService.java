package billing;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the Google Play billing service, which cannot be reached here. It answers "not
 * bought" for every product; only a test's own call to {@link #setPurchased} changes that.
 */
public final class BillingService {
    private static final Set<String> purchased = new HashSet<>();

    /** For tests only. */
    public static synchronized void setPurchased(String productId, boolean bought) {
        if (bought) {
            purchased.add(productId);
        } else {
            purchased.remove(productId);
        }
    }

    public static synchronized boolean isPurchased(String productId) {
        return purchased.contains(productId);
    }

    /** Answers on the main thread, as the service does once it is connected. */
    public static void query(String productId, Function1 answer) {
        new Handler(Looper.getMainLooper()).post(() -> answer.invoke(isPurchased(productId)));
    }
}
