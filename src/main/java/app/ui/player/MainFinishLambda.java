/*
 * Zero-argument callback for MainActivity. Kind 0 sets the activity's mode field to 0, any other
 * kind finishes the activity, and both return Unit.
 */
package app.ui.player;

import com.calridor.uranJuzmmaisharyfasyfdziouii.view.MainActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class MainFinishLambda extends Lambda implements Function0 {
    public final int kind;
    public final MainActivity activity;
    public MainFinishLambda(MainActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                activity.mode = 0;
                return Unit.INSTANCE;
            default:
                activity.finish();
                return Unit.INSTANCE;
        }
    }
    
}
