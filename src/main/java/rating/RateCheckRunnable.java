package rating;

import com.calridor.uranJuzmmaisharyfasyfdziouii.view.MainActivity;

import app.ui.player.UnitLambda;

/** The rate dialog that onCreate schedules, at most once a day, a while after the main screen starts. */
public final class RateCheckRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public RateCheckRunnable(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showRateDialog("RATE_ON_START", UnitLambda.INSTANCE);
    }
}
