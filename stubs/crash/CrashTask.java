// Stand-in for Crashlytics' crash task: writes the report to the app's files, then fetches the settings.
package crash;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.concurrent.Callable;

import settings.SettingsProvider;

public class CrashTask implements Callable<File> {
    private final CrashHandler handler;
    private final long time;
    private final Throwable throwable;
    private final Thread thread;
    private final SettingsProvider settings;

    public CrashTask(CrashHandler handler, long time, Throwable throwable, Thread thread, SettingsProvider settings) {
        this.handler = handler;
        this.time = time;
        this.throwable = throwable;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public File call() throws Exception {
        if (!handler.reportDir.isDirectory() && !handler.reportDir.mkdirs()) {
            throw new IOException("Cannot create " + handler.reportDir);
        }
        File report = new File(handler.reportDir, "crash-" + time + ".txt");
        // Writes a plain-text file and logs; Crashlytics also sends its crash reports on to its
        // servers.
        try (PrintWriter out = new PrintWriter(new FileWriter(report))) {
            out.println("time: " + time);
            out.println("thread: " + thread.getName());
            throwable.printStackTrace(out);
        }
        Log.d("FirebaseCrashlytics", "Crash report written to " + report + "; settings: " + settings.getSettings());
        return report;
    }
}
