package u9;

import java.util.List;

// Adapter: the R8 name of Kotlin's null checks and Result/list helpers used by the activities.
public final class a_2 {
    private a_2() {}

    public static void j(Object value, String expression) {
        checks.Checks.checkNotNullExpressionValue(value, expression);
    }

    public static void k(Object value, String name) {
        checks.Checks.checkNotNullParameter(value, name);
    }

    public static void O(String property) {
        checks.Checks.throwUninitialized(property);
    }

    public static Object n(Throwable exception) {
        return checks.Checks.createFailure(exception);
    }

    public static List x(Object element) {
        return checks.Checks.toParams(element);
    }
}
