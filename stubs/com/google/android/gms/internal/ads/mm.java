package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import ads.AdError;
import logging.AdLog;

/**
 * Stand-in for Google Mobile Ads' internal load reporter: it describes a load error and reports it,
 * with the direction it came from, to its remote listener.
 */
public class mm {
    public final bb remote;

    public mm(bb remote) {
        this.remote = remote;
    }

    public static String y3(AdError adError) {
        return "Error code " + adError.code + ": " + adError.message;
    }

    public void z3(String error, String direction) {
        AdLog.debug("Ad failed to load (" + direction + "): " + error);
        try {
            remote.e(direction + " " + error);
        } catch (RemoteException e) {
            AdLog.warn("#007 Could not call remote method.", e);
        }
    }
}
