package ads;

import android.os.Bundle;

import requests.RequestBuilder;

/** Stand-in for Google Mobile Ads' AdRequest: what an ad load asks for. */
public final class AdRequestData {
    public final Bundle extras;

    public AdRequestData(RequestBuilder builder) {
        this.extras = new Bundle(builder.extras);
    }
}
