package purchases;

import com.facebook.appevents.internal.AutomaticAnalyticsLogger;

/**
 * Adapter: whether the Facebook SDK logs in-app purchases by itself.
 */
public final class PurchaseAutoLogging {
    public static boolean isEnabled() {
        return AutomaticAnalyticsLogger.isImplicitPurchaseLoggingEnabled();
    }
}
