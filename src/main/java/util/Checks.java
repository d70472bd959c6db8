package util;

import java.util.List;

// Adapter: the same Kotlin helpers as checks.Checks under the names the dialogs use.
public final class Checks {
    private Checks() {}

    public static void checkParameter(Object value, String name) {
        checks.Checks.checkNotNullParameter(value, name);
    }

    public static void checkExpression(Object value, String expression) {
        checks.Checks.checkNotNullExpressionValue(value, expression);
    }

    public static List toParams(Object element) {
        return checks.Checks.toParams(element);
    }

    public static Object toFailure(Throwable exception) {
        return checks.Checks.createFailure(exception);
    }
}
