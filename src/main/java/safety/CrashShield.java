/*
 * Forwards calls to the Facebook SDK crash shield and swaps the order of handleThrowable's
 * arguments, so callers pass the object first.
 */
package safety;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

/**
 * Adapter for the Facebook SDK's CrashShieldHandler.
 */
public final class CrashShield {
    public static boolean isDisabled(Object o) {
        return CrashShieldHandler.isObjectCrashing(o);
    }

    public static void handleThrowable(Object o, Throwable th) {
        CrashShieldHandler.handleThrowable(th, o);
    }
}
