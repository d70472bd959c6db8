package results;

import kotlin.Unit;

// Adapter: kotlin.Unit's instance.
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {}
}
