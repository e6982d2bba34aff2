package prompts;

import com.calridor.uranJuzmmaisharyfasyfdziouii.view.MainActivity;
import com.google.android.gms.internal.ads.ed;

import ads.AdManager;
import kotlin.jvm.functions.Function0;

/**
 * Shows the held full-screen ad between tracks; the screen is in mode 1 until the ad closes and
 * then runs callback. With no ad held, callback runs at once.
 */
public final class PromptLauncher {
    public static void launch(MainActivity activity, Function0 callback) {
        ed ad = AdManager.interstitialAd;
        if (ad == null) {
            callback.invoke();
            return;
        }
        AdManager.interstitialAd = null;
        activity.mode = 1;
        ad.show(activity, callback);
    }
}
