package ads;

/**
 * Stand-in for Google Mobile Ads' AdListener (the SDK is not served here): the ad events a banner
 * or full-screen ad reports; each does nothing unless overridden.
 */
public abstract class AdEventListener {
    public void onAdFailedToLoad(AdError adError) {}

    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdOpened() {}

    public void onAdImpression() {}

    public void onAdLoaded() {}
}
