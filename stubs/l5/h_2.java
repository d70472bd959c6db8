// Stand-in for the Mobile Ads SDK's logger under its shrunk name.
package l5;

import adutil.AdLog;

public final class h_2 {
    public static void h(String msg, Throwable th) {
        AdLog.warn(msg, th);
    }

    public static void e(String msg, Throwable th) {
        AdLog.error(msg, th);
    }
}
