/*
 * Forwards event and purchase logging to a Facebook SDK AppEventsLoggerImpl. Each instance creates
 * its own SDK logger, with both constructor arguments after the context set to null.
 */
package events;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLoggerImpl;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Adapter for the Facebook SDK's AppEventsLoggerImpl.
 */
public final class EventLoggerImpl {
    public static final String TAG = AppEventsLoggerImpl.class.getCanonicalName();
    private final AppEventsLoggerImpl real;

    public EventLoggerImpl(Context context) {
        this.real = new AppEventsLoggerImpl(context, null, null);
    }

    public void logEvent(String name, Bundle params) {
        real.logEvent(name, params);
    }

    /**
     * implicit and params reach the SDK purchase call unchanged.
     */
    public void logPurchase(BigDecimal amount, Currency currency, Bundle params, boolean implicit) {
        real.logPurchase(amount, currency, params, implicit);
    }
}
