package events;

import android.content.Context;

/**
 * Adapter for the Facebook SDK's AppEventsLogger: the app calls its logger implementation directly.
 */
public final class EventLogger {
    public final EventLoggerImpl impl;

    public EventLogger(Context context) {
        this.impl = new EventLoggerImpl(context);
    }
}
