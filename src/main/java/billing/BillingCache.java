package billing;

import android.content.Context;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

/** The billing entries by product id: FirstActivity registers the app's one, the other screens find it. */
public final class BillingCache {
    public static final LinkedHashMap<String, BillingEntry> entries = new LinkedHashMap<>();

    /** Finds or adds the entry for productId and asks the billing service about it; callback runs on the answer. */
    public static BillingEntry register(Context context, String productId, Function0 callback) {
        BillingEntry entry;
        synchronized (entries) {
            entry = entries.get(productId);
            if (entry == null) {
                entry = new BillingEntry(productId);
                entries.put(productId, entry);
            }
        }
        entry.refresh(callback);
        return entry;
    }

    public static BillingEntry find(String productId) {
        synchronized (entries) {
            return entries.get(productId);
        }
    }
}
