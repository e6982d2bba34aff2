/*
 * Zero-argument factory for FirstActivity. Kind 0 returns a string array from resources, and any
 * other kind builds a new FileOperation for the activity; each invoke creates its result afresh.
 */
package app.ui.player;

import com.calridor.uranJuzmmaisharyfasyfdziouii.view.FirstActivity;

import kotlin.jvm.functions.Function0;
import operations.FileOperation;
import kotlin.jvm.internal.Lambda;

public final class InitializerLambda extends Lambda implements Function0 {
    public final int kind;
    public final FirstActivity activity;
    public InitializerLambda(FirstActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return activity.getResources().getStringArray(2130903040);
            default:
                return new FileOperation(activity);
        }
    }
    
}
