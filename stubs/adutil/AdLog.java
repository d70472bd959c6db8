// Stand-in for the Mobile Ads SDK's logger.
package adutil;

import android.util.Log;

public final class AdLog {
    public static void warn(String msg, Throwable th) {
        Log.w("Ads", msg, th);
    }

    public static void error(String msg, Throwable th) {
        Log.e("Ads", msg, th);
    }
}
