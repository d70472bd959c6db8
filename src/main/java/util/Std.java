/*
 * Static pass-throughs with no logic of their own. The three list builders forward to Kotlin's
 * CollectionsKt. The failure builder and the two null checks forward to checks.Checks, with the
 * same arguments in the same order.
 */
package util;

import java.util.List;

import kotlin.collections.CollectionsKt;

// Adapter: Kotlin collection, null-check and Result helpers under the names the ad code uses.
public final class Std {
    private Std() {}

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /**
     * Builds a list of exactly one element from a single argument.
     */
    public static List listOfOne(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List mutableListOf(Object[] elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    public static Object failureOf(Throwable exception) {
        return checks.Checks.createFailure(exception);
    }

    public static void checkNotNullValue(Object value, String expression) {
        checks.Checks.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        checks.Checks.checkNotNullParameter(value, name);
    }
}
