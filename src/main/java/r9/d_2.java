package r9;

import kotlin.ExceptionsKt;

// Kotlin's addSuppressed under its R8 name.
public final class d_2 {
    private d_2() {}

    public static void a(Throwable target, Throwable suppressed) {
        ExceptionsKt.addSuppressed(target, suppressed);
    }
}
