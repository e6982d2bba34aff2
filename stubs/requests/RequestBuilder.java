package requests;

import android.os.Bundle;

/** Stand-in for Google Mobile Ads' AdRequest.Builder. */
public final class RequestBuilder {
    public final Bundle extras = new Bundle();

    /** The argument is the merged-class id the app passes; it has no meaning here. */
    public RequestBuilder(int kind) {}

    public final RequestBuilder addExtras(Bundle bundle) {
        extras.putAll(bundle);
        return this;
    }
}
