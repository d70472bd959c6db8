/*
 * Collects analytics reports in a process-wide insertion-ordered set that is guarded by its own
 * monitor, and echoes each report to Logcat under the EventQueue tag. enqueueReport is the one
 * path into the set: logEvent flattens a Bundle into KeyValue pairs and passes them on, and the
 * create helpers build pairs that callers put in a params list. reports() returns a snapshot copy,
 * so readers can iterate without holding the lock. Nothing here removes entries.
 */
package app.analytics.upload;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import runtime.KeyValue;

// The analytics queue: keeps every report (name and parameters) in order in memory and logs it. No upload server.
public final class EventQueue {
    public static final LinkedHashSet<Report> pending = new LinkedHashSet<>();

    private EventQueue() {}

    public static void enqueueReport(String name, List<?> params) {
        // The params list is copied, so later changes by the caller do not alter a stored report;
        // a null list becomes empty, and toString then prints just the name.
        Report report = new Report(name, params == null ? Collections.emptyList() : new ArrayList<>(params));
        // Adds and snapshots both lock on pending itself, so enqueues from different threads are
        // serialized.
        synchronized (pending) {
            pending.add(report);
        }
        Log.i("EventQueue", report.toString());
    }

    public static void logEvent(String name, Bundle params) {
        List<KeyValue> list = new ArrayList<>();
        if (params != null) {
            for (String key : params.keySet()) {
                // Bundle.get returns values untyped, so each pair's second element keeps whatever
                // type the Bundle held.
                list.add(new KeyValue(key, params.get(key)));
            }
        }
        enqueueReport(name, list);
    }

    public static KeyValue createKindEvent(String kind) {
        return new KeyValue("kind", kind);
    }

    // Milliseconds since startMillis.
    public static KeyValue createLatencyEvent(long startMillis) {
        // With startMillis 1000 and a clock at 1250, this gives the pair time=250; a start time in
        // the future gives a negative value.
        return new KeyValue("time", System.currentTimeMillis() - startMillis);
    }

    public static List<Report> reports() {
        synchronized (pending) {
            return new ArrayList<>(pending);
        }
    }

    // One report; identity equality keeps repeated reports apart in the set.
    public static final class Report {
        public final String name;
        public final List<?> params;

        Report(String name, List<?> params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            StringBuilder text = new StringBuilder(String.valueOf(name));
            for (Object param : params) {
                if (param instanceof KeyValue) {
                    // KeyValue params print as key=value, and anything else prints through its own
                    // toString; name click_connection with [kind=n2] gives "click_connection
                    // kind=n2".
                    text.append(' ').append(((KeyValue) param).first).append('=').append(((KeyValue) param).second);
                } else {
                    text.append(' ').append(param);
                }
            }
            return text.toString();
        }
    }
}
