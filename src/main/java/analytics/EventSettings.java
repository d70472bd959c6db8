package analytics;

import android.util.Log;

import app.analytics.upload.EventQueue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// The analytics start-up step run on its own thread: with no upload server it logs what is queued so far.
public final class EventSettings {
    public static final Function0<Unit> defaults = () -> {
        Log.i("EventSettings", "reports queued at start: " + EventQueue.reports().size());
        return Unit.INSTANCE;
    };

    private EventSettings() {}
}
