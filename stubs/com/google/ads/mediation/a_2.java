package com.google.ads.mediation;

/**
 * Stand-in for Google Mobile Ads' native ad mapper: whether the adapter records clicks (n) and
 * impressions (m) itself, so that the SDK is told of them.
 */
public class a_2 {
    public boolean m;
    public boolean n;
}
