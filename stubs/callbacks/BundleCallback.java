package callbacks;

import android.os.Bundle;

/** Stand-in for a Play services callback interface whose one call (code 1) hands over a Bundle, or null. */
public interface BundleCallback {
    void onBundle(Bundle extras);
}
