package app.ui.player;

import functions.NoArgFunction;

import outcomes.ResultConstants;

import runtime.BaseLambda;

/**
 * No-arg function that does nothing and returns the unit constant. The shared INSTANCE avoids new
 * allocations.
 */
public final class UnitLambda extends BaseLambda
        implements NoArgFunction {

    public static final UnitLambda INSTANCE =
            new UnitLambda(0);

    public UnitLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return ResultConstants.INSTANCE;
    }

}
