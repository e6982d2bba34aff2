package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import ads.AdError;
import logging.AdLog;
import mediation.BannerListener;

/**
 * Stand-in for Google Mobile Ads' internal MediationNativeListener: it hands the adapter's events
 * on to the remote listener {@code o}. {@code p} is the native ad mapper whose flags gate clicks and
 * impressions, {@code q} a custom-format ad, if any.
 */
public final class nr implements BannerListener {
    public final Object o;
    public Object p;
    public Object q;

    public nr(bb remote) {
        this.o = remote;
    }

    public final void h(AdError adError) {
        AdLog.debug("Adapter called onAdFailedToLoad with error " + adError.code + ".");
        try {
            ((bb) o).e(mm.y3(adError));
        } catch (RemoteException e) {
            AdLog.warn("#007 Could not call remote method.", e);
        }
    }
}
