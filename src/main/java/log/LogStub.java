package log;

import android.util.Log;

// Logs a failed copy of the bundled ACL files.
public final class LogStub {
    private LogStub() {}

    public static void report() {
        Log.w("MyApp", "Copying the bundled ACL files failed");
    }
}
