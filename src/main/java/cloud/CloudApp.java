/*
 * Creates the default FirebaseApp under LOCK and records it in INSTANCES, so callers holding the
 * same lock can see whether initialization already happened before calling initialize.
 */
package cloud;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

// Adapter: firebase-common's FirebaseApp; INSTANCES holds the apps made through initialize.
public final class CloudApp {
    public static final Object LOCK = new Object();
    public static final Map<String, FirebaseApp> INSTANCES = new HashMap<>();

    private CloudApp() {}

    public static FirebaseApp getInstance() {
        return FirebaseApp.getInstance();
    }

    public static FirebaseApp initialize(Context context, CloudOptions options) {
        synchronized (LOCK) {
            FirebaseApp app = FirebaseApp.initializeApp(context, options.options);
            // The result is always stored under the default app name.
            INSTANCES.put(FirebaseApp.DEFAULT_APP_NAME, app);
            return app;
        }
    }
}
