package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Stand-in for Google Mobile Ads' remote mediation-adapter listener (an internal binder
 * interface): the calls a mediation listener makes across to the SDK.
 */
public interface bb {
    /** the ad was closed */
    void b() throws RemoteException;

    /** the ad was clicked */
    void c() throws RemoteException;

    /** the ad failed to load, with the error described */
    void e(String error) throws RemoteException;

    /** the ad recorded an impression */
    void n() throws RemoteException;

    /** the ad was opened */
    void r() throws RemoteException;
}
