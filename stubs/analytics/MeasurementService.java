// Stand-in for Firebase measurement's service: one per app, its parts kept locally (settings: SharedPreferences standin_measurement).
package analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.time.Clock;

public class MeasurementService implements LoggingComponent {
    private static MeasurementService instance;

    private final Context context;
    private final SharedPreferences settings;
    public final Logger logger = new Logger("FA");
    public final WorkerThread scheduler = new WorkerThread();
    public final AnalyticsPrefs storage;
    public final EventLogger eventLogger = new EventLogger();
    public final Clock clock = Clock.systemUTC();
    public final MeasurementConfig config;

    private MeasurementService(Context context) {
        this.context = context;
        settings = context.getSharedPreferences("standin_measurement", Context.MODE_PRIVATE);
        storage = new AnalyticsPrefs(context.getSharedPreferences("standin_measurement_data", Context.MODE_PRIVATE));
        config = new MeasurementConfig(settings);
    }

    public static synchronized MeasurementService getInstance(Context context, Object params, Long initTime) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new MeasurementService(app);
        }
        return instance;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    /** Restricted (setting "restricted"): nothing is stored. */
    public boolean isRestricted() {
        return settings.getBoolean("restricted", false);
    }

    public static void verifyInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void verifyStorage(AnalyticsPrefs storage) {
        verifyInitialized(storage);
    }

    public static void verifyComponent(EventLogger eventLogger) {
        verifyInitialized(eventLogger);
    }
}
