package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ads.AdRequestData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Google Mobile Ads' full-screen (interstitial and rewarded) ad. There is no ad
 * server here: a load never fills, unless a test's own call sets {@link #fill}. A shown ad counts
 * as watched to the end: {@code onClosed} runs on the main thread once it is dismissed.
 */
public final class ed {
    /** Only a test sets this. */
    public static boolean fill = false;

    public boolean shown;

    /** Hands the loaded ad, or null when nothing filled, to {@code onLoaded} on the main thread. */
    public static void load(AdRequestData request, Function1 onLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> onLoaded.invoke(fill ? new ed() : null));
    }

    public final void show(Activity activity, Function0 onClosed) {
        shown = true;
        new Handler(Looper.getMainLooper()).post(onClosed::invoke);
    }
}
