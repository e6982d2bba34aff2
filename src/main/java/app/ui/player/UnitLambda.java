/*
 * Zero-argument function that does nothing and returns Unit, with a shared INSTANCE built with
 * arity 0.
 */
package app.ui.player;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class UnitLambda extends Lambda
        implements Function0 {

    public static final UnitLambda INSTANCE =
            new UnitLambda(0);

    public UnitLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

}
