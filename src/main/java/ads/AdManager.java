package ads;

import android.app.Activity;

import com.google.android.gms.internal.ads.ed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import requests.RequestBuilder;

/** Holds the one full-screen ad that the song pages and the main screen show, once it has loaded. */
public final class AdManager {
    public static final AtomicBoolean isLoading = new AtomicBoolean(false);
    public static ed interstitialAd;

    public static void loadAd() {
        isLoading.set(true);
        ed.load(new AdRequestData(new RequestBuilder(19)), ad -> {
            interstitialAd = (ed) ad;
            isLoading.set(false);
            return Unit.INSTANCE;
        });
    }

    /** Shows the held ad, which is then no longer held, and runs onClosed once it closes; with none held, nothing happens. */
    public static void showInterstitial(Activity activity, Function0 onClosed) {
        ed ad = interstitialAd;
        if (ad != null) {
            interstitialAd = null;
            ad.show(activity, onClosed);
        }
    }
}
