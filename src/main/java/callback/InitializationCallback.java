package callback;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Runs once the first screen's billing entry has its first answer: it logs it. */
public final class InitializationCallback extends Lambda implements Function0 {
    public final int kind;

    public InitializationCallback(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Log.d("Billing", "billing status loaded");
        return Unit.INSTANCE;
    }
}
