package ads;

import com.google.android.gms.internal.ads.ed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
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
}
