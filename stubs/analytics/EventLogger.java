// Stand-in for Firebase measurement's event logger: keeps each event in order in memory and logs it.
package analytics;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class EventLogger {
    public final List<Event> events = new ArrayList<>();

    public synchronized void logEvent(String origin, String name, Bundle params) {
        events.add(new Event(origin, name, params));
        Log.v("FA", origin + " event " + name + " " + params);
    }

    public static final class Event {
        public final String origin;
        public final String name;
        public final Bundle params;

        Event(String origin, String name, Bundle params) {
            this.origin = origin;
            this.name = name;
            this.params = params;
        }
    }
}
