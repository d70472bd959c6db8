/*
 * Static pass-throughs to Kotlin runtime helpers for null checks, equality, Result failures and
 * one-element lists; each method only delegates, so it throws exactly when the helper does.
 */
package checks;

import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

// Adapter: Kotlin's null checks and Result helpers under the name the app's Java files use.
public final class Checks {
    private Checks() {}

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    /**
     * Wraps the throwable in Kotlin's Result failure object; passing that object to throwOnFailure
     * rethrows the throwable.
     */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * Returns an immutable one-element list.
     */
    public static List toParams(Object element) {
        return CollectionsKt.listOf(element);
    }
}
