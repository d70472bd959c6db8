/*
 * Supplies the two shared no-op callbacks that AdController starts with. invoke only unboxes its
 * argument, as a Boolean for kind 0 and as a Number otherwise, and returns Unit.
 */
package ads.control;

import functions.Callback1;

import lambdas.BaseLambda;

import kotlin.Unit;

public final class UnitArgFunction extends BaseLambda implements Callback1 {
  public static final UnitArgFunction booleanInstance = new UnitArgFunction(0);
  public static final UnitArgFunction numberInstance = new UnitArgFunction(1);
  public final int kind;

  public UnitArgFunction(int n) {
    super(1);
    this.kind = n;
  }

  @Override
  public final Object invoke(Object object) {
    Object unit = Unit.INSTANCE;
    switch (this.kind) {
      case 0: {
        ((Boolean)object).booleanValue();
        return unit;
      }
    }
    ((Number)object).intValue();
    return unit;
  }
}
