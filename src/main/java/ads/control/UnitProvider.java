/*
 * A zero-argument callback that always returns Unit. The constructor ignores its int, so both
 * shared instances behave the same.
 */
package ads.control;

import functions.Callback0;

import lambdas.BaseLambda;

import kotlin.Unit;

public final class UnitProvider extends BaseLambda implements Callback0 {
  public static final UnitProvider zeroArgInstance = new UnitProvider(0);
  public static final UnitProvider oneArgInstance = new UnitProvider(1);

  public UnitProvider(int i) {
    super(0);
  }

  @Override
  public final Object invoke() {
    return Unit.INSTANCE;
  }
}
