package prompts;

import com.calridor.uranJuzmmaisharyfasyfdziouii.view.MainActivity;

import ads.AdManager;
import kotlin.jvm.functions.Function0;

/**
 * Shows the held full-screen ad between tracks; the screen is in mode 1 until the ad closes and
 * then runs callback. With no ad held, callback runs at once.
 */
public final class PromptLauncher {
    public static void launch(MainActivity activity, Function0 callback) {
        if (AdManager.interstitialAd == null) {
            callback.invoke();
            return;
        }
        activity.mode = 1;
        AdManager.showInterstitial(activity, callback);
    }
}
