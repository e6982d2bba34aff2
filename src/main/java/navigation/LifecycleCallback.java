package navigation;

import androidx.activity.OnBackPressedCallback;

import com.calridor.uranJuzmmaisharyfasyfdziouii.view.MainActivity;

import app.ui.player.MainFinishLambda;

/** Back on the main screen asks for a rating first; either answer then closes the screen. */
public final class LifecycleCallback extends OnBackPressedCallback {
    public final MainActivity activity;
    public final int kind;

    public LifecycleCallback(MainActivity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        activity.showRateDialog("RATE_ON_BACK", new MainFinishLambda(activity, 1));
    }
}
