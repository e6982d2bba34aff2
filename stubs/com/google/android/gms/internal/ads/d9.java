package com.google.android.gms.internal.ads;

/** Stand-in for Google Mobile Ads' custom-format native ad: when one is held, every event is handed on. */
public final class d9 {}
