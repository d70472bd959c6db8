/*
 * Two static pass-throughs. checkNotNull returns its argument through Objects.requireNonNull, so a
 * null throws NullPointerException.
 */
package util;

import java.lang.reflect.InvocationHandler;
import java.util.Objects;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

/** Adapter: hands on to androidx.webkit's BoundaryInterfaceReflectionUtil. */
public final class BoundaryUtils {
    private BoundaryUtils() {
    }

    public static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value);
    }

    public static <T> T castTo(Class<T> type, Object handler) {
        // A handler that is not an InvocationHandler fails here with ClassCastException before
        // anything is passed on.
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(type, (InvocationHandler) handler);
    }
}
