/*
 * Gives Java code Kotlin's Unit instance to return from functions.
 */
package result;

import kotlin.Unit;

// Adapter: kotlin.Unit's instance.
public final class Done {
    public static final Unit VALUE = Unit.INSTANCE;

    private Done() {}
}
