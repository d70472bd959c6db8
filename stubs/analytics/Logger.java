// Stand-in for Firebase measurement's logger: one channel per level and origin.
package analytics;

import android.util.Log;

public class Logger {
    public final LogChannel debug;
    public final LogChannel info;
    public final LogChannel verbose;
    public final LogChannel error;
    public final LogChannel serviceError;
    public final LogChannel unmonitoredError;
    public final LogChannel warning;
    public final LogChannel serviceWarning;
    public final LogChannel unmonitoredWarning;

    public Logger(String tag) {
        debug = new LogChannel(tag, Log.DEBUG);
        info = new LogChannel(tag, Log.INFO);
        verbose = new LogChannel(tag, Log.VERBOSE);
        error = new LogChannel(tag, Log.ERROR);
        serviceError = new LogChannel(tag + "-Svc", Log.ERROR);
        unmonitoredError = new LogChannel(tag + "-Unmon", Log.ERROR);
        warning = new LogChannel(tag, Log.WARN);
        serviceWarning = new LogChannel(tag + "-Svc", Log.WARN);
        unmonitoredWarning = new LogChannel(tag + "-Unmon", Log.WARN);
    }
}
