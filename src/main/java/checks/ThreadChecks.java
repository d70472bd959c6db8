/*
 * Throws IllegalStateException with the message when called off the main thread.
 */
package checks;

import com.google.android.gms.common.internal.Preconditions;

public final class ThreadChecks {
    public static void requireMainThread(String message) {
        Preconditions.checkMainThread(message);
    }
}
