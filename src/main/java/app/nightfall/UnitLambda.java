/*
 * Shared no-op callback of arity zero whose invoke only returns Unit. MainStartTask and
 * MainResumeTask call it when launching their startup work fails.
 */
package app.nightfall;

import functions.NoArgCall;

import lambdas.ArityLambda;

import kotlin.Unit;

public final class UnitLambda extends ArityLambda implements NoArgCall {
    public static final UnitLambda instance = new UnitLambda(0);

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitLambda(int i) {
        super(i);
    }
}
