package requests;

import android.os.Bundle;

/** Stand-in for Google Mobile Ads' AdRequest.Builder. */
public final class RequestBuilder {
    public final Bundle extras = new Bundle();

    /** The kind the app passes is not used. */
    public RequestBuilder(int kind) {}

    public final RequestBuilder addExtras(Bundle bundle) {
        extras.putAll(bundle);
        return this;
    }
}
