package app.nightfall;

import functions.NoArgCall;

import lambdas.ArityLambda;

import results.UnitValue;

/**
 * Zero-argument lambda that does nothing and returns Unit. Reuse the shared instance.
 */
public final class UnitLambda extends ArityLambda implements NoArgCall {
    public static final UnitLambda instance = new UnitLambda(0);

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }

    public UnitLambda(int i) {
        super(i);
    }
}
