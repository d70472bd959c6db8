/*
 * Keeps one ActivityController per activity class in running, and the activity on top in front.
 * start resets both and creates the manifest's providers whenever the application object changes.
 * open starts or revives the intent's activity and stops the previous front. run advances the main
 * looper in 100 ms steps, opening activities the app started, destroying finishing ones and
 * choosing a new front once the old one is destroyed. start must come before open and run.
 */
package app;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** Plays Android's part for tests and the launcher: manifest providers, and following started activities. */
public final class TestApp {
    /**
     * The application start last prepared; a different one means running and front belong to an
     * earlier application.
     */
    private static Application started;
    /**
     * Insertion-ordered, so run's fallback picks the live activity entered last. Being keyed by
     * class, it holds one controller per activity class.
     */
    public static final Map<Class<?>, ActivityController<? extends Activity>> running = new LinkedHashMap<>();
    public static Activity front;

    /** Creates the manifest's content providers (Robolectric 4.18.1 does not), once per application. */
    @SuppressWarnings("unchecked")
    public static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        if (started != app) {
            started = app;
            running.clear();
            front = null;
            try {
                ProviderInfo[] providers = app.getPackageManager()
                        .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
                // A manifest with no providers gives a null array, which is treated as empty.
                for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
                    Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(info.name)).create(info);
                }
            } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return app;
    }

    /** Starts (or brings back, with onNewIntent) the activity an intent names, and makes it the front one. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> c = running.get(cls);
        // Alive means neither finishing nor destroyed; otherwise a fresh controller is built and
        // replaces the old entry.
        boolean alive = c != null && !c.get().isFinishing() && !c.get().isDestroyed();
        // Reopening the front activity only delivers onNewIntent and leaves it resumed.
        if (alive && c.get() == front) {
            c.newIntent(intent);
            return (T) front;
        }
        if (front != null && !front.isFinishing()) {
            // Skipped when front is already finishing, since run will destroy it.
            running.get(front.getClass()).pause().stop();
        }
        if (alive) {
            c.newIntent(intent).restart().resume();
        } else {
            c = Robolectric.buildActivity(cls, intent).setup();
            running.put(cls, c);
        }
        front = c.get();
        return (T) front;
    }

    /** Runs the main looper for the given time in steps, opening every activity started meanwhile. */
    public static Activity run(long millis) throws Exception {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100); // the app's own waits use the wall clock
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // Intents without a component, such as implicit ones, are dropped.
                if (next.getComponent() != null) open(next);
            }
            for (ActivityController<? extends Activity> c : running.values()) {
                if (c.get().isFinishing() && !c.get().isDestroyed()) c.pause().stop().destroy();
            }
            if (front != null && front.isDestroyed()) {
                front = null;
                for (ActivityController<? extends Activity> c : running.values()) {
                    // Keeps the last live activity in running's order, then restarts and resumes
                    // it as the new front.
                    if (!c.get().isDestroyed()) front = c.get();
                }
                if (front != null) running.get(front.getClass()).restart().resume();
            }
        }
        return front;
    }
}
